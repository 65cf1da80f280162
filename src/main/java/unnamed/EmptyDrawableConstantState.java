/*
 * Constant state reporting no changing configurations and returning the shared
 * EmptyDrawable.INSTANCE instead of creating a new drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class EmptyDrawableConstantState extends Drawable.ConstantState {
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.INSTANCE;
    }
}
