/*
 * Binds the virtual card layout to its 24 views, with no variables and no observed fields. The
 * constructor maps the layout into 25 slots and passes slots 1 to 24 to the superclass as typed
 * views. It then requests a first rebind. executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

/** Binding for virtual_card (the digital credit card): views only, no variables; the root is slot 0. */
public class VirtualCardBindingImpl extends VirtualCardBinding {

    /**
     * No included layouts, so mapBindings has none to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the bindings array, and the constructor's casts read the
        // same slots, so the two lists must stay in step; for example, R.id.btn_cvv at 3 is cast
        // to MacroFontButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.btn_copy_num_tc, 2);
        sViewsWithIds.put(R.id.btn_cvv, 3);
        sViewsWithIds.put(R.id.constraint_layout_fechas, 4);
        sViewsWithIds.put(R.id.constraint_virtual_card, 5);
        sViewsWithIds.put(R.id.debit_card_group, 6);
        sViewsWithIds.put(R.id.gotoHomeBtn, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.img_chip, 10);
        sViewsWithIds.put(R.id.img_logo_segmento, 11);
        sViewsWithIds.put(R.id.img_marca_tarjeta, 12);
        sViewsWithIds.put(R.id.img_ver_numero, 13);
        sViewsWithIds.put(R.id.img_wave, 14);
        sViewsWithIds.put(R.id.number_card, 15);
        sViewsWithIds.put(R.id.propietario_tarjeta, 16);
        sViewsWithIds.put(R.id.scroll_container_credit_virtual, 17);
        sViewsWithIds.put(R.id.txt_info_one, 18);
        sViewsWithIds.put(R.id.txt_subtitle_one, 19);
        sViewsWithIds.put(R.id.txt_title_one, 20);
        sViewsWithIds.put(R.id.validez, 21);
        sViewsWithIds.put(R.id.validez_fecha, 22);
        sViewsWithIds.put(R.id.vigencia, 23);
        sViewsWithIds.put(R.id.vigencia_fecha, 24);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from creation until
     * executeBindings clears it; after that only bit 0x1 is used.
     */
    public long mDirtyFlags = -1L;

    public VirtualCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root at slot 0 plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private VirtualCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The typed views are handed to the superclass in slot order, 1 to 24, each cast to its
        // widget class.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (MacroFontButton) bindings[2], (MacroFontButton)
                bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (Group)
                bindings[6], (MacroFontButton) bindings[7], (Guideline) bindings[8], (Guideline)
                bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView)
                bindings[12], (ToggleButton) bindings[13], (ImageView) bindings[14], (TextView)
                bindings[15], (TextView) bindings[16], (ScrollView) bindings[17],
                (CustomFontTextView) bindings[18], (CustomFontTextView) bindings[19],
                (CustomFontTextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24]);
        ((View) bindings[0]).setTag(null);
        // Links the binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the binding's lock, because a rebind request and
        // executeBindings may happen on different threads.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, running the bindings only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
