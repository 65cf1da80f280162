/*
 * Data-binding base for a check details layout. It holds the layout's list, spinner, error text
 * and two containers as final views, and exposes an adapter and a CheckListViewModel as bindable
 * variables that the concrete generated subclasses set.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

public abstract class CheckDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView checkDetailsRv;

  @NonNull
  public final MaterialSpinner defaultPaymentOption;

  @NonNull
  public final CustomFontTextView msgError;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout receivedContainer;

  @Bindable
  public ArrayAdapter mAdapter;

  @Bindable
  public CheckListViewModel mViewModel;

  public CheckDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkDetailsRv, MaterialSpinner defaultPaymentOption,
      CustomFontTextView msgError, LinearLayout noData, LinearLayout receivedContainer) {
    // The superclass gets the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetailsRv = checkDetailsRv;
    this.defaultPaymentOption = defaultPaymentOption;
    this.msgError = msgError;
    this.noData = noData;
    this.receivedContainer = receivedContainer;
  }

  public abstract void setAdapter(@Nullable ArrayAdapter adapter);

  public abstract void setViewModel(@Nullable CheckListViewModel viewModel);
}
