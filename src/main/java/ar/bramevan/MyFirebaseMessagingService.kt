/*
 * Receives Firebase Cloud Messaging messages and token updates and forwards them to two push SDKs:
 * Salesforce Marketing Cloud and MceSdk/FcmApi. Each message goes to the first SDK that claims it.
 * Each new token goes to both.
 */
package ar.bramevan

import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.MessagingApi
import co.ralbevio.mobile.push.sdk.api.fcm.FcmApi
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // The Marketing Cloud check comes first; a message that neither SDK claims is ignored.
        if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.handleMessage(message)
                }
            }
        } else if (FcmApi.isFcmMessage(message)) {
            // The icons are applied before each message is handled, so notifications built from it
            // use them.
            setIconNotification()
            FcmApi.handleMceFcmMessage(applicationContext, message)
        }
    }

    override fun onNewToken(token: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.setPushToken(token)
            }
        }

        // The token is also reported to the second SDK, independently of the asynchronous
        // Marketing Cloud callback.
        MessagingApi.reportToken(applicationContext, token);

    }

    fun setIconNotification(){
        MceSdk.getNotificationsClient().getNotificationsPreference().setIcon(applicationContext, R.drawable.ic_notification)
        MceSdk.getNotificationsClient().getNotificationsPreference().setLargeIcon(applicationContext, R.drawable.macro_logo)
    }



}
