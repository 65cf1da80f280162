/*
 * Binds three Spanned texts to three TextViews inside a ScrollView and tracks changed texts in a
 * bit mask, so executeBindings updates only those views. Each setter stores its text, sets its
 * bit, notifies its property id and requests a rebind. invalidateAll marks all three texts as
 * stale.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailsBinding extends hd3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 1, 2 and 4 mark the first, second and third text as changed, and bit 8 means all; the
     * start value of -1 sets every bit.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public DetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped from the root: index 0 is the ScrollView and indexes 1 to 3 are
        // the three TextViews.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 8 rather than OR-ing it, which drops the single bits, but 8 alone still
            // selects all three views in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 36, 37 and 38 go to the first, second and third setter; any other id returns false,
        // which tells the caller the variable is not handled here.
        if (36 == variableId) {
            setFirstText((Spanned) variable);
        } else if (37 == variableId) {
            setSecondText((Spanned) variable);
        } else if (38 != variableId) {
            return false;
        } else {
            setThirdText((Spanned) variable);
        }
        return true;
    }

    @Override
    public void setFirstText(@Nullable Spanned firstText) {
        this.firstText = firstText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable Spanned secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setThirdText(@Nullable Spanned thirdText) {
        this.thirdText = thirdText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter running meanwhile sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Spanned firstText = this.firstText;
        Spanned secondText = this.secondText;
        Spanned thirdText = this.thirdText;
        // Each mask pairs one text's bit with 8. After setSecondText only bit 2 is set, so 10 & 2
        // matches and only the second view is updated. After invalidateAll, the masks 9, 10 and 12
        // all match 8.
        long secondTextDirty = 10 & dirtyFlags;
        long thirdTextDirty = 12 & dirtyFlags;
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, firstText);
        }
        if (secondTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, secondText);
        }
        if (thirdTextDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, thirdText);
        }
    }
}
