/*
 * Abstract data-binding holder for R.layout.fragment_autodebit_reversa_confirmation. The
 * constructor receives the binding component, the root view, the local field count and eighteen
 * views, and keeps each view in a final field. inflateLayout creates the binding by inflating that
 * layout through ViewDataBinding.inflateInternal with DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Data-binding class for R.layout.fragment_autodebit_reversa_confirmation. Each field is the view with the matching id in
 * that layout, and none is null once the binding is built.
 */
public abstract class TransferDetailBinding extends ViewDataBinding {


  /**
   * Typed fields let callers reach each view without findViewById or casts. Each declared type
   * must agree with the view class used for that id in the layout.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomFontButton btnProcessConfirm;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CardView cardGridTitle;

  @NonNull
  public final LinearLayout layoutAccessionDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbonado;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountItem;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitItem;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImporte;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;


  /**
   * The parameters after _localFieldCount map one to one, in declaration order, onto the fields.
   * Swapping two TextView arguments still compiles but binds the wrong views.
   */
  public TransferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CustomFontButton btnProcessConfirm, LinearLayout buttonsLayout,
      CardView cardGridTitle, LinearLayout layoutAccessionDetail, Toolbar toolbar,
      TextView tvAbonado, TextView tvAccount, TextView tvAccountItem, TextView tvBenefit,
      TextView tvBenefitItem, TextView tvCompany, TextView tvDate, TextView tvImporte,
      TextView tvInfo, TextView tvReference, TextView tvSubtitle, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnProcessConfirm = btnProcessConfirm;
    this.buttonsLayout = buttonsLayout;
    this.cardGridTitle = cardGridTitle;
    this.layoutAccessionDetail = layoutAccessionDetail;
    this.toolbar = toolbar;
    this.tvAbonado = tvAbonado;
    this.tvAccount = tvAccount;
    this.tvAccountItem = tvAccountItem;
    this.tvBenefit = tvBenefit;
    this.tvBenefitItem = tvBenefitItem;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvImporte = tvImporte;
    this.tvInfo = tvInfo;
    this.tvReference = tvReference;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated views are added to root. root may
   * be null, and then the top view's layout params are not resolved against a parent.
   */
  @NonNull
  public static TransferDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component makes this binding use the same binding
    // component as others inflated without an explicit one.
    return ViewDataBinding.<TransferDetailBinding>inflateInternal(inflater, R.layout.fragment_autodebit_reversa_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
