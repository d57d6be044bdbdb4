package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import app.core.App;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager manager;

    @Before
    public void serveNotificationManager() {
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The file asks for the service by a hidden name, "" at run time
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", manager);
    }

    @Test
    public void buildsPostsAndCancels() {
        NotificationHelper.ChannelConfig config = new NotificationHelper.ChannelConfig(
                "calls", "Calls", NotificationManager.IMPORTANCE_HIGH, "Incoming calls",
                android.R.drawable.sym_call_incoming, new long[]{0, 200}, null);
        Intent open = new Intent(app, App.class);
        Notification notification = NotificationHelper.Notifier
                .buildNotification(app, config, "Ann", "is calling", open).build();

        NotificationChannel channel = manager.getNotificationChannel("calls");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("Ann", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("is calling", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.PRIORITY_HIGH, notification.priority);
        assertEquals(open.getComponent(), shadowOf(notification.contentIntent).getSavedIntent().getComponent());
        assertSame(notification.contentIntent, notification.fullScreenIntent);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        NotificationHelper.Notifier.postNotification(app, 7, notification);
        assertSame(notification, shadowOf(manager).getNotification(7));
        NotificationHelper.Notifier.cancelNotification(app, 7);
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void onlyHighImportanceGetsAFullScreenIntent() {
        NotificationHelper.ChannelConfig config = new NotificationHelper.ChannelConfig(
                "news", "News", NotificationManager.IMPORTANCE_LOW, null, -1, null, null);
        Notification low = NotificationHelper.Notifier
                .buildNotification(app, config, "", null, new Intent(app, App.class)).build();
        assertEquals(Notification.PRIORITY_LOW, low.priority);
        assertNotNull(low.contentIntent);
        assertNull(low.fullScreenIntent);

        Notification silent = NotificationHelper.Notifier.buildNotification(app, config, "t", "x", null).build();
        assertNull(silent.contentIntent);
        assertEquals(0, silent.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void intentsThatDifferOnlyInExtrasOpenTheirOwnExtras() {
        NotificationHelper.ChannelConfig config = new NotificationHelper.ChannelConfig(
                "chats", "Chats", NotificationManager.IMPORTANCE_DEFAULT, null, -1, null, null);
        NotificationHelper.Notifier.buildNotification(app, config, "a", null, new Intent(app, App.class).putExtra("chat", 1));
        Notification second = NotificationHelper.Notifier
                .buildNotification(app, config, "b", null, new Intent(app, App.class).putExtra("chat", 2)).build();
        assertEquals(2, shadowOf(second.contentIntent).getSavedIntent().getIntExtra("chat", 0));
    }
}
