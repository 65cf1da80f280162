/*
 * Abstract data-binding base that holds two guidelines, a RecyclerView and two text views, each in
 * a final non-null field. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores each view for direct access.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class BankSelectionBinding extends ViewDataBinding {

  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final RecyclerView recyclerBank;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView title;

  public BankSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glineLeft, Guideline glineRight, RecyclerView recyclerBank,
      CustomFontTextView subtitle, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.recyclerBank = recyclerBank;
    this.subtitle = subtitle;
    this.title = title;
  }
}
