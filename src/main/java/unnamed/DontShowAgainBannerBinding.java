/*
 * Abstract data binding for a banner layout. It holds direct references to the layout's views: a
 * CustomFontButton, ImageViews, CustomFontTextViews, two LinearLayouts and several Guidelines, so
 * callers reach them without findViewById. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding, then stores each view argument in the field of the
 * same name. Instances come from a subclass that supplies the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class DontShowAgainBannerBinding extends ViewDataBinding {

  @NonNull
  public final CustomFontButton btnDontShowAgain;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dimoBanner;

  /**
   * Guidelines are ConstraintLayout helpers that other views are positioned against. They are kept
   * here so code can read or adjust those positions.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeftInt;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRightInt;

  @NonNull
  public final ImageView icEnvia;

  @NonNull
  public final ImageView icPaga;

  @NonNull
  public final ImageView icPedi;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView subtitle2;

  @NonNull
  public final CustomFontTextView title;

  public DontShowAgainBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnDontShowAgain, ImageView close, ImageView dimoBanner,
      Guideline guideBottom, Guideline guideLeft, Guideline guideLeftInt, Guideline guideRight,
      Guideline guideRightInt, ImageView icEnvia, ImageView icPaga, ImageView icPedi,
      LinearLayout linearLayout3, LinearLayout linearLayout4, CustomFontTextView subtitle,
      CustomFontTextView subtitle2, CustomFontTextView title) {
    // super runs first. ViewDataBinding keeps the root and uses the local field count to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontShowAgain = btnDontShowAgain;
    this.close = close;
    this.dimoBanner = dimoBanner;
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideLeftInt = guideLeftInt;
    this.guideRight = guideRight;
    this.guideRightInt = guideRightInt;
    this.icEnvia = icEnvia;
    this.icPaga = icPaga;
    this.icPedi = icPedi;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
  }
}
