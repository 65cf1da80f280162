/*
 * Turns a drawable resource into a Bitmap. Raster resources are decoded directly, and vector
 * resources are drawn onto a new canvas at their intrinsic size. The class also holds static pixel
 * sizes and margins for a logo and an icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.content.ContextCompat;

public class BitmapUtils {

    public static final String TAG = "Logs";

    public static int logowidth = 220;
    public static int logoHeight = 45;
    public static int logoMarginTop = 50;
    public static int icTijerasSize = 20;
    public static int icTijerasMarginTop = 240;

    public static Bitmap drawableToBitmap(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);

        if (drawable instanceof BitmapDrawable) {
            // Raster resources are decoded straight from the resource id; the drawable fetched
            // above only decides which branch runs.
            return BitmapFactory.decodeResource(context.getResources(), id);
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;

            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the whole bitmap, or the vector would not fill it when drawn.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);

            return bitmap;
        } else {
            // Any other drawable type, and a null result from the lookup, end here.
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }


    public BitmapUtils() {
    }

}
