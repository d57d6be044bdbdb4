/*
 * Maps files inside an app cache directory to Uris with a fixed scheme, and maps those Uris back
 * to files. The cache directory is the canonical external cache path, or the internal files path
 * when no external cache exists. It is computed once from the Context given to setContext and then
 * reused. buildUri canonicalises a file, strips the cache-directory prefix and prepends an encoded
 * tag segment. fileFromUri reverses this through decodePath, which canonicalises again and refuses
 * any result outside the cache directory. setContext must come before any path method, since
 * getCacheDir asserts that the context is non-null.
 */
package com.huawei.hms.availableupdate;

import android.content.Context;
import android.net.Uri;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.utils.Checker;

import java.io.File;
import java.io.IOException;

public class FileUriResolver
{
    public Context context;
    public String cacheDir;
    
    /**
     * Returns null both for null input and when canonicalisation throws IOException, so callers
     * treat null as no usable file.
     */
    public static File canonicalFile(final File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalFile();
        }
        catch (IOException ex) {
            return null;
        }
    }
    
    public static String canonicalPath(final File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        }
        catch (IOException ex) {
            return null;
        }
    }
    
    /**
     * Returns null if the file is null, cannot be canonicalised or lies outside the cache
     * directory. Otherwise it combines the fixed scheme, the caller's authority and the path from
     * encodePath.
     */
    public Uri buildUri(final File file, final String authority) {
        final String canonicalPath = canonicalPath(file);
        if (canonicalPath == null) {
            return null;
        }
        final String encodePath = this.encodePath(canonicalPath);
        Uri build;
        if (encodePath == null) {
            build = null;
        }
        else {
            build = new Uri.Builder().scheme(StringDecoder._se_v1("").intern()).authority(authority).encodedPath(encodePath).build();
        }
        return build;
    }
    
    /**
     * uri must be non-null. A null encoded path, a wrong tag segment or a path that resolves
     * outside the cache directory all give null.
     */
    public File fileFromUri(final Uri uri) {
        final String encodedPath = uri.getEncodedPath();
        if (encodedPath == null) {
            return null;
        }
        final String decodePath = this.decodePath(encodedPath);
        File canonicalFile;
        if (decodePath == null) {
            canonicalFile = null;
        }
        else {
            canonicalFile = canonicalFile(new File(decodePath));
        }
        return canonicalFile;
    }
    
    /**
     * Joins the child name to the cache directory and canonicalises the result. It returns null if
     * the cache directory is unknown or the joined path cannot be canonicalised.
     */
    public File resolveFile(final String child) {
        final String cacheDir = this.getCacheDir();
        File canonicalFile;
        if (cacheDir == null) {
            canonicalFile = null;
        }
        else {
            canonicalFile = canonicalFile(new File(cacheDir, child));
        }
        return canonicalFile;
    }
    
    /**
     * Computes the cache path lazily under this object's monitor, so concurrent callers share one
     * result. If canonicalisation fails the field stays null and is retried on the next call.
     */
    public final String getCacheDir() {
        final Context context = Checker.assertNonNull(this.context, StringDecoder._se_v1("").intern());
        synchronized (this) {
            if (this.cacheDir == null) {
                if (context.getExternalCacheDir() != null) {
                    this.cacheDir = canonicalPath(context.getExternalCacheDir());
                }
                else {
                    this.cacheDir = canonicalPath(context.getFilesDir());
                }
            }
            return this.cacheDir;
        }
    }
    
    /**
     * Only the first accepted context is kept and later calls are ignored, so the cache directory
     * never switches to another context.
     */
    public void setContext(final Context context) {
        if (this.context == null) {
            Checker.checkNonNull(context, StringDecoder._se_v1("").intern());
            this.context = context;
        }
    }
    
    public final String encodePath(final String path) {
        final String cacheDir = this.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        if (!path.startsWith(cacheDir)) {
            return null;
        }
        int prefixLength;
        // When the cache path does not end with the suffix constant, one extra character is
        // skipped as the separator. For example, a cache path of length 4 gives prefixLength 5,
        // which drops the directory and one separator character and keeps only the relative
        // remainder.
        if (cacheDir.endsWith(StringDecoder._se_v1("").intern())) {
            prefixLength = cacheDir.length();
        }
        else {
            prefixLength = cacheDir.length() + 1;
        }
        return Uri.encode(StringDecoder._se_v1("").intern()) + "/" + path.substring(prefixLength);
    }
    
    public final String decodePath(final String encodedPath) {
        final String cacheDir = this.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The encoded path has the form /tag/rest. Searching from index 1 skips the leading slash,
        // so for "/t/x.apk" the index is 2, the tag is "t" and the remainder is "x.apk".
        final int index = encodedPath.indexOf('/', 1);
        if (index < 0) {
            return null;
        }
        if (!StringDecoder._se_v1("").intern().equals(Uri.decode(encodedPath.substring(1, index)))) {
            return null;
        }
        // The remainder is decoded and joined to the cache directory before canonicalising. This
        // resolves ".." and symbolic links, so the prefix check below sees the real location.
        final String canonicalPath = canonicalPath(new File(cacheDir, Uri.decode(encodedPath.substring(index + 1))));
        if (canonicalPath == null) {
            return null;
        }
        // reject paths that escape the cache directory
        if (!canonicalPath.startsWith(cacheDir)) {
            return null;
        }
        return canonicalPath;
    }
}
