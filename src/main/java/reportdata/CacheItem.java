package reportdata;

import org.json.JSONException;
import org.json.JSONObject;

/** An item of the report caches: an event record or a counter, written to the cache files as JSON text. */
public abstract class CacheItem {
    public int type;
    public String name;
    public int category;
    private String packageName;
    private String appKey;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setKey(String appKey) {
        this.appKey = appKey;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("name", name).put("category", category)
                .put("packageName", packageName).put("appKey", appKey);
    }

    public String serialize() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
