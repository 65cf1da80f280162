package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes Base64 image data (a capture preview) into a bitmap no larger than the area that shows
 * it. A width or height of 0 leaves that side unbounded.
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    /**
     * @throws IllegalArgumentException when the data is not Base64 or not an image
     */
    public static Bitmap decodeBase64(String base64, int outWidth, int outHeight) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((outWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= outWidth)
                || (outHeight > 0 && bounds.outHeight / (options.inSampleSize * 2) >= outHeight)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image");
        }
        float scale = 1f;
        if (outWidth > 0) {
            scale = Math.min(scale, (float) outWidth / bitmap.getWidth());
        }
        if (outHeight > 0) {
            scale = Math.min(scale, (float) outHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
