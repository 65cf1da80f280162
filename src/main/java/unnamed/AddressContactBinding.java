/*
 * Holds final references to the views of an address and contact section, a nested
 * AddressFormBinding, and a bindable InsurancePurchaseViewModel. The constructor stores every view
 * and then registers the nested binding with ViewDataBinding so that binding is managed together
 * with this one. A concrete subclass implements setViewModel to supply the model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * A class for data Binding
 */
public abstract class AddressContactBinding extends ViewDataBinding {
  @NonNull
  public final View addressItem;

  @NonNull
  public final MaterialSpinner addressSpinner;

  @NonNull
  public final CustomFontTextView contactDataTitle;

  @NonNull
  public final LinearLayout finalData;

  @NonNull
  public final LinearLayout inputData;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final View lineDividerDown;

  @NonNull
  public final View lineDividerUp;

  @Bindable
  public InsurancePurchaseViewModel mViewModel;

  @NonNull
  public final AddressFormBinding otherAddressCont;

  public AddressContactBinding(Object _bindingComponent, View _root, int _localFieldCount, View addressItem,
      MaterialSpinner addressSpinner, CustomFontTextView contactDataTitle, LinearLayout finalData,
      LinearLayout inputData, CustomFontTextView label, View lineDividerDown, View lineDividerUp,
      AddressFormBinding otherAddressCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressItem = addressItem;
    this.addressSpinner = addressSpinner;
    this.contactDataTitle = contactDataTitle;
    this.finalData = finalData;
    this.inputData = inputData;
    this.label = label;
    this.lineDividerDown = lineDividerDown;
    this.lineDividerUp = lineDividerUp;
    this.otherAddressCont = otherAddressCont;
    // This call must come after the assignment above, because it passes that field. It registers
    // the nested form binding with ViewDataBinding as a child of this binding.
    setContainedBinding(this.otherAddressCont);
  }

  public abstract void setViewModel(@Nullable InsurancePurchaseViewModel viewModel);

}
