// Stand-in for Play services Cast's internal utilities (CastUtils): null-safe equality, namespace check and JSON parsing.
package com.google.android.gms.cast.internal;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CastUtils {
    protected CastUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Checks a message namespace: not empty and at most 128 characters. */
    public static void throwIfInvalidNamespace(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Namespace cannot be null or empty");
        }
        if (namespace.length() > 128) {
            throw new IllegalArgumentException("Invalid namespace length");
        }
    }

    /** The JSON object in the text, or null when there is none. */
    public static JSONObject parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
