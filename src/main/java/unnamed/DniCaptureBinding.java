/*
 * Data-binding holder for a DNI capture screen layout. It keeps final references to the views of a
 * capture view and a confirm view, their guidelines, buttons, preview image and progress
 * indicator, plus a nested fullscreen dialog binding. Three bindable variables, image caption,
 * help text and step index, are declared here with abstract setters that a concrete subclass must
 * implement.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;

public abstract class DniCaptureBinding extends ViewDataBinding {

    @NonNull
    public final TextView captureArtCaptionText;
    @NonNull
    public final ImageView captureArtImage;
    @NonNull
    public final Guideline captureHalfGuide;
    @NonNull
    public final ConstraintLayout captureView;
    @NonNull
    public final Guideline confirmHalfGuide;
    @NonNull
    public final TextView confirmImgCaption;
    @NonNull
    public final Guideline confirmTitleGuide;
    @NonNull
    public final ConstraintLayout confirmView;
    @NonNull
    public final CustomFontButton continuarBtn;
    /**
     * Binding of an included layout rather than a plain view; the constructor links it to this
     * binding as a contained child.
     */
    @NonNull
    public final FullscreenDialogBinding2 fullscreenLayout;

    @NonNull
    public final TextView helpLabel;

    @NonNull
    public final TextView labelFrenteDni;
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final ProgressBar progressCircular;
    @NonNull
    public final CustomFontButton repetirFotoBtn;
    @NonNull
    public final CustomFontButton sacarFotoBtn;
    @Bindable
    public String imageCaption;
    @Bindable
    public String helpText;
    @Bindable
    public int stepIndex;

    /**
     * Views arrive in a fixed order and are assigned to fields one to one, so a caller must match
     * that order exactly; localFieldCount goes to ViewDataBinding for its observed-field
     * bookkeeping.
     */
    public DniCaptureBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, Guideline guideline, ConstraintLayout constraintLayout, Guideline guideline2, TextView textView2, Guideline guideline3, ConstraintLayout constraintLayout2, CustomFontButton customFontButton, FullscreenDialogBinding2 fullscreenDialogBinding, TextView textView3, TextView textView4, ImageView imageView2, ProgressBar progressBar, CustomFontButton customFontButton2, CustomFontButton customFontButton3) {
        super(bindingComponent, root, localFieldCount);
        this.captureArtCaptionText = textView;
        this.captureArtImage = imageView;
        this.captureHalfGuide = guideline;
        this.captureView = constraintLayout;
        this.confirmHalfGuide = guideline2;
        this.confirmImgCaption = textView2;
        this.confirmTitleGuide = guideline3;
        this.confirmView = constraintLayout2;
        this.continuarBtn = customFontButton;
        this.fullscreenLayout = fullscreenDialogBinding;
        // Registers the included binding as contained by this one, so requests to rebind the
        // included layout are routed through this parent binding.
        setContainedBinding(fullscreenDialogBinding);
        this.helpLabel = textView3;
        this.labelFrenteDni = textView4;
        this.previewImageView = imageView2;
        this.progressCircular = progressBar;
        this.repetirFotoBtn = customFontButton2;
        this.sacarFotoBtn = customFontButton3;
    }

    /**
     * Only the contract is fixed here: help text and caption accept null, while the step index is
     * a primitive int and cannot be null.
     */
    public abstract void setHelpText(@Nullable String newHelpText);

    public abstract void setImageCaption(@Nullable String newImageCaption);

    public abstract void setStepIndex(int newStepIndex);
}
