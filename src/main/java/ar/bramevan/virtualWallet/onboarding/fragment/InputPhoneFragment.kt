/*
 * Shows the onboarding screen where the user confirms a phone number and an email before moving on
 * to OTP validation. On view creation it loads the user's email accounts through the shared
 * OnboardingViewModel, picks one to preload, and strips a country prefix from the stored phone.
 * setPhoneInput and setMailInput either show a masked, read-only value whose real value is kept in
 * the layout's tag, or reopen empty editable fields with input filters. Text watchers keep
 * isValidPhone and isValidMail current and updateContinueButton enables the button.
 * validateAndContinue sends email, phone and changeEmail to updateUser, and the
 * validateUserLiveData observer navigates onward with the phone and expiry time.
 */
package ar.bramevan.virtualWallet.onboarding.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import ar.bramevan.virtualWallet.R
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton

import com.google.android.material.textfield.TextInputLayout

import java.util.regex.Pattern

import unnamed.InputPhoneFragmentToValidateOtpFragment
import unnamed.MailAccount
import unnamed.MaskUtil
import unnamed.MessageFragment
import unnamed.OnboardingViewModel
import unnamed.PhoneErrorHandler
import unnamed.PhoneInputFilters
import unnamed.TermsAndConditions2

/**
 * Extends MessageFragment, whose showError, showErrorAndFinish and notify methods report errors
 * and progress for this screen.
 */
class InputPhoneFragment: MessageFragment() {

    companion object

    /**
     * Scoped to the host activity, so userData and the LiveData are shared with the other
     * onboarding fragments of that activity.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * Set true by setMailInput and setPhoneInput, recomputed by the text watchers and forced false
     * by validateAndContinue on empty input; read by updateContinueButton, showValidationErrors
     * and validateAndContinue.
     */
    var isValidMail = false
        private set
    var isValidPhone = false
        private set

    /**
     * Recomputed on every access: reads colorPrimary from a styled-attribute array, falls back to
     * 0 if it is absent, and recycles the array before returning.
     */
    private val primaryColor: Int
        get() {
            val typedValue = TypedValue()
            val contextThemeWrapper = requireContext()
            val a = contextThemeWrapper.obtainStyledAttributes(
                typedValue.data,
                intArrayOf(R.attr.colorPrimary)
            )
            val colorPrimary = a.getColor(0, 0)
            a.recycle()
            return colorPrimary
        }

    /**
     * Null until validateUser succeeds; a non-empty list makes onViewCreated skip the reload and
     * reuse userData's email.
     */
    var emailList: ArrayList<MailAccount>? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        evergViewItemTagName = "Datos_Personales_MODO"
        return inflater.inflate(R.layout.fragment_input_phone, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and re-added with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.onboardingToolbar)
        setupToolbar(toolbar)
        // Back navigation finishes the whole activity instead of popping this fragment.
        requireView().findViewById<Toolbar>(R.id.onboardingToolbar).setNavigationOnClickListener {
            requireActivity().finish()
        }

        val tvOfTerms = requireView().findViewById<TextView>(R.id.textViewTermsAcept)
        val color = primaryColor
        // fromHtml strips the markup, so the link text is searched for in the plain rendered text.
        val text = Html.fromHtml(getString(R.string.text_terms))
        val ssb = SpannableString(text)
        val termsLink = getString(R.string.terms_and_conditions_link)
        val index = ssb.toString().indexOf(termsLink)
        // The link string must appear in the rendered text; otherwise index is -1 and setSpan
        // rejects the range.
        ssb.setSpan(
            ForegroundColorSpan(color),
            index,
            index + termsLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            UnderlineSpan(),
            index,
            index + termsLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvOfTerms.text = ssb

        // Tapping only requests the terms; opening them happens in the termsAndConditionsLiveData
        // observer below.
        requireView().findViewById<TextView>(R.id.textViewTermsAcept).setOnClickListener {
            viewModel.fetchTermsAndConditions { error ->
                showError(error)
            }
        }

        viewModel.termsAndConditionsLiveData.observe(viewLifecycleOwner, Observer {
            openUrlInCustomTab(it)
        })

        viewModel.emailListLiveData.observe(viewLifecycleOwner, Observer {
        })

        viewModel.validateUserLiveData.observe(viewLifecycleOwner, Observer {
            // The OTP screen receives the phone from userData and the verification expiry from the
            // validation result.
            it.consume { result ->
                val action = InputPhoneFragmentToValidateOtpFragment(null)
                action.arguments.put("phone", viewModel.userData.phoneNumber())
                action.arguments.put("timeMilis", result.verificationExpiresIn)
                findNavController().navigate(action)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.onboardingToolbar)
        setupToolbar(toolbar)

        //Secuencia de carga telefono / email
        if (emailList.isNullOrEmpty()) {
            notifyActivityReset()
            // Success and failure are handled by the two lambdas; failure reports the error and
            // closes the screen through showErrorAndFinish.
            viewModel.validateUser(
                {
                    notifyActivity()
                    emailList = it
                    // Email choice order: userData's full email, then the first account whose
                    // shippingDefault is "S", then the last account in the list, else "". For
                    // accounts [a (N), b (N)] with no stored email, b is chosen.
                    var emailValue = viewModel.userData.emailAddressComplete()
                    if (emailValue.isNullOrEmpty()) {
                        //Default
                        var defaultFound = false
                        for (mail in emailList!!) {
                            if (mail.shippingDefault == "S") {
                                emailValue = mail.shippingValue
                                defaultFound = true
                                break
                            }
                        }
                        if (!defaultFound) {
                            // Guards the last-element lookup so an empty list yields "" instead of
                            // an index error.
                            if (emailList?.size ?: 0 > 0) {
                                emailValue = emailList!![emailList!!.size - 1].shippingValue
                            } else {
                                emailValue = ""
                            }
                        }
                    }
                    // Errors are shown only after the email has been applied, so the mail flag
                    // reflects the preloaded value.
                    setMailInput(emailValue)
                    showValidationErrors()
                },
                {
                    notifyActivity()
                    notifyAction("Informacion_MODO_Error_1")
                    showErrorAndFinish(it, true)
                })
        } else {
            // View recreated while emailList is still held: reuse the stored email without calling
            // validateUser again.
            setMailInput(viewModel.userData.emailAddressComplete())
            showValidationErrors()
        }

        // Returning false leaves the IME action unconsumed, so the keyboard still moves focus or
        // closes after validation runs.
        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                showValidationErrors()
            }
            false
        }
        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val phone = requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!.text.toString()
                // Clears the error while the field is blank and leaves an existing error as it is
                // otherwise; the validity flag only requires non-empty text.
                requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error = if (phone.isBlank()) null else requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error
                isValidPhone = phone.isNotEmpty()
                updateContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneArea).editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                showValidationErrors()
            }
            false
        }
        // Area edits re-run the same check on the number field's text, so isValidPhone here
        // depends only on the number field.
        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneArea).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val phone = requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!.text.toString()
                requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error = if (phone.isBlank()) null else requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error
                isValidPhone = phone.isNotEmpty()
                updateContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Leaving either phone field shows the current phone and mail errors together.
        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showValidationErrors()
            }
        }

        requireView().findViewById<TextInputLayout>(R.id.textInputPhoneArea).editText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showValidationErrors()
            }
        }

        //Quito el prefijo de pais si viene incluido
        var phoneValue = viewModel.userData.phoneNumber()
        // Longer prefixes come first so "+549" is removed before "+54" can match; e.g.
        // "+5491123456789" becomes "1123456789".
        val cut = arrayOf("+549", "549", "+54", "54")
        // Numbers starting with "15" or "0" are dropped entirely, so setPhoneInput("") opens empty
        // manual fields.
        if (phoneValue.startsWith("15") || phoneValue.startsWith("0")) {
            phoneValue = ""
        } else {
            for (piece in cut) {
                if (phoneValue.startsWith(piece)) {
                    phoneValue = phoneValue.substring(piece.length)
                    break
                }
            }
        }
        setPhoneInput(phoneValue)

        requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                showValidationErrors()
            }
            false
        }
        requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // mailInput prefers the tag, so a preloaded email is validated in its real form,
                // not the masked text shown.
                val email = mailInput
                // The pattern accepts letters in either case and requires at least one dot after
                // '@'.
                isValidMail = email.matches(Regex("^[a-z\\d!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z\\d!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z\\d](?:[a-z\\d-]*[a-z\\d])?\\.)+[a-z\\d](?:[a-z\\d-]*[a-z\\d])?$", RegexOption.IGNORE_CASE))
                updateContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showValidationErrors()
            }
        }

        // The button is enabled only by updateContinueButton, but validateAndContinue re-checks
        // everything itself.
        requireView().findViewById<CustomFontButton>(R.id.buttonInputPhone).setOnClickListener {
            validateAndContinue()
        }

        // Passing "" takes setMailInput's editable branch, clearing the tag and unlocking the
        // field.
        requireView().findViewById<TextView>(R.id.btnChangeMail).setOnClickListener {
            setMailInput("")
        }

        // Passing "" takes setPhoneInput's manual branch, hiding the preloaded phone and showing
        // area and number fields.
        requireView().findViewById<TextView>(R.id.btnChangePhone).setOnClickListener {
            setPhoneInput("")
        }
    }

    /**
     * The terms' longDescription is parsed as the URL and opened in a custom tab tinted with the
     * theme's primary color.
     */
    private fun openUrlInCustomTab(terms: TermsAndConditions2) {
        CustomTabsIntent.Builder().apply {
            setToolbarColor(primaryColor)
        }.build().also { customTabsIntent ->
            customTabsIntent.launchUrl(requireContext(), Uri.parse(terms.longDescription))
        }
    }

    /**
     * Passed to updateUser; set true when the entered email matches no shippingValue in emailList.
     */
    var changeEmail = false
    private fun validateAndContinue() {
        //Chequear cambios de telefono/email
        var phone = fullPhone
        var email = mailInput

        // Empty input overrides flags that setPhoneInput or setMailInput may have left true.
        if (phone.isEmpty()) {
            isValidPhone = false
        }
        if (email.isEmpty()) {
            isValidMail = false
        }
        showValidationErrors()
        //Si modificó el email
        if (emailList?.filter { it.shippingValue == email }?.isEmpty() ?: false) {
            changeEmail = true
        }

        when {
            // The prefix check runs before validity, so "0111234567" shows the verify-phone error
            // even when both flags are true.
            phone.startsWith("+540") || phone.startsWith("+5490") || phone.startsWith("0") -> {
                showError(Error(getString(R.string.verificar_telefono)))
            }
            // When neither branch matches, only the field errors from showValidationErrors are
            // shown.
            isValidMail && isValidPhone-> {
                notifyActivityReset()

                notifyAction("Datos_Continuar_MODO")

                viewModel.updateUser(
                    email,
                    phone,
                    changeEmail,
                    PhoneErrorHandler(this)
                )
            }
        }
    }

    private fun updateContinueButton() {
        // Both the flag and non-empty text are required, since setPhoneInput and setMailInput set
        // the flags true even for empty fields.
        val hasValidMail = isValidMail && mailInput.isNotEmpty()
        val hasValidPhone = isValidPhone && fullPhone.isNotEmpty()
        requireView().findViewById<CustomFontButton>(R.id.buttonInputPhone).isEnabled = hasValidPhone && hasValidMail
    }

    private fun showValidationErrors() {
        // Each field's error is set or cleared from its flag alone, without re-reading the text.
        if (!isValidPhone) {
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error = requireContext().getString(R.string.invalid_phone)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).error = null
        }
        if (!isValidMail) {
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).error = requireContext().getString(R.string.invalid_mail)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).error = null
        }
    }

    /**
     * A preloaded phone in the tag wins; otherwise area and number text are joined, e.g. "11" +
     * "23456789" gives "1123456789".
     */
    private val fullPhone: String
        get() {
            val phonePreloaded = requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded)
            return if (phonePreloaded.tag != null && phonePreloaded.tag.toString().isNotEmpty()) {
                phonePreloaded.tag.toString()
            } else {
                requireView().findViewById<TextInputLayout>(R.id.textInputPhoneArea).editText!!.text.toString() + requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!.text.toString()
            }
        }

    /**
     * The tag holds the unmasked email when it was preloaded, because the edit text then shows
     * only the masked form.
     */
    private val mailInput: String
        get() {
            val mailPreloaded = requireView().findViewById<TextInputLayout>(R.id.textInputMail)
            return if (mailPreloaded.tag != null && mailPreloaded.tag.toString().isNotEmpty()) {
                mailPreloaded.tag.toString()
            } else {
                mailPreloaded.editText!!.text.toString()
            }
        }

    private fun setPhoneInput(phone: String?) {
        // Only a non-empty phone accepted by isValidArgentinePhone is shown preloaded; the tag
        // keeps the raw value and the field shows MaskUtil's masked form.
        if (phone != null && phone.isNotEmpty() && PhoneInputFilters.isValidArgentinePhone(phone)) {
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded).tag = phone
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded).visibility = TextView.VISIBLE
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded).editText!!.setText(MaskUtil.maskPhone(phone))
            requireView().findViewById<LinearLayout>(R.id.layoutInputPhone).visibility = TextView.GONE
            requireView().findViewById<TextView>(R.id.btnChangePhone).visibility = TextView.VISIBLE
        } else {
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded).tag = null
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumberPreloaded).visibility = TextView.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutInputPhone).visibility = TextView.VISIBLE
            requireView().findViewById<TextView>(R.id.btnChangePhone).visibility = TextView.GONE
            // Manual entry gets filters built with 4 for the area field and 8 for the number
            // field.
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneArea).editText!!.filters =  PhoneInputFilters.createFilters(4)
            requireView().findViewById<TextInputLayout>(R.id.textInputPhoneNumber).editText!!.filters =  PhoneInputFilters.createFilters(8)
        }
        // Set true on both branches; with empty manual fields the button still stays disabled
        // because fullPhone is empty.
        isValidPhone = true
        updateContinueButton()
    }

    private fun setMailInput(email: String?) {
        // The pattern allows no '@' in the local part or domain and requires a dot after it, so
        // split("@") gives exactly two parts and the domain has a dot.
        if (email != null && !email.isEmpty() && email.matches(Regex("^[a-z\\d!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z\\d!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z\\d](?:[a-z\\d-]*[a-z\\d])?\\.)+[a-z\\d](?:[a-z\\d-]*[a-z\\d])?$", RegexOption.IGNORE_CASE))) {
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).tag = email
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.isEnabled = false
            var emailEnmascarado: String? = null
            try {
                val partes = email.split("@")
                val usuario: String
                // Local parts of up to 10 characters are masked as one piece; longer ones are
                // split in two and each half is masked.
                if (partes[0].length <= 10 ) {
                    usuario = MaskUtil.maskMiddle(partes[0]);
                } else {
                    // Odd lengths round the cut up: length 11 gives 11/2 = 5, 5.0 + 0.5 rounds to
                    // 6, so the halves have 6 and 5 characters; length 12 cuts at 6.
                    val cortePrimerEmail = (if (partes[0].length % 2 == 0) (partes[0].length / 2) else Math.round((partes[0].length / 2).toDouble() + 0.5).toInt())
                    val primera = MaskUtil.maskMiddle(partes[0].substring(0, cortePrimerEmail));
                    val segunda = MaskUtil.maskMiddle(partes[0].substring(cortePrimerEmail, partes[0].length));
                    usuario = primera + segunda
                }
                // Buscar el punto antes del dominio para ponerle un *
                var partesCortadas = partes[1].lastIndexOf(".");
                var dominio = partes[1]
                // For "example.com" the last dot is at 7, so padWithStars gets "e" and 7, and
                // ".com" is appended unchanged.
                dominio = MaskUtil.padWithStars(dominio[0].toString(), partesCortadas) + dominio.substring(partesCortadas, dominio.length);
                emailEnmascarado = "$usuario@$dominio"
            } catch (e: Exception) {
                e.printStackTrace();
            }
            // The field is disabled above, so the user can change the email only through
            // btnChangeMail.
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.setText(emailEnmascarado)
            requireView().findViewById<TextView>(R.id.btnChangeMail).visibility = TextView.VISIBLE
        } else {
            // Clearing the tag makes mailInput read the typed text from then on.
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).tag = null
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.isEnabled = true
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.setText("")
            // Uppercase letters pass this filter, and the pattern used for isValidMail ignores
            // case.
            requireView().findViewById<TextInputLayout>(R.id.textInputMail).editText!!.filters = PhoneInputFilters.createPatternFilters(Pattern.compile("[a-zA-Z\\d._\\-@]"))
            requireView().findViewById<TextView>(R.id.btnChangeMail).visibility = TextView.GONE
        }
        // Set true on both branches; updateContinueButton still requires a non-empty mailInput, so
        // an empty editable field keeps the button disabled.
        isValidMail = true
        updateContinueButton()
    }

}
