/*
 * Handles a service response for ChangePasswordFragment2. On success it dismisses the progress
 * dialog and shows a message built from the parsed response as an error-severity notice in the
 * main area. On failure it dismisses the dialog and shows the API error.
 */
package unnamed

import ar.bramevan.MacroAppCompatActivity
import ar.bramevan.R
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes

class EmailChallengeCallback(val fragment: ChangePasswordFragment2) : ReceiptCallback {
    override fun onReceiptReady(response: JsonObject) {
        // The cast throws ClassCastException if parse returns anything other than Success, and the
        // progress dialog then stays open.
        val `object` = GetEnumRes.parse(response) as GetEnumRes.Success
        ProgressDialogManager.getInstance().dismissDialog()
        val analyticsValue = AnalyticsTracker.composeMessage(
            `object`,
            "firstPartOfMessage",
            "linkOfMessage",
            "lastPartOfMessage",
            fragment.getString(R.string.symper_topic_transaccional_email)
        )
        (fragment.activity as MacroAppCompatActivity).showFragmentInMain(
            analyticsValue, AppUtils3.findEnumLongDesc(
                `object`, "linkOfMessage"
            ), MacroUtils.Severity.ERROR
        )
    }

    override fun onError(error: JsonObject) {
        ProgressDialogManager.getInstance().dismissDialog()
        (fragment.activity as MacroAppCompatActivity).showApiError(error, false)
    }
}
