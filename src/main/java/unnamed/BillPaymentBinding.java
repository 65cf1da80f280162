/*
 * A data-binding base for the scan_barcode_new_invoice layout. It holds typed references to that
 * layout's views: an accounts spinner, labels for company, payment id, due date and amount, an
 * other-amount switch with its input, and three action buttons. Callers normally get an instance
 * through inflate, not through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Subclasses supply the concrete views, and every field is final, so the set of referenced views
 * cannot change after construction.
 */
public abstract class BillPaymentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSpinner accountsSpinner;

  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final CustomFontButton btnBalance;

  @NonNull
  public final CustomFontButton btnLink;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final CustomFontTextView companyName;

  @NonNull
  public final CustomFontTextView companyNameLabel;

  @NonNull
  public final CustomFontTextView dueDate;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout otherAmountContainer;

  @NonNull
  public final EditText otherAmountInput;

  @NonNull
  public final CustomTextInputLayout otherAmountInputLayout;

  @NonNull
  public final SwitchCompat otherAmountSwitch;

  @NonNull
  public final CustomFontTextView paymentId;

  @NonNull
  public final CustomFontTextView paymentIdTitle;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final CustomFontTextView totalDueTitle;

  /**
   * Each view is stored exactly as passed. The first three arguments go to ViewDataBinding, and
   * localFieldCount is the number of observable variables it tracks for this binding.
   */
  public BillPaymentBinding(Object bindingComponent, View root, int localFieldCount,
      MaterialSpinner accountsSpinner, CustomFontTextView amount, CustomFontButton btnBalance,
      CustomFontButton btnLink, CustomFontButton btnPay, CustomFontTextView companyName,
      CustomFontTextView companyNameLabel, CustomFontTextView dueDate,
      LinearLayout dueDateContainer, LinearLayout layoutButtons,
      LinearLayout otherAmountContainer, EditText otherAmountInput,
      CustomTextInputLayout otherAmountInputLayout, SwitchCompat otherAmountSwitch,
      CustomFontTextView paymentId, CustomFontTextView paymentIdTitle, ScrollView scrollContainer,
      CustomFontTextView totalDueTitle) {
    // The superclass must be set up before the view fields are assigned, as Java requires the
    // super call first.
    super(bindingComponent, root, localFieldCount);
    this.accountsSpinner = accountsSpinner;
    this.amount = amount;
    this.btnBalance = btnBalance;
    this.btnLink = btnLink;
    this.btnPay = btnPay;
    this.companyName = companyName;
    this.companyNameLabel = companyNameLabel;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.layoutButtons = layoutButtons;
    this.otherAmountContainer = otherAmountContainer;
    this.otherAmountInput = otherAmountInput;
    this.otherAmountInputLayout = otherAmountInputLayout;
    this.otherAmountSwitch = otherAmountSwitch;
    this.paymentId = paymentId;
    this.paymentIdTitle = paymentIdTitle;
    this.scrollContainer = scrollContainer;
    this.totalDueTitle = totalDueTitle;
  }

  /**
   * The result is never null; root may be null, in which case nothing is attached regardless of
   * attachToRoot.
   */
  @NonNull
  public static BillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through ViewDataBinding.inflateInternal using the default binding
    // component from DataBindingUtil, which is null unless one was registered. When attachToRoot
    // is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<BillPaymentBinding>inflateInternal(inflater, R.layout.scan_barcode_new_invoice,
      root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
