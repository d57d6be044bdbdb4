/*
 * Adds the event fields to the JSON that CacheItem builds, so serialize() writes the common and
 * the event fields in one object. With org.json, a null key, id or tag removes that name, so it is
 * left out of the text.
 */
package reportdata;

import org.json.JSONException;
import org.json.JSONObject;

/** An event record: its data, time and ids. */
public class PendingItem extends CacheItem {
    public String key;
    public long timestamp;
    public String id;
    public int groupId;
    public int typeId;
    public String tag;

    @Override
    JSONObject toJson() throws JSONException {
        return super.toJson().put("key", key).put("timestamp", timestamp).put("id", id).put("groupId", groupId)
                .put("typeId", typeId).put("tag", tag);
    }
}
