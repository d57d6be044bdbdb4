package app.config2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Reads a JSON object of extras into a map of keys to their text values. */
public final class ExtraParser {
    private ExtraParser() {
    }

    public static Map parse(JSONObject json) {
        Map<String, String> extras = new HashMap<>();
        if (json == null) {
            return extras;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            extras.put(key, json.optString(key));
        }
        return extras;
    }
}
