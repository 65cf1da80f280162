/*
 * Exposes both a TextureView listener and a SurfaceHolder callback, each declared non-null.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.annotation.NonNull;

public interface SurfaceCallbacks {
    @NonNull
    TextureView.SurfaceTextureListener getSurfaceTextureListener();

    @NonNull
    SurfaceHolder.Callback getSurfaceCallback();
}
