/*
 * Binds a radio-button form layout that has no bound variables or observable fields. Its
 * constructor locates 15 view slots, passes them to the LostReasonDirectionBinding fields, and
 * marks itself dirty through invalidateAll. executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that flag is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroAutoCompleteTextView;
import ar.bramevan.custom.widget.MacroFontButton;
import ar.bramevan.custom.widget.MacroRadioButton;

import com.google.android.material.textfield.TextInputLayout;

public class RadioFormBinding extends LostReasonDirectionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    // Maps view ids to slots 1 to 14. Slot 0, the root, is absent, so mapBindings finds it by its
    // binding tag.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131363674, 1);
    sparseIntArray.put(2131363675, 2);
    sparseIntArray.put(2131365984, 3);
    sparseIntArray.put(2131365985, 4);
    sparseIntArray.put(2131365979, 5);
    sparseIntArray.put(2131365039, 6);
    sparseIntArray.put(2131365065, 7);
    sparseIntArray.put(2131364803, 8);
    sparseIntArray.put(2131365970, 9);
    sparseIntArray.put(2131365928, 10);
    sparseIntArray.put(2131364013, 11);
    sparseIntArray.put(2131363727, 12);
    sparseIntArray.put(2131362547, 13);
    sparseIntArray.put(2131363686, 14);
  }

  public RadioFormBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  private RadioFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // Slots must match the superclass constructor's order and types. For example, slot 13 is cast
    // to MacroFontButton and slot 1 to Guideline, and a mismatch with the layout throws
    // ClassCastException here.
    super(dataBindingComponent, view, 0, (MacroFontButton) objects[13], (Guideline) objects[1], (Guideline) objects[2], (MacroFontButton) objects[14], (Group) objects[12], (MacroAutoCompleteTextView) objects[11], (MacroRadioButton) objects[8], (RadioGroup) objects[6], (MacroRadioButton) objects[7], (TextInputLayout) objects[10], (CustomFontTextView) objects[9], (CustomFontTextView) objects[5], (CustomFontTextView) objects[3], (CustomFontTextView) objects[4]);
    // Starts fully dirty; invalidateAll then sets the flag to 1 and requests a rebind.
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0) {
        return false;
      }
      return true;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    // The flag is set under the lock, but requestRebind is called after leaving it, so the rebind
    // request does not hold this object's monitor.
    requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind.
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
