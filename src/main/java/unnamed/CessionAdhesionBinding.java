/*
 * Abstract data-binding class for the autodebit accession detail layout. It exposes that layout's
 * app bar, toolbar, scroll container, linear layouts, text views and process button as final
 * fields. Because the class is abstract, a subclass supplies the already located views through the
 * constructor. The static inflate builds the whole binding from the layout in one call.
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
 * Binding used to inflate the adhesion layout.
 */
public abstract class CessionAdhesionBinding extends ViewDataBinding {

    /**
     * Each field is a reference to a view of the inflated layout and is fixed at construction.
     * Callers read and update these views directly instead of looking them up by id.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CustomFontButton btnProcessAdhesion;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout layoutDatos;
    @NonNull
    public final LinearLayout llNoBajaAdhesionMsj;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomFontTextView tvAccessionDetail;
    @NonNull
    public final CustomFontTextView tvAccessionStatus;
    @NonNull
    public final CustomFontTextView tvAccessions;
    @NonNull
    public final CustomFontTextView tvAccount;
    @NonNull
    public final CustomFontTextView tvBenefit;
    @NonNull
    public final CustomFontTextView tvCompany;
    @NonNull
    public final CustomFontTextView tvMensaje;
    @NonNull
    public final CustomFontTextView tvSuscriberNumber;

    /**
     * The first three parameters go to ViewDataBinding: the binding component, the layout's root
     * view and the count of locally observed fields. The remaining parameters are views, each
     * assigned to the field of the same name.
     */
    public CessionAdhesionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appbar, CustomFontButton btnProcessAdhesion, LinearLayout buttonsLayout,
                                  LinearLayout layoutDatos, LinearLayout llNoBajaAdhesionMsj, ScrollView scrollContainer,
                                  Toolbar toolbar, CustomFontTextView tvAccessionDetail, CustomFontTextView tvAccessionStatus,
                                  CustomFontTextView tvAccessions, CustomFontTextView tvAccount, CustomFontTextView tvBenefit,
                                  CustomFontTextView tvCompany, CustomFontTextView tvMensaje, CustomFontTextView tvSuscriberNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are stored here. No view is looked up or inflated, so each field is
        // exactly the view the caller passed in.
        this.appbar = appbar;
        this.btnProcessAdhesion = btnProcessAdhesion;
        this.buttonsLayout = buttonsLayout;
        this.layoutDatos = layoutDatos;
        this.llNoBajaAdhesionMsj = llNoBajaAdhesionMsj;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
        this.tvAccessionDetail = tvAccessionDetail;
        this.tvAccessionStatus = tvAccessionStatus;
        this.tvAccessions = tvAccessions;
        this.tvAccount = tvAccount;
        this.tvBenefit = tvBenefit;
        this.tvCompany = tvCompany;
        this.tvMensaje = tvMensaje;
        this.tvSuscriberNumber = tvSuscriberNumber;
    }

    /**
     * Inflate binding.
     *
     * @param inflater inflater to create the binding.
     * @param root     root layout group.
     * @param attachToRoot should attach to root group.
     * @return binding.
     */
    @NonNull
    public static CessionAdhesionBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root,
                                                 final boolean attachToRoot) {
        // This inflates fragment_autodebit_accession_detail with the default binding component. The cast
        // succeeds only while that layout generates this binding class. With a null root the view
        // is never attached, whatever attachToRoot says.
        return (CessionAdhesionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_autodebit_accession_detail,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
