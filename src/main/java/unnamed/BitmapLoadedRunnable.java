/*
 * Delivers the outcome of a bitmap load for one uri to every listener registered on it, on the
 * main thread, then releases a latch and removes the uri from a lock-guarded map. The receiver for
 * the uri is taken out of the ImageManager's map first, so a second run for the same uri finds no
 * receiver and calls no listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.images.zaf;
import com.google.android.gms.common.images.zag;
import com.google.android.gms.common.internal.Asserts;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class BitmapLoadedRunnable implements Runnable {
    @Nullable
    public final Bitmap bitmap;
    public final CountDownLatch latch;
    public final ImageManager imageManager;
    public final Uri uri;

    public BitmapLoadedRunnable(ImageManager imageManager, Uri uri, Bitmap bitmap, CountDownLatch latch) {
        this.imageManager = imageManager;
        this.uri = uri;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public final void run() {
        boolean hasBitmap;
        Asserts.checkMainThread("OnBitmapLoadedRunnable must be executed in the main thread");
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            hasBitmap = true;
        } else {
            hasBitmap = false;
        }
        // When no receiver is registered for the uri, no listener is called, but the latch is
        // still counted down and the uri is still removed.
        ImageManager.ImageReceiver imageReceiver = (ImageManager.ImageReceiver) ImageManager.zah(this.imageManager).remove(this.uri);
        if (imageReceiver != null) {
            ArrayList listeners = imageReceiver.zac;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                zag listener = (zag) listeners.get(i);
                if (bitmap == null || !hasBitmap) {
                    // Without a bitmap, the current elapsed time is stored under the uri before
                    // the listener's zab call; with a bitmap, the bitmap goes to zac instead.
                    ImageManager.zaf(this.imageManager).put(this.uri, Long.valueOf(SystemClock.elapsedRealtime()));
                    listener.zab(ImageManager.zaa(this.imageManager), ImageManager.zac(this.imageManager), false);
                } else {
                    listener.zac(ImageManager.zaa(this.imageManager), bitmap, false);
                }
                if (!(listener instanceof zaf)) {
                    ImageManager.zag(this.imageManager).remove(listener);
                }
            }
        }
        // This runs only after every listener has been called, so a thread waiting on the latch
        // resumes once delivery is done.
        this.latch.countDown();
        synchronized (ImageManager.zad()) {
            ImageManager.zae().remove(this.uri);
        }
    }
}
