package resolution

import androidx.camera.core.t1_2

/** Resolves a camera description to a selector, or says why it cannot. */
public fun interface ConfigProvider {
    public fun provide(info: t1_2): ConfigResult
}
