/*
 * Maps a ThemeColor to one theme attribute and reads that attribute's color. The static
 * resolveColor forwards to the Companion singleton. The Companion looks the attribute up with
 * obtainStyledAttributes, reads the color and recycles the TypedArray before returning.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import ar.bramevan.virtualWallet.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ColorResolver {
    @NotNull
    public static final ColorResolver.Companion Companion = new ColorResolver.Companion((DefaultConstructorMarker)null);

    @JvmStatic
    public static final int resolveColor(@NotNull Context ctx, @NotNull ThemeColor colorVariant) {
        return Companion.resolveColor(ctx, colorVariant);
    }

    public static final class Companion {
        @JvmStatic
        public final int resolveColor(@NotNull Context ctx, @NotNull ThemeColor colorVariant) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(colorVariant, "colorVariant");
            // A new TypedValue's data is 0, so no style resource is given and the value comes from
            // the context's theme.
            int data = new TypedValue().data;
            int[] attrs = new int[1];
            int attrId;
            // The switch uses the ordinal, so reordering ThemeColor constants changes the mapping;
            // for example, ordinal 2 maps to customColorButton, and an ordinal above 4 throws
            // UnexpectedStateException.
            switch(colorVariant.ordinal()) {
                case 0:
                    attrId = R.attr.colorPrimary;
                    break;
                case 1:
                    attrId = R.attr.colorPrimaryDark;
                    break;
                case 2:
                    attrId = R.attr.customColorButton;
                    break;
                case 3:
                    attrId = R.attr.colorControlNormal;
                    break;
                case 4:
                    attrId = R.attr.customColorSecondary;
                    break;
                default:
                    throw new UnexpectedStateException();
            }

            attrs[0] = attrId;
            TypedArray arr = ctx.obtainStyledAttributes(data, attrs);
            Intrinsics.checkNotNullExpressionValue(arr, "ctx.obtainStyledAttribut\u2026ormal\n                }))");
            // Index 0 is the single requested attribute; if the theme does not define it, 0 is
            // returned as the color.
            int color = arr.getColor(0, 0);
            // The color is read before recycle because the array must not be used after it is
            // returned to the pool.
            arr.recycle();
            return color;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
