package resolution

import androidx.camera.core.SessionConfig

/** Resolves a camera description to a selector, or says why it cannot. */
public fun interface ConfigProvider {
    public fun provide(info: SessionConfig): ConfigResult
}
