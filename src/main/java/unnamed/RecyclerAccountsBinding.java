/*
 * Data-binding holder for the account-selection screen inflated from
 * fragment_oa_debit_select_account. It keeps references to the next button, two guidelines, the
 * accounts list, the reason spinner and three text views. The constructor only stores the views it
 * is given, and a concrete subclass supplies the rest of the binding behavior.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class RecyclerAccountsBinding extends ViewDataBinding {
   @NonNull
   public final CustomFontButton btnNext;
   @NonNull
   public final Guideline glineLeft;
   @NonNull
   public final Guideline glineRight;
   @NonNull
   public final RecyclerView recyclerAccounts;
   @NonNull
   public final MaterialSpinner spinnerReasonSents;
   @NonNull
   public final CustomFontTextView subtitle;
   @NonNull
   public final CustomFontTextView title;
   @NonNull
   public final CustomFontTextView title2;

   /**
    * bindingComponent, root and localFieldCount go unchanged to ViewDataBinding; the views are
    * stored exactly as passed.
    */
   public RecyclerAccountsBinding(Object bindingComponent, View root, int localFieldCount, CustomFontButton btnNext, Guideline glineLeft, Guideline glineRight, RecyclerView recyclerAccounts, MaterialSpinner spinnerReasonSents, CustomFontTextView subtitle, CustomFontTextView title, CustomFontTextView title2) {
      super(bindingComponent, root, localFieldCount);
      this.btnNext = btnNext;
      this.glineLeft = glineLeft;
      this.glineRight = glineRight;
      this.recyclerAccounts = recyclerAccounts;
      this.spinnerReasonSents = spinnerReasonSents;
      this.subtitle = subtitle;
      this.title = title;
      this.title2 = title2;
   }

   @NonNull
   public static RecyclerAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // When attachToRoot is true, the inflated view is added to root; when false, root only
      // supplies layout parameters. The cast assumes the binding generated for this layout is of
      // this type, and the default component comes from DataBindingUtil.
      return (RecyclerAccountsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oa_debit_select_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
