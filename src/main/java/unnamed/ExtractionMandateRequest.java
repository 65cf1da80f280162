/*
 * Builds a request body by merging an extraction mandate, an account and a security request under
 * fixed keys, and by adding a generic.enabledSuite value. All three objects are fixed at
 * construction, and buildJson reads them when called.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.ExtractionMandate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExtractionMandateRequest extends JsonBuilderBase {

	@NotNull
	public final ExtractionMandate extractionMandate;

	@NotNull
	public final Account account;

	@NotNull
	public final SecurityRequest request;

	@Nullable
	public String enabledSuite;

	@NotNull
	public static final Companion Companion = new Companion(null);

	public ExtractionMandateRequest(@NotNull ExtractionMandate extractionMandate, @NotNull Account account, @NotNull SecurityRequest request, @Nullable String enabledSuite, int defaultsMask) {
		this.extractionMandate = extractionMandate;
		this.account = account;
		this.request = request;
		// The suite comes only from the defaults mask; the passed value is not used
		this.enabledSuite = (defaultsMask & 8) != 0 ? "" : null;
	}

	@Override
	public void buildJson() {
		mergeFrom("extractionMandate", extractionMandate);
		mergeFrom("account", account);
		mergeFrom("securityRequest", request);
		// This puts whatever enabledSuite holds when buildJson runs, since the field is not final
		// and may be changed after construction.
		putValue("generic.enabledSuite", enabledSuite);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker constructorMarker) {
		}
	}
}
