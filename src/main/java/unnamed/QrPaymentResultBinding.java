/*
 * Data-binding holder for the complaint-success layout, keeping its scroll view, two guidelines,
 * home button, success image and four custom-font text views as final fields. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding and stores each
 * view in the order given. The static inflate creates the view and its binding together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MacroFontButton;

public abstract class QrPaymentResultBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView detailsQr;
    @NonNull
    public final Guideline glineLeft;
    @NonNull
    public final Guideline glineRight;
    @NonNull
    public final MacroFontButton gotoHomeBtn;
    @NonNull
    public final ImageView imageSuccessActivated;
    @NonNull
    public final CustomFontTextView txtMessage;
    @NonNull
    public final CustomFontTextView txtReportedCode;
    @NonNull
    public final CustomFontTextView txtReportedCode2;
    @NonNull
    public final CustomFontTextView txtSubtitle;

    /**
     * Argument order must match the assignments below: the four text views go to message, reported
     * code, second reported code and subtitle in that order, so swapping arguments would bind text
     * to the wrong view.
     */
    public QrPaymentResultBinding(Object bindingComponent, View view, int localFieldCount, ScrollView scrollView, Guideline guideline, Guideline guideline2, MacroFontButton macroFontButton, ImageView imageView, CustomFontTextView customFontTextView, CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3, CustomFontTextView customFontTextView4) {
        super(bindingComponent, view, localFieldCount);
        this.detailsQr = scrollView;
        this.glineLeft = guideline;
        this.glineRight = guideline2;
        this.gotoHomeBtn = macroFontButton;
        this.imageSuccessActivated = imageView;
        this.txtMessage = customFontTextView;
        this.txtReportedCode = customFontTextView2;
        this.txtReportedCode2 = customFontTextView3;
        this.txtSubtitle = customFontTextView4;
    }

    @NonNull
    public static QrPaymentResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates the fixed layout resource with the default binding component. viewGroup may be
        // null, and attachToParent is passed through.
        return (QrPaymentResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_complaint_success, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
