/*
 * Data-binding base for a layout with two buttons, an image, and title and message texts. The
 * static bind attaches it to an already inflated view using the default binding component.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class FpgomDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnFpgom;

  @NonNull
  public final CustomFontButton btnFpgomExit;

  @NonNull
  public final ImageView ivFpgom;

  @NonNull
  public final TextView tvMsgFpgom;

  @NonNull
  public final TextView tvTitleFpgom;

  /**
   * Generated constructor; each view argument is stored as-is in its final field.
   */
  public FpgomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnFpgom, CustomFontButton btnFpgomExit, ImageView ivFpgom,
      TextView tvMsgFpgom, TextView tvTitleFpgom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFpgom = btnFpgom;
    this.btnFpgomExit = btnFpgomExit;
    this.ivFpgom = ivFpgom;
    this.tvMsgFpgom = tvMsgFpgom;
    this.tvTitleFpgom = tvTitleFpgom;
  }

  public static FpgomDialogBinding bind(@NonNull View view) {
    // The view must come from that
    // layout.
    return (FpgomDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forgot_pass_go_to_other_method);
  }
}
