package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.push.message.PushMessage;
import app.push.parse.ModeDispatcher;
import app.push.parse.ModeHandler;
import handler.MessageService;
import handler.ServiceHandler;
import pushhost.PushHostService;

// The client's hidden strings are "" at run time: the service action, the known package and every extra key.
@RunWith(RobolectricTestRunner.class)
public class HeytapPushClientTest {
    private static final String HOST = "host.push.service";
    private final List<String> calls = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Application app;
    private HeytapPushClient client;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        client = HeytapPushClient.getInstance();
        set(null, "SP_PACKAGE", null);
        set(null, "SP_ACTION", "");
        set(null, "hasServicePackage", false);
        for (String name : new String[] {"context", "token", "resultCallback", "setNotificationCallback", "getNotificationCallback"}) {
            set(client, name, null);
        }
        ((Map<?, ?>) field("requestRecords").get(client)).clear();
        PushHostService.executed.clear();
    }

    @Test
    public void initFindsPushServiceAndReportsSupport() {
        install("a.push.service", false, 3000, 2000, true);
        install(HOST, false, 1000, 1100, true);
        shadowOf(app.getPackageManager()).setPackagesForUid(1000, "");

        assertTrue(client.init(app, true).isPushSupported(app));
        assertEquals(HOST, client.getServicePackage(app));
        assertEquals("1.1", client.getServiceVersionName());
        Intent stats = shadowOf(app).getNextStartedService();
        assertEquals(HOST, stats.getPackage());
        assertEquals("init", stats.getStringExtra("event"));
    }

    @Test
    public void serviceSearchAndSupportRules() throws Exception {
        install("a.push.service", false, 3000, 2000, true);
        shadowOf(app.getPackageManager()).setPackagesForUid(1000, "");
        client.init(app, true);
        assertEquals("", client.getServicePackage(app));
        assertFalse(client.isPushSupported(app));

        setUp();
        install(HOST, true, 2000, 1018, true);
        client.init(app, true);
        assertEquals(HOST, client.getServicePackage(app));
        assertFalse(client.isPushSupported(app));
        client.registerWithContext(app, "id", "key", null, recorder);
        assertEquals(Collections.singletonList("onRegister -2 null"), calls);
    }

    @Test
    public void commandsGoToPushServiceAndRepeatsAreRefused() {
        supportedHost();
        client.registerWithContext(app, "id", "key", null, recorder);
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals("", command.getAction());
        assertEquals(HOST, command.getPackage());
        assertEquals(Collections.singleton(""), command.getExtras().keySet());
        assertEquals("", command.getStringExtra(""));

        client.pausePush(null);
        assertNull(shadowOf(app).getNextStartedService());
        client.setToken("token");
        client.unRegister(null);
        client.pausePush(null);
        client.resumePush(null);
        client.setBadgeCount(3, null);
        client.getPushSwitchStatus(null);
        client.setPushSwitch(null);
        client.getNotificationStatus(null);
        client.setNotificationSwitch(null);
        client.getPushStatus();
        client.getPushStatus();
        assertEquals(10, shadowOf(app).getAllStartedServices().size());
        client.getPushStatus();
        assertEquals(10, shadowOf(app).getAllStartedServices().size());
        assertEquals(Collections.singletonList("onError -10 "), calls);
    }

    @Test
    public void pushTimeRules() {
        supportedHost();
        client.setResultCallback(recorder);
        client.setPushTime(Arrays.asList(1, 2), 8, 30, 9, 15, null);
        assertEquals(Collections.singletonList("onSetPushTime -2 "), calls);

        client.setToken("token");
        client.setPushTime(Arrays.asList(1, 2), 8, 30, 9, 15, null);
        client.setPushTime(Arrays.asList(1, 2), 8, 0, 8, 30, null);
        assertEquals(2, shadowOf(app).getAllStartedServices().size());
        for (int[] t : new int[][] {{9, 0, 8, 30}, {8, 30, 8, 15}, {8, 0, 24, 0}, {-1, 0, 8, 0}}) {
            try {
                client.setPushTime(Arrays.asList(1), t[0], t[1], t[2], t[3], null);
                fail(Arrays.toString(t));
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            client.setPushTime(new ArrayList<>(), 8, 0, 9, 0, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void hostReplyReachesHandlersThroughReceivingService() {
        supportedHost();
        client.registerWithContext(app, "id", "key", null, recorder);
        Intent command = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PushHostService.class, command).create().startCommand(0, 1);
        Intent reply = shadowOf(app).getNextStartedService();
        assertEquals(PushHostService.RECEIVE_ACTION, reply.getAction());

        // The command's fields share one key, so its code does not reach the host and its result names no command.
        Robolectric.buildService(MessageService.class, reply).create().startCommand(0, 1);
        assertTrue(calls.isEmpty());
        assertNull(client.getToken());

        Intent result = new Intent().putExtra("", "4105");
        Robolectric.buildService(MessageService.class, result).create().startCommand(0, 2);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void serviceHandlersHandCommandResultsToCallbacks() {
        supportedHost();
        client.setResultCallback(recorder);
        client.bindSetNotificationCallback(recorder);
        client.setGetNotificationCallback(recorder);
        handle(12289, 0, "tok");
        assertEquals("tok", client.getToken());
        handle(12289, 5, "bad");
        handle(12290, 0, "");
        handle(12306, 0, "1");
        handle(12309, 0, "x");
        handle(12298, 0, "8:00");
        handle(12299, 0, "");
        handle(12299, 4, "busy");
        handle(12317, 0, "");
        handle(12318, 0, "1");
        handle(4105, 4105, "4105");
        assertEquals("tok", client.getToken());
        assertEquals(Arrays.asList("onRegister 0 tok", "onRegister 5 bad", "onUnRegister 0", "onGetPushStatus 0 1",
                "onGetNotificationStatus 0 0", "onSetPushTime 0 8:00", "onError -3 busy", "onSetAppNotificationSwitch 0",
                "onGetAppNotificationSwitch 0 1"), calls);
    }

    @Test
    public void pushIntentsParseByTypeButNoTypeDecrypts() {
        supportedHost();
        Intent push = new Intent().putExtra("", "4103");
        assertTrue(ModeDispatcher.dispatchIntent(app, push).isEmpty());
        assertNull(ModeDispatcher.dispatchIntent(app, null));
        assertNull(shadowOf(app).getNextStartedService());

        DataMessage data = (DataMessage) parse(4103, push).get(0);
        assertEquals(4103, data.getType());
        assertEquals("", data.getMessageID());
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(HOST, report.getPackage());
        assertEquals(4103, report.getIntExtra("messageType", 0));
        assertEquals(1, parse(4108, push).size());
        assertTrue(parse(4105, push).isEmpty());
        assertTrue(parse(17, push).isEmpty());
    }

    @Test
    public void unregisterServiceExecutesOnCommandService() {
        supportedHost();
        client.setResultCallback(recorder);
        PushHostService host = Robolectric.buildService(PushHostService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(HOST, PushHostService.class.getName()), host.onBind(new Intent()));
        client.unregisterService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PushHostService.executed.size());
        assertEquals("", PushHostService.executed.get(0).getString(""));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        client.unregisterService();
        client.unregisterService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PushHostService.executed.size());
        assertEquals(Collections.singletonList("onError -12 "), calls);
    }

    private List<BaseMode> parse(int type, Intent intent) {
        List<BaseMode> modes = new ArrayList<>();
        for (Object handler : client.getPushHandlers()) {
            BaseMode mode = ((ModeHandler) handler).parseMode(app, type, intent);
            if (mode != null) {
                modes.add(mode);
            }
        }
        return modes;
    }

    private void handle(int command, int code, String content) {
        PushMessage message = new PushMessage();
        message.setStatus(command);
        message.setErrorCode(code);
        message.setUrl(content);
        for (Object handler : client.getServiceHandlers()) {
            ((ServiceHandler) handler).process(app, message);
        }
    }

    private void supportedHost() {
        install(HOST, true, 2000, 1100, true);
        shadowOf(app.getPackageManager()).setPackagesForUid(1000, "");
        client.init(app, true);
        shadowOf(app).clearStartedServices();
    }

    private void install(String pkg, boolean system, int uid, int version, boolean flag) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = version;
        info.versionName = version / 1000 + "." + version % 1000 / 100;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putBoolean("", flag);
        ServiceInfo service = new ServiceInfo();
        service.packageName = pkg;
        service.name = PushHostService.class.getName();
        service.applicationInfo = info.applicationInfo;
        pm.installPackage(info);
        pm.addOrUpdateService(service);
        pm.setPackagesForUid(uid, pkg);
        IntentFilter filter = new IntentFilter("");
        pm.addIntentFilterForService(new ComponentName(pkg, service.name), filter);
    }

    private static Field field(String name) throws Exception {
        Field f = HeytapPushClient.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        field(name).set(target, value);
    }

    private class Recorder implements ICallBackResultService, ISetAppNotificationCallBackService,
            IGetAppNotificationCallBackService {
        public void onRegister(int code, String id) { calls.add("onRegister " + code + " " + id); }
        public void onUnRegister(int code) { calls.add("onUnRegister " + code); }
        public void onGetPushStatus(int code, int status) { calls.add("onGetPushStatus " + code + " " + status); }
        public void onGetNotificationStatus(int code, int status) { calls.add("onGetNotificationStatus " + code + " " + status); }
        public void onSetPushTime(int code, String time) { calls.add("onSetPushTime " + code + " " + time); }
        public void onError(int code, String message) { calls.add("onError " + code + " " + message); }
        public void onSetAppNotificationSwitch(int code) { calls.add("onSetAppNotificationSwitch " + code); }
        public void onGetAppNotificationSwitch(int code, int status) { calls.add("onGetAppNotificationSwitch " + code + " " + status); }
    }
}
