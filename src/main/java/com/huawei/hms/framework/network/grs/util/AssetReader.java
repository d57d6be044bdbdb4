/*
 * Reads a named asset through the context's AssetManager into one string, and returns an empty
 * string for a null or empty name or on any IOException.
 */
package com.huawei.hms.framework.network.grs.util;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    private static final String TAG = "";

    public static String readAsset(String fileName, Context context) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        InputStream in = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            in = context.getAssets().open(fileName);
            // The file is read in 8 KB chunks until read returns -1, so files of any length are
            // fully appended.
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return new String(bos.toByteArray(), StringDecoder
                    ._se_v1("")
                    .intern());
        } catch (IOException e) {
            Logger.w(TAG, StringDecoder
                    ._se_v1("")
                    .intern(), fileName);
            return "";
        } finally {
            // Both streams are closed in finally, so they close on success and on failure. The
            // input stream is still null if open threw.
            IoUtils.closeSecure(bos);
            IoUtils.closeSecure(in);
        }
    }
}
