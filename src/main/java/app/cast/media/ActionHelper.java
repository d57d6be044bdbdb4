package app.cast.media;

import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.NotificationActionsProviderBinder;

import java.util.List;

/** Reads the actions provider, and picks the forward and rewind icons and titles for a skip step. */
final class ActionHelper {
    private ActionHelper() {
    }

    static List<NotificationAction> getActions(NotificationActionsProviderBinder provider) {
        try {
            return provider.getNotificationActions();
        } catch (RemoteException e) {
            CastMediaSession.getLogger().e(e, "");
            return null;
        }
    }

    static int[] getCompactActionIndices(NotificationActionsProviderBinder provider) {
        try {
            return provider.getCompactViewActionIndices();
        } catch (RemoteException e) {
            CastMediaSession.getLogger().e(e, "");
            return null;
        }
    }

    static int getForwardIcon(NotificationOptions options, long stepMs) {
        return stepMs == 10000L ? options.getForward10DrawableResId()
                : stepMs == 30000L ? options.getForward30DrawableResId() : options.getForwardDrawableResId();
    }

    static int getForwardTitle(NotificationOptions options, long stepMs) {
        return stepMs == 10000L ? options.getForward10TitleResId()
                : stepMs == 30000L ? options.getForward30TitleResId() : options.getForwardTitleResId();
    }

    static int getRewindIcon(NotificationOptions options, long stepMs) {
        return stepMs == 10000L ? options.getRewind10DrawableResId()
                : stepMs == 30000L ? options.getRewind30DrawableResId() : options.getRewindDrawableResId();
    }

    static int getRewindTitle(NotificationOptions options, long stepMs) {
        return stepMs == 10000L ? options.getRewind10TitleResId()
                : stepMs == 30000L ? options.getRewind30TitleResId() : options.getRewindTitleResId();
    }
}
