/*
 * Data-binding base for a layout with a single next button, attached to an inflated view through
 * the static bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class NextButtonBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnNext;

  public NextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public static NextButtonBinding bind(@NonNull View view) {
    // The view must be inflated from that layout.
    return (NextButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_document_sdk_general_steps_information);
  }
}
