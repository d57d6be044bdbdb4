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
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void eachCreatorReadsBackWhatItsTypeWrites() throws Exception {
        MediaError error = new MediaError("ERROR", 7L, 104, "LOAD_FAILED", new JSONObject("{\"k\":1}"));
        assertEquals(error, roundTrip(error, MediaError.CREATOR));

        CredentialsData credentials = new CredentialsData("token", "android");
        LaunchOptions launch = new LaunchOptions(true, "en-US", true, credentials);
        assertEquals(launch, roundTrip(launch, LaunchOptions.CREATOR));
        assertEquals(credentials, roundTrip(credentials, CredentialsData.CREATOR));

        TextTrackStyle style = new TextTrackStyle(1.5f, 0xffffffff, 0xff000000, 1, 0xff00ff00, 2, 0x80000000, 4, "serif", 3, 1, "{\"x\":2}");
        assertEquals(style, roundTrip(style, TextTrackStyle.CREATOR));
        assertEquals(new StringPairPayload("a", "b"), roundTrip(new StringPairPayload("a", "b"), StringPairPayload.CREATOR));
        assertEquals(new VideoInfo(1920, 1080, 2), roundTrip(new VideoInfo(1920, 1080, 2), VideoInfo.CREATOR));
        assertEquals(new SingleIntPayload(42), roundTrip(new SingleIntPayload(42), SingleIntPayload.CREATOR));

        EqualizerSettings eq = new EqualizerSettings(new EqualizerBandSettings(100f, 0.7f, -3f), new EqualizerBandSettings(8000f, 1.2f, 4.5f));
        assertEquals(eq, roundTrip(eq, EqualizerSettings.CREATOR));
    }

    @Test
    public void absentFieldsStayNull() {
        EqualizerSettings lowOnly = new EqualizerSettings(new EqualizerBandSettings(60f, 1f, 2f), null);
        assertEquals(lowOnly, roundTrip(lowOnly, EqualizerSettings.CREATOR));

        MediaError error = (MediaError) roundTrip(new MediaError(null, 1L, null, null, null), MediaError.CREATOR);
        assertNull(error.getType());
        assertNull(error.getDetailedErrorCode());
        assertNull(error.getCustomData());
    }
}
