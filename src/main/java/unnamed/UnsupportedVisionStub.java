package unnamed;

import com.google.android.gms.internal.vision.zzjn;

/**
 * Stub whose methods are not supported; every call throws {@link NoSuchMethodError}.
 */
public final class UnsupportedVisionStub implements VisionMessageInfo {
    /**
     * Holds no state and returns no default; any call fails at once.
     */
    @Override
    public final int getKind(){ throw new NoSuchMethodError(); }

    @Override
    public final zzjn getMessage(){ throw new NoSuchMethodError(); }

    @Override
    public final boolean isEnabled(){ throw new NoSuchMethodError(); }
}
