package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import co.ralbevio.mobile.push.sdk.api.MediaManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images by URL, scaled down to fit the screen, through the media cache.
 */
public class MediaLoader {
    public static final String TAG = "MediaLoader";

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void loadImage(final String url, final Point screenSize, final MediaManager.OnImageLoadTask task) {
        EXECUTOR.execute(() -> loadImageInCurrentThread(url, screenSize, task));
    }

    public static void loadImageInCurrentThread(String url, Point screenSize, MediaManager.OnImageLoadTask task) {
        Bitmap image = MediaManager.getImageCache().getImage(url, true);
        if (image == null) {
            try {
                image = download(url, screenSize);
                if (image != null) {
                    MediaManager.getImageCache().storeImage(url, image);
                }
            } catch (IOException | RuntimeException e) {
                Logger.e(TAG, "Failed to load image " + url, e, "Notif");
            }
        }
        if (task != null) {
            if (image != null) {
                task.imageLoaded(url, image);
            } else {
                task.imageLoadFailed(url);
            }
        }
    }

    private static Bitmap download(String url, Point screenSize) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (screenSize != null && screenSize.x > 0 && screenSize.y > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sample = 1;
                while (options.outWidth / (sample * 2) >= screenSize.x || options.outHeight / (sample * 2) >= screenSize.y) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } finally {
            connection.disconnect();
        }
    }
}
