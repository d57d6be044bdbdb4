/*
 * Builds and posts push-message notifications, either through Notification.Builder styles or
 * through a custom RemoteViews layout, and cancels them again. show is the entry point. It sets up
 * the shared NotificationManager and, on Android O and later, a high-importance channel. It then
 * asks the data adapter for a style and hands off to showBigStyle (2) or showCustomView (1). Both
 * builders store the message id in extras, choose icons and sound or vibration from the payload
 * and the device ringer state, and attach a tap intent for a service in the same package. The
 * ClientManager push state decides whether all notifications share one fixed id or each uses its
 * message id, and cancelIfMatches applies the same rule when removing them.
 */
package app.config2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import apkmanager.stringen.v1.StringDecoder;

import app.action.StatsTracker;
import app.connection.ClientManager;
import keystore.CryptoManager;
import app.task.NotifyPayload;
import app.model.Snapshot;
import app.notify.NotificationBuilders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class NotificationHelper {
    /**
     * Fixed id used for every notification posted while the push state is 0, so each new message
     * replaces the one shown before it.
     */
    private static int NOTIFICATION_ID = 20000000;
    /**
     * Fetched lazily in ensureChannel and shared by every method here; posting and cancelling are
     * skipped without error while it is still null.
     */
    private static NotificationManager manager;

    /**
     * Removes only the notification under the shared id; notifications posted under their own
     * message id in push state 1 are left in place.
     */
    public static void cancelAll(Context context) {
        cancelById(context, NOTIFICATION_ID);
    }

    /**
     * ensureChannel runs first so the manager is looked up even if nothing has been shown yet in
     * this process. Returns false only when the system service could not be obtained, not when no
     * notification with that id existed.
     */
    private static boolean cancelById(Context context, int notificationId) {
        ensureChannel(context);
        if (manager != null) {
            manager.cancel(notificationId);
            return true;
        }
        return false;
    }

    /**
     * Synchronized so concurrent callers neither race on assigning the manager field nor
     * interleave the delete and recreate steps on the channel. Runs on every show and cancel, so
     * the channel is rebuilt with the current locale name each time.
     */
    private static synchronized void ensureChannel(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(StringDecoder._se_v1("").intern());
        }
        // Channels exist only from API 26; older releases rely on the priority and defaults set on
        // each notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null) {
                String channelId = StringDecoder._se_v1("").intern();
                NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
                if (notificationChannel != null) {
                    CharSequence name = notificationChannel.getName();
                    // drop the existing channel if it still carries one of these names
                    if (StringDecoder._se_v1("").intern().equals(name) || StringDecoder._se_v1("").intern().equals(name)) {
                        // createNotificationChannel on an existing id only updates a few fields
                        // such as the name, so deletion is what lets the channel below take effect
                        // with its full settings.
                        manager.deleteNotificationChannel(channelId);
                    }
                }
                // The visible channel name depends on whether the device's primary language code
                // ends with a given suffix.
                String channelName = hasLanguageSuffix(context) ? StringDecoder._se_v1("").intern() : StringDecoder._se_v1("").intern();
                // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
                // heads-up alerts.
                NotificationChannel channel = new NotificationChannel(StringDecoder._se_v1("").intern(), channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel);
            }
        }
    }

    private static boolean hasLanguageSuffix(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage()
                .endsWith(StringDecoder._se_v1("").intern());
    }

    /**
     * Posts a notification built with Notification.Builder. list holds up to two bitmaps: index 0
     * is the large icon, index 1 an optional big picture. A textStyleMode of 1 suppresses the
     * big-text style.
     */
    private static void showBigStyle(Context context, List<Bitmap> list, NotifyPayload notifyPayload, long messageId, int textStyleMode, StatsTracker.Callback callback) {
        String payloadText = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        String packageName = context.getPackageName();
        String ticker = notifyPayload.getTicker();
        String content = notifyPayload.getContent();
        int appIcon = context.getApplicationInfo().icon;
        boolean isShowTime = notifyPayload.isShowTime();
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder._se_v1("").intern());
        int largeIconRes = AdapterLoader.getDataAdapter(context).getLargeIconRes();
        Bitmap picture = null;
        Bitmap largeIcon = (list == null || list.isEmpty()) ? null : list.get(0);
        // When the adapter supplies a large-icon resource, the bitmap from the list is scaled to
        // that resource's pixel size. The decoded resource is used only for its dimensions and is
        // recycled at once. Example: a 96x96 resource turns a 256x256 bitmap into 96x96.
        if (largeIcon != null && largeIconRes > 0) {
            Bitmap iconResource = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
            if (iconResource != null) {
                int width = iconResource.getWidth();
                int height = iconResource.getHeight();
                iconResource.recycle();
                largeIcon = BitmapScaler.scale(largeIcon, width, height);
            }
        }
        Bundle bundle = new Bundle();
        // From O onward a builder must be bound to a channel, so it comes from
        // NotificationBuilders with a channel id; older releases use the plain constructor.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationBuilders.createBuilder(context, StringDecoder._se_v1("").intern()) : new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (largeIconRes > 0) {
                // On O and later the large-icon resource id also travels in the extras, alongside
                // any bitmap set as the large icon.
                bundle.putInt(StringDecoder._se_v1("").intern(), largeIconRes);
            }
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
        } else if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // setExtras replaces any earlier extras, so the bundle is completed with the message id
        // before it is attached.
        bundle.putLong(StringDecoder._se_v1("").intern(), messageId);
        builder.setExtras(bundle);
        // A non-positive adapter resource means none is configured, so the app's own icon is used.
        int smallIconRes = AdapterLoader.getDataAdapter(context).getSmallIconRes();
        if (smallIconRes <= 0) {
            smallIconRes = appIcon;
        }
        builder.setSmallIcon(smallIconRes);
        // Title mode 1 leaves the collapsed title unset; the ticker still serves as the ticker
        // text and the expanded title.
        if (notifyPayload.getTitleMode() != 1) {
            builder.setContentTitle(ticker);
        }
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentText(content);
        // When time is hidden, the timestamp is set to 0 as well as being switched off.
        builder.setWhen(isShowTime ? System.currentTimeMillis() : 0L);
        builder.setShowWhen(isShowTime);
        builder.setTicker(ticker);
        // Sound mode 2 plays the default sound only in normal ringer mode. Mode 3 vibrates only in
        // normal ringer mode. Mode 4 gives sound plus vibration in normal mode and vibration alone
        // in vibrate mode. Other modes, or a silent ringer, set no defaults. On O and later the
        // channel's own settings govern audio instead.
        int ringerMode = audioManager.getRingerMode();
        int soundMode = notifyPayload.getSoundMode();
        if (soundMode != 2) {
            if (soundMode != 3) {
                if (soundMode == 4) {
                    if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                        builder.setVibrate(new long[0]);
                    } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                        builder.setDefaults(Notification.DEFAULT_VIBRATE);
                        builder.setVibrate(new long[0]);
                    }
                }
            } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setVibrate(new long[0]);
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (list != null && list.size() > 1) {
            picture = list.get(1);
        }
        // The big-text style is applied first, so when a picture exists the BigPictureStyle below
        // replaces it; only one style survives.
        if (textStyleMode != 1) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(ticker);
            bigTextStyle.bigText(content);
            builder.setStyle(bigTextStyle);
        }
        if (picture != null) {
            Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(ticker);
            bigPictureStyle.setSummaryText(content);
            bigPictureStyle.bigPicture(picture);
            builder.setStyle(bigPictureStyle);
        }
        builder.setAutoCancel(true);
        // The tap intent names a class inside this app's own package, and setPackage plus
        // setClassName keep it explicit.
        Intent intent = new Intent(StringDecoder._se_v1("").intern());
        intent.setPackage(context.getPackageName());
        intent.setClassName(context.getPackageName(), StringDecoder._se_v1("").intern());
        intent.putExtra(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        // The same payload text is encrypted and signed, with the signer's public key attached
        // beside the signature. Any failure here is only logged, and the intent still goes out
        // with whatever extras were added before the exception.
        try {
            intent.putExtra(StringDecoder._se_v1("").intern(), AesEncryptor.getInstance(context).encrypt(payloadText));
            intent.putExtra(StringDecoder._se_v1("").intern(), CryptoManager.getInstance(context).getSigner().sign(payloadText));
            intent.putExtra(StringDecoder._se_v1("").intern(), RsaUtils.encodePublicKey(CryptoManager.getInstance(context).getSigner().getPublicKey()));
        } catch (Exception e) {
            PushLog.warn(tag, StringDecoder._se_v1("").intern() + e.getMessage());
        }
        // The Snapshot, built from the package name, message id and payload, writes itself into
        // the intent so the service receives the message details.
        new Snapshot(packageName, messageId, notifyPayload).writeToIntent(intent);
        // Using uptime millis as the request code gives each call its own PendingIntent.
        // FLAG_CANCEL_CURRENT drops any earlier matching one, and FLAG_IMMUTABLE is the mutability
        // flag that Android 12 and later require.
        builder.setContentIntent(PendingIntent.getService(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Notification notification = builder.build();
        int pushState = ClientManager.getInstance().getPushState();
        if (manager != null) {
            // 0: one shared notification id, 1: one notification per message
            if (pushState == 0) {
                try {
                    // Posting under the shared id replaces whatever notification was last shown
                    // under it.
                    manager.notify(NOTIFICATION_ID, notification);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    PushLog.error(tag, e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            } else if (pushState == 1) {
                try {
                    // The cast keeps only the low 32 bits of messageId; for example, 4294967301L
                    // posts under id 5. cancelIfMatches applies the same cast, so both agree.
                    manager.notify((int) messageId, notification);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    PushLog.error(tag, e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            } else {
                // Any other push state posts nothing and calls neither callback method.
                PushLog.warn(tag, StringDecoder._se_v1("").intern().concat(String.valueOf(pushState)));
            }
        }
    }

    /**
     * The raw List is passed on to methods that read Bitmap elements, so its items must be Bitmaps
     * or null. A style other than 1 or 2 posts nothing and calls no callback.
     */
    public static void show(Context context, List list, NotifyPayload notifyPayload, long messageId, int textStyleMode, StatsTracker.Callback callback) {
        String tag = StringDecoder._se_v1("").intern();
        String message = StringDecoder._se_v1("").intern();
        PushLog.info(tag, message);
        // Both builders only read the manager field, so it must be set up here before either of
        // them posts.
        ensureChannel(context);
        int resolveStyle = AdapterLoader.getDataAdapter(context).resolveStyle(notifyPayload);
        // A subtitle together with a non-null second bitmap forces the custom layout. Example: the
        // adapter returns 2, the subtitle is "x" and both bitmaps are present, so showCustomView
        // runs.
        if (!TextUtils.isEmpty(notifyPayload.getSubtitle()) && list != null && list.size() > 1 && list.get(1) != null) {
            resolveStyle = 1;
        }
        if (resolveStyle == 2) {
            showBigStyle(context, list, notifyPayload, messageId, textStyleMode, callback);
        } else if (resolveStyle == 1) {
            showCustomView(context, list, notifyPayload, messageId, callback);
        }
    }

    /**
     * Builds an empty notification and then fills its public fields directly, using the adapter's
     * layout through RemoteViews. Text and picture views are found by name in the app package
     * through getIdentifier, so the layout must define those names; getIdentifier returns 0 for a
     * name that is missing.
     */
    private static void showCustomView(Context context, List<Bitmap> list, NotifyPayload notifyPayload, long messageId, StatsTracker.Callback callback) {
        Notification notification;
        String payloadText = StringDecoder._se_v1("").intern();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        String ticker = notifyPayload.getTicker();
        int largeIconRes = AdapterLoader.getDataAdapter(context).getLargeIconRes();
        int appIcon = context.getApplicationInfo().icon;
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder._se_v1("").intern(), messageId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder channelBuilder = NotificationBuilders.createBuilder(context, StringDecoder._se_v1("").intern());
            if (largeIconRes > 0) {
                bundle.putInt(StringDecoder._se_v1("").intern(), largeIconRes);
            }
            channelBuilder.setExtras(bundle);
            notification = channelBuilder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setExtras(bundle);
            notification = builder.build();
        }
        // These fields are set after build() and override its result. On O and later, priority and
        // defaults give way to the channel's settings.
        notification.priority = Notification.PRIORITY_MAX;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.tickerText = ticker;
        int smallIconRes = AdapterLoader.getDataAdapter(context).getSmallIconRes();
        notification.icon = smallIconRes <= 0 ? appIcon : smallIconRes;
        RemoteViews remoteViews = new RemoteViews(packageName, AdapterLoader.getLayoutAdapter(context).getLayoutId());
        String titleIdName = StringDecoder._se_v1("").intern();
        String defType = StringDecoder._se_v1("").intern();
        remoteViews.setTextViewText(resources.getIdentifier(titleIdName, defType, packageName), ticker);
        remoteViews.setTextColor(resources.getIdentifier(titleIdName, defType, packageName), AdapterLoader.getLayoutAdapter(context).getTextColor());
        remoteViews.setTextViewText(resources.getIdentifier(StringDecoder._se_v1("").intern(), defType, packageName), notifyPayload.getContent());
        boolean isShowTime = notifyPayload.isShowTime();
        String timeIdName = StringDecoder._se_v1("").intern();
        if (isShowTime) {
            // The time shown is the moment of posting, formatted with a fixed pattern and
            // Locale.CHINA.
            String time = new SimpleDateFormat(StringDecoder._se_v1("").intern(), Locale.CHINA).format(new Date());
            remoteViews.setTextViewText(resources.getIdentifier(timeIdName, defType, packageName), time);
            remoteViews.setViewVisibility(resources.getIdentifier(timeIdName, defType, packageName), View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(resources.getIdentifier(timeIdName, defType, packageName), View.GONE);
        }
        int imageId = AdapterLoader.getLayoutAdapter(context).getImageId();
        // The image view id comes straight from the layout adapter rather than a name lookup, and
        // that view is always made visible.
        remoteViews.setViewVisibility(imageId, View.VISIBLE);
        Bitmap icon = (list == null || list.isEmpty()) ? null : list.get(0);
        if (icon != null) {
            remoteViews.setImageViewBitmap(imageId, icon);
        } else {
            // Without a bitmap, the view falls back to the adapter's large-icon resource, or to
            // the app icon when none is set.
            remoteViews.setImageViewResource(imageId, largeIconRes <= 0 ? appIcon : largeIconRes);
        }
        Bitmap picture = (list == null || list.size() <= 1) ? null : list.get(1);
        String pictureIdName = StringDecoder._se_v1("").intern();
        // With a picture and a subtitle, one named view and the plain picture view are hidden and
        // a separate picture view shows the bitmap. Without a subtitle, the plain picture view
        // shows it. With no picture, the plain picture view is hidden.
        if (picture != null) {
            if (!TextUtils.isEmpty(notifyPayload.getSubtitle())) {
                remoteViews.setViewVisibility(resources.getIdentifier(StringDecoder._se_v1("").intern(), defType, packageName), View.GONE);
                remoteViews.setViewVisibility(resources.getIdentifier(pictureIdName, defType, packageName), View.GONE);
                String subtitlePictureIdName = StringDecoder._se_v1("").intern();
                remoteViews.setViewVisibility(resources.getIdentifier(subtitlePictureIdName, defType, packageName), View.VISIBLE);
                remoteViews.setImageViewBitmap(resources.getIdentifier(subtitlePictureIdName, defType, packageName), picture);
            } else {
                remoteViews.setViewVisibility(resources.getIdentifier(pictureIdName, defType, packageName), View.VISIBLE);
                remoteViews.setImageViewBitmap(resources.getIdentifier(pictureIdName, defType, packageName), picture);
            }
        } else {
            remoteViews.setViewVisibility(resources.getIdentifier(pictureIdName, defType, packageName), View.GONE);
        }
        notification.contentView = remoteViews;
        // The expanded view reuses the same RemoteViews only when the subtitle is empty; with a
        // subtitle, the notification has only the collapsed view.
        if (TextUtils.isEmpty(notifyPayload.getSubtitle())) {
            notification.bigContentView = remoteViews;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder._se_v1("").intern());
        int ringerMode = audioManager.getRingerMode();
        // Unlike showBigStyle, vibration here follows the ringer's vibrate setting. In mode 4,
        // sound needs normal ringer mode and vibration is added when the setting is ON; for
        // example, normal mode with ON gives DEFAULT_SOUND plus DEFAULT_VIBRATE. Mode 3 vibrates
        // whenever the setting is ON, whatever the ringer mode.
        int vibrateSetting = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
        String modeInfo = StringDecoder._se_v1("").intern() + ringerMode + StringDecoder._se_v1("").intern() + vibrateSetting;
        String tag = StringDecoder._se_v1("").intern();
        PushLog.info(tag, modeInfo);
        int soundMode = notifyPayload.getSoundMode();
        if (soundMode != 2) {
            if (soundMode != 3) {
                if (soundMode == 4) {
                    if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        notification.defaults = Notification.DEFAULT_SOUND;
                    }
                    if (vibrateSetting == AudioManager.VIBRATE_SETTING_ON) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                        notification.vibrate = new long[0];
                    }
                }
            } else if (vibrateSetting == AudioManager.VIBRATE_SETTING_ON) {
                notification.defaults = Notification.DEFAULT_VIBRATE;
                notification.vibrate = new long[0];
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            notification.defaults = Notification.DEFAULT_SOUND;
        }
        // Same tap intent, payload extras and PendingIntent as in showBigStyle.
        Intent intent = new Intent(StringDecoder._se_v1("").intern());
        intent.setPackage(context.getPackageName());
        intent.setClassName(context.getPackageName(), StringDecoder._se_v1("").intern());
        intent.putExtra(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        try {
            intent.putExtra(StringDecoder._se_v1("").intern(), AesEncryptor.getInstance(context).encrypt(payloadText));
            intent.putExtra(StringDecoder._se_v1("").intern(), CryptoManager.getInstance(context).getSigner().sign(payloadText));
            intent.putExtra(StringDecoder._se_v1("").intern(), RsaUtils.encodePublicKey(CryptoManager.getInstance(context).getSigner().getPublicKey()));
        } catch (Exception e) {
            PushLog.warn(tag, StringDecoder._se_v1("").intern() + e.getMessage());
        }
        new Snapshot(packageName, messageId, notifyPayload).writeToIntent(intent);
        notification.contentIntent = PendingIntent.getService(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (manager != null) {
            int pushState = ClientManager.getInstance().getPushState();
            // 0: one shared notification id, 1: one notification per message
            if (pushState == 0) {
                try {
                    // The posting rules match showBigStyle: the shared id for state 0, the low 32
                    // bits of messageId for state 1, and a log only for any other state.
                    manager.notify(NOTIFICATION_ID, notification);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    PushLog.error(tag, e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            } else if (pushState == 1) {
                try {
                    manager.notify((int) messageId, notification);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    PushLog.error(tag, e);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            } else {
                PushLog.warn(tag, StringDecoder._se_v1("").intern().concat(String.valueOf(pushState)));
            }
        }
    }

    /**
     * Cancels the notification for messageId according to the current push state, and returns true
     * only when a cancel was actually issued.
     */
    public static boolean cancelIfMatches(Context context, long messageId) {
        int pushState = ClientManager.getInstance().getPushState();
        String tag = StringDecoder._se_v1("").intern();
        if (pushState == 0) {
            // The shared id in state 0 shows only one message, so it is cancelled only when the
            // stored id equals messageId. A missing stored value reads as -1 and so matches no
            // non-negative id.
            long shownId = KeyMaterialStore.getInstance().getLong(StringDecoder._se_v1("").intern(), -1L);
            if (shownId == messageId) {
                PushLog.info(tag, StringDecoder._se_v1("").intern().concat(String.valueOf(messageId)));
                PushLog.reportInfo(context, StringDecoder._se_v1("").intern().concat(String.valueOf(messageId)));
                return cancelById(context, NOTIFICATION_ID);
            }
            PushLog.info(tag, StringDecoder._se_v1("").intern() + shownId + StringDecoder._se_v1("").intern() + messageId);
            // On a mismatch, both ids are logged and also reported through the context, and
            // nothing is cancelled.
            PushLog.reportInfo(context, StringDecoder._se_v1("").intern() + shownId + StringDecoder._se_v1("").intern() + messageId + "");
            return false;
        }
        if (pushState == 1) {
            // Uses the same int cast as posting, so the cancel reaches the notification posted for
            // this message.
            return cancelById(context, (int) messageId);
        }
        // Any other push state is only logged, and the method returns false.
        PushLog.warn(tag, "".concat(String.valueOf(pushState)));
        return false;
    }
}
