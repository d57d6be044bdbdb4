/*
 * Collects label and value lines in a buffer, then sends them as one message through
 * DebugLogger.log and empties the buffer. Calls to append chain, and flush ends each batch.
 */
package app.logs

import apkmanager.stringen.v1.StringDecoder

class LogBuilder(private var width: Int) {

    private val buffer = StringBuilder()
    private val padding = StringDecoder._se_v1("").intern()

    // Labels shorter than the width are padded before the value.
    fun append(label: String = "", value: String): LogBuilder {
        val lineEnd = StringDecoder._se_v1("").intern()
        // An empty label, the default, writes the value alone with no padding or separator.
        if ("" == label) {
            buffer.append(value + lineEnd)
        } else {
            val separator = StringDecoder._se_v1("").intern()
            // Pads short labels to width: with width 50, label "name" gets 46 padding characters;
            // labels of 50 or more characters get none.
            if (label.length < this.width) {
                buffer.append(label)
                    .append(padding.subSequence(0, this.width - label.length))
                    .append(separator)
                    .append(value)
                    .append(lineEnd)
            } else {
                buffer.append(label + separator + value + lineEnd)
            }
        }
        return this
    }

    /**
     * The buffer is cleared after log returns, even when log wrote nothing.
     */
    fun flush(tag: String) = DebugLogger.log(tag, buffer.toString()).apply { buffer.clear() }

    companion object Factory {

        fun create(width: Int = 50) = LogBuilder(width)
    }
}
