/*
 * Schedules exact wake-up broadcasts to SaetaNotifReceiver for a card's validity window: a
 * close-to-expire notice 24 hours before the end and an expired notice at the end. Each kind is
 * identified by its request code and action string. Scheduling again with FLAG_UPDATE_CURRENT
 * therefore replaces the earlier alarm of that kind, and cancelAlarm rebuilds the same identity to
 * remove it.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import ar.bramevan.custom.saeta.SaetaNotifReceiver
import unnamed.SaetaStatus.SAETA_CLOSE_TO_EXPIRE
import unnamed.SaetaStatus.SAETA_EXPIRED_QR
import java.util.Calendar
import java.util.Date

class SaetaAlarmScheduler {

    companion object {

        /**
         * Request codes for the PendingIntents; they also select the title and message in
         * scheduleAlarm.
         */
        const val RECHARGE_NOTIFICATION = 1122
        const val QR_EXPIRED = 1123

        /**
         * The rebuilt Intent matches the scheduled one only in component, action and request code;
         * extras are ignored in PendingIntent matching, so they are not needed here.
         */
        @SuppressLint("UnspecifiedImmutableFlag")
        private fun cancelAlarm(
            context: Context,
            alarmType: Int,
        ) {
            val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmType,
                Intent(
                    context,
                    SaetaNotifReceiver::class.java
                ).setAction(
                    if (alarmType == QR_EXPIRED) SAETA_EXPIRED_QR.toString() else SAETA_CLOSE_TO_EXPIRE.toString()
                ),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Removes the pending alarm and then invalidates the PendingIntent itself.
            mAlarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }

        /**
         * Any SaetaStatus other than the two handled here gets request code 0 and no title or
         * message extras.
         */
        fun scheduleAlarm(
            context: Context,
            dateTask: Date,
            action: SaetaStatus
        ) {

            val intent = Intent(
                context,
                SaetaNotifReceiver::class.java
            )

            var message: String? = null
            var alarmType: Int = 0
            var title: String? = null

            if (action == SAETA_EXPIRED_QR) {
                alarmType = QR_EXPIRED
                title = context.getString(R.string.notif_info_expired_qr_title)
                message = context.getString(R.string.notif_info_expired_qr_message)
            } else if (action == SAETA_CLOSE_TO_EXPIRE) {
                alarmType = RECHARGE_NOTIFICATION
                title = context.getString(R.string.notif_info_title)
                message = context.getString(R.string.notif_info_message)
            }

            // Assigning flags replaces any earlier ones; this flag lets the broadcast reach the
            // app even when it is in the stopped state.
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            intent.action = action.toString()

            if (message != null) {
                intent.putExtra("NOTIFICATION_MESSAGE", message)
            }

            if (title != null) {
                intent.putExtra("NOTIFICATION_TITLE", title)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmType,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the time arrives.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, dateTask.time, pendingIntent)
        }

        @JvmStatic
        fun scheduleExpiryAlarms(context: Context, validezTarjetaInMinutos: Int) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, validezTarjetaInMinutos)
            // Captured before the calendar is moved back, so the later subtraction does not change
            // it.
            val expiryDate = calendar.time


            // Notificar cuando falten 24 horas menos
            // X minutos = 24 horas (1440 minutos) + n cantidad de minutos

            if (validezTarjetaInMinutos > 1440) {
                calendar.add(Calendar.MINUTE, -1440)
                val notificationDate = calendar.time
                scheduleAlarm(context, notificationDate, SAETA_CLOSE_TO_EXPIRE)
            } else {
                cancelAlarm(
                    context,
                    RECHARGE_NOTIFICATION
                )
                cancelAlarm(
                    context,
                    QR_EXPIRED
                )
            }

            scheduleAlarm(context, expiryDate, SAETA_EXPIRED_QR)
        }
    }
}
