/*
 * Base binding for a check summary layout. The @Bindable fields hold the strings and the
 * multi-cheque flag that the layout's expressions read, and the final fields give direct access to
 * the layout's views. A subclass implements the abstract setters; ViewDataBinding supplies the
 * binding lifecycle.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class CheckSummaryBinding extends ViewDataBinding {
  @Bindable
  public String mAmountText;

  @Bindable
  public String mAmountForCheckText;

  @Bindable
  public String mLastStateDate;

  @Bindable
  public String mPaymentDate;

  @Bindable
  public String mQuantityText;

  @Bindable
  public String mAmountTitle;

  @Bindable
  public String mCheckTitle;

  @Bindable
  public String mReceivedTitle;

  @Bindable
  public String mStatusText;

  @Bindable
  public String mDateText;

  /**
   * Boxed Boolean, so it stays null until a value is bound.
   */
  @Bindable
  public Boolean mMultiCheque;

  /**
   * View references from the inflated layout, passed in through the constructor and never
   * reassigned afterwards.
   */
  @NonNull
  public final CustomFontTextView amountForCheck;

  @NonNull
  public final CustomFontTextView amountTv;

  @NonNull
  public final CustomFontTextView lastStateDateTv;

  @NonNull
  public final LinearLayout linearMulticheque;

  @NonNull
  public final CustomFontTextView paymentDateTv;

  @NonNull
  public final CustomFontTextView quantityCheck;

  @NonNull
  public final LinearLayout receivedContainer;

  @NonNull
  public final CustomFontTextView titleAmount;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the count is the number
   * of observable local fields the binding tracks.
   */
  public CheckSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView amountForCheck, CustomFontTextView amountTv,
      CustomFontTextView lastStateDateTv, LinearLayout linearMulticheque,
      CustomFontTextView paymentDateTv, CustomFontTextView quantityCheck,
      LinearLayout receivedContainer, CustomFontTextView titleAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountForCheck = amountForCheck;
    this.amountTv = amountTv;
    this.lastStateDateTv = lastStateDateTv;
    this.linearMulticheque = linearMulticheque;
    this.paymentDateTv = paymentDateTv;
    this.quantityCheck = quantityCheck;
    this.receivedContainer = receivedContainer;
    this.titleAmount = titleAmount;
  }

  /**
   * Each setter is implemented by a subclass, and the annotations allow null for every value.
   */
  public abstract void setAmountText(@Nullable String amountText);

  public abstract void setAmountForCheckText(@Nullable String amountForCheckText);

  public abstract void setLastStateDate(@Nullable String lastStateDate);

  public abstract void setPaymentDate(@Nullable String paymentDate);

  public abstract void setQuantityText(@Nullable String quantityText);

  public abstract void setAmountTitle(@Nullable String amountTitle);

  public abstract void setCheckTitle(@Nullable String checkTitle);

  public abstract void setReceivedTitle(@Nullable String receivedTitle);

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setDateText(@Nullable String dateText);

}
