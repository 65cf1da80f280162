/*
 * A frame with a fixed width and height and no native part. Timestamp and seek calls throw
 * UnsupportedOperationException, stop only resets, and zoom reports -1.
 */
package unnamed;

/** JPEG frame. */
public final class JpegFrame extends BaseImageFrame {
  public JpegFrame(int width, int height) {
    super(width, height, 0);
  }

  @Override
  public final long getTimestamp() {
    throw new UnsupportedOperationException("JPEG frames do not have native part.");
  }

  @Override
  public final void stop() {
    reset();
  }

  @Override
  public final boolean seekTo(long timestampUs) {
    throw new UnsupportedOperationException("JPEG frames do not have native part.");
  }

  @Override
  public final double getZoom() {
    return -1.0;
  }
}
