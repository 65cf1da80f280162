package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data binding for R.layout.fragment_recharge_pre_pay_services, the prepaid-services recharge
 * screen with its store-card rows; no variables, one field per view with an id.
 */
public abstract class CardListBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton imgSpinnerCarrefourBinc;
    @NonNull
    public final CustomFontButton SpinnerCarrefourBinc;
    @NonNull
    public final CustomFontButton imgPaLogo;
    @NonNull
    public final CustomFontButton tvHintFalabella;
    @NonNull
    public final CardView dec;
    @NonNull
    public final CardView dec5;
    @NonNull
    public final CardView SpinnerCarrefour;
    @NonNull
    public final ConstraintLayout imgFidelidadCara;
    @NonNull
    public final ConstraintLayout baja;
    @NonNull
    public final CustomFontTextView dec2;
    @NonNull
    public final ImageView fidelidadCara;
    @NonNull
    public final ImageView imgSpinnerCarrefour;
    @NonNull
    public final TextView imgBtnFidelidadCara;
    @NonNull
    public final ConstraintLayout btnTrshPa;
    @NonNull
    public final ConstraintLayout dec51;
    @NonNull
    public final ImageView imgpa;
    @NonNull
    public final ImageView tvHintPa;
    @NonNull
    public final CustomFontTextView clLogPa;
    @NonNull
    public final ConstraintLayout imgFalab;
    @NonNull
    public final ConstraintLayout dec3;
    @NonNull
    public final ImageView clLogPaFalabella;
    @NonNull
    public final ImageView btnAdd;
    @NonNull
    public final TextView btnTrshFalab;
    @NonNull
    public final CustomFontTextView CB1;

    public CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CustomFontButton imgSpinnerCarrefourBinc,
                               CustomFontButton SpinnerCarrefourBinc,
                               CustomFontButton imgPaLogo,
                               CustomFontButton tvHintFalabella,
                               CardView dec,
                               CardView dec5,
                               CardView SpinnerCarrefour,
                               ConstraintLayout imgFidelidadCara,
                               ConstraintLayout baja,
                               CustomFontTextView dec2,
                               ImageView fidelidadCara,
                               ImageView imgSpinnerCarrefour,
                               TextView imgBtnFidelidadCara,
                               ConstraintLayout btnTrshPa,
                               ConstraintLayout dec51,
                               ImageView imgpa,
                               ImageView tvHintPa,
                               CustomFontTextView clLogPa,
                               ConstraintLayout imgFalab,
                               ConstraintLayout dec3,
                               ImageView clLogPaFalabella,
                               ImageView btnAdd,
                               TextView btnTrshFalab,
                               CustomFontTextView CB1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSpinnerCarrefourBinc = imgSpinnerCarrefourBinc;
        this.SpinnerCarrefourBinc = SpinnerCarrefourBinc;
        this.imgPaLogo = imgPaLogo;
        this.tvHintFalabella = tvHintFalabella;
        this.dec = dec;
        this.dec5 = dec5;
        this.SpinnerCarrefour = SpinnerCarrefour;
        this.imgFidelidadCara = imgFidelidadCara;
        this.baja = baja;
        this.dec2 = dec2;
        this.fidelidadCara = fidelidadCara;
        this.imgSpinnerCarrefour = imgSpinnerCarrefour;
        this.imgBtnFidelidadCara = imgBtnFidelidadCara;
        this.btnTrshPa = btnTrshPa;
        this.dec51 = dec51;
        this.imgpa = imgpa;
        this.tvHintPa = tvHintPa;
        this.clLogPa = clLogPa;
        this.imgFalab = imgFalab;
        this.dec3 = dec3;
        this.clLogPaFalabella = clLogPaFalabella;
        this.btnAdd = btnAdd;
        this.btnTrshFalab = btnTrshFalab;
        this.CB1 = CB1;
    }
}
