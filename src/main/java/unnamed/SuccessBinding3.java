/*
 * Data-binding base for the fragment_oa_debit_result layout that exposes two guidelines, two
 * buttons, an image and three text views as public final fields. The static inflate method creates
 * the binding, and the constructor only stores the views it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class SuccessBinding3 extends ViewDataBinding {
  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final CustomFontButton gotoHomeBtn;

  @NonNull
  public final CustomFontButton gotoTickets;

  @NonNull
  public final ImageView imageSuccessActivated;

  @NonNull
  public final TextView messageOffHost;

  @NonNull
  public final CustomFontTextView txtMessage;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  /**
   * The first three arguments go to ViewDataBinding, which the language requires to run before any
   * field is assigned. The remaining arguments map one-to-one to the fields.
   */
  public SuccessBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glineLeft, Guideline glineRight, CustomFontButton gotoHomeBtn,
      CustomFontButton gotoTickets, ImageView imageSuccessActivated, TextView messageOffHost,
      CustomFontTextView txtMessage, CustomFontTextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.gotoHomeBtn = gotoHomeBtn;
    this.gotoTickets = gotoTickets;
    this.imageSuccessActivated = imageSuccessActivated;
    this.messageOffHost = messageOffHost;
    this.txtMessage = txtMessage;
    this.txtSubtitle = txtSubtitle;
  }

  @NonNull
  public static SuccessBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root. The cast throws a
    // ClassCastException if the binding made for this layout is not a SuccessBinding3.
    return (SuccessBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oa_debit_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
