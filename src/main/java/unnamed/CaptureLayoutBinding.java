/*
 * Data-binding holder for a photo-capture screen with a capture area, a confirm area, a preview
 * image, two button containers and an included fullscreen dialog layout. The constructor receives
 * every view already resolved and stores it in a public final field. The class is abstract, so a
 * subclass supplies the actual binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CaptureLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView captureArtCaptionText;
    @NonNull
    public final ImageView captureArtImage;
    @NonNull
    public final Guideline captureHalfGuide;
    @NonNull
    public final ConstraintLayout captureView;
    @NonNull
    public final ConstraintLayout confirmView;
    @NonNull
    public final FrameLayout continuarBtn;
    @NonNull
    public final FullscreenDialogBinding2 fullscreenLayout;
    @NonNull
    public final TextView helpLabel;
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final FrameLayout sacarFotoBtn;

    /**
     * Views arrive by position. The first ConstraintLayout becomes captureView and the second
     * confirmView; the first FrameLayout becomes continuarBtn and the second sacarFotoBtn.
     * Reordering the parameters silently swaps these views.
     */
    public CaptureLayoutBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView, Guideline guideline, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, FullscreenDialogBinding2 fullscreenDialogBinding, TextView textView2, ImageView imageView2, FrameLayout frameLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.captureArtCaptionText = textView;
        this.captureArtImage = imageView;
        this.captureHalfGuide = guideline;
        this.captureView = constraintLayout;
        this.confirmView = constraintLayout2;
        this.continuarBtn = frameLayout;
        this.fullscreenLayout = fullscreenDialogBinding;
        // Registers the included layout's binding as contained, so that running this binding also
        // runs the included one's pending bindings.
        setContainedBinding(this.fullscreenLayout);
        this.helpLabel = textView2;
        this.previewImageView = imageView2;
        this.sacarFotoBtn = frameLayout2;
    }
}
