/*
 * Resolves a font-family name to an Android Typeface and applies it to a TextView, keeping the
 * view's current bold or italic style. readFontFamily pulls that name from a view's XML attributes
 * and falls back to "Roboto Regular", so a custom view can call it during construction and pass
 * the result to applyFontFamily. The static methods on the outer class only forward to a single
 * shared Companion instance, which holds no state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ar.bramevan.virtualWallet.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontUtils {

    /**
     * Matches the fallback literal in readFontFamily and the case that loads the bundled
     * Roboto-Regular asset.
     */
    @NotNull
    public static final String MACRO_DEFAULT_FONT = "Roboto Regular";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /** Static entry for Kotlin callers; see Companion.applyFontFamily. */
    public static void applyFontFamily(@NotNull Context context, @NotNull String fontFamily, @NotNull TextView textView) {
        Companion.applyFontFamily(context, fontFamily, textView);
    }

    /** Static entry for Kotlin callers; see Companion.readFontFamily. */
    @NotNull
    public static String readFontFamily(@NotNull Context context, @Nullable AttributeSet attrs) {
        return Companion.readFontFamily(context, attrs);
    }

    public static final class Companion {
        /**
         * The marker parameter is unused; Companion is created once, by the static field above.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @JvmStatic
        public final void applyFontFamily(@NotNull Context context, @NotNull String fontFamily, @NotNull TextView textView) {
            // These checks throw before the switch, so a null fontFamily never reaches the string
            // switch.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");
            Intrinsics.checkNotNullParameter(textView, "textView");
            Typeface typeface;
            // Names must match exactly, including case and spaces; for example "Roboto-Regular"
            // with a hyphen is not a case and falls to Typeface.DEFAULT, while "Roboto Regular"
            // loads fonts/Roboto-Regular.ttf.
            switch (fontFamily) {
                case "TitilliumWeb-Light":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/TitilliumWeb-Light.ttf", "createFromAsset(context.…/TitilliumWeb-Light.ttf\")");
                    break;
                case "TitilliumWeb-Regular":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/TitilliumWeb-Regular.ttf", "createFromAsset(context.…itilliumWeb-Regular.ttf\")");
                    break;
                case "TitilliumWeb-ExtraLight":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/TitilliumWeb-ExtraLight.ttf", "createFromAsset(context.…lliumWeb-ExtraLight.ttf\")");
                    break;
                // The two Droid names map to built-in system typefaces, so no asset file is read
                // for them.
                case "Droid Serif Regular":
                    typeface = Typeface.SERIF;
                    Intrinsics.checkNotNullExpressionValue(typeface, "SERIF");
                    break;
                case "PublicSans-Light":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/PublicSans-Light.ttf", "createFromAsset(context.…ts/PublicSans-Light.ttf\")");
                    break;
                case "PublicSans-Thin":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/PublicSans-Thin.ttf", "createFromAsset(context.…nts/PublicSans-Thin.ttf\")");
                    break;
                case "Droid Sans-Serif Regular":
                    typeface = Typeface.SANS_SERIF;
                    Intrinsics.checkNotNullExpressionValue(typeface, "SANS_SERIF");
                    break;
                case "PublicSans-Medium":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/PublicSans-Medium.ttf", "createFromAsset(context.…s/PublicSans-Medium.ttf\")");
                    break;
                case "PublicSans-Regular":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/PublicSans-Regular.ttf", "createFromAsset(context.…/PublicSans-Regular.ttf\")");
                    break;
                case "Roboto-Medium":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/Roboto-Medium.ttf", "createFromAsset(context.…fonts/Roboto-Medium.ttf\")");
                    break;
                case "Roboto Regular":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/Roboto-Regular.ttf", "createFromAsset(context.…onts/Roboto-Regular.ttf\")");
                    break;
                case "PublicSans-SemiBold":
                    typeface = CommonHelpers.createTypefaceFromAsset(context, "fonts/PublicSans-SemiBold.ttf", "createFromAsset(context.…PublicSans-SemiBold.ttf\")");
                    break;
                // Any unlisted name gets the platform default typeface rather than an error.
                default:
                    typeface = Typeface.DEFAULT;
                    Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
                    break;
            }

            // Carries over the existing style: style 1 is Typeface.BOLD and 2 is Typeface.ITALIC.
            // Bold is checked first, so a bold-italic view is given style 1 only; a plain view, or
            // one with a null current typeface, gets the new one with no style argument.
            if (textView.getTypeface() != null) {
                if (textView.getTypeface().isBold()) {
                    textView.setTypeface(typeface, 1);
                } else if (textView.getTypeface().isItalic()) {
                    textView.setTypeface(typeface, 2);
                } else {
                    textView.setTypeface(typeface);
                }
            } else {
                textView.setTypeface(typeface);
            }
        }

        @JvmStatic
        @NotNull
        public final String readFontFamily(@NotNull Context context, @Nullable AttributeSet attrs) {
            Intrinsics.checkNotNullParameter(context, "context");
            // attrs may be null; with zero for both the default style attribute and the default
            // style resource, only values from attrs and the theme are consulted.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl…ew,\n                0, 0)");

            // recycle in finally returns the TypedArray even when getString throws, and runs after
            // the return value is computed.
            try {
                String string = array.getString(R.styleable.CustomFontTextView_fontFamilyName);
                // getString yields null when the attribute is unset, so such views get the Roboto
                // Regular font.
                return string == null ? "Roboto Regular" : string;
            } finally {
                array.recycle();
            }
        }
    }
}
