/*
 * Binds a larger form inside a scroll view for the ChequeFormBinding superclass. A static table
 * assigns 34 view ids to slots, mapBindings fills a 35-entry array with slot 0 as the root, and
 * the constructor casts each slot to its widget type before passing it up. Nothing is bound from
 * variables, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

public class ScrollFormBinding2 extends ChequeFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @NonNull
    public final ScrollView mboundView0;

    static {
        // Keys are view ids and values are slot numbers 1 to 34, each used once, so the count of
        // 35 below covers them plus the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363175, 1);
        sparseIntArray.put(2131365364, 2);
        sparseIntArray.put(2131363626, 3);
        sparseIntArray.put(2131364423, 4);
        sparseIntArray.put(2131364422, 5);
        sparseIntArray.put(2131362462, 6);
        sparseIntArray.put(2131362461, 7);
        sparseIntArray.put(2131362460, 8);
        sparseIntArray.put(2131362459, 9);
        sparseIntArray.put(2131365654, 10);
        sparseIntArray.put(2131365653, 11);
        sparseIntArray.put(2131362715, 12);
        sparseIntArray.put(2131362714, 13);
        sparseIntArray.put(2131363555, 14);
        sparseIntArray.put(2131363553, 15);
        sparseIntArray.put(2131363554, 16);
        sparseIntArray.put(2131363962, 17);
        sparseIntArray.put(2131363485, 18);
        sparseIntArray.put(2131363961, 19);
        sparseIntArray.put(2131363031, 20);
        sparseIntArray.put(2131365487, 21);
        sparseIntArray.put(2131364561, 22);
        sparseIntArray.put(2131363983, 23);
        sparseIntArray.put(2131364263, 24);
        sparseIntArray.put(2131362694, 25);
        sparseIntArray.put(2131362693, 26);
        sparseIntArray.put(2131363030, 27);
        sparseIntArray.put(2131365129, 28);
        sparseIntArray.put(2131365131, 29);
        sparseIntArray.put(2131365128, 30);
        sparseIntArray.put(2131365130, 31);
        sparseIntArray.put(2131362249, 32);
        sparseIntArray.put(2131363976, 33);
        sparseIntArray.put(2131363127, 34);
    }

    public ScrollFormBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 35 must stay one more than the highest slot number, or slot 34 would fall outside an
        // array of that size.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    private ScrollFormBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so each cast must match the
        // slot's real widget. For example, slot 32 is passed first as a TextView, slot 9 second as
        // a CustomFontTextView, and slot 15 as a plain View. A wrong pairing fails with a
        // ClassCastException when the binding is built.
        super(dataBindingComponent, view, 0, (TextView) bindings[32], (CustomFontTextView) bindings[9], (CustomTextInputLayout) bindings[8], (CustomFontTextView) bindings[7], (MaterialSpinner) bindings[6], (MaterialSpinner) bindings[26], (CustomFontTextView) bindings[25], (CustomFontTextView) bindings[13], (MaterialSpinner) bindings[12], (CustomFontTextView) bindings[27], (MaterialSpinner) bindings[20], (CustomFontButton) bindings[34], (MaterialSpinner) bindings[1], (EditText) bindings[18], (View) bindings[15], (CustomFontTextView) bindings[16], (TextInputLayout) bindings[14], (ConstraintLayout) bindings[3], (CustomFontTextView) bindings[19], (CustomTextInputLayout) bindings[17], (TextView) bindings[33], (ImageView) bindings[23], (LinearLayout) bindings[24], (CustomFontTextView) bindings[5], (CardView) bindings[4], (SwitchCompat) bindings[22], (EditText) bindings[30], (CustomFontTextView) bindings[28], (EditText) bindings[31], (LinearLayout) bindings[29], (CustomFontTextView) bindings[2], (LinearLayout) bindings[21], (CustomFontTextView) bindings[11], (MaterialSpinner) bindings[10]);
        // Starts with every bit set until invalidateAll narrows it to 1 just below.
        this.mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[0];
        this.mboundView0 = scrollView;
        // Clears the root's tag now that slot 0 has been read from the array.
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial 1, means bindings are pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts any variable id and value without keeping them.
        return true;
    }
}
