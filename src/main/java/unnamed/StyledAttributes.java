/*
 * Reads styled attributes from two styles, an override and a fallback. Each drawable, resource id
 * or color comes from the override first and falls back when the override gives nothing. Callers
 * read values through the getters and call recycle once at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

public abstract class StyledAttributes {

    @NonNull
    public abstract int[] getStyleableAttributes();

    public TypedArray primaryAttributes;
    public TypedArray secondaryAttributes;

    public StyledAttributes(@NonNull Context context, @StyleRes int overrideStyleResId,
                     @StyleRes int fallbackStyleResId) {
        // getStyleableAttributes runs here, before subclass fields are set, so implementations
        // must not depend on them. It is called twice, once per style.
        primaryAttributes = context.obtainStyledAttributes(overrideStyleResId, getStyleableAttributes());
        secondaryAttributes = context.obtainStyledAttributes(fallbackStyleResId, getStyleableAttributes());
    }

    @Nullable
    public final Drawable getDrawable(@StyleableRes int index) {
        Drawable result = primaryAttributes.getDrawable(index);
        if (result == null) {
            result = secondaryAttributes.getDrawable(index);
        }
        return result;
    }

    @StyleRes
    public final int getResourceId(@StyleableRes int index) {
        @StyleRes int resourceId = primaryAttributes.getResourceId(index, 0);
        // Zero means unset, so an override without this entry falls back to the fallback style's
        // id.
        if (resourceId == 0) {
            resourceId = secondaryAttributes.getResourceId(index, 0);
        }
        return resourceId;
    }

    @ColorInt
    public final int getColor(@StyleableRes int index) {
        @ColorInt
        int result = primaryAttributes.getColor(index, 0);
        // A color of 0 also counts as unset, so an explicitly transparent override color returns
        // the fallback color instead.
        if (result == 0) {
            result = secondaryAttributes.getColor(index, 0);
        }
        return result;
    }

    /**
     * Releases both arrays; no getter may be called after this.
     */
    public final void recycle() {
        primaryAttributes.recycle();
        secondaryAttributes.recycle();
    }
}
