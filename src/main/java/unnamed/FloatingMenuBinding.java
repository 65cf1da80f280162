/*
 * Abstract data binding for a floating action menu with two buttons, checkNew and checkSearch. All
 * three views come in through the constructor and never change after it. The click listener is a
 * bindable field, and setClickListener is left abstract, so the implementing binding decides how
 * the listener reaches the views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

@SuppressWarnings("WeakerAccess")
public abstract class FloatingMenuBinding extends ViewDataBinding {

  /**
   * Holds the listener for the binding; it is the only field here that can change after
   * construction.
   */
  @Bindable
  public View.OnClickListener clickListener;
  @NonNull
  public final FloatingActionButton checkNew;
  @NonNull
  public final FloatingActionButton checkSearch;
  @NonNull
  public final FloatingActionMenu menu;

  public FloatingMenuBinding(Object bindingComponent, View root,
      int localFieldCount,
      FloatingActionButton checkNew,
      FloatingActionButton checkSearch,
      FloatingActionMenu menu) {
    super(bindingComponent, root, localFieldCount);
    this.checkNew = checkNew;
    this.checkSearch = checkSearch;
    this.menu = menu;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
