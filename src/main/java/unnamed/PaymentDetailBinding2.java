/*
 * Abstract data-binding base for the payment detail screen. Its concrete binding is obtained
 * through the static inflate, which inflates fragment_autodebit_detail and returns the binding for
 * it. It declares no bindable variable, so code fills the screen through the view fields directly.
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
 * View binding for the payment detail layout (fragment_autodebit_detail). It holds the app bar,
 * toolbar, scroll container, process button and the text views for account, amount, benefit,
 * company, due date, reference and status. Every field is set once in the constructor and marked
 * non-null.
 */
public abstract class PaymentDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CustomFontButton btnProcess;
    @NonNull
    public final LinearLayout layoutDatos;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomFontTextView tvAccount;
    @NonNull
    public final CustomFontTextView tvAmount;
    @NonNull
    public final CustomFontTextView tvBenefit;
    @NonNull
    public final CustomFontTextView tvCompany;
    @NonNull
    public final CustomFontTextView tvDueDate;
    @NonNull
    public final CustomFontTextView tvReference;
    @NonNull
    public final CustomFontTextView tvStatus;

    /**
     * The three leading arguments go unchanged to ViewDataBinding; the rest are the layout's
     * views, in the same order as the field declarations.
     */
    public PaymentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, CustomFontButton btnProcess, LinearLayout layoutDatos, ScrollView scrollContainer, Toolbar toolbar, CustomFontTextView tvAccount, CustomFontTextView tvAmount, CustomFontTextView tvBenefit, CustomFontTextView tvCompany, CustomFontTextView tvDueDate, CustomFontTextView tvReference, CustomFontTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnProcess = btnProcess;
        this.layoutDatos = layoutDatos;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.tvAccount = tvAccount;
        this.tvAmount = tvAmount;
        this.tvBenefit = tvBenefit;
        this.tvCompany = tvCompany;
        this.tvDueDate = tvDueDate;
        this.tvReference = tvReference;
        this.tvStatus = tvStatus;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null. R resolves to this package's R, since none is imported.
     * DataBindingUtil.getDefaultComponent() supplies the binding component, which is null unless
     * one was set with DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static PaymentDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PaymentDetailBinding2>inflateInternal(inflater, R.layout.fragment_autodebit_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
