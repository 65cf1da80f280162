/*
 * Data binding for a confirmation layout with a root ConstraintLayout, an image, two texts, two
 * guidelines and a button, none bound to variables. The public constructor maps the view tree
 * once, the private one hands the typed views to the superclass, and the dirty flags only record
 * whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class ConfirmationDialogBinding extends SuccessScreenBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout mboundView0;
  public long mDirtyFlags = -1L;

  static {
    // Maps each view resource id to its slot in the bindings array; slot 0, the root, has no entry
    // here.
    SparseIntArray _view = new SparseIntArray();
    sViewsWithIds = _view;
    _view.put(2131363921, 1);
    sViewsWithIds.put(2131365973, 2);
    sViewsWithIds.put(R.id.txtMessage, 3);
    sViewsWithIds.put(2131363674, 4);
    sViewsWithIds.put(2131363675, 5);
    sViewsWithIds.put(2131362575, 6);
  }
  public ConfirmationDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // Seven slots: the root plus the six ids registered above.
    this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
  }

  // The views are mapped once and handed to the superclass and this binding.
  private ConfirmationDialogBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
    super(component, view, 0, (CustomFontButton)bindings[6], (Guideline)bindings[4], (Guideline)bindings[5], (ImageView)bindings[1], (CustomFontTextView)bindings[3], (CustomFontTextView)bindings[2]);
    ConstraintLayout root = (ConstraintLayout)bindings[0];
    this.mboundView0 = root;
    // The root's tag is cleared before the view is tagged with this binding, and invalidateAll
    // then marks everything dirty and requests a first rebind.
    root.setTag((Object)null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  /**
   * With no variables to apply, a rebind only resets the dirty flags, so hasPendingBindings turns
   * false afterwards.
   */
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  public boolean onFieldChange(int fieldId, Object object, int changeId) {
    return false;
  }

  /**
   * Accepts every variable id without storing anything.
   */
  public boolean setVariable(int variableId, @Nullable Object value) {
    return true;
  }
}
