/*
 * Asks the repository to cancel an automatic debit adhesion for the current user. It posts the
 * outcome to the given LiveData: a parsed AutodebitProcessResponse on a value result, or the
 * service error.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse
import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions
import com.google.gson.Gson

suspend fun AutodebitViewModel.cancelEftAdhesion(
    context: Context,
    eftAccessionsAccessions: EftAccessionsAccessions,
    data: MutableLiveData<Any>
) {
    val result = repository.cancelAutoAdhesion(
        systemUserID = userData.systemUserId(),
        reason = context.getString(2131955438),
        eftRegister = eftAccessionsAccessions,
        operationId = "processEftDebitsAutoAdhesion"
    )

    when (result) {
        is ValueResult -> {
            data.postValue(Gson().fromJson(result.data.toString(), AutodebitProcessResponse::class.java))
        }


        is ServiceErrorResult3 -> {
            data.postValue(result.serviceError)
        }
    }
    // Runs after either outcome, and also after any other result type, which posts nothing.
    loadingScreen.value = false
}
