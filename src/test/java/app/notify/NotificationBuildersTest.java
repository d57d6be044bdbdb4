/*
 * Checks that the builder from NotificationBuilders.createBuilder is tied to the given channel, so
 * that the notification it builds reports "messages" as its channel id.
 */
package app.notify;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuildersTest {

    @Test
    public void builderPostsOnTheGivenChannel() {
        Notification notification = NotificationBuilders.createBuilder(RuntimeEnvironment.getApplication(), "messages")
                .setSmallIcon(android.R.drawable.stat_notify_chat).build();
        assertEquals("messages", notification.getChannelId());
    }
}
