package reportdata;

import org.json.JSONException;
import org.json.JSONObject;

/** A counter: how often (count, summed when counters merge) and how long (duration) something happened. */
public class CacheEntry extends CacheItem {
    public int kind;
    public int code;
    public long count;
    public long duration;

    public static CacheEntry create() {
        return new CacheEntry();
    }

    @Override
    JSONObject toJson() throws JSONException {
        return super.toJson().put("kind", kind).put("code", code).put("firstTime", count).put("duration", duration);
    }

    /** The counter as the text of a record to upload. */
    public String toRecord() {
        return serialize();
    }
}
