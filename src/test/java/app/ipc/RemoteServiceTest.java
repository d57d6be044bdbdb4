/*
 * Sends a Bundle through a RemoteService stub obtained with asInterface and checks that the echoed
 * string comes back, and that a null request comes back as null. It also checks that
 * EmptyHeaderProvider adds no headers for a URL.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.headers.EmptyHeaderProvider;

@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {
    @Test
    public void carriesTheBundleToTheServiceAndBack() throws Exception {
        RemoteService.Stub service = new RemoteService.Stub() {
            @Override
            public Bundle exchangeBundle(Bundle request, ResultCallback callback) {
                if (request == null) return null;
                Bundle reply = new Bundle();
                // "+callback" is appended only when a callback arrives, so with a null callback
                // the echo is just "ping".
                reply.putString("echo", request.getString("q") + (callback == null ? "" : "+callback"));
                return reply;
            }
        };
        RemoteService remote = RemoteService.Stub.asInterface(service);
        Bundle request = new Bundle();
        request.putString("q", "ping");
        assertEquals("ping", remote.exchangeBundle(request, null).getString("echo"));
        // A null request must come back as a null reply.
        assertNull(remote.exchangeBundle(null, null));
        assertTrue(new EmptyHeaderProvider().addHeaders("http://127.0.0.1/stream").isEmpty());
    }
}
