/*
 * Data binding for an intro layout rooted at a ScrollView. It binds no variables: the mapped views
 * are handed to the superclass, and binding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

public class IntroBinding extends SuccessBinding3 {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots in the bindings array; slot 0 is kept for the root.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final ScrollView mboundView0;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131363674, 1);
      sViewsWithIds.put(2131363675, 2);
      sViewsWithIds.put(2131363921, 3);
      sViewsWithIds.put(2131365973, 4);
      sViewsWithIds.put(R.id.txtMessage, 5);
      sViewsWithIds.put(2131364485, 6);
      sViewsWithIds.put(2131363687, 7);
      sViewsWithIds.put(2131363686, 8);
   }

   public IntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Asks for 9 slots: the root plus the 8 ids mapped above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // Hands the slots over out of order: slots 1 and 2 are the guidelines, 8 and 7 the buttons,
     // then 3 the image and 6, 5 and 4 the texts. The id map and this argument list must change
     // together.
     super(bindingComponent, root, 0, (Guideline)bindings[1], (Guideline)bindings[2], (CustomFontButton)bindings[8], (CustomFontButton)bindings[7], (ImageView)bindings[3], (TextView)bindings[6], (CustomFontTextView)bindings[5], (CustomFontTextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ScrollView)bindings[0];
      // The root's tag is cleared before setRootTag so the binding is not mistaken for an unbound
      // layout.
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings stays true until
      // executeBindings runs.
      this.invalidateAll();
   }

   public void executeBindings() {
      synchronized(this){
         mDirtyFlags = 0L;
  }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         return mDirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized(this){
         mDirtyFlags = 1L;
  }
      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Returns true for every id, so callers see each variable as accepted even though nothing is
    * stored.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }


}
