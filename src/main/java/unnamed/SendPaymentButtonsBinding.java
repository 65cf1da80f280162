/*
 * Abstract data binding for a row of three actions, pay, send and Saeta. Each action has an image
 * button, a text label and a constraint Group, and the row also has a title and two divider lines.
 * The static bind method attaches an already inflated view to this binding, using the default
 * binding component and the welcome_quick_buttons layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SendPaymentButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPay;
  
  @NonNull
  public final ImageButton btnSaeta;
  
  @NonNull
  public final ImageButton btnSend;
  
  /**
   * A constraint Group lets a button and its label be shown or hidden together by setting the
   * group's visibility.
   */
  @NonNull
  public final Group groupPay;
  
  @NonNull
  public final Group groupSaeta;
  
  @NonNull
  public final Group groupSend;
  
  @NonNull
  public final View lineLeft;
  
  @NonNull
  public final View lineRight;
  
  @NonNull
  public final TextView txtPay;
  
  @NonNull
  public final TextView txtSaeta;
  
  @NonNull
  public final TextView txtSend;
  
  @NonNull
  public final TextView txtTitle;
  
  public SendPaymentButtonsBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnPay, ImageButton btnSaeta, ImageButton btnSend, Group groupPay, Group groupSaeta, Group groupSend, View lineLeft, View lineRight, TextView txtPay, TextView txtSaeta, TextView txtSend, TextView txtTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnPay = btnPay;
    this.btnSaeta = btnSaeta;
    this.btnSend = btnSend;
    this.groupPay = groupPay;
    this.groupSaeta = groupSaeta;
    this.groupSend = groupSend;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.txtPay = txtPay;
    this.txtSaeta = txtSaeta;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
  }
  
  /**
   * Casts whatever ViewDataBinding.bind returns, so a view whose layout maps to a different
   * binding class throws ClassCastException.
   */
  public static SendPaymentButtonsBinding bind(@NonNull View view) {
    return (SendPaymentButtonsBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.welcome_quick_buttons);
  }
}
