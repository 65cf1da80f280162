/*
 * Data-binding holder for a check details layout. The constructor stores the list, the
 * payment-option spinner, the endorsed container, the error text and the empty-state layout. It
 * passes the binding component, root view and local field count unchanged to ViewDataBinding. A
 * subclass implements setModel and setAdapter to fill the two @Bindable fields.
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

public abstract class CheckDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView checkDetailsRv;

  @NonNull
  public final MaterialSpinner defaultPaymentOption;

  @NonNull
  public final LinearLayout endorsedContainer;

  @NonNull
  public final CustomFontTextView msgError;

  @NonNull
  public final LinearLayout noData;

  /**
   * Both bindable fields may be null, since the setters accept null.
   */
  @Bindable
  public CheckListViewModel mModel;

  @Bindable
  public ArrayAdapter mAdapter;

  public CheckDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkDetailsRv, MaterialSpinner defaultPaymentOption,
      LinearLayout endorsedContainer, CustomFontTextView msgError, LinearLayout noData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetailsRv = checkDetailsRv;
    this.defaultPaymentOption = defaultPaymentOption;
    this.endorsedContainer = endorsedContainer;
    this.msgError = msgError;
    this.noData = noData;
  }

  public abstract void setModel(@Nullable CheckListViewModel model);

  public abstract void setAdapter(@Nullable ArrayAdapter adapter);
}
