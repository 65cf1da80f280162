/*
 * Data-binding class for the autodebit result layout, holding a typed reference to each view the
 * layout exposes: the buttons, the result image, the title and message texts, the grid container
 * and gradient, and the results list. The constructor hands the binding component, root and local
 * field count to the base class, then stores the views it is given. inflate builds the layout
 * through ViewDataBinding with the default binding component and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ResultFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnGoToStart;

  @NonNull
  public final CustomFontButton btnGotoMyTickets;

  @NonNull
  public final CustomFontButton btnToToAutodebits;

  @NonNull
  public final ConstraintLayout gridContainerLayout;

  @NonNull
  public final ImageView gridGradient;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final RecyclerView rvAutodebitsResult;

  @NonNull
  public final CustomFontTextView tvMessageResult;

  @NonNull
  public final CustomFontTextView tvPerfect;

  public ResultFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnGoToStart, CustomFontButton btnGotoMyTickets,
      CustomFontButton btnToToAutodebits, ConstraintLayout gridContainerLayout,
      ImageView gridGradient, ImageView ivResult, LinearLayout layoutButtons,
      LinearLayout layoutResultTitle, RecyclerView rvAutodebitsResult, CustomFontTextView tvMessageResult,
      CustomFontTextView tvPerfect) {
    // _localFieldCount is the number of observable local fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToStart = btnGoToStart;
    this.btnGotoMyTickets = btnGotoMyTickets;
    this.btnToToAutodebits = btnToToAutodebits;
    this.gridContainerLayout = gridContainerLayout;
    this.gridGradient = gridGradient;
    this.ivResult = ivResult;
    this.layoutButtons = layoutButtons;
    this.layoutResultTitle = layoutResultTitle;
    this.rvAutodebitsResult = rvAutodebitsResult;
    this.tvMessageResult = tvMessageResult;
    this.tvPerfect = tvPerfect;
  }

  @NonNull
  public static ResultFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and root may be null when it
    // is not attached.
    return (ResultFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_result, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
