/*
 * Holds final references to the views of one layout, so code can reach each view through a named
 * field instead of a lookup. The views include an app bar, a toolbar, a coordinator root, a scroll
 * view, and many text and linear layout views. The constructor is the only place these fields are
 * set, and it first hands the binding component, root and local field count to ViewDataBinding.
 * The class declares no bindable variable and no setter, so code holding the binding fills in the
 * views directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PaymentDetailBinding extends ViewDataBinding {
  /**
   * appbar and toolbar come from Material and AndroidX, unlike the CustomFontTextView and
   * LinearLayout fields that make up most of the class.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomFontTextView cBisExpedienteAnio;

  @NonNull
  public final CustomFontTextView cCbu;

  @NonNull
  public final CustomFontTextView cCondGanan;

  @NonNull
  public final CustomFontTextView cCondIva;

  @NonNull
  public final CustomFontTextView cIdTributaria;

  @NonNull
  public final CustomFontTextView cIngBrutos;

  @NonNull
  public final CustomFontTextView cMatricula;

  @NonNull
  public final CustomFontTextView cuentaBancoMacro;

  @NonNull
  public final CustomFontTextView dBeneficiario;

  @NonNull
  public final CustomFontTextView dFormaPago;

  @NonNull
  public final CustomFontTextView dNombreCtaC;

  @NonNull
  public final CustomFontTextView dObservaciones;

  @NonNull
  public final CustomFontTextView dTordenPago;

  @NonNull
  public final CustomFontTextView eEstado;

  @NonNull
  public final CustomFontTextView fEmision;

  @NonNull
  public final CustomFontTextView fPago;

  @NonNull
  public final CustomFontTextView iCapital;

  @NonNull
  public final CustomFontTextView iCapitalInt;

  @NonNull
  public final CustomFontTextView iGananciasInt;

  @NonNull
  public final CustomFontTextView iGastos;

  @NonNull
  public final CustomFontTextView iHonorarios;

  @NonNull
  public final CustomFontTextView iHonorariosInt;

  @NonNull
  public final CustomFontTextView iIngBrutosInt;

  @NonNull
  public final CustomFontTextView iIvaHonorar;

  @NonNull
  public final CustomFontTextView iMontoColegio;

  @NonNull
  public final CustomFontTextView iNeto;

  @NonNull
  public final CustomFontTextView iRetGan;

  @NonNull
  public final CustomFontTextView iRetIiBb;

  @NonNull
  public final CustomFontTextView iRetIvaHon;

  /**
   * The LinearLayout fields are containers. Hiding or showing one of them affects every view
   * inside it at once, which lets a whole group be toggled through a single reference.
   */
  @NonNull
  public final LinearLayout layoutCBU;

  @NonNull
  public final LinearLayout layoutCtaBancaria;

  @NonNull
  public final LinearLayout layoutDatosBeneficiario;

  @NonNull
  public final LinearLayout layoutDatosOP;

  @NonNull
  public final LinearLayout layoutDetalleImporteAbonar;

  @NonNull
  public final LinearLayout layoutDetalleRetenciones;

  @NonNull
  public final LinearLayout layoutINeto;

  @NonNull
  public final LinearLayout layoutTDatosBeneficiarioVarios;

  @NonNull
  public final LinearLayout layoutTipoYNoDocumento;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CustomFontTextView montoOP;

  @NonNull
  public final CustomFontTextView nJuicio;

  @NonNull
  public final CustomFontTextView nNumeroJuzgado;

  @NonNull
  public final CustomFontTextView nOficio;

  @NonNull
  public final CustomFontTextView nOrdenPago;

  /**
   * opjDetail is a ScrollView, so its content can exceed the visible height; opjMessages is a
   * separate LinearLayout container.
   */
  @NonNull
  public final ScrollView opjDetail;

  @NonNull
  public final LinearLayout opjMessages;

  @NonNull
  public final CustomFontTextView tipoYNoDocumento;

  @NonNull
  public final CustomFontTextView tipoYNoIdTributaria;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are assigned to fields strictly by position, and many share the type
   * CustomFontTextView. Swapping two of them in a call still compiles but binds those fields to
   * the wrong views, so callers must keep the exact parameter order.
   */
  public PaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CustomFontTextView cBisExpedienteAnio, CustomFontTextView cCbu,
      CustomFontTextView cCondGanan, CustomFontTextView cCondIva, CustomFontTextView cIdTributaria,
      CustomFontTextView cIngBrutos, CustomFontTextView cMatricula,
      CustomFontTextView cuentaBancoMacro, CustomFontTextView dBeneficiario,
      CustomFontTextView dFormaPago, CustomFontTextView dNombreCtaC,
      CustomFontTextView dObservaciones, CustomFontTextView dTordenPago,
      CustomFontTextView eEstado, CustomFontTextView fEmision, CustomFontTextView fPago,
      CustomFontTextView iCapital, CustomFontTextView iCapitalInt,
      CustomFontTextView iGananciasInt, CustomFontTextView iGastos,
      CustomFontTextView iHonorarios, CustomFontTextView iHonorariosInt,
      CustomFontTextView iIngBrutosInt, CustomFontTextView iIvaHonorar,
      CustomFontTextView iMontoColegio, CustomFontTextView iNeto, CustomFontTextView iRetGan,
      CustomFontTextView iRetIiBb, CustomFontTextView iRetIvaHon, LinearLayout layoutCBU,
      LinearLayout layoutCtaBancaria, LinearLayout layoutDatosBeneficiario,
      LinearLayout layoutDatosOP, LinearLayout layoutDetalleImporteAbonar,
      LinearLayout layoutDetalleRetenciones, LinearLayout layoutINeto,
      LinearLayout layoutTDatosBeneficiarioVarios, LinearLayout layoutTipoYNoDocumento,
      CoordinatorLayout mainContent, CustomFontTextView montoOP, CustomFontTextView nJuicio,
      CustomFontTextView nNumeroJuzgado, CustomFontTextView nOficio,
      CustomFontTextView nOrdenPago, ScrollView opjDetail, LinearLayout opjMessages,
      CustomFontTextView tipoYNoDocumento, CustomFontTextView tipoYNoIdTributaria,
      Toolbar toolbar) {
    // Java requires the superclass call first. ViewDataBinding receives the binding component,
    // root view and local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cBisExpedienteAnio = cBisExpedienteAnio;
    this.cCbu = cCbu;
    this.cCondGanan = cCondGanan;
    this.cCondIva = cCondIva;
    this.cIdTributaria = cIdTributaria;
    this.cIngBrutos = cIngBrutos;
    this.cMatricula = cMatricula;
    this.cuentaBancoMacro = cuentaBancoMacro;
    this.dBeneficiario = dBeneficiario;
    this.dFormaPago = dFormaPago;
    this.dNombreCtaC = dNombreCtaC;
    this.dObservaciones = dObservaciones;
    this.dTordenPago = dTordenPago;
    this.eEstado = eEstado;
    this.fEmision = fEmision;
    this.fPago = fPago;
    this.iCapital = iCapital;
    this.iCapitalInt = iCapitalInt;
    this.iGananciasInt = iGananciasInt;
    this.iGastos = iGastos;
    this.iHonorarios = iHonorarios;
    this.iHonorariosInt = iHonorariosInt;
    this.iIngBrutosInt = iIngBrutosInt;
    this.iIvaHonorar = iIvaHonorar;
    this.iMontoColegio = iMontoColegio;
    this.iNeto = iNeto;
    this.iRetGan = iRetGan;
    this.iRetIiBb = iRetIiBb;
    this.iRetIvaHon = iRetIvaHon;
    this.layoutCBU = layoutCBU;
    this.layoutCtaBancaria = layoutCtaBancaria;
    this.layoutDatosBeneficiario = layoutDatosBeneficiario;
    this.layoutDatosOP = layoutDatosOP;
    this.layoutDetalleImporteAbonar = layoutDetalleImporteAbonar;
    this.layoutDetalleRetenciones = layoutDetalleRetenciones;
    this.layoutINeto = layoutINeto;
    this.layoutTDatosBeneficiarioVarios = layoutTDatosBeneficiarioVarios;
    this.layoutTipoYNoDocumento = layoutTipoYNoDocumento;
    this.mainContent = mainContent;
    this.montoOP = montoOP;
    this.nJuicio = nJuicio;
    this.nNumeroJuzgado = nNumeroJuzgado;
    this.nOficio = nOficio;
    this.nOrdenPago = nOrdenPago;
    this.opjDetail = opjDetail;
    this.opjMessages = opjMessages;
    this.tipoYNoDocumento = tipoYNoDocumento;
    this.tipoYNoIdTributaria = tipoYNoIdTributaria;
    this.toolbar = toolbar;
  }
}
