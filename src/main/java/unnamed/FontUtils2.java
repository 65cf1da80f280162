/*
 * Resolves a font name to a Typeface and applies it to a TextView. getFontName reads the
 * CustomFontTextView fontName attribute and falls back to "Roboto Regular". applyFont maps known
 * names to built-in typefaces or to TTF files under the assets "fonts" folder. Names are matched
 * exactly, and any unknown name gets Typeface.DEFAULT.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ar.bramevan.R;

public class FontUtils2 {

    /**
     * This fallback matches a case in applyFont, so the default loads the Roboto Regular asset
     * rather than Typeface.DEFAULT.
     */
    public static final String MACRO_DEFAULT_FONT = "Roboto Regular";

    public static void applyFont(final Context context, final String fontName, final TextView view) {

        Typeface typeface;
        // A switch on a null String throws NullPointerException, so fontName must not be null.
        // getFontName never returns null.
        switch (fontName){
            case "Droid Serif Regular":
                typeface = Typeface.SERIF;
                break;

            case "Droid Sans-Serif Regular":
                typeface = Typeface.SANS_SERIF;
                break;

            case "Roboto Regular":
                // Each call loads the file from assets again, because this method keeps no cache
                // of created typefaces.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                break;

            case "Roboto-Medium":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                break;

            case "PublicSans-Regular":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PublicSans-Regular.ttf");
                break;

            case "PublicSans-Medium":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PublicSans-Medium.ttf");
                break;

            case "PublicSans-Light":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PublicSans-Light.ttf");
                break;

            case "PublicSans-SemiBold":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PublicSans-SemiBold.ttf");
                break;

            case "PublicSans-Thin":
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PublicSans-Thin.ttf");
                break;

            default:
                // Matching is exact and case-sensitive, and the names mix spaces and hyphens. For
                // example, "Roboto Medium" with a space does not match "Roboto-Medium" and falls
                // through to here.
                typeface = Typeface.DEFAULT;
                break;
        }
        // If the view already has a typeface, the new one is applied and keeps the current bold or
        // italic style, if any. Bold wins when both are set. A view with no
        // typeface gets the new one plainly.
        if (view.getTypeface() != null) {

            if (view.getTypeface().isBold()) {
                view.setTypeface(typeface, Typeface.BOLD);
            } else if (view.getTypeface().isItalic()) {
                view.setTypeface(typeface, Typeface.ITALIC);
            } else {
                view.setTypeface(typeface);
            }
        } else {
            view.setTypeface(typeface);
        }
    }

    public static String getFontName(final Context context, final AttributeSet attrs) {
        String fontName = MACRO_DEFAULT_FONT;
        // With defStyleAttr and defStyleRes both 0, only the given attrs and the current theme
        // supply the value.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomFontTextView, 0, 0);
        try {
            fontName = a.getString(R.styleable.CustomFontTextView_fontName);
            if (fontName == null) {
                fontName = MACRO_DEFAULT_FONT;
            }
        }  finally {
            // Recycled in finally so the TypedArray is released even if reading it throws. It must
            // not be used after this point.
            a.recycle();
        }

        return fontName;
    }
}
