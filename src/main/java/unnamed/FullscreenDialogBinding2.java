/*
 * Abstract data binding for a fullscreen dialog layout. It holds references to its
 * CustomFontButton, two CustomFontTextViews, root FrameLayout and ImageView, so callers reach them
 * without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class FullscreenDialogBinding2 extends ViewDataBinding {

  @NonNull
  public final CustomFontButton aceptarBtn;

  @NonNull
  public final CustomFontTextView caption;

  @NonNull
  public final FrameLayout fullscreenRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * each view as given.
   */
  public FullscreenDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton aceptarBtn, CustomFontTextView caption, FrameLayout fullscreenRoot,
      ImageView icon, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aceptarBtn = aceptarBtn;
    this.caption = caption;
    this.fullscreenRoot = fullscreenRoot;
    this.icon = icon;
    this.title = title;
  }
}
