package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.jetbrains.annotations.NotNull;

/**
 *
 * Listener del TextureView que avisa cuando la superficie está disponible.
 */
public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener{

    /**
     * Se invoca con la superficie cuando está disponible.
     */
    public final Invocable<SurfaceTexture, Unit> onSurfaceTextureAvailable;


    /**
     * The cast lets a callback that takes any supertype of SurfaceTexture be stored as one taking
     * SurfaceTexture.
     */
    public TextureSurfaceListener(@NotNull Invocable<? super SurfaceTexture, Unit> onSurfaceTextureAvailable) {
        Intrinsics.h(onSurfaceTextureAvailable, "onSurfaceTextureAvailable");
        this.onSurfaceTextureAvailable = (Invocable<SurfaceTexture, Unit>) onSurfaceTextureAvailable;
    }

    /**
     * Only availability is forwarded. Size changes and frame updates are ignored.
     */
    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int i, int i1) {
        Intrinsics.h(surface, "surface");
            onSurfaceTextureAvailable.invoke(surface);

    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int i, int i1) {
        Intrinsics.h(surface, "surface");
        //Ignore

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
        Intrinsics.h(surface, "surface");
        // Returning true lets the TextureView release the SurfaceTexture itself. No rendering may
        // target it after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {
        Intrinsics.h(surface, "surface");
        //Ignore

    }
}
