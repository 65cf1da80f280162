/*
 * Fills a detail screen from an InsurancePurchaseViewModel. It writes the selected company,
 * insurance type, coverage, plan and a "$ "-prefixed monthly amount into text views, and uses
 * visibility to switch between single-plan rows and a plan list. Setters store a variable, set a
 * bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views the bits cover. The constructor calls invalidateAll, so the first pass
 * writes every view and attaches the header click listener. Clicks handled by onClick are
 * forwarded to whatever listener is set at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.communication.services.common.entities.InsuranceCompany;
import ar.bramevan.communication.services.common.entities.InsurancePlan;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * The view fields come from InsurancePlanDetailBindingBase; this class passes itself as the
 * callback when it builds the ClickDispatcher in the constructor.
 */
public class InsurancePlanDetailBinding extends InsurancePlanDetailBindingBase implements ClickDispatcher.OnClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 14 to 30 of the bindings array; slots 0 to 13 are filled by
        // mapBindings from binding tags. Each slot number must match the index the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customFontTextView1, 14);
        sViewsWithIds.put(R.id.section_header_title, 15);
        sViewsWithIds.put(R.id.company, 16);
        sViewsWithIds.put(R.id.value_company, 17);
        sViewsWithIds.put(R.id.customFontTextView9, 18);
        sViewsWithIds.put(R.id.value_insuranceType, 19);
        sViewsWithIds.put(R.id.value_hascoverage, 20);
        sViewsWithIds.put(R.id.plan, 21);
        sViewsWithIds.put(R.id.plan_header_title, 22);
        sViewsWithIds.put(R.id.plan_header_name, 23);
        sViewsWithIds.put(R.id.value_plan, 24);
        sViewsWithIds.put(R.id.action, 25);
        sViewsWithIds.put(R.id.plansTabList, 26);
        sViewsWithIds.put(R.id.plansTabHeader_text, 27);
        sViewsWithIds.put(R.id.plansTabHeader_text_message, 28);
        sViewsWithIds.put(R.id.customFontTextView2, 29);
        sViewsWithIds.put(R.id.valueMonthValue, 30);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView10;
    @NonNull
    public final View mboundView2;
    @NonNull
    public final CustomFontTextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    /**
     * The bits are 0x1 for the click listener, 0x2 for the view model and 0x4 for a full
     * invalidation. The field starts at -1, but the constructor's invalidateAll replaces that with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public InsurancePlanDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, one more than the highest slot (30) used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private InsurancePlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout; a wrong index or type
        // fails here with a ClassCastException during binding creation.
        super(bindingComponent, root, 0
                , (CustomFontButton) bindings[25]
                , (RelativeLayout) bindings[29]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[21]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[19]
                , (CustomFontTextView) bindings[20]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[27]
                , (CustomFontTextView) bindings[24]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[6]
                , (CustomFontTextView) bindings[30]
                , (CustomFontTextView) bindings[22]
                , (CustomFontTextView) bindings[16]
                , (CustomFontTextView) bindings[28]
                , (CustomFontTextView) bindings[17]
                , (CustomFontTextView) bindings[13]
                , (CustomFontTextView) bindings[11]
                , (CustomFontTextView) bindings[1]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[4]
                , (View) bindings[26]
        );
        // Views found through a binding tag have that tag cleared once mapped, so it no longer
        // holds the binding marker.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.plan.setTag(null);
        this.plans.setTag(null);
        this.plansTabHeader.setTag(null);
        this.plansTabList.setTag(null);
        // Unlike the other views, sectionHeader keeps a tag: a string looked up from its own
        // resources.
        this.sectionHeader.setTag(this.sectionHeader.getResources().getString(2131952627));
        this.valueCompany.setTag(null);
        this.valueHascoverage.setTag(null);
        this.valueInsuranceType.setTag(null);
        this.valueMonthValue.setTag(null);
        this.valuePlan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickDispatcher(this, 1);
        // This must come after mCallback35 is built, because the 0x4 pass it schedules attaches
        // that listener to sectionHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone makes both the 0x6 view-model branch and the 0x4
            // listener branch run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed, including 0x1 from setClickListener,
            // even though executeBindings does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 23 and 43 are the ids for clickListener and viewModel. Any other id returns false, so
        // the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 23: clickListener
        if (23 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        // 43: viewModel
        else if (43 == variableId) {
            setViewModel((InsurancePurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only marks 0x1; no view needs updating because onClick reads mClickListener at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable InsurancePurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings rereads every view-model
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty. Changes
        // inside the view model show up only after setViewModel is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanySelectedDescription = null;
        int viewModelShowPlansBooleanVisibility = 0;
        int viewModelShowPlansBooleanViewVisibilityAndroidVisibilityGoneViewVisibilityVisibleInt8Int0 = 0;
        InsurancePurchaseViewModel viewModel = mViewModel;
        java.lang.String viewModelPlanSelectedDescription = null;
        EnumJsonStructure viewModelInsuranceTypeSelected = null;
        java.lang.String viewModelHasCoverageSelected = null;
        int viewModelShowPlansContentBooleanVisibility = 0;
        java.lang.String viewModelInsuranceTypeSelectedShortDesc = null;
        InsurancePlan viewModelPlanSelected = null;
        boolean viewModelShowPlans = false;
        java.lang.String viewModelMonthValueSelectedJavaLangStringViewModel = null;
        boolean viewModelShowPlansContent = false;
        InsuranceCompany viewModelCompanySelectedJavaLangObject = null;

        // 0x6 means the view model changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every local keeps its default, so the texts become null
                // and showPlans and showPlansContent count as false.
                if (viewModel != null) {
                    // read viewModel.showPlans
                    viewModelShowPlans = viewModel.showPlans;
                    // read viewModel.planSelected
                    viewModelPlanSelected = viewModel.planSelected;
                    // read viewModel.hasCoverageSelected
                    viewModelHasCoverageSelected = viewModel.hasCoverageSelected;
                    // read viewModel.insuranceTypeSelected
                    viewModelInsuranceTypeSelected = viewModel.insuranceTypeSelected;
                    // read viewModel.monthValueSelected
                    viewModelMonthValueSelectedJavaLangStringViewModel = AppUtils3.formatAmount(viewModel.monthValueSelected);
                    // read viewModel.companySelected
                    viewModelCompanySelectedJavaLangObject = viewModel.companySelected;
                    // read viewModel.showPlansContent
                    viewModelShowPlansContent = viewModel.showPlansContent;
                }

                    // These extra bits go only into the local dirtyFlags copy, never back into
                    // mDirtyFlags.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelShowPlans) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelShowPlansContent) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // the single plan rows are hidden while the plan list is shown
                    // read viewModel.showPlans ? View.GONE : View.VISIBLE
                    viewModelShowPlansBooleanVisibility = ((viewModelShowPlans) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showPlans ? View.VISIBLE : View.GONE
                    viewModelShowPlansBooleanViewVisibilityAndroidVisibilityGoneViewVisibilityVisibleInt8Int0 = ((viewModelShowPlans) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // "$ " + formatted viewModel.monthValueSelected
                    viewModelMonthValueSelectedJavaLangStringViewModel = CommonHelpers.concatTwoStrings("$ ", viewModelMonthValueSelectedJavaLangStringViewModel);
                    // read viewModel.showPlansContent ? View.VISIBLE : View.GONE
                    viewModelShowPlansContentBooleanVisibility = ((viewModelShowPlansContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // A null plan, insurance type or company leaves the matching text null instead
                    // of throwing.
                    if (viewModelPlanSelected != null) {
                        // read viewModel.planSelected.description
                        viewModelPlanSelectedDescription = viewModelPlanSelected.description;
                    }
                    if (viewModelInsuranceTypeSelected != null) {
                        // read viewModel.insuranceTypeSelected.shortDesc
                        viewModelInsuranceTypeSelectedShortDesc = viewModelInsuranceTypeSelected.shortDesc;
                    }

                    if (viewModelCompanySelectedJavaLangObject != null) {
                        // read viewModel.companySelected.description
                        viewModelCompanySelectedDescription = viewModelCompanySelectedJavaLangObject.description;
                    }
        }
        // Example: with showPlans true, mboundView10, mboundView2 and plan become GONE and plans
        // becomes VISIBLE; with showPlans false the visibilities are reversed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView10.setVisibility(viewModelShowPlansBooleanVisibility);
            this.mboundView2.setVisibility(viewModelShowPlansBooleanVisibility);
            // The plan description goes to both mboundView7 and valuePlan.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPlanSelectedDescription);
            this.plan.setVisibility(viewModelShowPlansBooleanVisibility);
            this.plans.setVisibility(viewModelShowPlansBooleanViewVisibilityAndroidVisibilityGoneViewVisibilityVisibleInt8Int0);
            // showPlansContent controls the tab header and the tab list together, independently of
            // showPlans.
            this.plansTabHeader.setVisibility(viewModelShowPlansContentBooleanVisibility);
            this.plansTabList.setVisibility(viewModelShowPlansContentBooleanVisibility);
            TextViewBindingAdapter.setText(this.valueCompany, viewModelCompanySelectedDescription);
            TextViewBindingAdapter.setText(this.valueHascoverage, viewModelHasCoverageSelected);
            TextViewBindingAdapter.setText(this.valueInsuranceType, viewModelInsuranceTypeSelectedShortDesc);
            // The amount text is formatAmount's output with "$ " in front.
            TextViewBindingAdapter.setText(this.valueMonthValue, viewModelMonthValueSelectedJavaLangStringViewModel);
            TextViewBindingAdapter.setText(this.valuePlan, viewModelPlanSelectedDescription);
        }
        // Runs only on a full invalidation, in practice the one from the constructor; setViewModel
        // alone does not reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sectionHeader.setOnClickListener(mCallback35);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // listener even if setClickListener runs concurrently. sourceId is not consulted because 1
        // is the only callback id created.
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the click is dropped.
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(callbackArg_0);
        }
    }
}
