package unnamed;

import kotlin.ResultKt;

/** Whether the android.os.Build class can be loaded at runtime. */
public final class AndroidEnvironment {

  public static final boolean ANDROID_DETECTED;

  static {
    // Any Throwable, including linkage errors, counts as Android being absent.
    Object result;
    try {
      result = Class.forName("android.os.Build");
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    ANDROID_DETECTED = !(result instanceof kotlin.Result.Failure);
  }
}
