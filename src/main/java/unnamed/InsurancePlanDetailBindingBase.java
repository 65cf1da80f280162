/*
 * Abstract binding for the insurance summary layout. The generated subclass passes in all the
 * views, which this class keeps as final non-null fields, and it implements the two setters that
 * store the click listener and the view model. No view is read or changed here, so all display
 * logic lives in the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding base of insurance_data_layout, the summary of the chosen insurance (company, type,
 * coverage, plan and monthly value) with the list of plans to pick from. The concrete binding
 * implements the two setters and fills the views from the view model.
 */
public abstract class InsurancePlanDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final CustomFontButton assistancePackDetail;

    @NonNull
    public final RelativeLayout company;

    @NonNull
    public final ImageView gIndicator;

    @NonNull
    public final RelativeLayout hascoverage;

    @NonNull
    public final CustomFontTextView insuranceDataTitle;

    @NonNull
    public final CustomFontTextView labelCompany;

    @NonNull
    public final CustomFontTextView labelHascoverage;

    @NonNull
    public final RelativeLayout lyContentPackAsssistance;

    @NonNull
    public final RelativeLayout lyInsuranceType;

    @NonNull
    public final RelativeLayout lyMonthValue;

    @NonNull
    public final CustomFontTextView packAssistanceTitle;

    @NonNull
    public final RelativeLayout plan;

    /**
     * This field is a plain LinearLayout container. plansTabList is the only RecyclerView in the
     * binding.
     */
    @NonNull
    public final LinearLayout plans;

    @NonNull
    public final RelativeLayout plansTabHeader;

    /**
     * This base class sets no adapter or layout manager for this list.
     */
    @NonNull
    public final RecyclerView plansTabList;

    @NonNull
    public final RelativeLayout sectionHeader;

    @NonNull
    public final CustomFontTextView textInsuranceType;

    @NonNull
    public final CustomFontTextView textMonthValue;

    @NonNull
    public final CustomFontTextView textPackAssistance;

    @NonNull
    public final CustomFontTextView textPlan;

    @NonNull
    public final CustomFontTextView titlePlans;

    @NonNull
    public final CustomFontTextView valueCompany;

    @NonNull
    public final CustomFontTextView valueHascoverage;

    @NonNull
    public final CustomFontTextView valueInsuranceType;

    @NonNull
    public final CustomFontTextView valueMonthValue;

    @NonNull
    public final CustomFontTextView valuePlan;

    /**
     * The field is typed as a plain View, so any view type in the layout fits it.
     */
    @NonNull
    public final View viewLine;

    /** Called when the section header is clicked (it opens or closes the plans tab). */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The field is protected so the generated subclass can read it directly when it refreshes the
     * views. It may be null, as the setter's parameter allows.
     */
    @Bindable
    protected InsurancePurchaseViewModel mViewModel;

    /**
     * The 27 view arguments come in alphabetical order of their field names, from
     * assistancePackDetail to viewLine. Adding or removing a view means changing this signature
     * and its caller at the matching sorted position. Otherwise two views of the same type could
     * be assigned to each other's fields without any compile error.
     */
    protected InsurancePlanDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton assistancePackDetail, RelativeLayout company, ImageView gIndicator, RelativeLayout hascoverage, CustomFontTextView insuranceDataTitle, CustomFontTextView labelCompany, CustomFontTextView labelHascoverage, RelativeLayout lyContentPackAsssistance, RelativeLayout lyInsuranceType, RelativeLayout lyMonthValue, CustomFontTextView packAssistanceTitle, RelativeLayout plan, LinearLayout plans, RelativeLayout plansTabHeader, RecyclerView plansTabList, RelativeLayout sectionHeader, CustomFontTextView textInsuranceType, CustomFontTextView textMonthValue, CustomFontTextView textPackAssistance, CustomFontTextView textPlan, CustomFontTextView titlePlans, CustomFontTextView valueCompany, CustomFontTextView valueHascoverage, CustomFontTextView valueInsuranceType, CustomFontTextView valueMonthValue, CustomFontTextView valuePlan, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistancePackDetail = assistancePackDetail;
        this.company = company;
        this.gIndicator = gIndicator;
        this.hascoverage = hascoverage;
        this.insuranceDataTitle = insuranceDataTitle;
        this.labelCompany = labelCompany;
        this.labelHascoverage = labelHascoverage;
        this.lyContentPackAsssistance = lyContentPackAsssistance;
        this.lyInsuranceType = lyInsuranceType;
        this.lyMonthValue = lyMonthValue;
        this.packAssistanceTitle = packAssistanceTitle;
        this.plan = plan;
        this.plans = plans;
        this.plansTabHeader = plansTabHeader;
        this.plansTabList = plansTabList;
        this.sectionHeader = sectionHeader;
        this.textInsuranceType = textInsuranceType;
        this.textMonthValue = textMonthValue;
        this.textPackAssistance = textPackAssistance;
        this.textPlan = textPlan;
        this.titlePlans = titlePlans;
        this.valueCompany = valueCompany;
        this.valueHascoverage = valueHascoverage;
        this.valueInsuranceType = valueInsuranceType;
        this.valueMonthValue = valueMonthValue;
        this.valuePlan = valuePlan;
        this.viewLine = viewLine;
    }

    /**
     * This setter stores the listener described on mClickListener. Null is allowed, as the
     * annotation states.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * This setter supplies the source for the summary values. Null is allowed, as the annotation
     * states.
     */
    public abstract void setViewModel(@Nullable InsurancePurchaseViewModel viewModel);
}
