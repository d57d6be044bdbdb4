package app.gms.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class TelemetryLoggingApiTest {

    /** The telemetry service of the Play services host: it records each request it is sent. */
    private static final class TelemetryService extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<TelemetryData> requests = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("");
            codes.add(code);
            requests.add(data.readInt() == 0 ? null : TelemetryData.CREATOR.createFromParcel(data));
            return true;
        }
    }

    @Test
    public void logSendsTheDataToTheServiceAndCompletesItsTask() {
        Application app = RuntimeEnvironment.getApplication();
        TelemetryService service = new TelemetryService();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);

        Task task = new TelemetryLoggingApi(app, new TelemetryLoggingOptions("cast")).log(new TelemetryData(3, 8405));
        assertFalse(task.isComplete());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isSuccessful());
        assertEquals(List.of(1), service.codes);
        assertEquals(List.of(new TelemetryData(3, 8405)), service.requests);
    }

    @Test
    public void withoutTheServiceTheTaskFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("");

        Task task = new TelemetryLoggingApi(app, new TelemetryLoggingOptions(null)).log(new TelemetryData(1, 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
    }
}
