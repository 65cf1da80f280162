/*
 * Lists insurance plans, showing each plan's description and formatted fixed premium, and
 * navigates to registration when a row is tapped. onBindViewHolder fills each row and installs a
 * click listener that goes through onItemClick, which wraps openRegistration in click
 * instrumentation. openRegistration requires the listener to be an InsurancePlansFragment. It
 * reads the fragment's insurance type, view model lists and customer data, packs them into a
 * Bundle and navigates from the fragment's view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.custom.insurances.model.PaymentMethod;
import ar.bramevan.custom.insurances.newinsurance.fragments.InsurancePlansFragment;
import ar.bramevan.custom.insurances.newinsurance.model.AutoValue_InsuranceRegistration;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class InsurancePlansAdapter extends RecyclerView.Adapter {
    public final InsurancePlanListener mListener;
    /**
     * The list is stored as given. The item count and binding read it directly.
     */
    public final List<InsurancePlan> mValues;

    public interface InsurancePlanListener {
    }

    public class InsurancePlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind to the plan being shown, so it follows the row through view recycling.
         */
        public InsurancePlan plan;
        public CustomFontTextView descriptionText;
        public final View itemView;
        public CustomFontTextView premiumText;

        public InsurancePlanViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.descriptionText = (CustomFontTextView) view.findViewById(R.id.description_text);
            ImageView infoIcon = (ImageView) this.itemView.findViewById(R.id.info_icon);
            this.premiumText = (CustomFontTextView) this.itemView.findViewById(R.id.premium_text);
        }
    }

    public static void onItemClick(InsurancePlansAdapter insurancePlansAdapter, InsurancePlan plan, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            insurancePlansAdapter.openRegistration(plan);
        } finally {
            ClickTracker.onClickExit(ClickTracker.ClickEvent.Clicked);
        }
    }

    private void openRegistration(InsurancePlan plan) {
        // The cast throws ClassCastException when the listener is not an InsurancePlansFragment. A
        // null listener reaches the explicit throw, which raises a NullPointerException.
        InsurancePlansFragment insurancePlansFragment = (InsurancePlansFragment) this.mListener;
        if (insurancePlansFragment == null) {
            throw null;
        }
        Bundle bundle = new Bundle();
        InsuranceType mInsuranceType = insurancePlansFragment.mInsuranceType;
        ArrayList<PaymentMethod> paymentMethods = insurancePlansFragment.mViewModel.paymentMethods;
        ArrayList<InsuranceCompany> allInsuranceCompanies = insurancePlansFragment.mViewModel.allInsuranceCompanies;
        // The registration bundles the selected plan with the payment methods and companies that
        // the fragment's view model holds at the moment of the tap.
        bundle.putParcelable("insuranceRegistration", new AutoValue_InsuranceRegistration(mInsuranceType, plan, paymentMethods, allInsuranceCompanies));
        bundle.putParcelable("customerCobis", insurancePlansFragment.mCustomerCobis);
        // findNavController needs the fragment's view, so a tap must arrive while that view
        // exists.
        NavController findNavController = Navigation.findNavController(insurancePlansFragment.getView());
        findNavController.navigate(R.id.insurance_plans_to_registration_action, bundle);
    }

    @NonNull
    public InsurancePlanViewHolder createViewHolder(ViewGroup viewGroup) {
        return new InsurancePlanViewHolder(CommonHelpers.inflateLayout(viewGroup, R.layout.fragment_insurance_plan_list_list_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.mValues.size();
    }

    @Override
    @RequiresApi(api = 23)
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InsurancePlanViewHolder insurancePlanViewHolder = (InsurancePlanViewHolder) viewHolder;
        InsurancePlan plan = this.mValues.get(i);
        insurancePlanViewHolder.plan = plan;
        insurancePlanViewHolder.descriptionText.setText(plan.description);
        // The formatted amount is inserted into the premium string resource as its format
        // argument.
        String premium = AppUtils3.formatAmount(plan.fixedPremium);
        CustomFontTextView customFontTextView = insurancePlanViewHolder.premiumText;
        customFontTextView.setText(customFontTextView.getContext().getResources().getString(R.string.insurance_plan_item_premium, premium));
        // Each bind installs a new listener that captures this position's plan and replaces any
        // earlier listener on the recycled row.
        insurancePlanViewHolder.itemView.setOnClickListener(view -> onItemClick(this, plan, view));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout.
        return createViewHolder(viewGroup);
    }

    public InsurancePlansAdapter(List<InsurancePlan> list, InsurancePlanListener insurancePlanListener) {
        this.mValues = list;
        this.mListener = insurancePlanListener;
    }
}
