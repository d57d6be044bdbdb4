/*
 * Checks small value types of the task package. TextValue parses and writes a four-item JSON array
 * of version, name, token and a params object stored as a string. NotifyPayload derives a
 * permission level from its flags. Account rejects an empty name, StringPair compares by key only,
 * and Result's clear methods reset its fields.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRecordsTest {

    @Test
    public void textValueRoundTrips() throws Exception {
        JSONObject params = new JSONObject().put("title", "a b, c").put("n", 3);
        // The params object goes into the array as a string, not as nested JSON.
        String json = new JSONArray().put(2).put("job").put("tok").put(params.toString()).toString();

        TextValue value = new TextValue(json);
        assertEquals(2, value.getVersion());
        assertEquals("job", value.getName());

        JSONArray written = new JSONArray(value.toJsonString());
        assertEquals("tok", written.getString(2));
        JSONObject writtenParams = new JSONObject(written.getString(3));
        assertEquals("a b, c", writtenParams.getString("title"));
        // The number 3 comes back as the string "3", so params values are written as strings.
        assertEquals("3", writtenParams.getString("n"));

        TextValue again = new TextValue(value.toJsonString());
        assertEquals(2, again.getVersion());
        assertEquals("job", again.getName());
        // Parsing the written form again gives identical output, so the round trip is stable.
        assertEquals(value.toJsonString(), again.toJsonString());
    }

    @Test
    public void textValueKeepsDefaultsOnBadInput() throws Exception {
        TextValue empty = new TextValue("");
        assertNull(empty.getName());
        // Empty input keeps the defaults: version 0, null name and token, and params "{}".
        assertEquals("[0,null,null,\"{}\"]", empty.toJsonString());

        TextValue broken = new TextValue("[1,\"n\",\"t\",\"not json\"]");
        assertEquals("n", broken.getName());
        // Params that fail to parse fall back to "{}" while the name is kept.
        assertEquals("{}", new JSONArray(broken.toJsonString()).getString(3));
    }

    @Test
    public void notifyPayloadFlagsDeriveLevel() {
        NotifyPayload payload = new NotifyPayload();
        payload.setFlags(16);
        // Flag 16 alone gives level 1. Adding 32 drops it to 0, and flag 1 alone also gives 0.
        // getFlags returns the value as it was set.
        assertEquals(1, payload.getPermissions());
        payload.setFlags(16 | 32);
        assertEquals(0, payload.getPermissions());
        payload.setFlags(1);
        assertEquals(0, payload.getPermissions());
        assertEquals(1, payload.getFlags());
    }

    @Test
    public void recordRules() {
        try {
            // An empty name is refused with IllegalAccessError, which is an Error, not an
            // exception.
            new Account("");
            fail();
        } catch (IllegalAccessError expected) {
        }
        Account account = new Account("a");
        assertEquals(-1, account.getExpiryTime());

        // Only the key takes part in equals and hashCode, so different values still compare equal,
        // and two null keys match too.
        assertEquals(new StringPair("k", "1"), new StringPair("k", "2"));
        assertEquals(new StringPair("k", "1").hashCode(), new StringPair("k", "2").hashCode());
        assertNotEquals(new StringPair("k", "1"), new StringPair("j", "1"));
        assertEquals(new StringPair(null, "1"), new StringPair(null, "2"));

        Result result = new Result();
        result.setCookie("c");
        result.setTag("t");
        result.clearCookie();
        result.clearTag();
        // A cleared cookie and tag read as empty strings rather than null, and the metadata map
        // starts empty.
        assertEquals("", result.getCookie());
        assertEquals("", result.getTag());
        assertEquals(0, result.getMetadata().size());
    }
}
