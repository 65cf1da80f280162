/*
 * Adapts TextureView's four-event surface listener to a single function that runs when the surface
 * becomes available. Size changes and frame updates are ignored, and width and height are never
 * passed on.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 * Listener del TextureView que avisa cuando la superficie está disponible.
 */
public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener{

    /**
     * Se invoca con la superficie cuando está disponible.
     */
    public final Function1<SurfaceTexture, Unit> onSurfaceTextureAvailable;


    public TextureSurfaceListener(@NotNull Function1<? super SurfaceTexture, Unit> onSurfaceTextureAvailable) {
        // Every entry point checks its arguments with Kotlin's Intrinsics and throws at once on
        // null.
        Intrinsics.checkParameterIsNotNull(onSurfaceTextureAvailable, "onSurfaceTextureAvailable");
        // The cast narrows the wildcard type. The function is only ever invoked with a
        // SurfaceTexture, which any function taking a supertype accepts.
        this.onSurfaceTextureAvailable = (Function1<SurfaceTexture, Unit>) onSurfaceTextureAvailable;
    }

    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int width, int height) {
        Intrinsics.checkParameterIsNotNull(surface, "surface");
            onSurfaceTextureAvailable.invoke(surface);

    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int width, int height) {
        Intrinsics.checkParameterIsNotNull(surface, "surface");
        //Ignore

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
        Intrinsics.checkParameterIsNotNull(surface, "surface");
        // Returning true tells TextureView to release the SurfaceTexture itself once this call
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {
        Intrinsics.checkParameterIsNotNull(surface, "surface");
        //Ignore

    }
}
