/*
 * Abstract data-binding holder for R.layout.virtual_card. It keeps twenty-four views, among them
 * image, button, toggle, text, scroll, Group, Guideline and ConstraintLayout views, each in a
 * final field. The constructor only stores the views it receives after the root, component and
 * local field count. inflate creates the binding from the layout with DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public abstract class VirtualCardBinding extends ViewDataBinding {


  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final MacroFontButton btnCopyNumTc;

  @NonNull
  public final MacroFontButton btnCvv;

  @NonNull
  public final ConstraintLayout constraintLayoutFechas;

  @NonNull
  public final ConstraintLayout constraintVirtualCard;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Visibility set
   * directly on a member is overridden whenever the group's visibility is applied again.
   */
  @NonNull
  public final Group debitCardGroup;

  @NonNull
  public final MacroFontButton gotoHomeBtn;

  /**
   * Guidelines draw nothing. Moving one through its layout params moves every view constrained to
   * it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgChip;

  @NonNull
  public final ImageView imgLogoSegmento;

  @NonNull
  public final ImageView imgMarcaTarjeta;

  /**
   * This ToggleButton keeps a checked state that isChecked reads. A listener set with
   * setOnCheckedChangeListener is called on each change.
   */
  @NonNull
  public final ToggleButton imgVerNumero;

  @NonNull
  public final ImageView imgWave;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final TextView propietarioTarjeta;

  /**
   * ScrollView accepts only one direct child, so scrolled content must sit inside a single
   * container.
   */
  @NonNull
  public final ScrollView scrollContainerCreditVirtual;

  @NonNull
  public final CustomFontTextView txtInfoOne;

  @NonNull
  public final CustomFontTextView txtSubtitleOne;

  @NonNull
  public final CustomFontTextView txtTitleOne;

  @NonNull
  public final TextView validez;

  @NonNull
  public final TextView validezFecha;

  @NonNull
  public final TextView vigencia;

  @NonNull
  public final TextView vigenciaFecha;


  /**
   * As in TransferDetailBinding, the arguments after _localFieldCount must follow the field order
   * exactly. Several share a type, such as the TextView, ImageView and MacroFontButton groups, so
   * a swap still compiles.
   */
  public VirtualCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView, MacroFontButton btnCopyNumTc, MacroFontButton btnCvv,
      ConstraintLayout constraintLayoutFechas, ConstraintLayout constraintVirtualCard,
      Group debitCardGroup, MacroFontButton gotoHomeBtn, Guideline guideline1, Guideline guideline2,
      ImageView imgChip, ImageView imgLogoSegmento, ImageView imgMarcaTarjeta,
      ToggleButton imgVerNumero, ImageView imgWave, TextView numberCard,
      TextView propietarioTarjeta, ScrollView scrollContainerCreditVirtual,
      CustomFontTextView txtInfoOne, CustomFontTextView txtSubtitleOne, CustomFontTextView txtTitleOne,
      TextView validez, TextView validezFecha, TextView vigencia, TextView vigenciaFecha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.btnCopyNumTc = btnCopyNumTc;
    this.btnCvv = btnCvv;
    this.constraintLayoutFechas = constraintLayoutFechas;
    this.constraintVirtualCard = constraintVirtualCard;
    this.debitCardGroup = debitCardGroup;
    this.gotoHomeBtn = gotoHomeBtn;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgChip = imgChip;
    this.imgLogoSegmento = imgLogoSegmento;
    this.imgMarcaTarjeta = imgMarcaTarjeta;
    this.imgVerNumero = imgVerNumero;
    this.imgWave = imgWave;
    this.numberCard = numberCard;
    this.propietarioTarjeta = propietarioTarjeta;
    this.scrollContainerCreditVirtual = scrollContainerCreditVirtual;
    this.txtInfoOne = txtInfoOne;
    this.txtSubtitleOne = txtSubtitleOne;
    this.txtTitleOne = txtTitleOne;
    this.validez = validez;
    this.validezFecha = validezFecha;
    this.vigencia = vigencia;
    this.vigenciaFecha = vigenciaFecha;
  }

  /**
   * attachToRoot and a nullable root behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static VirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation uses R.layout.virtual_card and the default binding component, the same pattern as
    // inflateLayout in TransferDetailBinding.
    return ViewDataBinding.<VirtualCardBinding>inflateInternal(inflater, R.layout.virtual_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
