/*
 * Data-binding holder for the fragment_deposits_judicial_sucess layout, keeping its two buttons,
 * result image, two layouts and two text views as final fields. inflate builds it through
 * ViewDataBinding.inflateInternal with the default binding component, so the object returned is an
 * instance of a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ResultBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnGoToStart;

  @NonNull
  public final CustomFontButton btnGotoMyTickets;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final CustomFontTextView tvMessageResult;

  @NonNull
  public final CustomFontTextView tvPerfect;

  public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnGoToStart, CustomFontButton btnGotoMyTickets, ImageView ivResult,
      LinearLayout layoutButtons, LinearLayout layoutResultTitle,
      CustomFontTextView tvMessageResult, CustomFontTextView tvPerfect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToStart = btnGoToStart;
    this.btnGotoMyTickets = btnGotoMyTickets;
    this.ivResult = ivResult;
    this.layoutButtons = layoutButtons;
    this.layoutResultTitle = layoutResultTitle;
    this.tvMessageResult = tvMessageResult;
    this.tvPerfect = tvPerfect;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater. root may be null.
    return ViewDataBinding.<ResultBinding>inflateInternal(inflater, R.layout.fragment_deposits_judicial_sucess, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
