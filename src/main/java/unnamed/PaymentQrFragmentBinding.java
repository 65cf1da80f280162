/*
 * Base binding for the fragment_qr layout, with final references to its views: texts, a card and
 * image for the QR code, print and share buttons, guidelines and loading views. inflate creates a
 * binding from a LayoutInflater; the data binding library supplies the concrete subclass it
 * returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class PaymentQrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView cbu;

  @NonNull
  public final ConstraintLayout containerFrame;

  @NonNull
  public final CardView containerImageQrCardView;

  @NonNull
  public final CustomFontTextView customFontTextView;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final ScrollView detailsQr;

  @NonNull
  public final CustomFontTextView extraText;

  @NonNull
  public final View fragmentLoading;

  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final ImageView imagePaymentQr;

  @NonNull
  public final View loadingPanel;

  @NonNull
  public final CustomFontButton printQr;

  @NonNull
  public final CustomFontButton shareQr;

  /**
   * Each view reference is set once here from the inflated layout and cannot change afterwards.
   */
  public PaymentQrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView cbu, ConstraintLayout containerFrame, CardView containerImageQrCardView,
      CustomFontTextView customFontTextView, CustomFontTextView customFontTextView3,
      ScrollView detailsQr, CustomFontTextView extraText, View fragmentLoading,
      Guideline glineLeft, Guideline glineRight, ImageView imagePaymentQr, View loadingPanel,
      CustomFontButton printQr, CustomFontButton shareQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbu = cbu;
    this.containerFrame = containerFrame;
    this.containerImageQrCardView = containerImageQrCardView;
    this.customFontTextView = customFontTextView;
    this.customFontTextView3 = customFontTextView3;
    this.detailsQr = detailsQr;
    this.extraText = extraText;
    this.fragmentLoading = fragmentLoading;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.imagePaymentQr = imagePaymentQr;
    this.loadingPanel = loadingPanel;
    this.printQr = printQr;
    this.shareQr = shareQr;
  }

  @NonNull
  public static PaymentQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through ViewDataBinding with the default binding component. When attachToRoot is
    // true the new view is added to root; root also supplies layout parameters for the inflated
    // root view.
    return (PaymentQrFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
