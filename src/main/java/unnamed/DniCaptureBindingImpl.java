/*
 * Binds three values to the document-capture layout: each setter stores its value, sets a dirty
 * bit under the object's lock and asks for a rebind. executeBindings later takes and clears the
 * bits in one step and writes only the views whose bits are set. The included fullscreen dialog
 * binding is driven alongside on every pass. It is also invalidated, checked for pending work and
 * given the lifecycle owner together with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

/**
 * Binding for dni_capture: the help text and the image caption go to their labels, the step's
 * drawable to the capture art. The fullscreen dialog include is slot 1; the root is slot 0.
 */
public class DniCaptureBindingImpl extends DniCaptureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array covers the 17 slots used below: 0 is the root, 1 the include, and 2 to 16 the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include row belongs to the root (slot 0) and places the fullscreen_dialog_view
        // binding into slot 1.
        sIncludes.setIncludes(0, new String[]{"fullscreen_dialog_view"}, new int[]{1}, new int[]{R.layout.fullscreen_dialog_view});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match the index the private constructor casts from; moving one
        // without the other gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.capture_view, 2);
        sViewsWithIds.put(R.id.capture_half_guide, 3);
        sViewsWithIds.put(R.id.capture_art_image, 4);
        sViewsWithIds.put(R.id.capture_art_caption_text, 5);
        sViewsWithIds.put(R.id.label_frente_dni, 6);
        sViewsWithIds.put(R.id.help_label, 7);
        sViewsWithIds.put(R.id.sacar_foto_btn, 8);
        sViewsWithIds.put(R.id.confirm_view, 9);
        sViewsWithIds.put(R.id.confirm_title_guide, 10);
        sViewsWithIds.put(R.id.confirm_half_guide, 11);
        sViewsWithIds.put(R.id.confirm_img_caption, 12);
        sViewsWithIds.put(R.id.preview_image_view, 13);
        sViewsWithIds.put(R.id.progress_circular, 14);
        sViewsWithIds.put(R.id.repetir_foto_btn, 15);
        sViewsWithIds.put(R.id.continuar_btn, 16);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * 0x1 the included dialog changed, 0x2 helpText, 0x4 imageCaption, 0x8 stepIndex, 0x10 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public DniCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up every listed view and include under root and fills a 17-element
        // array, indexed as in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DniCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observed fields: the include at local index 0, which
        // onFieldChange checks.
        super(bindingComponent, root, 1, (TextView) bindings[5], (ImageView) bindings[4], (Guideline) bindings[3], (ConstraintLayout) bindings[2], (Guideline) bindings[11], (TextView) bindings[12], (Guideline) bindings[10], (ConstraintLayout) bindings[9], (CustomFontButton) bindings[16], (FullscreenDialogBinding2) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[13], (ProgressBar) bindings[14], (CustomFontButton) bindings[15], (CustomFontButton) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit 0x10, so the first executeBindings writes the help text, the
        // caption and the image.
        this.invalidateAll();
    }

    @Override
    public void setHelpText(@Nullable String newHelpText) {
        this.helpText = newHelpText;
        // The lock guards only the flag word, because executeBindings and hasPendingBindings read
        // it on the rebind pass, which can follow a setter called from elsewhere.
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setImageCaption(@Nullable String newImageCaption) {
        this.imageCaption = newImageCaption;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setStepIndex(int newStepIndex) {
        this.stepIndex = newStepIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setter called while the
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each mask pairs a variable's bit with the full-rebind bit 0x10. After only setStepIndex
        // the flags are 0x8: 0x8 & 0x12 and 0x8 & 0x14 are 0, and 0x8 & 0x18 is 8, so only the
        // image is rebound.
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.helpLabel, this.helpText);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.captureArtCaptionText, this.imageCaption);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            DocumentCaptureFragment.bindImageSrc(this.captureArtImage, this.stepIndex);
        }
        // The include is executed on every pass whatever the flags, so its own pending changes are
        // applied here too.
        executeBindingsOn(this.fullscreenLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding counts as pending when its own flags are set or when the included dialog
        // still has work.
        return this.fullscreenLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        // Invalidating the include as well keeps both layouts fully rebound together after a
        // reset.
        this.fullscreenLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int field) {
        // Index 0 is the included dialog binding and field 0 means the whole object changed;
        // returning true tells the framework the change was taken.
        if (index == 0 && field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its own lifecycle-aware bindings follow this screen.
        this.fullscreenLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The three variables are set through their typed setters; the tree holds no variable id table
     * for them, so no id is taken here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
