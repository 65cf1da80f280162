/*
 * Gives typed access to the views of the fragment_oa_debit_select_bank_account layout through the
 * androidx data binding framework. A caller gets an instance from the static inflate method, which
 * inflates that layout and returns a concrete subclass with every view field filled in, and then
 * reads the fields to set up the screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

@SuppressWarnings("unused")
public abstract class AccountsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAccountLayer;

  @NonNull
  public final Group addCardGroup;

  @NonNull
  public final CustomFontButton btnOtherAccounts;

  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView subtitle2;

  @NonNull
  public final CustomFontTextView title;

  public AccountsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAccountLayer, Group addCardGroup, CustomFontButton btnOtherAccounts,
      Guideline glineLeft, Guideline glineRight, RecyclerView recyclerAccounts,
      CustomFontTextView subtitle, CustomFontTextView subtitle2, CustomFontTextView title) {
    // The three leading arguments go to ViewDataBinding unchanged; the view arguments are stored
    // as they are and can't be reassigned later, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccountLayer = addAccountLayer;
    this.addCardGroup = addCardGroup;
    this.btnOtherAccounts = btnOtherAccounts;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.recyclerAccounts = recyclerAccounts;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @NonNull
  public static AccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<AccountsLayoutBinding>inflateInternal(inflater, R.layout.fragment_oa_debit_select_bank_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
