/*
 * Data-binding class for the fragment_activate_qr_success layout, holding its eight views as
 * public final fields. inflate passes the layout id and the default binding component to
 * ViewDataBinding.inflateInternal and casts the result. The constructor runs the base constructor,
 * then only stores the views it receives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class QrActivationSuccessBinding extends ViewDataBinding {
  @NonNull public final CustomFontButton btnActivateQr;

  @NonNull public final ScrollView detailsQr;

  /**
   * The two Guideline fields are layout reference lines, not visible content.
   */
  @NonNull public final Guideline glineLeft;

  @NonNull public final Guideline glineRight;

  @NonNull public final CustomFontButton gotoHomeBtn;

  @NonNull public final ImageView imageSuccessActivated;

  @NonNull public final CustomFontTextView txtMessage;

  @NonNull public final CustomFontTextView txtSubtitle;

  /**
   * Parameter order must match the assignments below; both buttons and both text views share a
   * type, so a swap would compile but bind the wrong view.
   */
  public QrActivationSuccessBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CustomFontButton btnActivateQr,
      ScrollView detailsQr,
      Guideline glineLeft,
      Guideline glineRight,
      CustomFontButton gotoHomeBtn,
      ImageView imageSuccessActivated,
      CustomFontTextView txtMessage,
      CustomFontTextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateQr = btnActivateQr;
    this.detailsQr = detailsQr;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.gotoHomeBtn = gotoHomeBtn;
    this.imageSuccessActivated = imageSuccessActivated;
    this.txtMessage = txtMessage;
    this.txtSubtitle = txtSubtitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static QrActivationSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (QrActivationSuccessBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_activate_qr_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
