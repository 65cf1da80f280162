/*
 * Base activity that turns incoming links into string maps and hands them to a HeadersConsumer
 * listener. Dynamic links go through resolveDynamicLink, which takes link data either from a
 * serialized intent extra or from Firebase Dynamic Links, reads the link URI out of a
 * Gson-serialised copy of it, and fills dynamicLinkInfo asynchronously. Plain deep links fill
 * deepLinkInfo synchronously from the intent's data URI. The processingDeeplink flag gates the
 * plain path and is reset to false after each delivery, so it must be true again before the next
 * link is accepted.
 */
package ar.bramevan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import unnamed.HeadersConsumer
import unnamed.JsonObject

abstract class DeepLinkHandlerActivity : MacroActivityBase() {
    /**
     * Receives dynamicLinkInfo or deepLinkInfo through applyHeaders; when null, the maps are still
     * filled but nobody is notified.
     */
    @JvmField
    var deepLinkListener: HeadersConsumer? = null
    @JvmField
    var processingDeeplink = false
    /**
     * Keys are "path" plus every query parameter name; a parameter named path overwrites the path,
     * e.g. /promo?path=x stores path as "x". Filled entries persist until onNewIntent clears the
     * map.
     */
    val dynamicLinkInfo = HashMap<String, String>()
    val deepLinkInfo = HashMap<String, String>()

    fun resolveDynamicLink(intent: Intent, source: String) {
        // Throws IllegalStateException when no FirebaseApp has been initialised.
        val component = synchronized(FirebaseDynamicLinks::class.java) {
            FirebaseApp.getInstance().get(FirebaseDynamicLinks::class.java)
        }
        var pendingLinkData: PendingDynamicLinkData? = null
        val fetchTask = component.getDynamicLink(intent)
        // When the intent carries serialized link data under this extra, it is wrapped as an
        // already-completed task and used instead of the getDynamicLink task.
        val dynamicLinkData = SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR)
        if (dynamicLinkData != null) {
            pendingLinkData = PendingDynamicLinkData(dynamicLinkData)
        }
        val finalTask = if (pendingLinkData != null) Tasks.forResult(pendingLinkData) else fetchTask
        // Listeners are bound to this activity, so Play services removes them when the activity
        // stops; a null result leaves both the map and the listener untouched.
        finalTask.addOnSuccessListener(this, OnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData == null) {
                return@OnSuccessListener
            }
            val o = pendingDynamicLinkData
            val gson = Gson()
            // Gson serialises the fields of PendingDynamicLinkData, so the link is read from the
            // JSON path dynamicLinkData.dynamicLink.
            val pd = gson.toJson(o)
            val d = JsonObject(pd)
            val dataDl = d.getObject("dynamicLinkData")
            if (dataDl != null) {
                val ds = dataDl.getString("dynamicLink", "")
                if (ds != null) {
                    val dynamicLink = Uri.parse(ds)
                    val dynamicLinkUri = "$source: [DynamicLink] Uri: {$dynamicLink}"
                    dynamicLinkInfo.put("path", dynamicLink.path.toString())
                    if (dynamicLink.queryParameterNames != null) {
                        for (parameterName in dynamicLink.queryParameterNames) {
                            // Values are read from the dynamic link itself
                            var queryParamValue: String? = dynamicLink.getQueryParameter(parameterName)
                            // Parameters without a value are stored as empty strings, not
                            // left out.
                            if (queryParamValue == null) queryParamValue = ""
                            dynamicLinkInfo.put(parameterName, queryParamValue)
                        }
                        val data = "$source: [DynamicLink] Datos: $dynamicLinkInfo"
                    }
                    val deepLinkListener = this.deepLinkListener
                    if (deepLinkListener != null) {
                        deepLinkListener.applyHeaders(this.dynamicLinkInfo)
                    }
                }
            }
        }).addOnFailureListener(this, OnFailureListener { logDynamicLinkError(it) })
    }

    /**
     * Dynamic link resolution only starts here; its results reach the listener later, possibly
     * after the deep-link branch below has run or finished the activity.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        resolveDynamicLink(getIntent(), "onCreate")
        // The path is stored before the processingDeeplink check, so it is recorded even when the
        // activity then finishes.
        if (getIntent() != null) {
            if (getIntent().data != null) {
                getIntent().data!!.path?.let { this.deepLinkInfo.put("path", it) }
            }
        }
        if (getIntent().data != null) {
            val queryParameterNames = getIntent().data!!.queryParameterNames
            if (queryParameterNames != null) {
                // processingDeeplink starts false. When it is false the activity finishes without
                // collecting the parameters or calling the listener.
                if (!this.processingDeeplink) {
                    Toast.makeText(this, getString(R.string.k_oops_error_not_deeplink), Toast.LENGTH_LONG).show()
                    finish()
                    return
                }
                for (parameterName in queryParameterNames) {
                    var queryParamValue: String? = getIntent().data?.getQueryParameter(parameterName)
                    if (queryParamValue == null) queryParamValue = ""
                    this.deepLinkInfo!!.put(parameterName, queryParamValue)
                }
                // Reset after each delivery, so a later link is rejected until the flag is set
                // true again.
                this.processingDeeplink = false
                val deepLinkListener = this.deepLinkListener
                if (deepLinkListener != null) {
                    deepLinkListener.applyHeaders(this.deepLinkInfo)
                }
                val S = "onCreate: [DeepLink] $deepLinkInfo"
            }
        }
    }

    /**
     * When processingDeeplink is false, only a toast is shown: the activity is not finished and no
     * dynamic link is resolved. Otherwise both maps are rebuilt from the new intent.
     */
    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!this.processingDeeplink) {
            Toast.makeText(this, getString(R.string.k_oops_error_not_deeplink), Toast.LENGTH_LONG).show()
        } else {
            // Cleared first so keys from the previous link do not leak into this one.
            this.deepLinkInfo.clear()
            if (intent != null) {
                if (intent.data != null) {
                    intent.data?.path?.let { this.deepLinkInfo.put("path", it) }
                }
            }
            if (intent != null) {
                if (intent.data != null) {
                    val queryParameterNames = intent.data!!.queryParameterNames
                    if (queryParameterNames != null) {
                        for (parameterName in queryParameterNames) {
                            var queryParamValue: String? = intent.data?.getQueryParameter(parameterName)
                            if (queryParamValue == null) queryParamValue = ""
                            this.deepLinkInfo!!.put(parameterName, queryParamValue)
                        }
                        this.processingDeeplink = false
                        val deepLinkListener = this.deepLinkListener
                        if (deepLinkListener != null) {
                            deepLinkListener.applyHeaders(this.deepLinkInfo)
                        }
                        val S = "onNewIntent: [DeepLink] $deepLinkInfo"
                    }
                }
            }
            // Cleared before resolving because the success listener adds entries asynchronously
            // and would otherwise merge them with the previous link's values.
            this.dynamicLinkInfo.clear()
            if (intent != null) {
                resolveDynamicLink(intent, "onNewIntent")
            }
        }
    }

    companion object {

        private fun logDynamicLinkError(e: Exception) {
        }
    }
}
