/*
 * Data-binding holder for the autodebit reversal result screen. It keeps the result image, the
 * title and message texts, the button row and three navigation buttons as final fields set once in
 * the constructor. inflate builds it from that layout through ViewDataBinding, using the default
 * binding component.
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

public abstract class ResultScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnGoReversa;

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

  /**
   * The base constructor receives the binding component, root view and local field count. Each
   * view argument is then stored in the field of the same name, so every field is set before the
   * object is returned.
   */
  public ResultScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnGoReversa, CustomFontButton btnGoToStart,
      CustomFontButton btnGotoMyTickets, ImageView ivResult, LinearLayout layoutButtons,
      LinearLayout layoutResultTitle, CustomFontTextView tvMessageResult,
      CustomFontTextView tvPerfect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoReversa = btnGoReversa;
    this.btnGoToStart = btnGoToStart;
    this.btnGotoMyTickets = btnGotoMyTickets;
    this.ivResult = ivResult;
    this.layoutButtons = layoutButtons;
    this.layoutResultTitle = layoutResultTitle;
    this.tvMessageResult = tvMessageResult;
    this.tvPerfect = tvPerfect;
  }

  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the caller must add the
    // root itself. With a null parent, nothing is attached.
    return ViewDataBinding.<ResultScreenBinding>inflateInternal(inflater, R.layout.fragment_autodebit_reversa_result, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
