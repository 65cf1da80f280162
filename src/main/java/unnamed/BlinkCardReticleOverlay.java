/*
 * Loads the look of a card-scanning overlay from a style: reticle, torch, exit, card-side, help
 * and introduction drawables, several text appearance styles and several colors. The superclass
 * receives the caller's style plus a default style. Each getDrawable, getColor or getResourceId
 * call reads one attribute by its index in the array returned by getStyleableAttributes. Every
 * stored value is copied into a final field once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.library.R;

public class BlinkCardReticleOverlay extends StyledAttributes {

    public final Drawable reticleDefaultDrawable;
    public final Drawable reticleSuccessDrawable;
    public final Drawable reticleErrorDrawable;
    public final Drawable torchOnDrawable;
    public final Drawable torchOffDrawable;
    public final Drawable exitScanDrawable;
    public final Drawable cardFrontDrawable;
    public final Drawable cardBackDrawable;
    public final Drawable instructionsBackgroundDrawable;
    @StyleRes
    public final int instructionsTextAppearance;
    @ColorInt
    public final int reticleColor;
    @ColorInt
    public final int onboardingPageIndicatorColor;
    public final Drawable flashlightWarningBackgroundDrawable;
    @StyleRes
    public final int flashlightWarningTextAppearance;
    public final Drawable helpButtonDrawable;
    @StyleRes
    public final int helpTooltipTextAppearance;
    @ColorInt
    public final int helpTooltipColor;
    @StyleRes
    public final int onboardingTitleTextAppearance;
    @StyleRes
    public final int onboardingMessageTextAppearance;
    @StyleRes
    public final int onboardingButtonTextAppearance;
    @StyleRes
    public final int introductionTitleTextAppearance;
    @StyleRes
    public final int introductionMessageTextAppearance;
    @ColorInt
    public final int onboardingBackgroundColor;
    @ColorInt
    public final int introductionBackgroundColor;
    /**
     * Read order in the constructor does not matter for correctness, since each value is looked up
     * by its own index.
     */
    public final Drawable introductionImage;

    public BlinkCardReticleOverlay(Context context, @StyleRes int style) {
        // The superclass gets the caller's style and a default overlay style, and every read below
        // goes through it, so this call must come first, as Java also requires.
        super(context, style, R.style.MB_blinkcard_reticle_overlay_style);
        // Each index constant is a position in the array from getStyleableAttributes; an index
        // from a different styleable array would read the wrong attribute.
        this.reticleDefaultDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_reticleDefaultDrawable);
        this.reticleSuccessDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_reticleSuccessDrawable);
        this.reticleErrorDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_reticleErrorDrawable);
        getDrawable(R.styleable.BlinkCardReticleOverlay_mb_progressDrawable);
        this.torchOnDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_torchOnDrawable);
        this.torchOffDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_torchOffDrawable);
        this.exitScanDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_exitScanDrawable);
        this.cardFrontDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_cardFrontDrawable);
        this.cardBackDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_cardBackDrawable);
        this.instructionsBackgroundDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_instructionsBackgroundDrawable);
        this.instructionsTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_instructionsTextAppearance);
        this.reticleColor = getColor(R.styleable.BlinkCardReticleOverlay_mb_reticleColor);
        getColor(R.styleable.BlinkCardReticleOverlay_mb_successFlashColor);
        this.onboardingPageIndicatorColor = getColor(R.styleable.BlinkCardReticleOverlay_mb_onboardingPageIndicatorColor);
        this.flashlightWarningBackgroundDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_flashlightWarningBackgroundDrawable);
        this.flashlightWarningTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_flashlightWarningTextAppearance);
        this.helpButtonDrawable = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_helpButtonDrawable);
        this.helpTooltipTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_helpTooltipTextAppearance);
        this.helpTooltipColor = getColor(R.styleable.BlinkCardReticleOverlay_mb_helpTooltipColor);
        getDrawable(R.styleable.BlinkCardReticleOverlay_mb_helpTooltipBackground);
        this.onboardingTitleTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_onboardingTitleTextAppearance);
        this.onboardingMessageTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_onboardingMessageTextAppearance);
        this.onboardingButtonTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_onboardingButtonTextAppearance);
        this.introductionTitleTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_introductionTitleTextAppearance);
        this.introductionMessageTextAppearance = getResourceId(R.styleable.BlinkCardReticleOverlay_mb_introductionMessageTextAppearance);
        getColor(R.styleable.BlinkCardReticleOverlay_mb_introductionImageColor);
        this.onboardingBackgroundColor = getColor(R.styleable.BlinkCardReticleOverlay_mb_onboardingBackgroundColor);
        this.introductionBackgroundColor = getColor(R.styleable.BlinkCardReticleOverlay_mb_introductionBackgroundColor);
        this.introductionImage = getDrawable(R.styleable.BlinkCardReticleOverlay_mb_introductionImage);
        // recycle() is the last call, after every attribute read; any new attribute must be read
        // above it.
        recycle();
    }

    /**
     * Returns the attribute array that the R.styleable.BlinkCardReticleOverlay_* indices in the
     * constructor point into; changing it requires matching index constants.
     */
    @Override
    @NonNull
    public final int[] getStyleableAttributes() {
        return R.styleable.BlinkCardReticleOverlay;
    }
}
