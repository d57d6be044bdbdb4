package resolution

import androidx.camera.core.SessionConfig
import androidx.camera.core.impl.CameraInfoInternal
import app.resolve.CameraSelector

/**
 * Resolves against the features that [config] offers: every required and optional feature becomes a
 * filter of the selector. Nothing configured is Missing, a feature the cameras do not offer is Invalid,
 * a feature both required and optional is a Conflict.
 */
public class DefaultConfigProvider(private val config: CameraInfoInternal) : ConfigProvider {
    override fun provide(info: SessionConfig): ConfigResult {
        val offered = config.supportedFeatures
        if (offered.isNullOrEmpty()) return ConfigResult.Missing
        val filters = LinkedHashSet<Any?>(info.requiredFeatureGroup)
        filters.addAll(info.preferredFeatureGroup)
        filters.firstOrNull { it !in offered }?.let { return ConfigResult.Invalid(it.toString()) }
        info.requiredFeatureGroup.firstOrNull { it in info.preferredFeatureGroup }?.let { return ConfigResult.Conflict(it.toString(), info.toString()) }
        return ConfigResult.Success(CameraSelector(filters))
    }
}
