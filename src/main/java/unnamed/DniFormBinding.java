/*
 * Data-binding base for a form layout that exposes its text inputs, labels, spinner and button as
 * public final view fields. The class is abstract and has no binding logic of its own; it only
 * keeps the view references its constructor receives.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class DniFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final CustomTextInputLayout addressInput;

  @NonNull
  public final CustomFontTextView codeLabel1;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomFontButton continuarBtn;

  @NonNull
  public final MaterialSpinner dniTypeSpinner;

  @NonNull
  public final RelativeLayout fragmentContent;

  @NonNull
  public final EditText identificationNumber;

  @NonNull
  public final CustomTextInputLayout indentificationNumberInput;

  @NonNull
  public final CustomFontTextView numberDocLabel;

  @NonNull
  public final CustomFontTextView spinnerLabel;

  /**
   * Expects every view to be already found in the inflated layout. The first three arguments go to
   * ViewDataBinding, which the language requires to be constructed before any field is assigned.
   * The remaining arguments are stored one-to-one in the fields of the same name.
   */
  public DniFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText address, CustomTextInputLayout addressInput, CustomFontTextView codeLabel1,
      LinearLayout content, CustomFontButton continuarBtn, MaterialSpinner dniTypeSpinner,
      RelativeLayout fragmentContent, EditText identificationNumber,
      CustomTextInputLayout indentificationNumberInput, CustomFontTextView numberDocLabel,
      CustomFontTextView spinnerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressInput = addressInput;
    this.codeLabel1 = codeLabel1;
    this.content = content;
    this.continuarBtn = continuarBtn;
    this.dniTypeSpinner = dniTypeSpinner;
    this.fragmentContent = fragmentContent;
    this.identificationNumber = identificationNumber;
    this.indentificationNumberInput = indentificationNumberInput;
    this.numberDocLabel = numberDocLabel;
    this.spinnerLabel = spinnerLabel;
  }
}
