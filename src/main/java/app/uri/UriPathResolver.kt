/*
 * Turns a Uri into a filesystem path. A Uri whose path starts with a fixed prefix is returned as
 * it is. Any other Uri has its content copied through the ContentResolver into a file in the cache
 * directory. That file is named from fixed parts, an optional timestamp and an extension.
 */
package app.uri

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import apkmanager.stringen.v1.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UriPathResolver {

    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesRead: Int
        // The loop stops when read returns 0 or -1. The also block stores the count before the
        // comparison.
        while (input.read(buffer).also { bytesRead = it } > 0) output.write(buffer, 0, bytesRead)
    }

    private fun getExtension(context: Context, uri: Uri): String? {
        // For this scheme, the extension comes from the resolver's MIME type. A null type gives a
        // null extension.
        if (uri.scheme == StringDecoder._se_v1("").intern()) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            val path = uri.path
            if (path != null) {
                // The path is wrapped in a file Uri so that getFileExtensionFromUrl receives a URL
                // string.
                return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
            }
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri, withDate: Boolean): File {
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        var extension = getExtension(context, uri)
        if(extension==null)
            extension= ""
        // When withDate is false, repeated calls produce the same filename and overwrite the
        // previous copy.
        var now = SimpleDateFormat(StringDecoder._se_v1("").intern(), Locale.getDefault())
                .format(Date())
        if (!withDate)
            now= ""
        val filename: String = StringDecoder._se_v1("").intern()+ now+StringDecoder._se_v1("").intern()+extension

        val copy: File = File(context.cacheDir, filename)
        // If the file already exists, createNewFile returns false and FileOutputStream then
        // truncates it.
        copy.createNewFile()
        try {
            outputStream = FileOutputStream(copy)
            inputStream = context.contentResolver.openInputStream(uri)
            // If openInputStream returns null, the file stays empty and is still returned.
            inputStream?.let { copyStream(it, outputStream) }
            outputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is rethrown after logging, and any partial file stays in the cache.
            throw e
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return copy
    }

    /**
     * Returns the uri's own path when it already points to a usable location,
     * otherwise copies its content into the cache directory and returns the copy's path.
     */
    @JvmStatic
    fun resolvePath(context: Context, uri: Uri, withDate: Boolean): String {
        val path = uri.path
        // A null path, or one without the prefix, falls through to copying.
        if (path != null&&path.startsWith(StringDecoder._se_v1("").intern())) {
            return path
        }
        return copyToCache(context, uri, withDate).path
    }
}
