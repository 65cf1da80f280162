/*
 * Drawable constant state that keeps two configuration masks, copying them from an existing state
 * when one is given, and builds new zak drawables that share this same state object.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.zak;

public final class ConstantDrawableState extends Drawable.ConstantState {
    public int changingConfigurations;
    public int extraConfigs;

    /**
     * A null source leaves both masks at zero.
     */
    public ConstantDrawableState(@Nullable ConstantDrawableState constantDrawableState) {
        if (constantDrawableState != null) {
            this.changingConfigurations = constantDrawableState.changingConfigurations;
            this.extraConfigs = constantDrawableState.extraConfigs;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }
}
