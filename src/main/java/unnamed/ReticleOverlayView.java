package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.library.R;
import com.microblink.blinkid.library.R.styleable;

/**
 * Resolves the BlinkIdReticleOverlay attributes for one reticle style once, at construction. Every
 * field is final, so each one must be assigned before the constructor ends.
 */
public class ReticleOverlayView extends StyledAttributes {

    /**
     * Default drawable of the reticle
     */
    public final Drawable reticleDefaultDrawable;

    /**
     * Drawable of the reticle on success
     */
    public final Drawable reticleSuccessDrawable;

    /**
     * Drawable of the reticle on error
     */
    public final Drawable reticleErrorDrawable;

    /**
     * Drawable for the flashlight button when torch is on
     */
    public final Drawable torchOnDrawable;

    /**
     * Drawable for the flashlight button when torch is off
     */
    public final Drawable torchOffDrawable;

    /**
     * Drawable for exit scan button
     */
    public final Drawable exitScanDrawable;

    /**
     * Drawable of the card front side
     */
    public final Drawable cardFrontDrawable;

    /**
     * Drawable of the card back side
     */
    public final Drawable cardBackDrawable;

    /**
     * Background drawable for the instructions text
     */
    public final Drawable instructionsBackgroundDrawable;

    /**
     * Text appearance for the instructions text
     */
    @StyleRes
    public final int instructionsTextAppearance;

    /**
     * Color of the reticle
     */
    @ColorInt
    public final int reticleColor;

    /**
     * Color of the page indicator in onboarding screen
     */
    @ColorInt
    public final int onboardingPageIndicatorColor;

    /**
     * Background drawable for flashlight warning
     */
    public final Drawable flashlightWarningBackgroundDrawable;

    /**
     * Text appearance for the flashlight warning
     */
    @StyleRes
    public final int flashlightWarningTextAppearance;

    /**
     * Help Button drawable
     */
    public final Drawable helpButtonDrawable;

    /**
     * Text appearance for help tooltip
     */
    @StyleRes
    public final int helpTooltipTextAppearance;

    /**
     * Color of the help tooltip
     */
    @ColorInt
    public final int helpTooltipColor;

    /**
     * Text appearance for onboarding screen title
     */
    @StyleRes
    public final int onboardingTitleTextAppearance;

    /**
     * Text appearance for onboarding screen message
     */
    @StyleRes
    public final int onboardingMessageTextAppearance;

    /**
     * Text appearance for onboarding screen button
     */
    @StyleRes
    public final int onboardingButtonTextAppearance;

    /**
     * Text appearance for introduction screen title
     */
    @StyleRes
    public final int introductionTitleTextAppearance;

    /**
     * Text appearance for introduction screen message
     */
    @StyleRes
    public final int introductionMessageTextAppearance;

    /**
     * Color of the background in onboarding screen
     */
    @ColorInt
    public final int onboardingBackgroundColor;

    /**
     * Color of the background in introduction screen
     */
    @ColorInt
    public final int introductionBackgroundColor;

    /**
     * Image drawable used on introduction screen
     */
    public final Drawable introductionImage;

    public ReticleOverlayView(Context context, @StyleRes int reticleStyleId) {
        // The library's default overlay style is passed along with the caller's reticleStyleId.
        super(context, reticleStyleId, R.style.MB_blinkid_reticle_overlay_style);
        this.reticleDefaultDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_reticleDefaultDrawable);
        this.reticleSuccessDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_reticleSuccessDrawable);
        this.reticleErrorDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_reticleErrorDrawable);
        getDrawable(styleable.BlinkIdReticleOverlay_mb_progressDrawable);
        this.torchOnDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_torchOnDrawable);
        this.torchOffDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_torchOffDrawable);
        this.exitScanDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_exitScanDrawable);
        this.cardFrontDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_cardFrontDrawable);
        this.cardBackDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_cardBackDrawable);
        this.instructionsBackgroundDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_instructionsBackgroundDrawable);
        // Text appearances are kept as style resource ids, while colors are kept as resolved ARGB
        // ints.
        this.instructionsTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_instructionsTextAppearance);
        this.reticleColor = getColor(styleable.BlinkIdReticleOverlay_mb_reticleColor);
        getColor(styleable.BlinkIdReticleOverlay_mb_successFlashColor);
        this.onboardingPageIndicatorColor = getColor(styleable.BlinkIdReticleOverlay_mb_onboardingPageIndicatorColor);
        this.flashlightWarningBackgroundDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_flashlightWarningBackgroundDrawable);
        this.flashlightWarningTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_flashlightWarningTextAppearance);
        this.helpButtonDrawable = getDrawable(styleable.BlinkIdReticleOverlay_mb_helpButtonDrawable);
        this.helpTooltipTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_helpTooltipTextAppearance);
        this.helpTooltipColor = getColor(styleable.BlinkIdReticleOverlay_mb_helpTooltipColor);
        getDrawable(styleable.BlinkIdReticleOverlay_mb_helpTooltipBackground);
        this.onboardingTitleTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_onboardingTitleTextAppearance);
        this.onboardingMessageTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_onboardingMessageTextAppearance);
        this.onboardingButtonTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_onboardingButtonTextAppearance);
        this.introductionTitleTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_introductionTitleTextAppearance);
        this.introductionMessageTextAppearance = getResourceId(styleable.BlinkIdReticleOverlay_mb_introductionMessageTextAppearance);
        getColor(styleable.BlinkIdReticleOverlay_mb_introductionImageColor);
        this.onboardingBackgroundColor = getColor(styleable.BlinkIdReticleOverlay_mb_onboardingBackgroundColor);
        this.introductionBackgroundColor = getColor(styleable.BlinkIdReticleOverlay_mb_introductionBackgroundColor);
        this.introductionImage = getDrawable(styleable.BlinkIdReticleOverlay_mb_introductionImage);
        // Must stay the last step: every attribute read has to happen before the underlying
        // attributes are recycled.
        recycle();
    }

    @NonNull
    @Override
    public final int[] getStyleableAttributes() {
        // The styleable index constants read in the constructor index into this array, so they
        // must belong to the same declaration.
        return styleable.BlinkIdReticleOverlay;
    }
}
