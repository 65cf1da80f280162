/*
 * Binds a payment detail layout that has no bound variables or observable fields. It locates the
 * layout's views once, hands them to the AutodebitAccessionsBinding2 fields, and keeps only a
 * dirty flag. invalidateAll marks the binding dirty and requests a rebind. executeBindings then
 * only resets the flag, because there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class PaymentDetailBinding3 extends AutodebitAccessionsBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    // Maps view ids to slots 2 to 23 of the objects array. Slots 0 and 1 are absent, so
    // mapBindings finds those views through their binding tags instead.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131364210, 2);
    sparseIntArray.put(2131364220, 3);
    sparseIntArray.put(2131362923, 4);
    sparseIntArray.put(2131362929, 5);
    sparseIntArray.put(2131362927, 6);
    sparseIntArray.put(2131362922, 7);
    sparseIntArray.put(2131364207, 8);
    sparseIntArray.put(2131365825, 9);
    sparseIntArray.put(2131362924, 10);
    sparseIntArray.put(2131365886, 11);
    sparseIntArray.put(2131365289, 12);
    sparseIntArray.put(2131364696, 13);
    sparseIntArray.put(2131364697, 14);
    sparseIntArray.put(2131363665, 15);
    sparseIntArray.put(2131362975, 16);
    sparseIntArray.put(2131363710, 17);
    sparseIntArray.put(2131365187, 18);
    sparseIntArray.put(2131363711, 19);
    sparseIntArray.put(2131362666, 20);
    sparseIntArray.put(2131362619, 21);
    sparseIntArray.put(2131362537, 22);
    sparseIntArray.put(2131362559, 23);
  }

  public PaymentDetailBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
    // The slot count of 24 must cover every slot index used, which runs from 0 to 23.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
  }

  private PaymentDetailBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    // Each cast fixes which view type sits in which slot. If the layout's view types change
    // without matching changes here, construction fails with ClassCastException.
    super(dataBindingComponent, view, 0, (CustomFontButton) objects[22], (CustomFontButton) objects[23], (CustomFontButton) objects[21], (LinearLayout) objects[20], (Chip) objects[7], (Chip) objects[4], (ChipGroup) objects[10], (Chip) objects[6], (Chip) objects[5], (CustomFontTextView) objects[16], (LinearLayout) objects[15], (ConstraintLayout) objects[17], (ImageView) objects[19], (LinearLayout) objects[8], (LinearLayout) objects[2], (ChipGroup) objects[3], (LinearLayout) objects[13], (CustomFontTextView) objects[14], (FrameLayout) objects[1], (RecyclerView) objects[18], (View) objects[12], (TextView) objects[9], (TextView) objects[11]);
    // -1 marks every flag dirty until invalidateAll below narrows it to 1.
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
    this.mboundView0 = constraintLayout;
    // Resets the tags on the root and on progressBar to null once their views have been captured.
    constraintLayout.setTag(null);
    this.progressBar.setTag(null);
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
    requestRebind();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts any variable id and stores nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
