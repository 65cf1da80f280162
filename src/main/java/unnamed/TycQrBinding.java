/*
 * Data-binding class for the QR activation layout. It holds that layout's views as non-null final
 * fields: the accept switch and activate button, the text views cbu, txtSubtitleTerms, messageTyc,
 * customFontTextView and customFontTextView3, the containerTyC layout, a scroll view, two
 * guidelines, an image and a loading view. The class is abstract, so its constructor runs from a
 * concrete binding, and inflate builds that binding from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class TycQrBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat acceptSwitch;
    @NonNull
    public final CustomFontButton btnActivateQr;
    @NonNull
    public final CustomFontTextView cbu;
    @NonNull
    public final ConstraintLayout containerTyC;
    @NonNull
    public final CustomFontTextView customFontTextView;
    @NonNull
    public final CustomFontTextView customFontTextView3;
    @NonNull
    public final ScrollView detailsQr;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final ImageView imagePaymentQr;
    @NonNull
    public final View loadingView;
    @NonNull
    public final TextView messageTyc;
    @NonNull
    public final CustomFontTextView txtSubtitleTerms;

    /**
     * Arguments are assigned by position, so the field customFontTextView receives the argument
     * named customFontTextView2, while cbu receives the one named customFontTextView. Reordering
     * the arguments silently swaps views.
     */
    public TycQrBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchCompat, CustomFontButton customFontButton, CustomFontTextView customFontTextView, ConstraintLayout constraintLayout, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, ScrollView scrollView, Guideline guideline, Guideline guideline2, ImageView imageView, View loading, TextView textView, CustomFontTextView customFontTextView4) {
        super(bindingComponent, root, localFieldCount);
        this.acceptSwitch = switchCompat;
        this.btnActivateQr = customFontButton;
        this.cbu = customFontTextView;
        this.containerTyC = constraintLayout;
        this.customFontTextView = customFontTextView2;
        this.customFontTextView3 = customFontTextView3;
        this.detailsQr = scrollView;
        this.glineLeft = guideline;
        this.glineRight = guideline2;
        this.imagePaymentQr = imageView;
        this.loadingView = loading;
        this.messageTyc = textView;
        this.txtSubtitleTerms = customFontTextView4;
    }

    /**
     * With attachToRoot true, the inflated root is added to container. With false, container only
     * supplies layout parameters, and it may be null.
     */
    @NonNull
    public static TycQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // The cast is needed because inflateInternal returns the
        // base ViewDataBinding type, and the default binding component is used.
        return (TycQrBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_qr, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
