/*
 * Collects the identification a user pays with for one company, using the company, a list of known
 * invoices and a warning flag that are read from the fragment arguments. onViewCreated sets field
 * hints by company type and fills a spinner with the invoices. Picking an invoice either reveals
 * the input form through bindViews or hands the choice to the host through onInvoiceChanged. The
 * continue button is wired only in bindViews, so submit always runs after the input layouts are
 * cached. submit then validates the visible fields and reports the finished invoice through
 * onInvoiceConfirmed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class IdentificationFragment2 extends Fragment {
    /**
     * Argument key for the selected company, which is read in onCreate.
     */
    public static final String COMPANY_SEL = "companySel";
    /**
     * Sub-category codes compared with companyCategorySub.code to choose the warning, the hints
     * and the reset behaviour.
     */
    public static final String DOAC = "DOAC";
    public static final String DOJU = "DOJU";
    public static final String DOME = "DOME";
    public static final String IDENTIFICATIONS = "identifications";
    public static final String PSEA = "PSEA";
    public static final String VEP_WARNING = "vepWarning";
    /**
     * The three input layouts are assigned in bindViews and stay null until it runs.
     */
    public CustomTextInputLayout employerCuilTil;
    public CustomTextInputLayout generatorCuilTil;
    /**
     * Kept in a field so the spinner listener can be detached and reattached while the selection
     * is reset.
     */
    public AdapterView.OnItemSelectedListener listener;
    public EftOriginCompany mCompany;
    public ArrayList<Invoice> mIdentifications;
    public MaterialSpinner mIdentificationsSpinner;
    /**
     * The currently chosen invoice; null means nothing is chosen, and in that case submit builds a
     * new Invoice.
     */
    public Invoice mInvoice;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    public InvoiceListener mListener;
    public boolean mVepWarning;
    public CustomTextInputLayout identificationTil;

    public interface InvoiceListener {
        void onInvoiceChanged(EftOriginCompany eftOriginCompany, Invoice invoice);
        void onInvoiceConfirmed(EftOriginCompany eftOriginCompany, Invoice invoice);
    }

    /**
     * Records the tap, reveals the form with bindViews, and ends click tracking on both the normal
     * and the thrown path before rethrowing.
     */
    public static void onConfirmClicked(IdentificationFragment2 identificationFragment, View view, View tappedView) {
        DynatraceInstrumentation.onViewClicked(tappedView);
        try {
            identificationFragment.bindViews(view);
            ClickTracker.endAction(((ClickTracker.ClickEvent) null).Clicked);
        } catch (Throwable throwable) {
            ClickTracker.endAction(((ClickTracker.ClickEvent) null).Clicked);
            throw throwable;
        }
    }

    /**
     * Same tracking wrapper as onConfirmClicked, but it runs validation and submission.
     */
    public static void onSubmitClicked(IdentificationFragment2 identificationFragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            identificationFragment.submit();
            ClickTracker.endAction(((ClickTracker.ClickEvent) null).Clicked);
        } catch (Throwable throwable) {
            ClickTracker.endAction(((ClickTracker.ClickEvent) null).Clicked);
            throw throwable;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement InvoiceListener; otherwise attaching fails with a
        // RuntimeException that names the context.
        if (context instanceof InvoiceListener) {
            this.mListener = (InvoiceListener) context;
            return;
        }
        throw new RuntimeException(CommonHelpers.concatWithSuffix(context, new StringBuilder(), " must implement OnSelectInvoiceFragmentInteractionListener"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onViewCreated dereferences mCompany and mIdentifications, so the fragment must be
        // created with these arguments.
        if (getArguments() != null) {
            this.mCompany = (EftOriginCompany) getArguments().getParcelable(COMPANY_SEL);
            this.mIdentifications = getArguments().getParcelableArrayList(IDENTIFICATIONS);
            this.mVepWarning = getArguments().getBoolean(VEP_WARNING);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_select_identification, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        // The input form stays hidden until an identification is chosen, confirmed, or found
        // missing.
        view.findViewById(R.id.ll_select_identification).setVisibility(View.GONE);
        ((CustomFontTextView) view.findViewById(R.id.tv_id_title)).setText(getString(R.string.identification_fragment_title, this.mCompany.originCustomerName));
        // 0 and 8 are VISIBLE and GONE: the warning row shows only when the flag is set and the
        // category is DOAC, DOME or DOJU.
        view.findViewById(R.id.ll_vep_warning).setVisibility((this.mVepWarning && ("DOAC".equals(this.mCompany.companyCategorySub.code) || "DOME".equals(this.mCompany.companyCategorySub.code) || "DOJU".equals(this.mCompany.companyCategorySub.code))) ? 0 : 8);
        // Companies that are both with-invoice and AFIP get a virtual-id hint; the four contract
        // categories get contract hints; all others get the generic hints.
        if (mCompany.isWithInvoice() && mCompany.isAfip()) {
            EditText generatorText = (EditText) view.findViewById(R.id.et_generator);
            generatorText.setHint(R.string.virtual_id);
            // The 11-character limit matches the exact-length check that validateField applies to
            // AFIP companies.
            generatorText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
            ((EditText) view.findViewById(R.id.et_employer)).setHint(R.string.id_employer);
        } else if ("DOAC".equals(this.mCompany.companyCategorySub.code) || "DOME".equals(this.mCompany.companyCategorySub.code) || "DOJU".equals(this.mCompany.companyCategorySub.code) || "PSEA".equals(this.mCompany.companyCategorySub.code)) {
            ((EditText) view.findViewById(R.id.et_generator)).setHint(R.string.contract_number);
            ((EditText) view.findViewById(R.id.et_payment)).setHint(R.string.contract_holder_id);
        } else {
            ((EditText) view.findViewById(R.id.et_generator)).setHint(R.string.id_for_pay);
            ((EditText) view.findViewById(R.id.et_employer)).setHint(R.string.id_employer);
            ((EditText) view.findViewById(R.id.et_payment)).setHint(R.string.cuit_employer);
        }
        ((CustomFontTextView) view.findViewById(R.id.sp_add_manual_payment_title)).setText(getString(R.string.manual_payment_title_1_mask, this.mCompany.label));
        this.mIdentificationsSpinner = (MaterialSpinner) view.findViewById(R.id.sp_identifications);
        // ArrayAdapter shows each Invoice through its toString.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, this.mIdentifications);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mIdentificationsSpinner.setAdapter(arrayAdapter);
        this.listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int itemPosition, long itemId) {
                DynatraceInstrumentation.onItemSelected(selectedView);
                try {
                    // Skips callbacks that carry no view or AdapterView.INVALID_POSITION.
                    if (!(selectedView == null || itemPosition == AdapterView.INVALID_POSITION)) {
                        IdentificationFragment2.this.mInvoice = (Invoice) IdentificationFragment2.this.mIdentificationsSpinner.getSelectedItem();
                        Invoice invoice = IdentificationFragment2.this.mInvoice;
                        // The form opens inline for payment-category companies, or for
                        // with-invoice AFIP companies when the chosen invoice already has an
                        // identification number; every other choice goes to the host.
                        if (InvoiceHelper.isPaymentCompanyCategory(IdentificationFragment2.this.mCompany)
                                || (IdentificationFragment2.this.mCompany.isWithInvoice() &&
                                IdentificationFragment2.this.mCompany.isAfip() && !TextUtils.isEmpty(invoice.identificationNumber))) {
                            IdentificationFragment2.this.bindViews(view);
                        } else {
                            // reset the spinner without firing this listener again
                            final IdentificationFragment2 thisFragment = IdentificationFragment2.this;
                            thisFragment.mIdentificationsSpinner.setOnItemSelectedListener(null);
                            thisFragment.mIdentificationsSpinner.setSelection(-1);
                            thisFragment.mIdentificationsSpinner.setAdapter(new ArrayAdapter(thisFragment.getContext(), android.R.layout.simple_spinner_item, thisFragment.mIdentifications));
                            thisFragment.mIdentificationsSpinner.setOnItemSelectedListener(thisFragment.listener);
                            // The host gets the chosen invoice before mInvoice is cleared, so the
                            // fragment holds no selection afterwards.
                            IdentificationFragment2.this.mListener.onInvoiceChanged(IdentificationFragment2.this.mCompany, IdentificationFragment2.this.mInvoice);
                            IdentificationFragment2.this.mInvoice = null;
                        }

                    }

                    // Tracking is ended whether or not the selection handling throws.
                    ClickTracker.endAction(((ClickTracker.ClickEvent) null).ItemSelected);
                } catch (Throwable throwable) {
                    ClickTracker.endAction(((ClickTracker.ClickEvent) null).ItemSelected);
                    throw throwable;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        // The spinner starts with no selection and mInvoice starts null, so submit builds a fresh
        // invoice unless the user picks one.
        this.mIdentificationsSpinner.setSelection(-1);
        this.mIdentificationsSpinner.setOnItemSelectedListener(this.listener);
        this.mInvoice = null;
        // With no known invoices, the manual identification row is shown instead of the spinner.
        if (this.mIdentifications.isEmpty()) {
            view.findViewById(R.id.ll_spinner_identification).setVisibility(View.VISIBLE);
            this.mIdentificationsSpinner.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_spinner_identification).setVisibility(View.GONE);
        }
        Button button = (Button) view.findViewById(R.id.btn_add_manual_payment);
        // The confirm button reveals the form with mInvoice still null, so the identification
        // field is shown for manual entry.
        button.setOnClickListener(clickedView -> onConfirmClicked(this, view, clickedView));
        // With an empty list there is nothing to pick, so the form is revealed at once and the
        // confirm button is hidden.
        if (this.mIdentifications.isEmpty()) {
            button.setVisibility(View.GONE);
            this.mIdentificationsSpinner.setVisibility(View.GONE);
            bindViews(view);
        }
    }

    /**
     * Returns an empty string when the layout or its edit text is missing or its text is empty;
     * otherwise returns the edit text value.
     */
    public final String getFieldText(CustomTextInputLayout customTextInputLayout) {
        return (customTextInputLayout == null || customTextInputLayout.getEditText() == null || CommonHelpers.isLayoutTextEmpty(customTextInputLayout)) ? "" : CommonHelpers.getEditTextValue(customTextInputLayout);
    }

    /**
     * Reveals the form, caches the three input layouts used by submit, sets their visibility for
     * this company and wires the continue button.
     */
    public final void bindViews(View view) {
        view.findViewById(R.id.ll_select_identification).setVisibility(View.VISIBLE);
        this.identificationTil = (CustomTextInputLayout) view.findViewById(R.id.til_id_for_pay_doc);
        Invoice invoice = this.mInvoice;
        // The identification field is hidden only when the chosen invoice already has a number;
        // for example, an invoice with number 123 hides it, and submit reuses 123.
        if (invoice == null || TextUtils.isEmpty(invoice.identificationNumber)) {
            this.identificationTil.setVisibility(View.VISIBLE);
        } else {
            this.identificationTil.setVisibility(View.GONE);
        }
        this.generatorCuilTil = (CustomTextInputLayout) view.findViewById(R.id.til_id_generator);
        this.employerCuilTil = (CustomTextInputLayout) view.findViewById(R.id.til_id_employer);

        // The employer visibility set here is always overwritten by the payment-category check
        // below, so the final employer visibility depends on that check alone.
        if (mCompany.isWithInvoice() && mCompany.isAfip()) {
            view.findViewById(R.id.iv_generator).setVisibility(View.VISIBLE);
            generatorCuilTil.setVisibility(View.VISIBLE);
            employerCuilTil.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_generator).setVisibility(View.GONE);
            generatorCuilTil.setVisibility(View.GONE);
        }

        if (InvoiceHelper.isPaymentCompanyCategory(mCompany)) {
            employerCuilTil.setVisibility(View.VISIBLE);
        } else {
            employerCuilTil.setVisibility(View.GONE);
        }

        Button submit = (Button) view.findViewById(R.id.btn_continue);
        submit.setOnClickListener(clickedView -> onSubmitClicked(this, clickedView));
    }

    private void submit() {
        // The three results are computed separately so every invalid field shows its error in one
        // pass.
        boolean employerCuilValid;
        boolean validateField = validateField(this.identificationTil);
        boolean generatorCuilValid = validateField(this.generatorCuilTil);

        // The employer CUIT is checked only for payment-category companies and must be exactly 11
        // characters; in every other case its error is cleared.
        if (InvoiceHelper.isPaymentCompanyCategory(mCompany) && (this.employerCuilTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(this.employerCuilTil) || this.employerCuilTil.getEditText().getText().toString().length() != 11)) {
            this.employerCuilTil.setError(getString(R.string.ERROR_IF_VALIDATION_146));
            employerCuilValid = false;
        } else {
            this.employerCuilTil.setError(null);
            employerCuilValid = true;
        }

        if (validateField && generatorCuilValid && employerCuilValid) {
            InvoiceListener invoiceListener = this.mListener;
            EftOriginCompany eftOriginCompany = this.mCompany;
            Invoice invoice = this.mInvoice;
            String identificationText;
            // No chosen invoice means a new Invoice with the typed text; a chosen invoice keeps
            // its own number when it has one and otherwise takes the typed text.
            if (invoice == null) {
                invoice = new Invoice();
                identificationText = getFieldText(this.identificationTil);
            } else if (!TextUtils.isEmpty(invoice.identificationNumber)) {
                identificationText = this.mInvoice.identificationNumber;
            } else {
                identificationText = getFieldText(this.identificationTil);
            }

            if (this.mCompany.isWithInvoice() && this.mCompany.isAfip()) {
                // appends the middle digits of the generator CUIT, without its prefix and check digit
                String generatorCuit = getFieldText(this.generatorCuilTil);
                // With generator 20123456789, substring(2, 10) gives 12345678, so an
                // identification of ABC becomes ABC12345678; validateField has already required 11
                // characters here.
                identificationText = CommonHelpers.newBuilderWithString(identificationText).append(generatorCuit.substring(2, generatorCuit.length() - 1)).toString();
            }
            if (InvoiceHelper.isWithoutDebtWithAdditionalData(this.mCompany)) {
                // For companies without debt that carry additional data, the employer field text
                // is stored as the invoice number.
                invoice.invoiceNumber = getFieldText(this.employerCuilTil);
            }
            // When an invoice was chosen, that same object held in mInvoice is changed in place
            // before it is reported.
            invoice.identificationNumber = identificationText;
            invoiceListener.onInvoiceConfirmed(eftOriginCompany, invoice);
        }
    }


    /**
     * Hidden layouts always pass and have their error cleared. A visible layout must be non-empty
     * and, for with-invoice AFIP companies, exactly 11 characters long, so 10 characters shows the
     * length error.
     */
    public final boolean validateField(CustomTextInputLayout customTextInputLayout) {
        if (customTextInputLayout.getVisibility() == View.VISIBLE) {
            if (customTextInputLayout.getEditText() == null || CommonHelpers.isLayoutTextEmpty(customTextInputLayout)) {
                customTextInputLayout.setError(getString(R.string.ERROR_IF_VALIDATION_130));
                return false;
            } else if (mCompany.isWithInvoice() && mCompany.isAfip() && customTextInputLayout.getEditText().getText().toString().length() != 11) {
                customTextInputLayout.setError(getString(R.string.ERROR_IF_VALIDATION_146));
                return false;
            }
        }
        customTextInputLayout.setError(null);
        return true;
    }
}
