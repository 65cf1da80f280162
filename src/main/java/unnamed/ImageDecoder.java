package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns base64 image text (without a data-URI prefix) into a bitmap.
 */
public final class ImageDecoder {

    private ImageDecoder() {
    }

    /**
     * Decodes the image and scales it to width x height. Text that is not an image gives null.
     */
    public static Bitmap decodeBitmap(String base64, int width, int height) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decoded == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }
}
