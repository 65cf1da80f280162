/*
 * A runtime exception whose message must not be null. The three-argument constructor drops the
 * cause when flags has the 2 bit set, as with flags 2 or 3.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class ServiceException2 extends RuntimeException {

    public ServiceException2(@NotNull String message, @Nullable Throwable cause) {
		super(message, cause);
		Intrinsics.checkParameterIsNotNull(message, "message");
	}

	public ServiceException2(String message, Throwable cause, int flags) {
		this(message, (flags & 2) != 0 ? (Throwable)null : cause);
		flags &= 2;
	}
}
