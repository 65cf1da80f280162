/*
 * Abstract data binding for the check-detail layout. The constructor passes the root view and the
 * count of local fields to ViewDataBinding, then stores one final reference for each view in the
 * layout. The view model, the check detail and the confirm-enabled flag are bindable variables.
 * Subclasses implement setCheckDetail and setViewModel to store them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class CheckDetailBinding extends ViewDataBinding {
  /**
   * Bindable view model, set through setViewModel.
   */
  @Bindable
  public IdentificationViewModel mViewModel;

  /**
   * Bindable check detail whose values fill the text views. Set through setCheckDetail.
   */
  @Bindable
  public CheckDetail mCheckDetail;

  /**
   * A boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mConfirmEnabled;

  /**
   * Each view field is final and annotated non-null, and is assigned once in the constructor.
   */
  @NonNull
  public final CustomFontTextView address;

  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final CustomFontTextView checkId;

  @NonNull
  public final CustomFontTextView confirmTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomFontTextView echeckNumber;

  @NonNull
  public final CustomFontTextView identificationNumber;

  @NonNull
  public final CustomFontTextView identificationType;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final CustomFontTextView referenceTitle;

  /**
   * The first three parameters go to ViewDataBinding. The rest are the layout's views, in the same
   * order as the fields.
   */
  public CheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView address, CustomFontTextView amount, CustomFontTextView checkId,
      CustomFontTextView confirmTitle, LinearLayout content, CustomFontTextView echeckNumber,
      CustomFontTextView identificationNumber, CustomFontTextView identificationType,
      CustomFontTextView name, CustomFontTextView referenceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.amount = amount;
    this.checkId = checkId;
    this.confirmTitle = confirmTitle;
    this.content = content;
    this.echeckNumber = echeckNumber;
    this.identificationNumber = identificationNumber;
    this.identificationType = identificationType;
    this.name = name;
    this.referenceTitle = referenceTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the value and updates the layout.
   */
  public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);

  public abstract void setViewModel(@Nullable IdentificationViewModel viewModel);

}
