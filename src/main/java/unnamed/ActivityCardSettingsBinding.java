/*
 * Binds a card settings layout of fourteen views. The constructor lets mapBindings fill a 14-slot
 * array, passes slots 1–13 to the superclass in a fixed order and keeps slot 0 as the root layout.
 * The binding has no variables, so executeBindings only clears the dirty flag. invalidateAll
 * raises the flag and asks for a rebind, and hasPendingBindings reports true until the next
 * executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public class ActivityCardSettingsBinding extends TycQrBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each of thirteen view ids to its slot in the bindings array, with values 1 to 13; slot 0
   * holds the root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364312, 1);
    sViewsWithIds.put(2131363332, 2);
    sViewsWithIds.put(2131363196, 3);
    sViewsWithIds.put(2131362808, 4);
    sViewsWithIds.put(2131363917, 5);
    sViewsWithIds.put(2131363674, 6);
    sViewsWithIds.put(2131363675, 7);
    sViewsWithIds.put(2131363193, 8);
    sViewsWithIds.put(2131363096, 9);
    sViewsWithIds.put(2131361832, 10);
    sViewsWithIds.put(2131364494, 11);
    sViewsWithIds.put(2131365977, 12);
    sViewsWithIds.put(2131362533, 13);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // dirty flag
  public long mDirtyFlags = -1;

  public ActivityCardSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the root plus the thirteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityCardSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order passed here must match the superclass constructor's parameter order; a
    // mismatch binds the wrong view or fails its cast.
    super(bindingComponent, root, 0, (SwitchCompat) bindings[10], (CustomFontButton) bindings[13],
        (CustomFontTextView) bindings[4], (ConstraintLayout) bindings[9], (CustomFontTextView) bindings[8],
        (CustomFontTextView) bindings[3], (ScrollView) bindings[2], (Guideline) bindings[6], (Guideline) bindings[7],
        (ImageView) bindings[5], (View) bindings[1], (TextView) bindings[11], (CustomFontTextView) bindings[12]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, which mapBindings has already read.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with flag 0x1 set, so the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and discards the value; executeBindings reads no variable.
    return true;
  }
}
