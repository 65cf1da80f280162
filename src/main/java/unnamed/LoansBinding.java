/*
 * Data-binding class for the loan renewal confirmation layout, holding typed references to its
 * containers, menu, amount texts, accept button, list and a plain view. Nothing here sets content
 * or visibility; the class only exposes the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class LoansBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout acceptConditions;
    @NonNull
    public final CustomFontButton btnAcceptConfirmation;
    @NonNull
    public final RelativeLayout contentControles;
    @NonNull
    public final RelativeLayout contentLoans;
    @NonNull
    public final LinearLayout contentPersonalLoans;
    @NonNull
    public final RelativeLayout contentVerMas;
    @NonNull
    public final RelativeLayout contentVerMenos;
    @NonNull
    public final ConstraintLayout layoutMenu;
    /**
     * maxAmmountText is a separate view from maxAmountBox and maxAmountMessage, and callers must
     * use each field name exactly as spelled.
     */
    @NonNull
    public final TextView maxAmmountText;
    @NonNull
    public final LinearLayout maxAmountBox;
    @NonNull
    public final TextView maxAmountMessage;
    @NonNull
    public final TextView messageSelectOption;
    @NonNull
    public final ConstraintLayout rechargeLayout;
    @NonNull
    public final RecyclerView recyclerViewLoans;
    @NonNull
    public final TextView txtSubtitleImporte;
    @NonNull
    public final TextView txtSubtitleTotal;
    @NonNull
    public final TextView txtVerTodo;
    /**
     * Typed as a plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final View viewTransparent;
    @NonNull
    public final ImageView viewVerMenos;

    /**
     * Each argument is stored in the field at the same position in the field declarations, so the
     * generated subclass must pass views in exactly that order. Four RelativeLayout, three
     * LinearLayout, two ConstraintLayout and six TextView arguments share types, and view2 accepts
     * any view, so a swap compiles and binds the wrong view.
     */
    public LoansBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, CustomFontButton customFontButton, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LinearLayout linearLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout3, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView4, TextView textView5, TextView textView6, View view2, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.acceptConditions = linearLayout;
        this.btnAcceptConfirmation = customFontButton;
        this.contentControles = relativeLayout;
        this.contentLoans = relativeLayout2;
        this.contentPersonalLoans = linearLayout2;
        this.contentVerMas = relativeLayout3;
        this.contentVerMenos = relativeLayout4;
        this.layoutMenu = constraintLayout;
        this.maxAmmountText = textView;
        this.maxAmountBox = linearLayout3;
        this.maxAmountMessage = textView2;
        this.messageSelectOption = textView3;
        this.rechargeLayout = constraintLayout2;
        this.recyclerViewLoans = recyclerView;
        this.txtSubtitleImporte = textView4;
        this.txtSubtitleTotal = textView5;
        this.txtVerTodo = textView6;
        this.viewTransparent = view2;
        this.viewVerMenos = imageView;
    }

    /**
     * Inflates the loan renewal layout and returns its binding through the default component. With
     * attachToParent true the root is added to viewGroup; with false, viewGroup only supplies
     * layout parameters.
     */
    @NonNull
    public static LoansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return (LoansBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_renew_loans_confirmation, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
