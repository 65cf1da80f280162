/*
 * Runs the onboarding step where the user enters a six-character one-time code, asks for a new
 * code once a countdown ends, or goes back to change the phone number. onActivityCreated wires the
 * buttons and starts the resend countdown unless the onboarding state is INIT_FROMBACK. It also
 * starts loading accounts in the background and observes validation results from the
 * activity-scoped OnboardingViewModel. A validate tap sends the code through the view model, and
 * each result is consumed once by onValidateResult, which loads accounts for the current location
 * and navigates onward. The nested OtpCountdownTimer writes into this fragment's resend button on
 * every tick, so the timer field is cancelled whenever the user leaves or the view goes away.
 */
package ar.bramevan.virtualWallet.onboarding.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.common.Token
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton
import ar.bramevan.virtualWallet.onboarding.ui.PincodeTextInput
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.ActionValidateOtpToFinalize
import unnamed.ActionValidateOtpToWalletCard
import unnamed.AccountsListUpdater
import unnamed.ConsumableEvent
import unnamed.ErrorFunctionAdapter
import unnamed.LocationMapFragment
import unnamed.MaskUtil
import unnamed.OnboardingViewModel
import unnamed.OtpRequest
import unnamed.OtpValidationErrorHandler
import unnamed.ValidateOtpFragmentArgs
import unnamed.VerificationCallback

class ValidateOtpFragment : LocationMapFragment() {

    /**
     * Scoped to the activity, so the userData replaced in returnToPhoneInput and the
     * onboardingState reset in onValidateResult are visible to the other fragments of the same
     * activity.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()
    private val args: ValidateOtpFragmentArgs by navArgs()
    /**
     * Null until a countdown first starts, and on the INIT_FROMBACK path it stays null until a
     * resend succeeds; only the newest timer is kept, and every cancel here reaches that one.
     */
    private var timer: CountDownTimer? = null

    companion object

    // Counts down until the OTP can be resent, showing the remaining time on the resend button
    class OtpCountdownTimer(timeInMillis: Long, private val fragment: ValidateOtpFragment) : CountDownTimer(timeInMillis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds come from integer division, so 125400 ms left gives 125 s, shown as
            // 2:05; only the seconds are padded, so 45 s left reads 0:45.
            val seconds = millisUntilFinished / 1000
            var mins  = (seconds / 60).toString()
            var secs  = (seconds % 60).toString()

            if (secs.length ==1){
                secs = "0$secs"
            }
            // The button is looked up through requireView on every tick, and requireView throws
            // once the fragment has no view, so this timer must not outlive the view.
            fragment.requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp)
                .text = fragment.context!!.getString(R.string.text_button_resend_otp,"$mins:$secs")
        }

        override fun onFinish() {
            fragment.timer?.cancel()
            // When time runs out, the countdown text gives way to the plain resend label and the
            // button becomes tappable again.
            fragment.requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp)
                .text = fragment.getString(R.string.resend_label)
            fragment.requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        evergViewItemTagName = "Validacion_Celular_MODO"
        return inflater.inflate(R.layout.fragment_validate_otp, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar : Toolbar = requireView().findViewById(R.id.validateOtpToolbar)
        applyToolbar(toolbar, true)
        notifyActivity()
        requireView().findViewById<PincodeTextInput>(R.id.pincodeInputOtp).requestFocus()
        // The description shows the phone number from userData only after MaskUtil.maskPhone has
        // processed it.
        requireView().findViewById<TextView>(R.id.descriptionInputValidateOtp).text =
            requireContext().getString(R.string.description_input_validate_otp, MaskUtil.maskPhone(viewModel.userData.phoneNumber()))

        // Default wait before a resend is allowed; the argument, given in seconds, overrides it
        var timeoutInMillis : Long = 180000
        // The listener closes over the variable, not its current value, so the override assigned
        // below is also the wait used for every later resend countdown.
        requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).setOnClickListener { onResendClick(timeoutInMillis, it) }
        // In INIT_FROMBACK no countdown runs and a resend is allowed at once; in any other state
        // the wait starts now.
        if (viewModel.onboardingState.value != OnboardingViewModel.OnboardingState.INIT_FROMBACK) {
            args.resendTimeout?.let {
                // An argument of 120 becomes 120000 ms; without the argument the 180000 ms default
                // (shown as 3:00) stays.
                timeoutInMillis = it.toInt().toLong() * 1000
            }
            timer = OtpCountdownTimer(timeoutInMillis, this)
            timer!!.start()
        }else{
            requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).isEnabled = true
            requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).text = getString(R.string.resend_label)
        }


        requireView().findViewById<CustomFontButton>(R.id.buttonValidateOtp).setOnClickListener { onValidateClick(it) }
        requireView().findViewById<TextView>(R.id.subDescriptionInputValidateOtp).setOnClickListener { onChangePhoneClick(it) }

        // Account loading starts as soon as the view is set up and runs in lifecycleScope, which
        // is tied to the fragment rather than its view; the error adapter only turns the error
        // into a string.
        lifecycleScope.launch {
            viewModel.repository.fetchAccounts(
                viewModel.userData.systemUserId(),
                AccountsListUpdater(
                    viewModel
                ),
                ErrorFunctionAdapter {
                    it.toString()
                }
            )
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each result
        // is handled once: a view made again (the screen come back to) doesn't act on it again.
        viewModel.validateOtpLiveData.observe(viewLifecycleOwner, { event -> event.consume { this.onValidateResult(event) } })
    }

    /**
     * The click handlers ignore the tapped view and only forward to the matching action.
     */
    private fun onResendClick(timeInMillis: Long, view: View?) {
        resendOtp(timeInMillis)
    }

    private fun onValidateClick(view: View?) {
        validateOtp()
    }

    private fun onChangePhoneClick(view: View?) {
        returnToPhoneInput()
    }

    private fun resendOtp(timeInMillis: Long) {
        // A new code is asked for; once it is sent the info dialog shows, and the new countdown
        // only starts once its callback runs. The button is disabled immediately so repeated taps
        // cannot send again, and enabled again if the request fails.
        viewModel.repository.fetchProfile(viewModel.userData.systemUserId(), viewModel.userData.idNumber(),
            viewModel.userData.phoneNumber(), viewModel.getValidUser().verificationId, VerificationCallback(viewModel) {
                showInfoDialog(getString(R.string.message_otp_resend)) {
                    startTimer(timeInMillis)
                }
            } as (OtpRequest) -> Unit, { error ->
                requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).isEnabled = true
                showError(error)
            })
        requireView().findViewById<CustomFontButton>(R.id.buttonResendOtp).isEnabled = false
    }

    private fun validateOtp() {
        // Only a code of exactly six characters is sent. Shorter or longer input, including an
        // empty field, marks the field with the mandatory-field error and sends nothing.
        if (requireView().findViewById<PincodeTextInput>(R.id.pincodeInputOtp).pincodeText.length == 6) {
            notifyAction("Validacion_Validar_MODO")
            // Setting an empty error before sending removes a message left by an earlier invalid
            // attempt.
            requireView().findViewById<PincodeTextInput>(R.id.pincodeInputOtp).setError("")
            notifyActivityReset()
           // Results delivered on validateOtpLiveData reach onValidateResult through the observer
           // registered in onActivityCreated.
           viewModel.validateOtp(
                requireView().findViewById<PincodeTextInput>(R.id.pincodeInputOtp).pincodeText, OtpValidationErrorHandler(
                    this
                )
            )
        } else {
            requireView().findViewById<PincodeTextInput>(R.id.pincodeInputOtp).setError(getString(R.string.mandatory_field))
        }
    }

    private fun returnToPhoneInput() {
        // The countdown is stopped first, so no tick touches this screen's button after navigating
        // away.
        timer?.cancel()
        // userData is rebuilt through its builder with the phone number emptied and then stored in
        // the shared view model. As a result, the old number is gone when the phone input screen
        // appears.
        val newUserData = viewModel.userData.run {

            val new = this.toBuilder()
            new.setPhoneNumber("")
            new.build()
        }

        viewModel.userData = newUserData
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_validateOtpFragment_to_inputPhoneFragment))
    }

    private fun onValidateResult(finished: ConsumableEvent<Token>) {
        timer?.cancel()

        // In INIT_FROMBACK no accounts are loaded and no navigation happens; the state is only set
        // back to INIT, so the next time this screen's view is created, the countdown starts.
        if (viewModel.onboardingState.value != OnboardingViewModel.OnboardingState.INIT_FROMBACK) {
            timer?.cancel()
            // Accounts are loaded for the current latitude and longitude. Exactly one wallet card
            // goes straight to the wallet card screen, with that card serialized to JSON by Gson;
            // zero or several cards lead to the final screen.
            viewModel.fetchAccounts(requireContext(), currentLat, currentLong, { cardToAdd ->
                notifyActivity()
                val buttonDoneLabel : String
                val description : String
                val extraMessage : String
                val isGotobegin : Boolean
                if(cardToAdd.walletCards.size == 1){
                    findNavController().navigate(ActionValidateOtpToWalletCard(
                        Gson().toJson(cardToAdd.walletCards[0])
                    ))
                }else {
                    // fromWelcome picks the texts. True gives the finish label with showGoToBegin
                    // false, and false gives the go-to label with showGoToBegin true; the
                    // description is the same either way.
                    if (viewModel.fromWelcome) {
                        description = getString(R.string.onb_final_parte_modo_envia_paga)
                        extraMessage = getString(R.string.onb_final_parte_administrar_cuentas_tarjetas)
                        buttonDoneLabel = getString(R.string.finish)
                        isGotobegin = false
                    } else {

                        description = getString(R.string.onb_final_parte_modo_envia_paga)
                        extraMessage = getString(R.string.onb_final_parte_administra)
                        buttonDoneLabel = getString(R.string.go_to_modo)
                        isGotobegin = true
                    }
                    findNavController().navigate(ActionValidateOtpToFinalize().also {
                        it.setDescriptionMessage(description)
                        it.setExtraMessage(extraMessage)
                        it.setButtonDoneLabel(buttonDoneLabel)
                        it.setShowGoToBegin(isGotobegin)
                    })
                }

            }, { _: Error ->
                notifyActivity()
                val buttonDoneLabel : String
                val description : String
                val extraMessage : String
                val showGotoBegin: Boolean
                if (viewModel.fromWelcome) {
                    description = getString(R.string.onb_final_parte_modo_envia_paga)
                    extraMessage = getString(R.string.onb_final_parte_administrar_cuentas_tarjetas)
                    buttonDoneLabel = getString(R.string.finish)
                    showGotoBegin = false
                } else {
                    description = getString(R.string.onb_final_parte_modo_envia_paga)
                    extraMessage = getString(R.string.onb_final_parte_administra)
                    buttonDoneLabel = getString(R.string.go_to_modo)
                    showGotoBegin = true
                }
                findNavController().navigate(ActionValidateOtpToFinalize().also {
                    it.setDescriptionMessage(description)
                    it.setExtraMessage(extraMessage)
                    it.setButtonDoneLabel(buttonDoneLabel)
                    it.setShowGoToBegin(showGotoBegin)
                })
            })
        }else{
            viewModel.onboardingState.value = OnboardingViewModel.OnboardingState.INIT
        }
    }

    private fun startTimer(timeInMillis: Long) {
        // This overwrites the timer field, so later cancels reach only this new countdown.
        timer = OtpCountdownTimer(timeInMillis, this)
        timer!!.start()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, because each tick calls
        // requireView, which throws once no view is left.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled again on destroy, which covers a timer still held when the
        // fragment itself goes away.
        timer?.cancel()
    }
}
