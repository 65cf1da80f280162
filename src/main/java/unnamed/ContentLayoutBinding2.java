/*
 * Abstract data-binding holder for a layout with two FrameLayouts, a toolbar and an included
 * floating-menu binding. It also carries a bindable click listener that subclasses apply through
 * setClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("SpellCheckingInspection")
public abstract class ContentLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentDetail;

  @NonNull
  public final FrameLayout contentPlaceholder;

  @NonNull
  public final FloatingMenuBinding floatingButtons;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public View.OnClickListener clickListener;

  public ContentLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentDetail, FrameLayout contentPlaceholder, FloatingMenuBinding floatingButtons,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDetail = contentDetail;
    this.contentPlaceholder = contentPlaceholder;
    this.floatingButtons = floatingButtons;
    // Makes this binding the container of floatingButtons so their bindings are driven together.
    // It reads the field, so it must follow the assignment above.
    setContainedBinding(this.floatingButtons);
    this.toolbar = toolbar;
  }

  @SuppressWarnings("SpellCheckingInspection")
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
