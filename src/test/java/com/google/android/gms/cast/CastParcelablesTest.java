/*
 * Robolectric tests that write each Cast parcelable to a Parcel and read it back with its CREATOR,
 * expecting a value equal to the original. roundTrip() does the write, rewind and read on one
 * parcel. The second test checks that absent fields come back as null rather than as defaults.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastParcelablesTest {

    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinds to the start, because writing leaves the position at the end and reading
            // from there would find no data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the pooled parcel goes back even when reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void eachCreatorReadsBackWhatItsTypeWrites() throws Exception {
        MediaError error = new MediaError("ERROR", 7L, 104, "LOAD_FAILED", new JSONObject("{\"k\":1}"));
        assertEquals(error, roundTrip(error, MediaError.CREATOR));

        LoadRequestData credentials = new LoadRequestData("token", "android");
        MediaLoadOptions launch = new MediaLoadOptions(true, "en-US", true, credentials);
        assertEquals(launch, roundTrip(launch, MediaLoadOptions.CREATOR));
        assertEquals(credentials, roundTrip(credentials, LoadRequestData.CREATOR));

        t_2 style = new t_2(1.5f, 0xffffffff, 0xff000000, 1, 0xff00ff00, 2, 0x80000000, 4, "serif", 3, 1, "{\"x\":2}");
        assertEquals(style, roundTrip(style, t_2.CREATOR));
        assertEquals(new u_2("a", "b"), roundTrip(new u_2("a", "b"), u_2.CREATOR));
        assertEquals(new v_2(1920, 1080, 2), roundTrip(new v_2(1920, 1080, 2), v_2.CREATOR));
        assertEquals(new SingleIntPayload(42), roundTrip(new SingleIntPayload(42), SingleIntPayload.CREATOR));

        EqualizerSettings eq = new EqualizerSettings(new i0(100f, 0.7f, -3f), new i0(8000f, 1.2f, 4.5f));
        assertEquals(eq, roundTrip(eq, EqualizerSettings.CREATOR));
    }

    @Test
    public void absentFieldsStayNull() {
        // The missing second band must come back null for equality to hold.
        EqualizerSettings lowOnly = new EqualizerSettings(new i0(60f, 1f, 2f), null);
        assertEquals(lowOnly, roundTrip(lowOnly, EqualizerSettings.CREATOR));

        // The null type, detailed code and custom data must each read back as null, not as an
        // empty string, zero or an empty object.
        MediaError error = (MediaError) roundTrip(new MediaError(null, 1L, null, null, null), MediaError.CREATOR);
        assertNull(error.getType());
        assertNull(error.getDetailedErrorCode());
        assertNull(error.getCustomData());
    }
}
