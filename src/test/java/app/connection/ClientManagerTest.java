/*
 * Drives the push client manager through init, the manifest check, registration and its answer,
 * request settlement, alias storage and token flushing, with PushHost installed as the push
 * service app. Outgoing commands are started-service intents read back in order with
 * PushHost.nextCommand. Answers come either by starting CommandClientService or by calling
 * completeRequest directly. setUp resets the singletons, so getInstance returns a fresh manager in
 * each test; tests that install the push service and call init drain the first command with
 * nextCommand before checking their own.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.SystemClock;

import com.vivo.push.sdk.service.CommandClientService;
import com.vivo.push.util.VivoPushException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config2.KeyMaterialStore;
import app.model.AckRecord;
import app.model.RegisterRecord;
import app.model.TrackedRecord;

@RunWith(RobolectricTestRunner.class)
public class ClientManagerTest {
    private Application app;
    private ClientManager manager;
    /**
     * Register states in the order received; copy-on-write since answers can arrive from a worker
     * thread.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final StateListener listener = states::add;

    @Before
    public void setUp() throws Exception {
        PushHost.reset();
        app = RuntimeEnvironment.getApplication();
        manager = ClientManager.getInstance();
    }

    /** Declares what the (hidden, "") names of the client's manifest check ask for. */
    private void declareClient() {
        // Edits the app's own package so it requests one permission, has one receiver and one
        // exported service in its own process and version meta-data "1230", and makes one intent
        // resolve to both the receiver and the service.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = new String[] {""};
        ActivityInfo receiver = new ActivityInfo();
        receiver.name = "";
        receiver.applicationInfo = info.applicationInfo;
        receiver.processName = app.getPackageName();
        info.receivers = new ActivityInfo[] {receiver};
        ServiceInfo service = new ServiceInfo();
        service.name = "";
        service.exported = true;
        service.applicationInfo = info.applicationInfo;
        service.processName = app.getPackageName();
        info.services = new ServiceInfo[] {service};
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("", "1230");
        Intent handled = new Intent("").setPackage(app.getPackageName());
        ResolveInfo receiverInfo = new ResolveInfo();
        receiverInfo.activityInfo = receiver;
        // Both resolve infos are registered for the same intent, so receiver and service queries
        // each find one match.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, receiverInfo);
        ResolveInfo serviceInfo = new ResolveInfo();
        serviceInfo.serviceInfo = service;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(handled, serviceInfo);
    }

    @Test
    public void initSetsUpStoresAndTheManifestCheckAcceptsADeclaredClient() throws Exception {
        declareClient();
        PushHost.install(PushHost.PACKAGE, "1300");
        manager.init(app);
        // prepare runs the manifest check after init and passes once declareClient has run.
        manager.prepare();

        assertSame(app, manager.getContext());
        KeyMaterialStore.getInstance().putLong("shown", 5L);
        // KeyMaterialStore writes through to the app's shared preferences under that file name.
        assertEquals(5L, app.getSharedPreferences("", 0).getLong("shown", -1L));
        // The first command after init is an AckRecord addressed to the push service package and
        // naming this client.
        Intent ack = PushHost.nextCommand();
        assertEquals(AckRecord.CODE, ack.getIntExtra(IntentAction.EXTRA_COMMAND, -1));
        assertEquals(PushHost.PACKAGE, ack.getPackage());
        assertEquals(app.getPackageName(), ack.getStringExtra(ServiceCommand.EXTRA_CLIENT));
        manager.setRegId("stored");
        // setRegId persists the token in shared preferences.
        assertEquals("stored", app.getSharedPreferences("", 0).getString("", null));
    }

    @Test
    public void manifestWithoutTheClientPartsIsRefused() {
        manager.init(app);
        // Without declareClient the check throws; with everything declared except services it
        // throws again, so the exported service is required.
        assertThrows(VivoPushException.class, manager::prepare);
        declareClient();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).services = new ServiceInfo[0];
        assertThrows(VivoPushException.class, manager::prepare);
    }

    @Test
    public void registerSettlesOnThePushServiceAnswerAndStoresTheToken() throws Exception {
        PushHost.install(PushHost.PACKAGE, "1300");
        manager.init(app);
        PushHost.nextCommand();
        CountDownLatch answered = new CountDownLatch(1);
        manager.requestRegister(state -> {
            states.add(state);
            answered.countDown();
        });

        // The register command carries the app's package and the version 1300 read from the
        // installed meta-data.
        Intent sent = PushHost.nextCommand();
        assertEquals(RegisterRecord.CODE, sent.getIntExtra(IntentAction.EXTRA_COMMAND, -1));
        assertEquals(app.getPackageName(), sent.getStringExtra(RegisterRecord.EXTRA_PACKAGE));
        assertEquals(1300L, sent.getLongExtra(RegisterRecord.EXTRA_PUSH_VERSION, 0));
        // the push service app answers by starting the app's receiving service
        Intent answer = new Intent()
                .setClassName(app, CommandClientService.class.getName())
                .putExtra(IntentAction.EXTRA_COMMAND, RegisterRecord.CODE)
                .putExtra(TrackedRecord.EXTRA_REQUEST_ID, sent.getStringExtra(TrackedRecord.EXTRA_REQUEST_ID))
                .putExtra(TrackedRecord.EXTRA_STATE, 0)
                .putExtra(RegisterRecord.EXTRA_TOKEN, "token-1");
        // Confirms the package manager knows the receiving service, so the start below reaches a
        // declared component.
        assertNotNull(app.getPackageManager().resolveService(answer, 0));
        // Robolectric creates the service and hands it the answer, which carries the request id
        // copied from the sent command so the manager can match it.
        Robolectric.buildService(CommandClientService.class, answer).create().startCommand(0, 1);

        // The listener may run on another thread, so the test waits up to five seconds for it.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0), states);
        assertEquals("token-1", manager.getRegId());
        // With a token now held, a second register reports 0 at once.
        manager.requestRegister(listener);
        assertEquals(Arrays.asList(0, 0), states);
    }

    @Test
    public void registerStateCodes() throws Exception {
        // A request before init reports 102; a second request made 1999 ms after one still open
        // reports 1002.
        ClientManager.getInstance().requestRegister(listener);
        PushHost.install(PushHost.PACKAGE, "1300");
        manager.init(app);
        PushHost.nextCommand();
        manager.requestRegister(listener);
        SystemClock.sleep(1999);
        manager.requestRegister(listener);
        assertEquals(Arrays.asList(102, 1002), states);

        // Thirteen seconds on the looper's clock do not settle the open request, while two more
        // make it fail with 1003; the sleeps give the worker thread time to deliver.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        Thread.sleep(100);
        assertEquals(Arrays.asList(102, 1002), states);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (states.size() < 3 && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList(102, 1002, 1003), states);
        assertNull(manager.getRegId());
    }

    @Test
    public void pushServiceAppItselfIsUnsupportedBelowItsVersion() throws Exception {
        // The push service app is this app itself at version 1000, so isMainProcess is true and
        // register reports 101.
        PushHost.install(app.getPackageName(), "1000");
        manager.init(app);
        assertTrue(manager.isMainProcess());
        manager.requestRegister(listener);
        assertEquals(Arrays.asList(101), states);
    }

    @Test
    public void olderPushServiceIsToldWithoutWaiting() throws Exception {
        // With the version left blank, register reports 0 at once and the register command still
        // goes out.
        PushHost.install(PushHost.PACKAGE, "");
        manager.init(app);
        PushHost.nextCommand();
        manager.requestRegister(listener);
        assertEquals(Arrays.asList(0), states);
        assertEquals(RegisterRecord.CODE, PushHost.nextCommand().getIntExtra(IntentAction.EXTRA_COMMAND, -1));
    }

    @Test
    public void completeRequestSettlesOnceAndAFailureClearsTheToken() throws Exception {
        PushHost.install(PushHost.PACKAGE, "1300");
        manager.init(app);
        PushHost.nextCommand();
        manager.setRegId("old");
        // Clears both the field and the preferences, so no stored token answers the request.
        manager.regId = null;
        app.getSharedPreferences("", 0).edit().clear().commit();
        manager.requestRegister(listener);
        String id = PushHost.nextCommand().getStringExtra(TrackedRecord.EXTRA_REQUEST_ID);

        // The first completion, with 7, settles the request; the later one with 0 and a token is
        // ignored, leaving no token.
        manager.completeRequest(id, 7);
        manager.completeRequestWithArgs(id, 0, "late");
        assertEquals(Arrays.asList(7), states);
        assertNull(manager.regId);
    }

    @Test
    public void unknownIntentsAndActionsAreDropped() throws Exception {
        PushHost.install(PushHost.PACKAGE, "1300");
        manager.init(app);
        PushHost.nextCommand();
        // An unknown command code, an AckRecord arriving from outside, a null action and an action
        // with code 5 each send nothing.
        manager.dispatchIntent(new Intent().putExtra(IntentAction.EXTRA_COMMAND, 99), null);
        manager.dispatchIntent(new Intent().putExtra(IntentAction.EXTRA_COMMAND, AckRecord.CODE), null);
        manager.executeCommand(null);
        manager.executeCommand(new IntentAction(5) { });
        // nextCommand waits its full five seconds before returning null here.
        assertNull(PushHost.nextCommand());
    }

    @Test
    public void aliasListIsKeptInTheStore() throws Exception {
        manager.init(app);
        // The alias list is kept as one string; after removing a, only the quoted "b" remains.
        manager.recordAliases(Arrays.asList("a", "b"));
        manager.removeAliases(Arrays.asList("a"));
        String stored = manager.store.getString("", null);
        assertTrue(stored, stored.contains("\"b\"") && !stored.contains("\"a\""));

        // A single alias is cleared only when it appears in the given list.
        manager.setAlias("x");
        manager.clearAliasIfListed(Arrays.asList("y"));
        assertEquals("x", manager.store.getString("", null));
        manager.clearAliasIfListed(Arrays.asList("x"));
        assertNull(manager.store.getString("", null));
    }

    @Test
    public void storedTokenThatThePushServiceFlagsIsFlushed() throws Exception {
        manager.init(app);
        PushHost.install(PushHost.PACKAGE, "1300");
        PushHost.flags.put("t", "true");
        manager.setRegId("t");
        manager.regId = null;
        // getRegId still returns the stored token, but the flag set for "t" makes the manager drop
        // it from the store in the background, so the test polls for up to five seconds.
        assertEquals("t", manager.getRegId());
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (manager.store.getString("", null) != null && System.nanoTime() < end) {
            Thread.sleep(10);
        }
        assertNull(manager.store.getString("", null));
    }
}
