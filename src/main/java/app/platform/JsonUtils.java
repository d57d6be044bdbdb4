/*
 * Compares parsed JSON values structurally: objects by key set and per-key value, arrays element
 * by element in order, and any other pair with equals(). Nesting is handled by recursion, and a
 * lookup failure counts as unequal.
 */
package app.platform;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    private static final Pattern firstPattern = Pattern.compile(StringDecoder.decode("").intern());
    private static final Pattern secondPattern = Pattern.compile(StringDecoder.decode("").intern());

    // Deep comparison of JSON objects and arrays; other values use equals().
    public static boolean jsonEquals(Object first, Object second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if ((first instanceof JSONObject) && (second instanceof JSONObject)) {
            JSONObject firstObject = (JSONObject) first;
            JSONObject secondObject = (JSONObject) second;
            // Equal sizes, plus every key of the first object being present in the second, mean
            // that both objects have the same key set.
            if (firstObject.length() != secondObject.length()) {
                return false;
            }
            Iterator<String> it = firstObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!secondObject.has(key)) {
                    return false;
                }
                try {
                    Preconditions.checkNotNull(key);
                    if (!jsonEquals(firstObject.get(key), secondObject.get(key))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        } else if (!(first instanceof JSONArray) || !(second instanceof JSONArray)) {
            // Reached for scalars and for mixed kinds, such as an object against an array.
            // equals() is type-sensitive, so Integer 1 and Double 1.0 compare unequal.
            return first.equals(second);
        } else {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            // Order matters: [1,2] against [2,1] fails at index 0.
            for (int i = 0; i < firstArray.length(); i++) {
                try {
                    if (!jsonEquals(firstArray.get(i), secondArray.get(i))) {
                        return false;
                    }
                } catch (JSONException e) {
                    return false;
                }
            }
            return true;
        }
    }
}
