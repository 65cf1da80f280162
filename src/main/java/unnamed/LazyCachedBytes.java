package unnamed;

import java.lang.ref.WeakReference;

/** Caches the result of a conversion to byte array. */
public abstract class LazyCachedBytes extends AppSignatureWrapper {
  /**
   * A shared initial reference whose get() is null, so the first getBytes() call computes.
   */
  public static final WeakReference EMPTY_REFERENCE = new WeakReference<byte[]>(null);

  public WeakReference cachedBytes;

  {
    cachedBytes = EMPTY_REFERENCE;
  }

  public LazyCachedBytes(byte[] data) {
    super(data);
  }

  /** Override this method for computation of the byte array that should be cached. */
  public abstract byte[] computeBytes();

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      byte[] bytes = (byte[]) cachedBytes.get();
      if (bytes == null) {
        bytes = computeBytes();
        cachedBytes = new WeakReference(bytes);
      }
      return bytes;
    }
  }
}
