/*
 * Reads single values from the current theme through obtainStyledAttributes. The Helper companion
 * does this for colorPrimary, returned as a color, and for any string attribute. Each method reads
 * its value before recycling the TypedArray, because the array must not be used after recycle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.qualevik.dmds.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeAttributes {

	@NotNull
	public static final Helper Companion = new Helper(null);

	public static final class Helper {
		public Helper(DefaultConstructorMarker marker) {
		}

		@JvmStatic
		public final int getThemePrimaryColor(@NotNull Context ctx) {
			Intrinsics.checkNotNullParameter(ctx, "ctx");
			TypedValue typedValue = new TypedValue();
			// The style resource passed on is the data field of a freshly made TypedValue, and
			// nothing is resolved into it first.
			int resId = typedValue.data;
			TypedArray arr = ctx.obtainStyledAttributes(resId, new int[]{R.attr.colorPrimary});
			Intrinsics.checkNotNullExpressionValue(arr, "ctx.obtainStyledAttribut\u2026yOf(R.attr.colorPrimary))");
			// Defaults to 0 when the attribute has no color value.
			int color = arr.getColor(0, 0);
			arr.recycle();
			return color;
		}

		@JvmStatic
		@NotNull
		public final String getThemeString(@NotNull Context ctx, int attr) {
			Intrinsics.checkNotNullParameter(ctx, "ctx");
			TypedValue typedValue = new TypedValue();
			int resId = typedValue.data;
			TypedArray arr = ctx.obtainStyledAttributes(resId, new int[]{attr});
			Intrinsics.checkNotNullExpressionValue(arr, "ctx.obtainStyledAttribut\u2026a, intArrayOf(attribute))");
			String string = arr.getString(0);
			String result;
			// A missing or non-string attribute yields an empty string, so callers never receive
			// null.
			if (string == null) {
				result = "";
			} else {
				result = string;
			}

			arr.recycle();
			return result;
		}
	}
}
