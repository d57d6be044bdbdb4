/*
 * Reads a four-element JSON array of version, name, token and a JSON-object string of parameters
 * at construction. toJsonString writes the same layout back. The timestamp set through
 * setTimestamp is stored but never written.
 */
package app.task;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import app.config2.ExtraParser;
import app.config2.PushLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextValue {
private int version;
    private String name;
    private String token;
    private long timestamp;
    private Map params = new HashMap();

    public TextValue(String json) {


        this.parse(json);
    }

    /**
     * Null or empty input only logs and keeps the defaults. A missing or mistyped element throws
     * JSONException, which is logged; fields read before the failure keep their values, and params
     * stays the empty map.
     */
    private void parse(String json) {
        String tag = StringDecoder._se_v1("").intern();
        try {
            if (TextUtils.isEmpty(json)) {
                PushLog.logVerbose(
                        tag,

                        StringDecoder._se_v1("").intern()
                );
                return;
            }
            JSONArray jsonArray = new JSONArray(json);
            // optInt gives 0 when the first element is missing or is not a number.
            this.version = jsonArray.optInt(0);
            this.name = jsonArray.getString(1);
            this.token = jsonArray.getString(2);
            String dataJsonString = jsonArray.getString(3);


            params = ExtraParser.parse(new JSONObject(dataJsonString));

        } catch (JSONException e) {
            e.printStackTrace();
            PushLog.logWarning(tag, StringDecoder._se_v1("").intern(), e);
        }
    }

    public int getVersion() {
        return this.version;
    }

    public String getName() {
        return this.name;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    public String toJsonString() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(this.version);
        jsonArray.put(this.name);
        jsonArray.put(this.token);
        // Parameters go out as a string inside the array, matching what parse expects. Null params
        // become an empty object.
        jsonArray.put(new JSONObject(params == null ? new HashMap() : params).toString());
        return jsonArray.toString();
    }

}
