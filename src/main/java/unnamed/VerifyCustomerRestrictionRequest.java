/*
 * Message for the customer restriction verification service, version 1.0. Its body is a
 * SoftTokenRequest built once from the identification number, the identification type and the
 * restriction array, and it supplies neither metadata nor security parts.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyCustomerRestrictionRequest extends MessageBuilder {
  public static final Companion Companion = new Companion();
  
  public static final String SERVICE_NAME = "verifyCustomerRestrictionForApplication";
  
  public static final String VERSION = "1.0";
  
  @NotNull
  public final SoftTokenRequest body;
  
  public VerifyCustomerRestrictionRequest(@NotNull String identificationNumber, @NotNull String identificationType, @NotNull JsonArray restrictions) {
    this.body = new SoftTokenRequest(identificationNumber, identificationType, restrictions);
  }
  
  /**
   * Returns the same body instance on every call, so any change made to it is seen by later
   * callers.
   */
  @Override
  @Nullable
  public JsonBuilderBase getBody() { return this.body; }
  
  @Override
  @Nullable
  public BaseRequest getMetadata() { return null; }
  
  @Override
  @Nullable
  public BaseRequest getSecurity() { return null; }
  
  @Override
  @NotNull
  public String getServiceName() { return SERVICE_NAME; }
  
  @Override
  @NotNull
  public String getVersion() { return VERSION; }
  
  /**
   * Empty holder with a private constructor, so the static Companion field is its only instance.
   */
  public static final class Companion {
    private Companion() {}
  }
}
