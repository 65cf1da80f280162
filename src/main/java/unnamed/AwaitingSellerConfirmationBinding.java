/*
 * Holds typed references to the views of one inflated layout: a toolbar, two buttons, two
 * guidelines, an image, a loading container and three text views. ViewDataBinding receives the
 * binding component, root view and local field count. Every other constructor argument is stored
 * unchanged in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

public abstract class AwaitingSellerConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar awaitingSellerToolbar;
    @NonNull
    public final CustomFontButton btnOk;
    @NonNull
    public final CustomFontButton btnRetry;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final ImageView imagePaymentQr;
    @NonNull
    public final LinearLayout loadingContent;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtSubtitleConfirmation;
    @NonNull
    public final TextView txtTitleConfirmation;

    /**
     * The view arguments must arrive in this order: toolbar, OK button, retry button, left
     * guideline, right guideline, QR image, loading layout, message, subtitle, title. The two
     * buttons, two guidelines and three text views share types, so a swapped order still compiles
     * but fills the wrong fields.
     */
    public AwaitingSellerConfirmationBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, CustomFontButton customFontButton, CustomFontButton customFontButton2, Guideline guideline, Guideline guideline2, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.awaitingSellerToolbar = toolbar;
        this.btnOk = customFontButton;
        this.btnRetry = customFontButton2;
        this.glineLeft = guideline;
        this.glineRight = guideline2;
        this.imagePaymentQr = imageView;
        this.loadingContent = linearLayout;
        this.txtMessage = textView;
        this.txtSubtitleConfirmation = textView2;
        this.txtTitleConfirmation = textView3;
    }
}
