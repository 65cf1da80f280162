/*
 * Holds the views of the document form with no bound variables: the static block maps each id in
 * IDS to a slot, and the private constructor casts those slots to the fields of the parent
 * binding. The dirty flag only tracks whether the single initial pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/** Binding for dni_form (a cession's beneficiary: document type, number and address): its views, no variables; the root is slot 0. */
public class DniFormBindingImpl extends DniFormBinding {

    /**
     * The form has no included layouts, so only the id table drives the view lookup.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /** The ids in the order of DniFormBinding's constructor; slot i + 1 holds the view of ids[i]. */
    public static final int[] IDS = {R.id.address, R.id.address_input, R.id.code_label1, R.id.content, R.id.continuar_btn,
            R.id.dni_type_spinner, R.id.fragment_content, R.id.identification_number, R.id.indentification_number_input,
            R.id.number_doc_label, R.id.spinner_label};

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot is the position in IDS plus one: R.id.address lands in slot 1 and
        // R.id.spinner_label in slot 11, leaving slot 0 for the root.
        for (int i = 0; i < IDS.length; i++) {
            sViewsWithIds.put(IDS[i], i + 1);
        }
    }

    @NonNull
    public final ScrollView mboundView0;
    public long mDirtyFlags = -1L;

    public DniFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // IDS.length + 1 gives 12 slots, the 11 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, sIncludes, sViewsWithIds));
    }

    private DniFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The casts follow IDS order one for one, so adding, removing or reordering an id in IDS
        // needs the same change here. The 0 passed is the number of observed fields, since nothing
        // here is observable.
        super(bindingComponent, root, 0, (EditText) b[1], (CustomTextInputLayout) b[2], (CustomFontTextView) b[3],
                (LinearLayout) b[4], (CustomFontButton) b[5], (MaterialSpinner) b[6], (RelativeLayout) b[7],
                (EditText) b[8], (CustomTextInputLayout) b[9], (CustomFontTextView) b[10], (CustomFontTextView) b[11]);
        this.mboundView0 = (ScrollView) b[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write; the pass only marks the binding as up to
        // date.
        synchronized (this) {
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
            // One bit is enough because the only state is rebind needed or not; hasPendingBindings
            // stays true until the first executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        // No observed fields are registered, so no change notification is ever claimed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is accepted by this layout.
        return false;
    }
}
