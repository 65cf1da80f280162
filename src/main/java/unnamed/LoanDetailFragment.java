/*
 * Shows the details of one loan. onCreate takes a LoanItem from the fragment arguments, and
 * loadContent sends a request keyed by that item's customer operation id; the callback then either
 * shows the failure state or calls bindLoanDetails. The binder reloads the item's fields from a
 * stored configuration entry rather than from the response. It then fills the text views, switches
 * between UVA and non-UVA rows, relabels the rate rows for mortgages and hides the insurance block
 * when no insurer is set. Three click handlers share toggleSection, which expands or collapses one
 * section, and each click is wrapped in the click and action trackers.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.LoanItem;

public class LoanDetailFragment extends ContentStateFragment
{
    /**
     * Set from the "loanItem" argument in onCreate. loadContent reads its customerOperationId, so
     * it must be non-null before content loads, and bindLoanDetails both fills and reads it.
     */
    public LoanItem mLoanItem;

    /**
     * Static binder that takes the fragment explicitly; it does nothing when getView() returns
     * null, so a result that arrives without a view leaves the screen untouched.
     */
    public static void bindLoanDetails(LoanDetailFragment loanDetailFragment)
    {
        View v = loanDetailFragment.getView();
        if (v != null)
        {
            LoanItem item = loanDetailFragment.mLoanItem;
            // fill the item with the stored loan details
            try{
                // A failure in the lookup or in loadDetails is only printed, and binding continues
                // with whatever values the item already holds.
                ConfigManager3 cm = ConfigManager3.getInstance();
                item.loadDetails((JsonObject) cm.get(cm.buildKey("wf.loan", "RF-01-11.RF-01-11")));
            }catch(Exception e){
                e.printStackTrace();
            }
            // The short currency text goes in front of every amount that formatAmount builds
            // below, while the long description is shown on its own row.
            String currency = item.currencyShortDesc;
            // init views
            TextView topNameTxt = v.findViewById(R.id.txt_detail_value_name);
            TextView opNumberTxt = v.findViewById(R.id.txt_detail_value_number);
            TextView currencyTxt = v.findViewById(R.id.txt_detail_value_currency);
            TextView statusTxt = v.findViewById(R.id.txt_detail_value_status);
            TextView startDateTxt = v.findViewById(R.id.txt_detail_value_start_date);
            TextView requestedSumTxt = v.findViewById(R.id.txt_detail_value_requested_sum);
            TextView sumUvaTxt = v.findViewById(R.id.txt_detail_value_requested_sum_uva);
            TextView quotationUvaTxt = v.findViewById(R.id.txt_detail_value_quotation_uva);
            TextView quantityTxt = v.findViewById(R.id.txt_detail_value_quantity);
            TextView totalDebtTxt = v.findViewById(R.id.txt_detail_value_due_debt);
            TextView uvaTxt = v.findViewById(R.id.txt_detail_value_uva);
            TextView currentQuotationUvaTxt = v.findViewById(R.id.txt_detail_value_quotation_uva_current);
            TextView paidInstallmentTxt = v.findViewById(R.id.txt_detail_paid_installments);
            TextView paidInstallmentAmountTxt = v.findViewById(R.id.txt_detail_unpaid_installments);
            TextView pendingInstallmentTxt = v.findViewById(R.id.txt_detail_pending_installments);
            TextView unpaiCapiTxt = v.findViewById(R.id.txt_detail_loan_capital_unpaid);
            TextView unpaidInterestTxt = v.findViewById(R.id.txt_detail_loan_interest_unpaid);
            TextView pendingDebtTxt = v.findViewById(R.id.txt_detail_pending_debt);
            TextView totalUnpaidTxt = v.findViewById(R.id.txt_detail_unpaid_total);
            TextView nextInstallmentAmountTxt = v.findViewById(R.id.txt_detail_value_next_installment_amount);
            TextView nextInstallmentAmountUvaTxt = v.findViewById(R.id.txt_detail_uva_installment_value);
            TextView nextInstallmentNumberTxt = v.findViewById(R.id.txt_detail_next_installment_number);
            TextView nextInstallmentMaturityDateTxt = v.findViewById(R.id.txt_detail_next_installment_maturity_date);
            View uvaDataSection = v.findViewById(R.id.txt_detail_uva_details_section);
            View toggleUva = v.findViewById(R.id.txt_detail_uva_info_section);
            TextView interestRateTxt = v.findViewById(R.id.txt_detail_value_interest_rate);
            TextView compensatoryInterestTxt = v.findViewById(R.id.txt_detail_value_compensatory_interest);
            TextView totalRateTxt = v.findViewById(R.id.txt_detail_value_total_rate);
            TextView totalCostLabelTxt = v.findViewById(R.id.txt_detail_total_rate_label);
            TextView lifeInsuranceTxt = v.findViewById(R.id.txt_detail_value_insurance_life_company);;
            TextView lifeInsuranceNameTxt = v.findViewById(R.id.txt_detail_value_insurance_life_interest_rate);
            TextView fireInsuranceNameTxt = v.findViewById(R.id.txt_detail_value_insurance_fire_company);
            TextView fireInsuranceTxt = v.findViewById(R.id.txt_detail_value_insurance_fire_interest_rate);
            TextView carInsuranceNameTxt = v.findViewById(R.id.txt_detail_value_insurance_car_company);
            TextView carInsuranceTxt = v.findViewById(R.id.txt_detail_value_insurance_car_interest_rate);
            View insuranceDataSection = v.findViewById(R.id.txt_detail_insurance_details_section);
            View insuranceDetailSectionToggle = v.findViewById(R.id.txt_detail_insurance_info_section);

            // From here on, numeric strings go through Double.parseDouble or Double.valueOf
            // outside any try. A null field throws NullPointerException and a non-numeric one
            // throws NumberFormatException, which aborts the bind before the content layout is
            // made visible.
            topNameTxt.setText(item.name);
            topNameTxt.setContentDescription(LoanConstants.expandLoanNames(item.name));
            opNumberTxt.setText(item.operationId);
            currencyTxt.setText(item.currencyLongDesc);
            statusTxt.setText(item.statusShortDesc);
            startDateTxt.setText(DateUtils.formatServiceDateToDisplay(item.beginDate));
            requestedSumTxt.setText(loanDetailFragment.formatAmount(currency, item.loPrincipalAmount));
            requestedSumTxt.setContentDescription(SpokenTextUtils.amountToSpeech(loanDetailFragment.formatAmount(currency, item.loPrincipalAmount)));
            // This first UVA switch controls only the requested-amount and quotation rows near the
            // top; the second switch below handles the balance and installment rows.
            if (item.isItUvaLoan)
            {
                sumUvaTxt.setText(MoneyFormat.formatAmount(Double.parseDouble(item.loPrincipalAmountUVA)));
                quotationUvaTxt.setText(MoneyFormat.formatAmount(Double.parseDouble(item.initialQuotationUVA)));
                v.findViewById(R.id.layout_amount_uva).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout_quotation_uva).setVisibility(View.VISIBLE);
            }
            else
            {
                CommonHelpers.setVisibilityPair(v, R.id.layout_amount_uva, View.GONE, R.id.layout_quotation_uva, View.GONE);
            }
            quantityTxt.setText(item.totalNumberOfInstallments);
            // Both amounts are formatted once and reused by either branch. The UVA branch puts
            // them in the due-debt and next-installment views; the other branch puts them in the
            // due-capital and installment-amount views.
            String amountString = loanDetailFragment.formatAmount(currency, item.dueCapitalBalance);
            final String amountStringInstallmentDueCapital = loanDetailFragment.formatAmount(currency, item.amountInstallment);
            if (item.isItUvaLoan)
            {
                totalDebtTxt.setText(amountString);
                totalDebtTxt.setContentDescription(SpokenTextUtils.amountToSpeech(amountString));
                uvaTxt.setText(MoneyFormat.formatAmount(Double.parseDouble(item.uvaBalance)));
                uvaTxt.setContentDescription(SpokenTextUtils.amountToSpeech(uvaTxt.getText().toString()));
                currentQuotationUvaTxt.setText(MoneyFormat.formatAmount(Double.parseDouble(item.currentQuotationUVA)));
                currentQuotationUvaTxt.setContentDescription(SpokenTextUtils.amountToSpeech(currentQuotationUvaTxt.getText().toString()));
                
                paidInstallmentTxt.setText(item.numberOfPaidInstallments);
                paidInstallmentAmountTxt.setText(item.numberOfUnpaidInstallments);
                pendingInstallmentTxt.setText(item.numberOfPendingInstallments);
                unpaiCapiTxt.setText(loanDetailFragment.formatAmount(currency, item.totalCapitalUnpaid));
                unpaiCapiTxt.setContentDescription(SpokenTextUtils.amountToSpeech(unpaiCapiTxt.getText().toString()));
                unpaidInterestTxt.setText(loanDetailFragment.formatAmount(currency, item.interestUnpaid));
                unpaidInterestTxt.setContentDescription(SpokenTextUtils.amountToSpeech(unpaidInterestTxt.getText().toString()));
                pendingDebtTxt.setText(loanDetailFragment.formatAmount(currency, item.arrears));
                pendingDebtTxt.setContentDescription(SpokenTextUtils.amountToSpeech(pendingDebtTxt.getText().toString()));
                // For example, capitalUnpaid "100.5", interestUnpaid "20" and arrears "5" sum to
                // 125.5. String.valueOf turns that into "125.5", which formatAmount parses again
                // and prefixes with the currency.
                double totalUnpaidString = Double.parseDouble(item.capitalUnpaid)+ Double.parseDouble(item.interestUnpaid) +Double.parseDouble(item.arrears);

                totalUnpaidTxt.setText(loanDetailFragment.formatAmount(currency, String.valueOf(totalUnpaidString)));
                totalUnpaidTxt.setContentDescription(SpokenTextUtils.amountToSpeech(totalUnpaidTxt.getText().toString()));



                nextInstallmentAmountTxt.setText(amountStringInstallmentDueCapital );
                nextInstallmentAmountTxt.setContentDescription(SpokenTextUtils.amountToSpeech(amountStringInstallmentDueCapital ));
                nextInstallmentAmountUvaTxt.setText(MoneyFormat.formatAmount(Double.valueOf(item.amountInstallmentCapitalUVA)));
                nextInstallmentAmountUvaTxt.setContentDescription(SpokenTextUtils.amountToSpeech(nextInstallmentAmountUvaTxt.getText().toString()));
                // setUvaSectionsVisibility
                View v1 = v.findViewById(R.id.layout_uva_requested_sum);
                v1.setVisibility(View.VISIBLE);
                View v2 = v.findViewById(R.id.layout_uva_quotation);
                v2.setVisibility(View.VISIBLE);
                View v3 = v.findViewById(R.id.txt_detail_value_equivalent_sum);
                v3.setVisibility(View.GONE);
                View v4 = v.findViewById(R.id.txt_detail_equivalent_sum_label);
                v4.setVisibility(View.GONE);

            }
            else
            {
                // Non-UVA loans write the same due-capital amount into a separate view instead of
                // totalDebtTxt, and the installment amount likewise goes to its own view.
                TextView dueDebtTxt = v.findViewById(R.id.txt_detail_value_due_capital);
                dueDebtTxt.setText(amountString);
                dueDebtTxt.setContentDescription(SpokenTextUtils.amountToSpeech(amountString));

                TextView installmentAmountTxt = v.findViewById(R.id.txt_detail_value_installment_amount);
                installmentAmountTxt.setText(amountStringInstallmentDueCapital);
                installmentAmountTxt.setContentDescription(SpokenTextUtils.amountToSpeech(amountStringInstallmentDueCapital));
                // setUvaSectionsVisibility
                View v1 = v.findViewById(R.id.txt_detail_value_equivalent_sum);
                v1.setVisibility(View.VISIBLE);
                CommonHelpers.setVisibilityPair(v, R.id.txt_detail_equivalent_sum_label, View.VISIBLE, R.id.layout_uva_requested_sum, View.GONE);
                View v2 = v.findViewById(R.id.layout_uva_quotation);
                v2.setVisibility(View.GONE);

            }
            // These rows are filled for both loan kinds after the branch; the date passes through
            // the same service-to-display formatter as the start date.
            nextInstallmentNumberTxt.setText(item.nextInstallmentNumber);
            nextInstallmentMaturityDateTxt.setText(DateUtils.formatServiceDateToDisplay(item.nextInstallmentDate));

            // event listeners
            toggleUva.setOnClickListener(view -> onUvaToggleClicked(loanDetailFragment, uvaDataSection, toggleUva, view));

            // update interest views
            interestRateTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.annualInterestRate))));
            // Each rate string is parsed, formatted and inserted into the
            // R.string.amount_percent_description template, so every rate field must hold a
            // numeric string.
            compensatoryInterestTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.interestRateValue))));
            totalRateTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.totalFinancialCost))));
            // The default daily-cost label is set first so that the mortgage branch below can
            // overwrite it; reversing the order would replace the mortgage text with the default.
            totalCostLabelTxt.setText(R.string.daily_loan_cost);
            totalCostLabelTxt.setContentDescription(loanDetailFragment.getString(R.string.daily_loan_cost));

            // Comparing from the constant side means a null subProductMnemonic does not throw and
            // is treated as a non-mortgage loan.
            if ("MORTGAGE_LOAN".equals(item.subProductMnemonic))
            {
                TextView TxtDetail = v.findViewById(R.id.txt_detail_label_interest_rate);
                TxtDetail.setText(R.string.str_mortgage_loan_amortization);
                TxtDetail.setContentDescription(loanDetailFragment.getString(R.string.str_mortgage_loan_amortization));
                TextView txtDetail = v.findViewById(R.id.txt_detail_label_total_rate);
                txtDetail.setText(R.string.str_mortgage_loan_interest_rate);
                txtDetail.setContentDescription(loanDetailFragment.getString(R.string.str_mortgage_loan_interest_rate));
                totalCostLabelTxt.setText(R.string.ac_rp_clp_mortgage_banner_msg);
                totalCostLabelTxt.setContentDescription(loanDetailFragment.getString(R.string.ac_rp_clp_mortgage_banner_msg));
            }
            View mortgageDataSection = v.findViewById(R.id.txt_detail_mortgage_details_section);
            // The mortgage section is wired for every loan, not only inside the mortgage branch,
            // using the same toggle path as the UVA and insurance sections.
            View togglMortgage = v.findViewById(R.id.txt_detail_mortgage_info_section);
            // event listeners
            togglMortgage.setOnClickListener(view -> onMortgageToggleClicked(loanDetailFragment, mortgageDataSection, togglMortgage, view));
            // Each insurer block runs only for a non-empty company text, and TextUtils.isEmpty
            // treats null as empty. The aliquot is parsed only inside its block, then the helper
            // writes the company text and makes that insurer's row visible.
            if (!TextUtils.isEmpty(item.lifeInsuranceCompanyLongDesc))
            {
                lifeInsuranceNameTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.lifeInsuranceAliquot))));
                CommonHelpers.setTextAndVisibility(lifeInsuranceTxt, item.lifeInsuranceCompanyLongDesc, v, R.id.layout_insurance_life, View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.fireInsuranceCompany))
            {
                fireInsuranceTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.fireInsuranceAliquot))));
                CommonHelpers.setTextAndVisibility(fireInsuranceNameTxt, item.fireInsuranceCompany, v, R.id.layout_insurance_fire, View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.carInsuranceCompany))
            {
                carInsuranceTxt.setText(loanDetailFragment.getString(R.string.amount_percent_description, MoneyFormat.formatAmount(Double.parseDouble(item.carInsuranceAliquot))));
                CommonHelpers.setTextAndVisibility(carInsuranceNameTxt, item.carInsuranceCompany, v, R.id.layout_insurance_car, View.VISIBLE);
            }

            // The whole insurance info layout is hidden only when all three company texts are
            // empty; otherwise each insurer row stays as the blocks above left it.
            if (TextUtils.isEmpty(item.lifeInsuranceCompanyLongDesc)
                    && TextUtils.isEmpty(item.fireInsuranceCompany)
                    && TextUtils.isEmpty(item.carInsuranceCompany))
            {
                View layoutValueInsurer = v.findViewById(R.id.layout_insurance_info);
                layoutValueInsurer.setVisibility(View.GONE);
            }

            // setOnClickListener replaces any earlier listener, so binding again after another
            // successful load does not stack handlers on the toggles.
            insuranceDetailSectionToggle.setOnClickListener(view -> onInsuranceToggleClicked(loanDetailFragment, insuranceDataSection, insuranceDetailSectionToggle, view));

            // Switching from the failure layout to the content layout is the last step, so any
            // exception thrown above leaves the content hidden.
            v.findViewById(R.id.layout_failure).setVisibility(View.GONE);
            v.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the error JSON from loadContent's callback and passes it straight to showFailure
     * without reading it.
     */
    public static void onLoanUpdated(LoanDetailFragment loanDetailFragment, JsonObject rootObject)
    {
        loanDetailFragment.showFailure(rootObject);
    }

    // the toggle handlers report the click around the section toggle
    public static void onUvaToggleClicked(LoanDetailFragment loanDetailFragment, View section, View toggle, View clicked)
    {
        ClickTracker.onClick(clicked);
        try
        {
            loanDetailFragment.toggleSection(section, toggle);
        }
        finally
        {
            ActionTracker.finish(ActionTracker.Action.Clicked);
        }
    }

    /**
     * Same tracker wrapping as the UVA handler, applied to the insurance section and its toggle.
     */
    public static void onInsuranceToggleClicked(LoanDetailFragment loanDetailFragment, View section, View toggle, View clicked)
    {
        ClickTracker.onClick(clicked);
        try
        {
            loanDetailFragment.toggleSection(section, toggle);
        }
        finally
        {
            ActionTracker.finish(ActionTracker.Action.Clicked);
        }
    }

    /**
     * Same tracker wrapping again, for the mortgage section that bindLoanDetails wires for every
     * loan.
     */
    public static void onMortgageToggleClicked(LoanDetailFragment loanDetailFragment, View section, View toggle, View clicked)
    {
        ClickTracker.onClick(clicked);
        try
        {
            loanDetailFragment.toggleSection(section, toggle);
        }
        finally
        {
            ActionTracker.finish(ActionTracker.Action.Clicked);
        }
    }

    @Override
    public void loadContent()
    {
        // The request takes the loan's customer operation id and the session user id. The hosting
        // activity must be a MacroAppCompatActivity, or the cast used to fetch the screen title
        // throws.
        new SingleSelectLoanRequest(mLoanItem.customerOperationId,BanelcoSessionHelper.getUserId())
                .execute(((MacroAppCompatActivity)getActivity()).getScreenTitle(), new AnalyticsCallbackWrapper(
                new ReceiptCallback()
                {
                    @Override
                    public void onError(JsonObject rootObject)
                    {
                        onLoanUpdated(LoanDetailFragment.this, rootObject);
                    }

                    @Override
                    public void onReceiptReady(JsonObject rootObject)
                    {
                        // The response object is not passed on; bindLoanDetails rebuilds the item
                        // from the stored configuration entry and reads the fragment's current
                        // view.
                        bindLoanDetails(LoanDetailFragment.this);
                    }
                }));
    }

    /**
     * Puts the currency text first and the formatted number after it. The amount must be a numeric
     * string, because Double.valueOf throws on null or non-numeric input.
     */
    public final String formatAmount(String currency, String unpaid){
        StringBuilder builder = CommonHelpers.newBuilderWithString(currency);
        builder.append(MoneyFormat.formatAmount(Double.valueOf(unpaid)));
        return builder.toString();
    }

    public final void toggleSection(View sectionToToggle, View indicatorView)
    {
        // Only GONE counts as collapsed: a section that is INVISIBLE takes the else branch and is
        // set to GONE.
        if (View.GONE == sectionToToggle.getVisibility())
        {
            // Without a view, the tagged-view helpers are skipped, but the section is still shown
            // and its indicator selected. content_layout must be a ScrollView, or the cast throws
            // ClassCastException.
            if (getView() != null){
                AppUtils.hideTaggedViews((ScrollView) getView().findViewById(R.id.content_layout), sectionToToggle,getString(R.string.state_pressed));
            }
            sectionToToggle.setVisibility(View.VISIBLE);
            // The indicator view must contain an R.id.iv_indicator child, or findViewById returns
            // null and setSelected throws.
            indicatorView.findViewById(R.id.iv_indicator).setSelected(Boolean.TRUE);

            if (getView() != null){
                AppUtils.deselectTaggedViews((ScrollView) getView().findViewById(R.id.content_layout), indicatorView,getString(R.string.state_selected));
            }
        }
        else
        {
            // Collapsing touches only this section and its own indicator; the tagged-view helpers
            // run only on the expanding path.
            sectionToToggle.setVisibility(View.GONE);
            indicatorView.findViewById(R.id.iv_indicator).setSelected(Boolean.FALSE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, or without a "loanItem" entry, mLoanItem stays null, and loadContent
        // then fails when it reads the operation id.
        if (getArguments() != null)
        {
            mLoanItem = getArguments().getParcelable("loanItem");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_loan_detail, container, false);
    }
}
