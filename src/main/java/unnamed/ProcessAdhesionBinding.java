/*
 * Gives typed access to the views of one detail screen: an app bar with a toolbar, a scroll area
 * of text fields and a button row. inflate loads the layout through the data binding runtime with
 * the default binding component and casts the result to this type. The runtime then calls the
 * constructor, which stores each view it receives in a final field. Screens read the field values
 * and attach actions through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_autodebit_reversa_detail. It has one final, non-null field per view with an id, and
 * instances are obtained through inflate.
 */
public abstract class ProcessAdhesionBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomFontButton btnProcessAdhesion;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvAccessionStatus;

  @NonNull
  public final CustomFontTextView tvAccount;

  @NonNull
  public final CustomFontTextView tvBenefit;

  @NonNull
  public final CustomFontTextView tvCompany;

  @NonNull
  public final CustomFontTextView tvDate;

  @NonNull
  public final CustomFontTextView tvImporteDebitado;

  @NonNull
  public final CustomFontTextView tvImporteOriginal;

  @NonNull
  public final CustomFontTextView tvReference;

  @NonNull
  public final CustomFontTextView tvSuscriberNumber;

  /**
   * The data binding runtime supplies each view found in the inflated layout. _bindingComponent,
   * _root and _localFieldCount go to the base class unchanged.
   */
  public ProcessAdhesionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CustomFontButton btnProcessAdhesion, LinearLayout buttonsLayout,
      LinearLayout layoutDatos, ScrollView scrollContainer, Toolbar toolbar,
      CustomFontTextView tvAccessionStatus, CustomFontTextView tvAccount,
      CustomFontTextView tvBenefit, CustomFontTextView tvCompany, CustomFontTextView tvDate,
      CustomFontTextView tvImporteDebitado, CustomFontTextView tvImporteOriginal,
      CustomFontTextView tvReference, CustomFontTextView tvSuscriberNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnProcessAdhesion = btnProcessAdhesion;
    this.buttonsLayout = buttonsLayout;
    this.layoutDatos = layoutDatos;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.tvAccessionStatus = tvAccessionStatus;
    this.tvAccount = tvAccount;
    this.tvBenefit = tvBenefit;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvImporteDebitado = tvImporteDebitado;
    this.tvImporteOriginal = tvImporteOriginal;
    this.tvReference = tvReference;
    this.tvSuscriberNumber = tvSuscriberNumber;
  }

  @NonNull
  public static ProcessAdhesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds because the runtime creates the binding class generated for this layout,
    // which extends this type.
    return (ProcessAdhesionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_reversa_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
