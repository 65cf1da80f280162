/*
 * Data binding type that holds one final reference per view of its layout: two LinearLayouts, two
 * ConstraintLayouts, one CustomFontButton and seventeen TextViews. The class is abstract, so the
 * object actually used is a subclass that ViewDataBinding creates when inflate is called. inflate
 * is the entry point: it hands the layout id to ViewDataBinding and casts what comes back to this
 * type. The fields are assigned only in the constructor and never change afterwards, so a binding
 * always points at the views of the one layout it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

/**
 * Data binding for R.layout.fragment_renew_loans_details that exposes its views as non-null fields. Instances
 * are obtained through inflate.
 */
public abstract class PersonalLoansBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout acceptConditions;

    @NonNull
    public final CustomFontButton btnConfirmDetails;

    @NonNull
    public final LinearLayout contentPersonalLoans;

    @NonNull
    public final ConstraintLayout layoutMenu;

    @NonNull
    public final TextView messageSelectOption;

    @NonNull
    public final ConstraintLayout rechargeLayout;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAmort;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDateCft;

    @NonNull
    public final TextView tvDateFirst;

    @NonNull
    public final TextView tvDateTea;

    @NonNull
    public final TextView tvDateTna;

    @NonNull
    public final TextView tvDestiny;

    @NonNull
    public final TextView tvExpenses;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvImport;

    @NonNull
    public final TextView tvInsurance;

    @NonNull
    public final TextView tvIntType;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvTotal;

    /**
     * bindingComponent, view and localFieldCount go unchanged to ViewDataBinding. The remaining arguments are stored field by
     * field, so callers must pass them in exactly this order.
     */
    public PersonalLoansBinding2(Object bindingComponent, View view, int localFieldCount, LinearLayout acceptConditions, CustomFontButton btnConfirmDetails, LinearLayout contentPersonalLoans, ConstraintLayout layoutMenu, TextView messageSelectOption, ConstraintLayout rechargeLayout, TextView tvAccount, TextView tvAmort, TextView tvAverage, TextView tvCurrency, TextView tvDateCft, TextView tvDateFirst, TextView tvDateTea, TextView tvDateTna, TextView tvDestiny, TextView tvExpenses, TextView tvFirst, TextView tvImport, TextView tvInsurance, TextView tvIntType, TextView tvQuantity, TextView tvTotal) {
        // The superclass call must come first in Java, so ViewDataBinding has its component, root
        // view and field count before any view field is set.
        super(bindingComponent, view, localFieldCount);
        // Each argument is stored in the field of the same name; swapping two arguments of the
        // same type, such as two TextViews, still compiles but binds the wrong view.
        this.acceptConditions = acceptConditions;
        this.btnConfirmDetails = btnConfirmDetails;
        this.contentPersonalLoans = contentPersonalLoans;
        this.layoutMenu = layoutMenu;
        this.messageSelectOption = messageSelectOption;
        this.rechargeLayout = rechargeLayout;
        this.tvAccount = tvAccount;
        this.tvAmort = tvAmort;
        this.tvAverage = tvAverage;
        this.tvCurrency = tvCurrency;
        this.tvDateCft = tvDateCft;
        this.tvDateFirst = tvDateFirst;
        this.tvDateTea = tvDateTea;
        this.tvDateTna = tvDateTna;
        this.tvDestiny = tvDestiny;
        this.tvExpenses = tvExpenses;
        this.tvFirst = tvFirst;
        this.tvImport = tvImport;
        this.tvInsurance = tvInsurance;
        this.tvIntType = tvIntType;
        this.tvQuantity = tvQuantity;
        this.tvTotal = tvTotal;
    }

    /**
     * attachToParent is passed through unchanged: true adds the inflated root to viewGroup, false
     * uses viewGroup only for layout parameters.
     */
    @NonNull
    public static PersonalLoansBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // subclass of this type.
        return (PersonalLoansBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_renew_loans_details, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
