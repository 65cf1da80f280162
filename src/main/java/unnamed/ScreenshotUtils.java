package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Captures what a view shows, for receipts that are shared or saved as images.
 */
public final class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /**
     * Draws the view at its laid-out size on a white background, so transparent parts of the
     * receipt come out white in the JPEG.
     */
    @NotNull
    public static Bitmap toBitmap(@NotNull View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
