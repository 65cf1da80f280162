/*
 * Receives the result of email validation and copies the validated address into the shared
 * AccountViewModel2. It sets updateMail to whether the address differs from the current respondent
 * user's, replaces that user with a rebuilt copy carrying the new address, and posts an EmailSent
 * step.
 */
package ar.bramevan.custom.modoAcceptor.viewModel

import android.os.Parcel

import ar.bramevan.communication.services.common.values.`$AutoValue_RespondentUser`
import ar.bramevan.custom.challenge.emailAddress.`$AutoValue_DatosEmailCompleteParameters`
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener

import unnamed.AccountState2
import unnamed.AccountViewModel2
import unnamed.NavigationParameters

class ActivateQRNavigatorListener constructor(private val viewModel: AccountViewModel2) : OnCompleteValidateEmailListener {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This method is intentionally left blank
    }

    override fun onValidateComplete(datos: NavigationParameters?) {
        // A null or any other NavigationParameters subtype makes this cast throw.
        val datosCompleteParameters = datos as `$AutoValue_DatosEmailCompleteParameters`
        // Must run before the rebuild below, which overwrites the old address this comparison
        // needs.
        viewModel.updateMail = !(viewModel.respondentUser as `$AutoValue_RespondentUser`).email.equals(datosCompleteParameters.email)
        viewModel.mRespondentUser = (viewModel.respondentUser.toBuilder() as `$AutoValue_RespondentUser`.Builder)
            .apply { email = datosCompleteParameters.email }.build()
        viewModel.activityStep.postValue(AccountState2.EmailSent(datosCompleteParameters.email))
    }
}
