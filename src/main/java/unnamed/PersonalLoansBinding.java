/*
 * Declares the typed view holder for a data-binding layout. A concrete subclass made by the
 * data-binding runtime passes the binding component, the root view, a local field count and 31
 * child views into the constructor, which stores each view in a public final field. The static
 * inflate goes through ViewDataBinding.inflateInternal with the default binding component and
 * casts the result down to this class. Callers then reach each view through its field. Because the
 * class is abstract, every instance comes from such a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

/**
 * Holds direct references to every view in the fragment_renew_loans_configuration layout, so callers skip repeated
 * lookups. Each field is final and non-null, so the layout must contain every one of these views.
 */
public abstract class PersonalLoansBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat acceptTycSwitch;

    @NonNull
    public final EditText ammountEdittext;

    @NonNull
    public final TextView ammountRangeText;

    /**
     * ammountSeekBar and termSeekBar are both SeekBar, so nothing but their constructor position
     * tells them apart.
     */
    @NonNull
    public final SeekBar ammountSeekBar;

    @NonNull
    public final LinearLayout amountCont;

    /**
     * The three CustomFontButton fields (btnContinueConfiguration, btnPreguntas, howToBtn) share
     * one type and are easy to swap by position without a compile error.
     */
    @NonNull
    public final CustomFontButton btnContinueConfiguration;

    @NonNull
    public final CustomFontButton btnPreguntas;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final FrameLayout contentLoans;

    @NonNull
    public final LinearLayout contentPersonalLoans;

    /**
     * Seven fields are LinearLayout, the most of any type here, so a reordered argument among them
     * would still compile and bind the wrong container.
     */
    @NonNull
    public final LinearLayout destinyContainer;

    @NonNull
    public final CustomFontTextView destinyLabel;

    @NonNull
    public final MaterialSpinner destinySpinner;

    @NonNull
    public final ImageView gIndicator;

    @NonNull
    public final CustomFontButton howToBtn;

    @NonNull
    public final ImageView imgPreguntas;

    @NonNull
    public final ConstraintLayout layoutMenu;

    @NonNull
    public final TextView loanAmountText;

    @NonNull
    public final CustomFontTextView loanNumber;

    @NonNull
    public final RelativeLayout loansHeader;

    @NonNull
    public final TextView maxAmmountText;

    @NonNull
    public final LinearLayout maxAmountBox;

    @NonNull
    public final CustomFontTextView messageRemember;

    @NonNull
    public final LinearLayout messageRememberContainer;

    @NonNull
    public final TextView messageSelectOption;

    @NonNull
    public final LinearLayout preguntasContainer;

    @NonNull
    public final ConstraintLayout rechargeLayout;

    /**
     * A RecyclerView shows no items until a caller gives it a layout manager and an adapter; this
     * binding only holds the reference.
     */
    @NonNull
    public final RecyclerView recyclerViewLoans;

    @NonNull
    public final SeekBar termSeekBar;

    @NonNull
    public final TextView termText;

    @NonNull
    public final LinearLayout termsAndConditionsContainer;

    /**
     * Assignment is purely positional: argument n goes to the nth field in declaration order. For
     * example, swapping the 4th and 29th arguments (both SeekBar) would still compile, but
     * ammountSeekBar would then point at the term bar. Any change to this list must keep every
     * caller's argument order in step.
     */
    public PersonalLoansBinding(Object bindingComponent, View view, int localFieldCount,
                                SwitchCompat acceptTycSwitch,
                                EditText ammountEdittext,
                                TextView ammountRangeText,
                                SeekBar ammountSeekBar,
                                LinearLayout amountCont,
                                CustomFontButton btnContinueConfiguration,
                                CustomFontButton btnPreguntas,
                                CardView cardView2,
                                FrameLayout contentLoans,
                                LinearLayout contentPersonalLoans,
                                LinearLayout destinyContainer,
                                CustomFontTextView destinyLabel,
                                MaterialSpinner destinySpinner,
                                ImageView gIndicator,
                                CustomFontButton howToBtn,
                                ImageView imgPreguntas,
                                ConstraintLayout layoutMenu,
                                TextView loanAmountText,
                                CustomFontTextView loanNumber,
                                RelativeLayout loansHeader,
                                TextView maxAmmountText,
                                LinearLayout maxAmountBox,
                                CustomFontTextView messageRemember,
                                LinearLayout messageRememberContainer,
                                TextView messageSelectOption,
                                LinearLayout preguntasContainer,
                                ConstraintLayout rechargeLayout,
                                RecyclerView recyclerViewLoans,
                                SeekBar termSeekBar,
                                TextView termText,
                                LinearLayout termsAndConditionsContainer) {
        // Java requires the super call first; bindingComponent, view and localFieldCount pass
        // straight to ViewDataBinding, which keeps the root view for the binding.
        super(bindingComponent, view, localFieldCount);
        // Each field is final, so these 31 assignments are the only place the references are set
        // and they cannot change after construction.
        this.acceptTycSwitch = acceptTycSwitch;
        this.ammountEdittext = ammountEdittext;
        this.ammountRangeText = ammountRangeText;
        this.ammountSeekBar = ammountSeekBar;
        this.amountCont = amountCont;
        this.btnContinueConfiguration = btnContinueConfiguration;
        this.btnPreguntas = btnPreguntas;
        this.cardView2 = cardView2;
        this.contentLoans = contentLoans;
        this.contentPersonalLoans = contentPersonalLoans;
        this.destinyContainer = destinyContainer;
        this.destinyLabel = destinyLabel;
        this.destinySpinner = destinySpinner;
        this.gIndicator = gIndicator;
        this.howToBtn = howToBtn;
        this.imgPreguntas = imgPreguntas;
        this.layoutMenu = layoutMenu;
        this.loanAmountText = loanAmountText;
        this.loanNumber = loanNumber;
        this.loansHeader = loansHeader;
        this.maxAmmountText = maxAmmountText;
        this.maxAmountBox = maxAmountBox;
        this.messageRemember = messageRemember;
        this.messageRememberContainer = messageRememberContainer;
        this.messageSelectOption = messageSelectOption;
        this.preguntasContainer = preguntasContainer;
        this.rechargeLayout = rechargeLayout;
        this.recyclerViewLoans = recyclerViewLoans;
        this.termSeekBar = termSeekBar;
        this.termText = termText;
        this.termsAndConditionsContainer = termsAndConditionsContainer;
    }

    /**
     * Inflates fragment_renew_loans_configuration with the default binding component. viewGroup may be null. When attachToParent is
     * true the new root is attached to it; when false it only supplies layout parameters.
     */
    @NonNull
    public static PersonalLoansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast holds only while R.layout.fragment_renew_loans_configuration is a data-binding layout whose binding
        // extends this class. Otherwise it throws ClassCastException.
        return (PersonalLoansBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_renew_loans_configuration, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
