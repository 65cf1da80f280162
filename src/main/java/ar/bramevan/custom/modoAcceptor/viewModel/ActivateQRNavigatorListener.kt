package ar.bramevan.custom.modoAcceptor.viewModel

import android.os.Parcel

import ar.bramevan.custom.challenge.emailAddress.DatosEmailCompleteParameters
import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener

import unnamed.AccountState
import unnamed.AccountViewModel
import unnamed.CompleteParameters

/**
 * Turns a completed email validation into updated account state and moves the flow to the
 * email-sent step.
 */
class ActivateQRNavigatorListener constructor(private val viewModel: AccountViewModel) : OnCompleteValidateEmailListener {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This method is intentionally left blank
    }

    override fun onValidateComplete(datos: CompleteParameters?) {
        // A null or any other CompleteParameters subtype makes this cast throw.
        val datosCompleteParameters = datos as DatosEmailCompleteParameters
        // Compared before the user is rebuilt; afterwards the email would always match.
        viewModel.updateMail = !viewModel.respondentUser.email().equals(datosCompleteParameters.email())
        viewModel.mRespondentUser = viewModel.respondentUser.toBuilder().email(datosCompleteParameters.email()).build()
        viewModel.activityStep.postValue(AccountState.EmailSent(datosCompleteParameters.email()))
    }
}
