/*
 * Abstract data binding that holds the views of an address section: a title, and rows for address,
 * locality, province and zip code, each row with a label and a value text view, plus the bound
 * view model. The constructor passes the binding plumbing to ViewDataBinding and stores each view,
 * and subclasses implement setModel to push the model into the views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class AddressDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout address;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final CustomFontTextView insuranceDataTitle;
  
  @NonNull
  public final RelativeLayout locality;
  
  /**
   * Not final, so it stays null until something assigns it; setModel accepts a null model, so
   * readers of this field should allow for null.
   */
  @Bindable
  public InsurancePurchaseViewModel mModel;
  
  @NonNull
  public final RelativeLayout province;
  
  @NonNull
  public final CustomFontTextView textAddressTostring;
  
  @NonNull
  public final CustomFontTextView textLocality;
  
  @NonNull
  public final CustomFontTextView textProvince;
  
  @NonNull
  public final CustomFontTextView textZipcode;
  
  @NonNull
  public final CustomFontTextView valueAddressTostring;
  
  @NonNull
  public final CustomFontTextView valueLocality;
  
  @NonNull
  public final CustomFontTextView valueProvince;
  
  @NonNull
  public final CustomFontTextView valueZipcode;
  
  @NonNull
  public final RelativeLayout zipcode;
  
  /**
   * bindingComponent, root and localFieldCount go unchanged to the ViewDataBinding constructor,
   * and each view is stored in the field of the same name. Many parameters share the
   * CustomFontTextView or RelativeLayout type, so swapped arguments would still compile and bind
   * the wrong views.
   */
  public AddressDataBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout address, LinearLayout container, CustomFontTextView insuranceDataTitle, RelativeLayout locality, RelativeLayout province, CustomFontTextView textAddressTostring, CustomFontTextView textLocality, CustomFontTextView textProvince, CustomFontTextView textZipcode, CustomFontTextView valueAddressTostring, CustomFontTextView valueLocality, CustomFontTextView valueProvince, CustomFontTextView valueZipcode, RelativeLayout zipcode) {
    super(bindingComponent, root, localFieldCount);
    this.address = address;
    this.container = container;
    this.insuranceDataTitle = insuranceDataTitle;
    this.locality = locality;
    this.province = province;
    this.textAddressTostring = textAddressTostring;
    this.textLocality = textLocality;
    this.textProvince = textProvince;
    this.textZipcode = textZipcode;
    this.valueAddressTostring = valueAddressTostring;
    this.valueLocality = valueLocality;
    this.valueProvince = valueProvince;
    this.valueZipcode = valueZipcode;
    this.zipcode = zipcode;
  }
  
  /**
   * Abstract, so the concrete binding decides how the model is kept and how it reaches the views.
   */
  public abstract void setModel(@Nullable InsurancePurchaseViewModel model);
}
