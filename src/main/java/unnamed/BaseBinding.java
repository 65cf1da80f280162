/*
 * Exposes every view of the card pause layout as a final field, so the screen reads and changes
 * the switch, texts, loading views and groups without looking them up by id. The concrete binding
 * passes the views to the constructor. The static inflate builds that binding from the layout
 * through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Binding of the card pause screen (fragment_credit_card_pause): the pause switch and its texts,
 * the loading views and the content groups. CardLayoutBinding is its implementation.
 */
public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contSwitch;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout dataContent;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so the
   * data views are shown or hidden together through this field.
   */
  @NonNull
  public final Group dataGroup;

  /**
   * Guidelines draw nothing; they only give the layout's views a left and right line to constrain
   * to.
   */
  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final Group group2;

  @NonNull
  public final View lineView;

  /**
   * loadingContent and loadingView hold the loading state, which the screen shows in place of the
   * data while it waits.
   */
  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final View loadingView;

  @NonNull
  public final SwitchCompat pauseLSwitch;

  @NonNull
  public final CustomFontTextView txtBtnPause;

  @NonNull
  public final CustomFontTextView txtLinkComplaintPartTwo;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * The view arguments arrive in the same order as the fields they fill, and _localFieldCount goes
   * unchanged to ViewDataBinding, which tracks that many observable fields.
   */
  public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout contSwitch, ConstraintLayout contentLayout,
      ConstraintLayout dataContent, Group dataGroup, Guideline glineLeft, Guideline glineRight,
      Group group2, View lineView, LinearLayout loadingContent, View loadingView,
      SwitchCompat pauseLSwitch, CustomFontTextView txtBtnPause,
      CustomFontTextView txtLinkComplaintPartTwo, CustomFontTextView txtSubtitle,
      CustomFontTextView txtTitle) {
    // ViewDataBinding must be set up with the root before the view fields are assigned, since Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contSwitch = contSwitch;
    this.contentLayout = contentLayout;
    this.dataContent = dataContent;
    this.dataGroup = dataGroup;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.group2 = group2;
    this.lineView = lineView;
    this.loadingContent = loadingContent;
    this.loadingView = loadingView;
    this.pauseLSwitch = pauseLSwitch;
    this.txtBtnPause = txtBtnPause;
    this.txtLinkComplaintPartTwo = txtLinkComplaintPartTwo;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * As with LayoutInflater, a null root leaves the new view unattached, and attachToRoot adds it
   * to root when root is given.
   */
  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal returns the binding data binding made for fragment_credit_card_pause, which
    // is cast to this base type.
    return (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card_pause,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
