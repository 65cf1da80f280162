/*
 * Holds typed references to the views of one inflated layout, so callers use fields instead of
 * looking views up. A concrete subclass supplies the views through the constructor, and bind turns
 * an already inflated view into this binding.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.util.ui.imagePageControl.CircleIndicator;

public abstract class CaptureFaceStepBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton btnNext;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ScrollView scrView1;

  @NonNull
  public final ScrollView scrView2;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvCaptureFaceStepInformation;

  @NonNull
  public final ViewPager viewPagerCaptureFace;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * each child view as given. Every field is final, so the references stay fixed for the binding's
   * life.
   */
  public CaptureFaceStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton btnNext, CircleIndicator circleIndicator, ScrollView scrView1,
      ScrollView scrView2, TextView skip, TextView tvCaptureFaceStepInformation,
      ViewPager viewPagerCaptureFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.circleIndicator = circleIndicator;
    this.scrView1 = scrView1;
    this.scrView2 = scrView2;
    this.skip = skip;
    this.tvCaptureFaceStepInformation = tvCaptureFaceStepInformation;
    this.viewPagerCaptureFace = viewPagerCaptureFace;
  }

  @NonNull
  public static CaptureFaceStepBinding bind(@NonNull View view) {
    // Uses the default binding component and the fragment_fido_capture_step_information layout id.
    // The cast throws ClassCastException if the binding made for this view is of another type.
    return (CaptureFaceStepBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fido_capture_step_information);
  }
}
