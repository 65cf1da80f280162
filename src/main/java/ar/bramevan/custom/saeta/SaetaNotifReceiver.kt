/*
 * Turns the two SAETA expiry broadcasts into a high-priority notification that opens SplashScreen
 * when tapped. Title and message come from the intent extras, and the notification is posted to
 * the CHANNEL_SAETA channel that SaetaActivity creates.
 */
package ar.bramevan.custom.saeta

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ar.bramevan.R
import ar.bramevan.SplashScreen
import unnamed.SaetaStatus

class SaetaNotifReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == SaetaStatus.SAETA_CLOSE_TO_EXPIRE.toString() || intent.action == SaetaStatus.SAETA_EXPIRED_QR.toString()) {

            val launchActivity = Intent(context, SplashScreen::class.java)
            // Android 12+ requires the mutability flag to be set explicitly
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }

            // Request code 0 with FLAG_ONE_SHOT means the tap intent can fire only once.
            val contentIntent = PendingIntent.getActivity(context, 0, launchActivity, flags)

            // A missing extra gives an empty title or message rather than null.
            val message = intent.extras?.getString(ARG_NOTIF_MESSAGE) ?: ""
            val title = intent.extras?.getString(ARG_NOTIF_TITLE) ?: ""

            val builder = NotificationCompat.Builder(context, "CHANNEL_SAETA")
                .setColor(Color.rgb(28, 46, 81))
                .setSmallIcon(R.drawable.ic_st_stat_notification)
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setWhen(0)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

            // The action string is the tag and 1 is the id, so a new close-to-expire notice
            // replaces the earlier one, while an expired notice is shown beside it.
            NotificationManagerCompat.from(context).notify("${intent.action}", 1, builder.build())
        }
    }

    companion object {
        const val ARG_NOTIF_MESSAGE = "NOTIFICATION_MESSAGE"
        const val ARG_NOTIF_TITLE = "NOTIFICATION_TITLE"
    }
}
