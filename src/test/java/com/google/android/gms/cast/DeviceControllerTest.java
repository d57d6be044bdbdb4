package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.cast.internal.DeviceControllerClient;
import com.google.android.gms.common.api.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class DeviceControllerTest {

    /** Plays the Cast device: records what the controller asks and keeps the listener it reports to. */
    static final class Device implements com.google.android.gms.cast.internal.DeviceControllerService {
        final List<String> calls = new ArrayList<>();
        DeviceControllerCallbacks listener;

        public void connect(com.google.android.gms.cast.internal.DeviceControllerListener l) { listener = (DeviceControllerCallbacks) l; calls.add("connect"); }
        public void disconnect() { calls.add("disconnect"); }
        public void joinApplication(String app, String session, JoinOptions options) { calls.add("join " + app); }
        public void launchApplication(String app, LaunchOptions options) { calls.add("launch " + app); }
        public void registerNamespace(String ns) { calls.add("register " + ns); }
        public void sendMessage(String ns, String msg, long id) { calls.add("send " + ns + " " + msg + " " + id); }
        public void setMute(boolean mute, double level, boolean muted) { calls.add("mute " + mute); }
        public void setVolume(double level, double current, boolean muted) { calls.add("volume " + level); }
        public void stopApplication(String session) { calls.add("stop " + session); }
        public void unregisterNamespace(String ns) { calls.add("unregister " + ns); }
    }

    static final class Events extends Cast.Listener {
        final List<String> seen = new ArrayList<>();

        @Override public void onVolumeChanged() { seen.add("volume"); }
        @Override public void onApplicationMetadataChanged(ApplicationMetadata metadata) { seen.add("metadata"); }
        @Override public void onApplicationDisconnected(int code) { seen.add("disconnected " + code); }
    }

    private final Device device = new Device();
    private final Events events = new Events();
    private CastDeviceController controller;

    @Before
    public void connect() {
        DeviceControllerClient.controller = device;
        controller = new CastDeviceController(RuntimeEnvironment.getApplication(),
                new Cast.CastOptions(new CastDevice("Living room"), events, 0L, null));
        assertTrue(controller.connect().isSuccessful());
    }

    @After
    public void forgetDevice() {
        DeviceControllerClient.controller = null;
    }

    @Test
    public void sendsMessagesAndFansDeviceStatusOut() {
        assertTrue(controller.isConnected());

        Task sent = controller.sendMessage("urn:x-cast:chat", "{\"hi\":1}");
        assertEquals("send urn:x-cast:chat {\"hi\":1} 1", device.calls.get(1));
        assertFalse(sent.isComplete());
        device.listener.onSendMessageSuccess("urn:x-cast:chat", 1L);
        assertTrue(sent.isSuccessful());

        List<String> received = new ArrayList<>();
        assertTrue(controller.setMessageReceivedCallback("urn:x-cast:chat", (d, ns, msg) -> received.add(d.getFriendlyName() + ": " + msg))
                .isSuccessful());
        device.listener.onMessageReceived("urn:x-cast:chat", "pong");
        device.listener.onDeviceStatusChanged(new com.google.android.gms.cast.internal.DeviceStatus(0.5, true, 0, 0, new ApplicationMetadata("app"), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Living room: pong"), received);
        assertEquals(List.of("metadata", "volume"), events.seen);
        assertEquals(0.5, controller.getVolume(), 0.0);
        assertTrue(controller.isMute());

        assertTrue(controller.disconnect().isSuccessful());
        assertTrue(device.calls.contains("disconnect"));
    }

    @Test
    public void refusedAndFailedMessages() {
        assertThrows(IllegalArgumentException.class, () -> controller.sendMessage("urn:x-cast:chat", ""));
        assertThrows(IllegalArgumentException.class,
                () -> controller.sendMessage("urn:x-cast:chat", "x".repeat(524289)));

        Task sent = controller.sendMessage("urn:x-cast:chat", "hello");
        device.listener.onSendMessageFailure("urn:x-cast:chat", 1L, 2001);
        assertEquals(2001, ((ApiException) sent.getException()).getStatusCode());
    }

    @Test
    public void suspensionTellsListenersAndDisconnectsTheController() {
        List<Integer> codes = new ArrayList<>();
        controller.addConnectionSuspendedListener(codes::add);
        device.listener.onConnectionSuspended(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), codes);
        assertFalse(controller.isConnected());
        assertFalse(controller.sendMessage("urn:x-cast:chat", "hello").isSuccessful());
    }

    @Test
    public void launchAndStopAnswerTheirPendingCalls() throws Exception {
        DeviceControllerClient client = new DeviceControllerClient();
        tasks.TaskCompletionSource first = new tasks.TaskCompletionSource();
        tasks.TaskCompletionSource second = new tasks.TaskCompletionSource();
        controller.launchApplication("app", new LaunchOptions(false, null, false, null), client, first);
        controller.launchApplication("app", new LaunchOptions(false, null, false, null), client, second);
        assertEquals(2477, ((ApiException) first.getTask().getException()).getStatusCode());
        device.listener.onApplicationConnectionSuccess(new ApplicationMetadata("app"), "ready", "session-1", true);
        assertEquals("session-1", ((com.google.android.gms.cast.internal.ApplicationConnectionResultImpl) second.getTask().getResult()).sessionId);

        tasks.TaskCompletionSource stop = new tasks.TaskCompletionSource();
        tasks.TaskCompletionSource again = new tasks.TaskCompletionSource();
        controller.stopApplication("session-1", client, stop);
        controller.stopApplication("session-1", client, again);
        assertEquals(2001, ((ApiException) again.getTask().getException()).getStatusCode());
        device.listener.onApplicationStopped(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stop.getTask().isSuccessful());
        assertEquals(List.of("disconnected 0"), events.seen);
        assertEquals(List.of("connect", "launch app", "launch app", "stop session-1", "stop session-1"), device.calls);
    }
}
