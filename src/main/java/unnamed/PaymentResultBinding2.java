/*
 * Holds nine view references for a data-bound layout: three CustomFontButton actions, one
 * ImageView, two LinearLayout containers and three CustomFontTextView texts, all marked non-null.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once, so the final fields never change afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class PaymentResultBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomFontButton gotoMyTickets;

  @NonNull
  public final CustomFontButton gotoServicesPayments;

  @NonNull
  public final CustomFontButton gotoStart;

  @NonNull
  public final ImageView imageOk;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final CustomFontTextView okMsgDescription;

  @NonNull
  public final CustomFontTextView okMsgTitle;

  @NonNull
  public final CustomFontTextView subeMsgDescription;

  public PaymentResultBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton gotoMyTickets, CustomFontButton gotoServicesPayments,
      CustomFontButton gotoStart, ImageView imageOk, LinearLayout layoutButtons,
      LinearLayout layoutResultTitle, CustomFontTextView okMsgDescription,
      CustomFontTextView okMsgTitle, CustomFontTextView subeMsgDescription) {
    // ViewDataBinding receives these three values before any view field is set. The caller
    // supplies every view instance, and none is looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoMyTickets = gotoMyTickets;
    this.gotoServicesPayments = gotoServicesPayments;
    this.gotoStart = gotoStart;
    this.imageOk = imageOk;
    this.layoutButtons = layoutButtons;
    this.layoutResultTitle = layoutResultTitle;
    this.okMsgDescription = okMsgDescription;
    this.okMsgTitle = okMsgTitle;
    this.subeMsgDescription = subeMsgDescription;
  }
}
