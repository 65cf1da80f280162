/*
 * Abstract data-binding base for three buttons, an image and two text views, each kept in a final
 * non-null field. The constructor forwards the binding component, root view and local field count
 * to ViewDataBinding and stores the six views in the order given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class ElectronicCheckSuccessBinding extends ViewDataBinding {

  @NonNull
  public final CustomFontButton gotoElectronicEcheq;

  @NonNull
  public final CustomFontButton gotoMyTickets;

  @NonNull
  public final CustomFontButton gotoStart;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final CustomFontTextView okMsgDescription;

  @NonNull
  public final CustomFontTextView okMsgTitle;

  /**
   * Three buttons and two text views share types, so a caller that swaps arguments still compiles
   * but binds the wrong views.
   */
  public ElectronicCheckSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton gotoElectronicEcheq, CustomFontButton gotoMyTickets,
      CustomFontButton gotoStart, ImageView imageOk, CustomFontTextView okMsgDescription,
      CustomFontTextView okMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoElectronicEcheq = gotoElectronicEcheq;
    this.gotoMyTickets = gotoMyTickets;
    this.gotoStart = gotoStart;
    this.imageOk = imageOk;
    this.okMsgDescription = okMsgDescription;
    this.okMsgTitle = okMsgTitle;
  }
}
