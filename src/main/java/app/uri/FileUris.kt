/*
 * Builds a Uri that another app can use to open a given file, trying several ways in turn until
 * one succeeds. It first asks FileProvider for a content Uri under an authority made from the
 * package name. If that throws, it copies the file into a subdirectory of the cache directory and
 * asks again. If that also throws, it copies the file to a path built around the authority and
 * parses that path. As a last resort it copies to the external cache below API 29, or else returns
 * a file Uri of the original.
 */
package app.uri

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import apkmanager.stringen.v1.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class FileUris {
    companion object {
        @JvmStatic
        fun getAuthority(context: Context): String {
            // The authority is the package name plus a fixed suffix. FileProvider.getUriForFile
            // rejects any authority that has no matching provider declaration.
            return context.packageName + StringDecoder._se_v1("").intern()
        }
        @JvmStatic
        fun getShareUri(context: Context, fileIn: File): Uri {
            val tag = StringDecoder._se_v1("").intern()
            val authority: String = getAuthority(context)
            try {
                Log.i(tag,StringDecoder._se_v1("").intern())
                // This throws when the file lies outside the provider's configured roots, which
                // starts the cache-copy fallback below.
                return FileProvider.getUriForFile(context, authority, fileIn)
            } catch (e0: Exception) {
                Log.e(tag, e0.message.toString())
                try {
                    // Retry with a copy placed in the cache directory
                    Log.w(tag,StringDecoder._se_v1("").intern())
                    val cache = File(context.cacheDir, StringDecoder._se_v1("").intern())
                    val file = File(cache, fileIn.name)
                    // The subdirectory must exist before FileOutputStream opens the target;
                    // otherwise the copy fails.
                    cache.mkdirs()
                    var input: InputStream? = null
                    var output: OutputStream? = null
                    try {
                        input = FileInputStream(fileIn)
                        output = FileOutputStream(file)
                        // FileOutputStream truncates an existing file of the same name, so an
                        // earlier copy is overwritten.
                        input.copyTo(output)
                        Log.i(tag,StringDecoder._se_v1("").intern()
                        )
                        return  FileProvider.getUriForFile(context, authority, file)
                    }catch (e1: Exception) {
                        Log.e(tag, e1.message.toString())
                        Log.i(tag,StringDecoder._se_v1("").intern())
                        val path:String =
                                StringDecoder._se_v1("").intern()+
                                authority+ StringDecoder._se_v1("").intern()
                        // java.nio.file.Files exists only from API 26, so older devices create the
                        // directory with File.mkdirs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            java.nio.file.Files.createDirectories(java.nio.file.Paths.get(path))
                        }else{
                            val dir = File(path)
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                        }
                        // Passing true overwrites any earlier copy with the same name.
                        fileIn.copyTo(File(path+fileIn.name), true)
                        return Uri.parse(path+fileIn.name)
                    }finally {
                        input?.close()
                        output?.close()
                    }
                } catch (e1: Exception) {
                    // Last resort: plain file uris
                    Log.e(tag, e1.message.toString())
                    // An exception from the path branch reaches here. A copy in the external cache
                    // is tried only below API 29.
                    if (Build.VERSION.SDK_INT < 29) {
                        val externalCacheDir = context.externalCacheDir
                        if (externalCacheDir != null) {
                            try {
                                Log.i(tag,StringDecoder._se_v1("").intern())
                                val copy = File(externalCacheDir, fileIn.name)
                                fileIn.copyTo(copy, true)
                                return Uri.fromFile(copy)
                            } catch (e4: Exception) {
                                Log.e(tag, e4.message.toString())
                            }
                        }
                    }
                    Log.i(tag,StringDecoder._se_v1("").intern())
                    // This is reached on API 29 and above, when there is no external cache, or
                    // when copying to it failed.
                    return Uri.fromFile(fileIn)
                }
            }
        }
    }
}
