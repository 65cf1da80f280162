/*
 * Binds the credit-card information layout, holding one final, non-null reference per identified
 * view. The views include a scroll container, four text rows with their tick images and
 * containers, a bottom note with its image, a title and subtitle, decorative images, a separator
 * and a button leading to the digital card. Callers obtain an instance through inflate, which has
 * ViewDataBinding inflate R.layout.fragment_credit_card_info with the default binding component.
 * The layout's binding implementation then passes the found views into the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public abstract class TcInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintInfoTc;

  @NonNull
  public final ConstraintLayout constraintInfoTextBottom;

  @NonNull
  public final ConstraintLayout constraintInfoTextFour;

  /**
   * The row containers, tick images and txtInfo labels are grouped by suffix (One, Two, Three,
   * Four, Bottom); ivTick, without a suffix, sits beside the first row.
   */
  @NonNull
  public final ConstraintLayout constraintInfoTextOne;

  @NonNull
  public final ConstraintLayout constraintInfoTextThree;

  @NonNull
  public final ConstraintLayout constraintInfoTextTwo;

  @NonNull
  public final MacroFontButton gotoDigitalCard;

  @NonNull
  public final ImageView gridGradient;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView ivInfoBottom;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivTickFour;

  @NonNull
  public final ImageView ivTickThree;

  @NonNull
  public final ImageView ivTickTwo;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final ScrollView scrollTc;

  @NonNull
  public final CustomFontTextView txtInfoBottom;

  @NonNull
  public final CustomFontTextView txtInfoFour;

  @NonNull
  public final CustomFontTextView txtInfoOne;

  @NonNull
  public final CustomFontTextView txtInfoThree;

  @NonNull
  public final CustomFontTextView txtInfoTwo;

  @NonNull
  public final CustomFontTextView txtSubtitleOne;

  @NonNull
  public final CustomFontTextView txtTitleOne;

  /**
   * Views arrive already located in the inflated hierarchy. Each must be non-null to honour the
   * field annotations, yet the constructor stores them as given without checking.
   */
  public TcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintInfoTc, ConstraintLayout constraintInfoTextBottom,
      ConstraintLayout constraintInfoTextFour, ConstraintLayout constraintInfoTextOne,
      ConstraintLayout constraintInfoTextThree, ConstraintLayout constraintInfoTextTwo,
      MacroFontButton gotoDigitalCard, ImageView gridGradient, ImageView imageInfo,
      ImageView ivInfoBottom, ImageView ivTick, ImageView ivTickFour, ImageView ivTickThree,
      ImageView ivTickTwo, View lineSeparator, ScrollView scrollTc, CustomFontTextView txtInfoBottom,
      CustomFontTextView txtInfoFour, CustomFontTextView txtInfoOne, CustomFontTextView txtInfoThree,
      CustomFontTextView txtInfoTwo, CustomFontTextView txtSubtitleOne,
      CustomFontTextView txtTitleOne) {
    // The base class receives the root view and the number of observable local fields it must
    // watch for change notifications; this call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintInfoTc = constraintInfoTc;
    this.constraintInfoTextBottom = constraintInfoTextBottom;
    this.constraintInfoTextFour = constraintInfoTextFour;
    this.constraintInfoTextOne = constraintInfoTextOne;
    this.constraintInfoTextThree = constraintInfoTextThree;
    this.constraintInfoTextTwo = constraintInfoTextTwo;
    this.gotoDigitalCard = gotoDigitalCard;
    this.gridGradient = gridGradient;
    this.imageInfo = imageInfo;
    this.ivInfoBottom = ivInfoBottom;
    this.ivTick = ivTick;
    this.ivTickFour = ivTickFour;
    this.ivTickThree = ivTickThree;
    this.ivTickTwo = ivTickTwo;
    this.lineSeparator = lineSeparator;
    this.scrollTc = scrollTc;
    this.txtInfoBottom = txtInfoBottom;
    this.txtInfoFour = txtInfoFour;
    this.txtInfoOne = txtInfoOne;
    this.txtInfoThree = txtInfoThree;
    this.txtInfoTwo = txtInfoTwo;
    this.txtSubtitleOne = txtSubtitleOne;
    this.txtTitleOne = txtTitleOne;
  }

  @NonNull
  public static TcInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument types the inflated binding as TcInfoBinding. Under LayoutInflater
    // rules, a non-null root with attachToRoot true adds the new view to root. A null root means
    // no parent layout parameters are applied.
    return ViewDataBinding.<TcInfoBinding>inflateInternal(inflater, R.layout.fragment_credit_card_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
