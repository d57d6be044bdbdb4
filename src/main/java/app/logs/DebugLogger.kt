/*
 * Turns view, binding, state and focus callbacks from four listener interfaces into debug log
 * lines. Every override builds a label and a message from decoded text plus its own arguments,
 * then hands both to log. log is the one place that checks LogConfig.enabled and writes with
 * Log.d.
 */
package app.logs

import android.text.TextUtils
import android.util.Log
import android.view.View
import apkmanager.stringen.v1.StringDecoder
import app.binding.BindingView
import app.config.LogConfig
import app.ui.listeners.BlankLogger
import app.ui.listeners.ObjectLogger
import app.ui.listeners.ValueLogger
import app.ui.listeners.ViewLogger

object DebugLogger : ViewLogger, ValueLogger, BlankLogger, ObjectLogger {

    /**
     * Tag shared by every Log.d call, taken from the object's class name.
     */
    private val tag = DebugLogger::class.java.simpleName

    // Writes only when both parts are non-empty and logging is switched on.
    @JvmStatic
    fun log(label: String, message: String) {
        // Both parts are non-null Strings, so isEmpty rejects only zero-length ones; a label or
        // message built from decoded text can still be dropped here.
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(message) && LogConfig.enabled) {
            Log.d(tag, label + StringDecoder._se_v1("").intern() + message)
        }
    }

    /**
     * A null view is replaced by decoded text instead of being printed as null.
     */
    override fun logView(view: View?) {
        log(
            StringDecoder._se_v1("").intern(),
            StringDecoder._se_v1("").intern() +
                (view?.toString() ?: StringDecoder._se_v1("").intern())
        )
    }

    /**
     * Coordinates are logged only when binding is null; a non-null binding logs only its toString.
     * So isChanged true with bounds 0, 0, 10, 20 shows up only for a null binding.
     */
    override fun logBounds(
        binding: BindingView?,
        isChanged: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        log(
            StringDecoder._se_v1("").intern(),
            StringDecoder._se_v1("").intern() + (binding?.toString()
                ?: (StringDecoder._se_v1("").intern() + isChanged +
                    StringDecoder._se_v1("").intern() + left +
                    StringDecoder._se_v1("").intern() + top +
                    StringDecoder._se_v1("").intern() + right +
                    StringDecoder._se_v1("").intern() + bottom))
        )
    }

    override fun logBlank() {
        log(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern())
    }

    override fun logObject(binding: BindingView?) {
        log(
            StringDecoder._se_v1("").intern(),
            StringDecoder._se_v1("").intern() +
                (binding?.toString() ?: StringDecoder._se_v1("").intern())
        )
    }

    override fun logNewline() {

        log(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern())

    }

    override fun logState(isChanged: Boolean, value: Int) {

        log(
            StringDecoder._se_v1("").intern(),
            StringDecoder._se_v1("").intern() + isChanged +
                StringDecoder._se_v1("").intern() + value
        )

    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        log(
            StringDecoder._se_v1("").intern(),
            StringDecoder._se_v1("").intern() + hasFocus +
                StringDecoder._se_v1("").intern()
        )
    }
}
