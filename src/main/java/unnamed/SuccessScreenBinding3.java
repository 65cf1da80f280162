/*
 * Abstract ViewDataBinding holding a home button, left and right guidelines, an image and three
 * text views. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and stores each view. The static inflate method builds an instance from
 * R.layout.fragment_oa_debit_pending.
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

public abstract class SuccessScreenBinding3 extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnHome;

  @NonNull
  public final Guideline glineLeft;

  @NonNull
  public final Guideline glineRight;

  @NonNull
  public final ImageView imageOk2;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView subtitle2;

  @NonNull
  public final CustomFontTextView title;

  public SuccessScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnHome, Guideline glineLeft, Guideline glineRight, ImageView imageOk2,
      CustomFontTextView subtitle, CustomFontTextView subtitle2, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.glineLeft = glineLeft;
    this.glineRight = glineRight;
    this.imageOk2 = imageOk2;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @NonNull
  public static SuccessScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with DataBindingUtil's default binding component. attachToRoot decides whether the
    // new views join root, and root may be null.
    return ViewDataBinding.<SuccessScreenBinding3>inflateInternal(inflater, R.layout.fragment_oa_debit_pending, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
