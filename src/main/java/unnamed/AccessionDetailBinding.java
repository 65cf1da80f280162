/*
 * Binds one confirmation screen layout to typed view references. The static inflate method builds
 * the view tree through the base class's inflateInternal with the default binding component and
 * casts the result to this type, and the constructor stores the view references passed in, so
 * callers reach the layout's views through these final fields rather than by id lookups. No text,
 * listeners or bound variables are set in this class.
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
 * Binding for R.layout.fragment_autodebit_accessions_confirmation. Each field holds one view of that layout and is assigned
 * exactly once in the constructor.
 */
public abstract class AccessionDetailBinding extends ViewDataBinding {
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
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAccountItem;
    @NonNull
    public final TextView tvAdhesion;
    @NonNull
    public final TextView tvAmountItem;
    @NonNull
    public final TextView tvBenefit;
    @NonNull
    public final TextView tvBenefitItem;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvDueDateItem;
    @NonNull
    public final TextView tvEstado;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvReference;
    @NonNull
    public final TextView tvReferenceItem;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes one argument per view, in the same order as the fields are declared, and stores each
     * without null checks or lookups. A caller that swaps two same-typed arguments, such as two
     * TextViews, gets no error but fields that point to the wrong views.
     */
    public AccessionDetailBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appbar, CustomFontButton btnProcessConfirm, LinearLayout buttonsLayout, CardView cardGridTitle, LinearLayout layoutAccessionDetail, Toolbar toolbar, TextView tvAccount, TextView tvAccountItem, TextView tvAdhesion, TextView tvAmountItem, TextView tvBenefit, TextView tvBenefitItem, TextView tvCompany, TextView tvDueDateItem, TextView tvEstado, TextView tvInfo, TextView tvReference, TextView tvReferenceItem, TextView tvSubtitle, TextView tvTitle) {
        // bindingComponent and localFieldCount go to the base binding unchanged.
        super(bindingComponent, view, localFieldCount);
        this.appbar = appbar;
        this.btnProcessConfirm = btnProcessConfirm;
        this.buttonsLayout = buttonsLayout;
        this.cardGridTitle = cardGridTitle;
        this.layoutAccessionDetail = layoutAccessionDetail;
        this.toolbar = toolbar;
        this.tvAccount = tvAccount;
        this.tvAccountItem = tvAccountItem;
        this.tvAdhesion = tvAdhesion;
        this.tvAmountItem = tvAmountItem;
        this.tvBenefit = tvBenefit;
        this.tvBenefitItem = tvBenefitItem;
        this.tvCompany = tvCompany;
        this.tvDueDateItem = tvDueDateItem;
        this.tvEstado = tvEstado;
        this.tvInfo = tvInfo;
        this.tvReference = tvReference;
        this.tvReferenceItem = tvReferenceItem;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns a new binding for a freshly inflated layout. As with LayoutInflater, viewGroup
     * supplies the layout parameters for the root and attachToParent decides whether the root is
     * also added to it; with a null viewGroup the root stays detached. The cast holds only because
     * the inflated layout maps to this binding type.
     */
    @NonNull
    public static AccessionDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return (AccessionDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_autodebit_accessions_confirmation, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
