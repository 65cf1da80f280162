/*
 * Holds an optional operation id. The no-argument constructor goes through the mask constructor
 * with bit 0 set, so it yields "" rather than null. The Companion has no members.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OperationParams {

	@NotNull
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
	@Nullable
	public final String operationId;

	public OperationParams(@Nullable String operationId) {
		this.operationId = operationId;
	}

	public OperationParams() {
		// Mask 1 sets bit 0, so the null passed here is replaced by "".
		this((String)null, 1);
	}

	public OperationParams(String operationId, int defaultsMask) {
		// bit 0 of the mask selects an empty id, otherwise the passed id is used
		this.operationId = (defaultsMask & 1) != 0 ? "" : operationId;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
