/*
 * Tests how ServiceBridge delivers intents to XMPushService: through a bound Messenger, with a
 * queue while the binding is pending, or by starting the service on one manufacturer's devices.
 * setUp resets the singleton and registers the service's binder as the result of binding to its
 * component, so the bind completes when the main looper runs. The received list of the service
 * shows what arrived and in what order.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.push.service.XMPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    private Application app;
    private XMPushService service;
    private Intent intent;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(ServiceBridge.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(XMPushService.class);
        ComponentName component = new ComponentName(app, XMPushService.class);
        intent = new Intent().setComponent(component);
        // Without this registration the shadow application would not connect the bind to the
        // service instance created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
    }

    private Intent numbered(int n) {
        // Each copy carries its own "n" extra, so the tests can check which intents arrived and in
        // what order.
        return new Intent(intent).putExtra("n", n);
    }

    @Test
    public void fromApi26TheIntentsGoThroughTheBoundMessenger() {
        ServiceBridge bridge = ServiceBridge.getInstance(app);
        assertTrue(bridge.dispatch(numbered(1)));
        assertTrue(bridge.dispatch(numbered(2)));
        // dispatch returns true before delivery; the intents wait until the bind completes on the
        // main looper.
        assertTrue(service.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.received.size());
        // Once bound, a dispatch still needs a looper pass before the service receives it.
        bridge.dispatch(numbered(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, service.received.size());
        assertEquals(3, service.received.get(2).getIntExtra("n", 0));
    }

    @Test
    public void theQueueKeepsTheLast50WhileTheBindingIsPending() {
        ServiceBridge bridge = ServiceBridge.getInstance(app);
        // All 60 dispatches happen before the binding completes, so they pile up in the queue.
        for (int n = 1; n <= 60; n++) {
            bridge.dispatch(numbered(n));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The queue keeps 50: intents 1 to 10 are dropped, and 11 to 60 arrive in order.
        assertEquals(50, service.received.size());
        assertEquals(11, service.received.get(0).getIntExtra("n", 0));
        assertEquals(60, service.received.get(49).getIntExtra("n", 0));
    }

    @Test
    public void onTheVendorsRomTheServiceIsStarted() {
        // With this manufacturer the same Intent object is passed to startService, and nothing
        // goes through the Messenger.
        ShadowBuild.setManufacturer("Xiaomi");
        Intent sent = numbered(7);
        assertTrue(ServiceBridge.getInstance(app).dispatch(sent));
        assertSame(sent, shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.received.isEmpty());
    }
}
