/*
 * Builds its id map from IDS: ids[i] gets slot i + 1, and mapBindings fills 47 slots, the 46 ids
 * plus the root in slot 0. The constructor casts each slot to the view type ReferenceFormBinding
 * expects in that position. The layout has no variables or observed fields, so setVariable and
 * onFieldChange always return false, and the dirty flag only records whether a binding pass is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

/** Binding for reference_form (an endorsement's beneficiary, type and references): its views, no variables; the root is slot 0. */
public class ReferenceFormBindingImpl extends ReferenceFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /** The ids in the order of ReferenceFormBinding's constructor; slot i + 1 holds the view of ids[i]. */
    public static final int[] IDS = {R.id.btn_add_reference, R.id.code1, R.id.code2, R.id.code3, R.id.code4,
            R.id.code5, R.id.code_input1, R.id.code_input2, R.id.code_input3, R.id.code_input4,
            R.id.code_input5, R.id.code_label1, R.id.code_label2, R.id.code_label3, R.id.code_label4,
            R.id.code_label5, R.id.continuar_btn, R.id.dni_type_spinner, R.id.number_check, R.id.number_check_input,
            R.id.number_doc_label, R.id.ref1, R.id.ref2, R.id.ref3, R.id.ref4,
            R.id.ref5, R.id.reference_title, R.id.spinner_label, R.id.spinner_label1, R.id.top_caption,
            R.id.type_endorse_spinner, R.id.value1, R.id.value2, R.id.value3, R.id.value4,
            R.id.value5, R.id.value_input1, R.id.value_input2, R.id.value_input3, R.id.value_input4,
            R.id.value_input5, R.id.value_title1, R.id.value_title2, R.id.value_title3, R.id.value_title4,
            R.id.value_title5};

    static {
        // For example, btn_add_reference, which is IDS[0], maps to slot 1, and value_title5, which
        // is IDS[45], maps to slot 46.
        sViewsWithIds = new SparseIntArray();
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    @NonNull
    public final ScrollView mboundView0;
    /**
     * Starts at -1, is set to 1 by invalidateAll and is cleared to 0 by executeBindings;
     * hasPendingBindings reports whether it is non-zero.
     */
    public long mDirtyFlags = -1L;

    public ReferenceFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 leaves room for the root in slot 0 beside the 46 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, sIncludes, sViewsWithIds));
    }

    private ReferenceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The casts follow IDS by position. dni_type_spinner is IDS[17], so slot 18 is cast to
        // MaterialSpinner, and continuar_btn is IDS[16], so slot 17 gives the CustomFontButton.
        // Reordering IDS without reordering these casts throws ClassCastException or hands a view
        // to the wrong field.
        super(bindingComponent, root, 0, (CustomFontTextView) b[1], (EditText) b[2], (EditText) b[3], (EditText) b[4],
                (EditText) b[5], (EditText) b[6], (CustomTextInputLayout) b[7], (CustomTextInputLayout) b[8],
                (CustomTextInputLayout) b[9], (CustomTextInputLayout) b[10], (CustomTextInputLayout) b[11], (CustomFontTextView) b[12],
                (CustomFontTextView) b[13], (CustomFontTextView) b[14], (CustomFontTextView) b[15], (CustomFontTextView) b[16],
                (CustomFontButton) b[17], (MaterialSpinner) b[18], (EditText) b[19], (CustomTextInputLayout) b[20],
                (CustomFontTextView) b[21], (LinearLayout) b[22], (LinearLayout) b[23], (LinearLayout) b[24],
                (LinearLayout) b[25], (LinearLayout) b[26], (CustomFontTextView) b[27], (CustomFontTextView) b[28],
                (CustomFontTextView) b[29], (CustomFontTextView) b[30], (MaterialSpinner) b[31], (EditText) b[32],
                (EditText) b[33], (EditText) b[34], (EditText) b[35], (EditText) b[36],
                (CustomTextInputLayout) b[37], (CustomTextInputLayout) b[38], (CustomTextInputLayout) b[39], (CustomTextInputLayout) b[40],
                (CustomTextInputLayout) b[41], (CustomFontTextView) b[42], (CustomFontTextView) b[43], (CustomFontTextView) b[44],
                (CustomFontTextView) b[45], (CustomFontTextView) b[46]);
        // The ScrollView root is kept here rather than passed to the parent. Its tag is cleared
        // before setRootTag records this binding on it.
        this.mboundView0 = (ScrollView) b[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets the flag and requests a rebind, so the first binding pass is
        // scheduled as soon as the binding exists.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only clears the flag that invalidateAll
            // set.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
