package resolution

import androidx.camera.core.impl.x_2
import androidx.camera.core.t1_2
import app.resolve.CameraSelector

/**
 * Resolves against the features that [config] offers: every required and optional feature becomes a
 * filter of the selector. Nothing configured is Missing, a feature the cameras do not offer is Invalid,
 * a feature both required and optional is a Conflict.
 */
public class DefaultConfigProvider(private val config: x_2) : ConfigProvider {
    override fun provide(info: t1_2): ConfigResult {
        val offered = config.i()
        if (offered.isNullOrEmpty()) return ConfigResult.Missing
        val filters = LinkedHashSet<Any?>(info.h())
        filters.addAll(info.g())
        filters.firstOrNull { it !in offered }?.let { return ConfigResult.Invalid(it.toString()) }
        info.h().firstOrNull { it in info.g() }?.let { return ConfigResult.Conflict(it.toString(), info.toString()) }
        return ConfigResult.Success(CameraSelector(filters))
    }
}
