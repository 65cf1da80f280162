package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {

	@NotNull
	public final Context ctx;

	/**
	 * Rejects null at construction, so ctx is never null afterwards.
	 */
	public ContextHolder(@NotNull Context ctx) {
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		this.ctx = ctx;
	}

}
