/*
 * View binding for the first complaint step. mapBindings walks the inflated layout once and fills
 * a six-slot array indexed by the sViewsWithIds table, and the private constructor takes each view
 * from that array. The layout has no variables, so mDirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it. Both
 * inflate and the public constructor end in the private constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.MacroFontButton;
import ar.bramevan.custom.widget.MacroRadioButton;

/**
 * Binding for R.layout.fragment_credit_card_complaint_step1: the location choice (in the country or abroad) and the
 * continue and home buttons. The layout has no variables, so executeBindings has nothing to set.
 */
public class CreditCardComplaintStep1Binding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * It starts at -1, with all bits set, so hasPendingBindings is already true before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final MacroFontButton btnContinue;
    @NonNull
    public final MacroFontButton gotoHomeBtn;
    @NonNull
    public final MacroRadioButton optInCountry;
    @NonNull
    public final RadioGroup radioGroupLocation;
    @NonNull
    public final MacroRadioButton rbNegativeOne;

    static {
        // Slot 0 is the root, so the five views take slots 1 to 5.
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.gotoHomeBtn, 2);
        sViewsWithIds.put(R.id.opt_in_country, 3);
        sViewsWithIds.put(R.id.radio_group_location, 4);
        sViewsWithIds.put(R.id.rb_negative_one, 5);
    }

    public CreditCardComplaintStep1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, the root plus five views with ids; it must grow if another id
        // is added to the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreditCardComplaintStep1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.btnContinue = (MacroFontButton) bindings[1];
        this.gotoHomeBtn = (MacroFontButton) bindings[2];
        this.optInCountry = (MacroRadioButton) bindings[3];
        this.radioGroupLocation = (RadioGroup) bindings[4];
        this.rbNegativeOne = (MacroRadioButton) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CreditCardComplaintStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed, so an app-wide DataBindingComponent, if one is set,
        // applies here too.
        return (CreditCardComplaintStep1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_complaint_step1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; any non-zero value means a rebind is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
