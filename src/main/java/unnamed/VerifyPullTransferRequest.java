/*
 * Describes a request to the verifyWalletTokenPullTransfer service, version 1.0, whose body
 * carries only the central bank code; it supplies no metadata or security section.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyPullTransferRequest extends MessageBuilder {

  @NotNull public static final String SERVICE_NAME = "verifyWalletTokenPullTransfer";
  @NotNull public static final String VERSION = "1.0";

  @NotNull public static final Companion Companion = new Companion(null);
  @NotNull public final String centralBankCode;

  public VerifyPullTransferRequest(@NotNull String centralBankCode) {
    // Kotlin-style null check: a null code fails at once and names the parameter.
    Intrinsics.checkNotNullParameter(centralBankCode, "centralBankCode");
    this.centralBankCode = centralBankCode;
  }

  @NotNull
  @Override public String getServiceName() {
    return SERVICE_NAME;
  }

  @NotNull
  @Override public String getVersion() {
    return VERSION;
  }

  @NotNull
  @Override public JsonBuilderBase getBody() {
    // A new builder is returned on each call; it reads the field when buildJson runs and places
    // the code at the dotted path accountConsent.bank.centralBankCode.
    return new JsonBuilderBase() {
      @Override public void buildJson() {
        putValue("accountConsent.bank.centralBankCode", VerifyPullTransferRequest.this.centralBankCode);
      }
    };
  }

  @Nullable
  @Override public JsonBuilderBase getMetadata() {
    return null;
  }

  @Nullable
  @Override public JsonBuilderBase getSecurity() {
    return null;
  }

  /**
   * Empty holder with no members; its constructor ignores the marker argument.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
    }
  }

}
