/*
 * The four outcomes a ConfigProvider can return; being sealed, callers can cover them with an
 * exhaustive when. DefaultConfigProvider fills Invalid with the first feature not offered and
 * Conflict with that feature and the camera description's text.
 */
package resolution

import app.resolve.CameraSelector

/** What a [ConfigProvider] makes of a camera description. */
public sealed class ConfigResult {
    public class Success(private val selector: CameraSelector) : ConfigResult() {
        public fun selector(): CameraSelector = selector
    }

    /** No camera is configured. */
    public object Missing : ConfigResult()

    public class Invalid(private val reason: String) : ConfigResult() {
        public fun reason(): String = reason
    }

    public class Conflict(private val title: String, private val detail: String) : ConfigResult() {
        public fun title(): String = title
        public fun detail(): String = detail
    }
}
