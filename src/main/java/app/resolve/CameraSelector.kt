/*
 * Builds a CameraSelector, a holder for a filter set, from a session configuration and camera
 * info. create passes through to createWithProvider with a DefaultConfigProvider built over the
 * camera info. createWithProvider logs the request with the supported features and returns null
 * when both feature groups are empty. Otherwise the provider decides: a Success result supplies
 * the selector, and every other result shown throws.
 */
package app.resolve

import androidx.camera.core.Logger
import androidx.camera.core.SessionConfig
import androidx.camera.core.impl.CameraInfoInternal
import apkmanager.stringen.v1.H5d5ace47
import resolution.ConfigProvider
import resolution.ConfigResult
import resolution.DefaultConfigProvider

public class CameraSelector(
    public val filters: Set<*>,
) {
    /**
     * The text is a prefix from H5d5ace47._se_v1 followed by the filter set's own string form.
     */
    public override fun toString(): String = H5d5ace47._se_v1("").intern() + filters + ""

    public companion object {
        /**
         * 以預設的 [DefaultConfigProvider] 建立。
         */
        @JvmStatic
        public fun create(info: SessionConfig, config: CameraInfoInternal): CameraSelector? {
            return createWithProvider(info, config)
        }

        /**
         * 依 [provider] 對 [info] 的解析結果建立；解析失敗時拋出 [IllegalArgumentException]。
         */
        public fun createWithProvider(
            info: SessionConfig,
            config: CameraInfoInternal,
            provider: ConfigProvider = DefaultConfigProvider(config),
        ): CameraSelector? {
            val tag = H5d5ace47._se_v1("").intern()
            Logger.d(tag, H5d5ace47._se_v1("").intern() + info + H5d5ace47._se_v1("").intern() + config.supportedFeatures)

            if (info.requiredFeatureGroup.isEmpty() && info.preferredFeatureGroup.isEmpty()) {
                // 無任何可比對特徵時不建立
                return null
            }

            val result = provider.provide(info)

            // In the error messages, Missing uses only fixed text, Invalid puts its reason first,
            // and Conflict joins its title, fixed text and detail.
            return when (val r = result) {
                is ConfigResult.Success -> {
                    // The selector comes from the result itself rather than from filters computed
                    // here, and it is logged before it is returned.
                    val selector = r.selector()
                    Logger.d(tag, H5d5ace47._se_v1("").intern() + selector)
                    selector
                }
                is ConfigResult.Missing -> {
                    throw IllegalArgumentException(H5d5ace47._se_v1("").intern())
                }
                is ConfigResult.Invalid -> {
                    throw IllegalArgumentException("${r.reason()}${H5d5ace47._se_v1("").intern()}")
                }
                is ConfigResult.Conflict -> {
                    throw IllegalArgumentException("${r.title()}${H5d5ace47._se_v1("").intern()}${r.detail()}")
                }
            }
        }
    }
}
