/*
 * Provides file helpers: a hex digest of a file's contents, closing streams without propagating
 * errors, and deleting files or whole directory trees. getFileDigest streams the file through a
 * MessageDigest and formats the result with ByteBuilder.toHex. Caught failures are logged through
 * UpdateSdkLog and reported as a null result instead of thrown, while anything else is rethrown
 * after the stream is closed.
 */
package com.huawei.updatesdk.cache.strings;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileUtils {

    /**
     * algorithm is a MessageDigest name such as "SHA-256". The result is null for a null or empty
     * path, an empty file, or any caught failure, such as an unknown algorithm or a missing file.
     */
    public static String getFileDigest(String filePath, String algorithm) {
        String logTag2 = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        FileInputStream inputStream = null;
        String hexOutput = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            inputStream = new FileInputStream(filePath);
            // The file is read in 1024-byte chunks, so it is never held in memory at once; offset
            // totals the bytes read only to detect an empty file.
            byte[] buffer = new byte[1024];
            long offset = 0;
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                digest.update(buffer, 0, len);
                offset += (long) len;
            }
            // An empty file yields no digest.
            if (offset > 0) {
                hexOutput = ByteBuilder.toHex(digest.digest());
            }
            // Every exit path closes the stream on its own; a failure to close is logged but does
            // not discard a digest already computed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (FileNotFoundException e) {
            UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (IOException e) {
            UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (IllegalArgumentException e) {
            UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeError) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
        } catch (Throwable th) {
            // Anything not caught above, including unchecked errors, still closes the stream and
            // then propagates to the caller.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    UpdateSdkLog.logMessage(tag, logTag2);
                }
            }
            throw th;
        }
        return hexOutput;
    }

    /**
     * Null is ignored, and an IOException from close is logged rather than thrown, so callers can
     * use it in cleanup code without their own try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                UpdateSdkLog.logException(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
            }
        }
    }

    /**
     * Returns true when the target is null or does not exist, so there being nothing to delete
     * counts as success. For a directory, the children are deleted first and their results
     * ignored; the final result is that of deleting the directory itself, which is false if any
     * child could not be removed.
     */
    public static boolean deleteRecursively(File targetFile) {
        if (targetFile != null && targetFile.exists()) {
            if (targetFile.isFile()) {
                return targetFile.delete();
            }
            // listFiles returns null on an I/O error, in which case the loop is skipped and only
            // deleting the directory itself is attempted.
            File[] files = targetFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
            return targetFile.delete();
        }
        return true;
    }
}
