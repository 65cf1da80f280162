/*
 * One-argument Kotlin function that takes a SurfaceTexture, stores it on the CameraView and counts
 * down the view's textureLatch, releasing any thread waiting for the texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import io.fotoapparat.view.CameraView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurfaceTextureCallback extends Lambda
    implements Function1 {
  public final CameraView cameraView;

  public SurfaceTextureCallback(CameraView cameraView, TextureView textureView) {
    super(1);
    this.cameraView = cameraView;
  }

  @Override
  public Object invoke(Object p1) {
    SurfaceTexture texture = (SurfaceTexture) p1;
    // A null texture throws before anything is stored or the latch is released.
    Intrinsics.checkParameterIsNotNull(texture, "receiver$0");
    CameraView cameraView = this.cameraView;
    // The texture is stored before countDown, so a thread released from await on the latch sees
    // it.
    cameraView.surfaceTexture = texture;
    cameraView.textureLatch.countDown();
    return Unit.INSTANCE;
  }
}
