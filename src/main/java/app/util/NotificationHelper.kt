/*
 * Builds, posts and cancels notifications through static calls on the companion object. A
 * ChannelConfig describes one channel. buildNotification registers that channel on Android O and
 * later, then returns a NotificationCompat.Builder preset with priority, icon, vibration, sound
 * and an optional tap intent. The caller finishes the builder and passes its Notification with an
 * id to postNotification, and that same id later goes to cancelNotification.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import apkmanager.stringen.v1.StringDecoder

abstract class NotificationHelper {
    /**
     * Generated equality and hashCode compare vibrationPattern by array reference, so two configs
     * holding equal patterns in separate arrays are not equal.
     */
    data class ChannelConfig(
        val channelId: String, val name: CharSequence,
        val importance: Int, val description: String? = null,
        val iconRes: Int = -1,
        val vibrationPattern: LongArray? = null, val sound: Uri? = null
    )

    companion object Notifier {
        private fun createChannel(context: Context, config: ChannelConfig) {
            // The system service name comes from StringDecoder and the result is cast to
            // NotificationManager; any other service type would throw ClassCastException here.
            val notificationManager = context.getSystemService(StringDecoder._se_v1("").intern()) as NotificationManager
            val channel = NotificationChannel(config.channelId, config.name, config.importance)
            channel.description = config.description
            channel.vibrationPattern = config.vibrationPattern
            // A null sound falls back to the default notification tone, and the channel's current
            // audio attributes are passed back unchanged.
            channel.setSound(config.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI, channel.audioAttributes)
            // 注册通知频道
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * Channels do not exist before Android O, so there the builder priority carries the
         * importance; unlisted values such as IMPORTANCE_MAX or IMPORTANCE_NONE become
         * PRIORITY_DEFAULT.
         */
        private fun mapImportanceToPriority(config: ChannelConfig) =
            when (config.importance) {
                NotificationManager.IMPORTANCE_HIGH -> NotificationCompat.PRIORITY_HIGH
                NotificationManager.IMPORTANCE_DEFAULT -> NotificationCompat.PRIORITY_DEFAULT
                NotificationManager.IMPORTANCE_LOW -> NotificationCompat.PRIORITY_LOW
                NotificationManager.IMPORTANCE_MIN -> NotificationCompat.PRIORITY_MIN
                else -> NotificationCompat.PRIORITY_DEFAULT
            }

        fun cancelNotification(context: Context, notificationId: Int) {
            val notificationManager = context.getSystemService(StringDecoder._se_v1("").intern()) as NotificationManager
            notificationManager.cancel(notificationId)
        }

        fun buildNotification(context: Context, config: ChannelConfig, title: CharSequence?, text: CharSequence?, intent: Intent?): NotificationCompat.Builder {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every build; for an already registered channel id the platform keeps the
                // earlier importance and sound, so later changes to those config fields do not
                // take effect.
                createChannel(context, config)
            }
            // setOnlyAlertOnce makes a re-post under the same id update silently instead of
            // sounding and vibrating again.
            val builder = NotificationCompat.Builder(context, config.channelId)
                .setPriority(mapImportanceToPriority(config))
                .setSmallIcon(config.iconRes).setVibrate(config.vibrationPattern)
                .setSound(config.sound ?: Settings.System.DEFAULT_NOTIFICATION_URI)
                .setOnlyAlertOnce(true)
            // Title and text are set only when non-null and non-zero-length, otherwise the field
            // stays unset.
            if (!TextUtils.isEmpty(title)) { builder.setContentTitle(title) }
            if (!TextUtils.isEmpty(text)) { builder.setContentText(text) }
            if (intent != null) {
                // Request code 0 is used for every notification, so with FLAG_UPDATE_CURRENT an
                // existing PendingIntent for a matching intent gets its extras replaced by the
                // newest ones.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                // 推送消息之后点击通知就会启动程序
                builder.setContentIntent(pendingIntent).setAutoCancel(true)
                // Only high-importance configs reuse the tap intent as a full-screen intent;
                // without an intent neither is set.
                if(NotificationManager.IMPORTANCE_HIGH == config.importance) {
                    builder.setFullScreenIntent(pendingIntent, false)
                }
            }
            return builder
        }

        fun postNotification(context: Context, notificationId: Int, notification: Notification) {
            val notificationManager = context.getSystemService(StringDecoder._se_v1("").intern()) as NotificationManager
            notificationManager.notify(notificationId, notification)
        }
    }
}
