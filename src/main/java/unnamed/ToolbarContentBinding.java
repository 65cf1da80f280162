/*
 * Holds the views of a layout with an app bar, toolbar, counter and filter texts, a bottom card, a
 * list and a selection button. The views are found once through sViewsWithIds and handed to
 * ConfirmationBinding. The layout has no bound variables or expressions, so a rebind only clears
 * the single dirty flag and writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarContentBinding extends ConfirmationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These are slots 1 to 10 of the bindings array; slot 0 is the root, so 11 slots are mapped.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tvCount, 3);
    sViewsWithIds.put(R.id.tvClearFilter, 4);
    sViewsWithIds.put(R.id.cardBottom, 5);
    sViewsWithIds.put(R.id.tvScanQR, 6);
    sViewsWithIds.put(R.id.layoutBottomContentTop, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.layoutBottomContentBottom, 9);
    sViewsWithIds.put(R.id.btnSelectCount, 10);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // the views are looked up once and handed to the base binding
  private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CustomFontButton) bindings[10]
        , (CardView) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[9]
        , (RecyclerView) bindings[8]
        , (Toolbar) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x1, the only flag, which the next executeBindings clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
