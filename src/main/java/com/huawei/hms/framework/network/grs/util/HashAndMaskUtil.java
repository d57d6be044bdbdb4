/*
 * Offers two helpers. hash digests a string with a default algorithm and returns lowercase hex, or
 * null if the encoding or algorithm is unavailable. anonymize keeps every other character that
 * matches a fixed pattern and replaces the rest with a fixed string, leaving non-matching
 * characters untouched.
 */
package com.huawei.hms.framework.network.grs.util;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class HashAndMaskUtil {
    private static final String TAG = "";

    /**
     * The pattern is compiled once and tested against single-character strings in anonymize.
     */
    private static final Pattern MASKED_CHAR =
            Pattern.compile(StringDecoder
                    ._se_v1("")
                    .intern());

    public static String hash(String source) {
        return hash(source, StringDecoder
                ._se_v1("")
                .intern());
    }

    /**
     * A null source throws NullPointerException when getBytes is called, since only the two
     * checked exceptions are caught.
     */
    private static String hash(String source, String algorithm) {
        try {
            byte[] bytes = source.getBytes(StringDecoder
                    ._se_v1("")
                    .intern());
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] data = messageDigest.digest(bytes);
            return toHex(data);

        } catch (UnsupportedEncodingException e) {
            Logger.w(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
        } catch (NoSuchAlgorithmException e) {
            Logger.w(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
        }
        return null;
    }

    private static String toHex(byte[] digest) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF maps a signed byte onto 0..255. For example, byte -1 becomes 255
            // and then "ff", not "ffffffff".
            String hex = Integer.toHexString(digest[i] & 0xFF);
            // Values below 16 give a single hex digit, so an extra prefix is appended before them.
            if (hex.length() == 1) {
                sb.append(StringDecoder
                        ._se_v1("")
                        .intern());
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    // Replaces every second character that matches the pattern.
    public static String anonymize(String input) {

        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        // A one-character input is replaced by a fixed string whether or not it matches the
        // pattern.
        if (input.length() == 1) {
            return StringDecoder
                    ._se_v1("")
                    .intern();
        }

        String resiter = StringDecoder
                ._se_v1("")
                .intern();
        StringBuffer output = new StringBuffer();

        // pos counts matching characters only and starts at 1, so the first match is kept and the
        // 2nd, 4th and later even matches are replaced. If every character of "abcd" matches, b
        // and d are replaced.
        int pos = 1;
        for (int i = 0; i < input.length(); i++) {
            String ch = input.charAt(i) + "";

            if (MASKED_CHAR.matcher(ch).matches()) {
                if (pos % 2 == 0) {
                    ch = resiter;
                }
                pos++;
            }

            output.append(ch);

        }

        return output.toString();

    }

}
