/*
 * Data binding class for the success screen layout. It holds the home button, two guidelines, the
 * success image, and the message and subtitle text views. inflate creates it from the layout, and
 * the constructor only stores the views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class SuccessScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnGoHome;

  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final ImageView imageSuccessActivated;

  @NonNull
  public final CustomFontTextView txtMessage;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  public SuccessScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnGoHome, Guideline glineLeft, Guideline glineRight,
      ImageView imageSuccessActivated, CustomFontTextView txtMessage,
      CustomFontTextView txtSubtitle) {
    // The base class takes the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoHome = btnGoHome;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.imageSuccessActivated = imageSuccessActivated;
    this.txtMessage = txtMessage;
    this.txtSubtitle = txtSubtitle;
  }

  @NonNull
  public static SuccessScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_credit_card_success with the default binding component. The cast
    // holds only if that layout's generated binding extends this class, and attachToRoot has the
    // usual LayoutInflater meaning.
    return (SuccessScreenBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_success, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
