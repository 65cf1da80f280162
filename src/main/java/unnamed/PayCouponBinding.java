/*
 * Declares typed references to the views of a coupon payment screen for Android data binding. They
 * cover an accounts spinner, company and due-date texts, the total due, an other-amount switch
 * with its input, a pay button and an available-balance link, all inside a scroll container. The
 * class is abstract, so a subclass creates it and passes every view to the constructor. The
 * constructor stores each view in a final field that is never reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class PayCouponBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSpinner accountsSpinner;

  @NonNull
  public final CustomFontButton availableBalanceLink;

  @NonNull
  public final CustomFontTextView companyName;

  @NonNull
  public final CustomFontTextView companyNameLabel;

  @NonNull
  public final CustomFontTextView dueDate;

  @NonNull
  public final CustomFontTextView dueDateTitle;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * The container, the EditText and its CustomTextInputLayout for the other amount are three
   * separate references, so code can reach the raw input without going through the layout.
   */
  @NonNull
  public final LinearLayout otherAmountContainer;

  @NonNull
  public final EditText otherAmountInput;

  @NonNull
  public final CustomTextInputLayout otherAmountInputLayout;

  @NonNull
  public final SwitchCompat otherAmountSwitch;

  @NonNull
  public final CustomFontButton payButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final CustomFontTextView totalDue;

  @NonNull
  public final CustomFontTextView totalDueTitle;

  public PayCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialSpinner accountsSpinner, CustomFontButton availableBalanceLink,
      CustomFontTextView companyName, CustomFontTextView companyNameLabel,
      CustomFontTextView dueDate, CustomFontTextView dueDateTitle, LinearLayout layoutButtons,
      LinearLayout otherAmountContainer, EditText otherAmountInput,
      CustomTextInputLayout otherAmountInputLayout, SwitchCompat otherAmountSwitch,
      CustomFontButton payButton, ScrollView scrollContainer, CustomFontTextView totalDue,
      CustomFontTextView totalDueTitle) {
    // Java requires ViewDataBinding's constructor to run before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsSpinner = accountsSpinner;
    this.availableBalanceLink = availableBalanceLink;
    this.companyName = companyName;
    this.companyNameLabel = companyNameLabel;
    this.dueDate = dueDate;
    this.dueDateTitle = dueDateTitle;
    this.layoutButtons = layoutButtons;
    this.otherAmountContainer = otherAmountContainer;
    this.otherAmountInput = otherAmountInput;
    this.otherAmountInputLayout = otherAmountInputLayout;
    this.otherAmountSwitch = otherAmountSwitch;
    this.payButton = payButton;
    this.scrollContainer = scrollContainer;
    this.totalDue = totalDue;
    this.totalDueTitle = totalDueTitle;
  }
}
