/*
 * Describes a request to the processSecurityRequestMandateAnalyze service, version 1.0. The body
 * is the caller's SecurityRequestArgs, used unchanged. The metadata section carries the operator
 * id and the role as featureId, and the security section is null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityMandateAnalyzeRequest extends MessageBuilder {
  
  @NotNull
  public static final String SERVICE_NAME = "processSecurityRequestMandateAnalyze";
  
  @NotNull
  public static final String VERSION = "1.0";

  /**
   * Companion has no members; its private constructor leaves this single instance as the only one.
   */
  @NotNull
  public static final Companion Companion = new Companion();
  
  @NotNull
  public final String systemUserId;
  
  @NotNull
  public final SecurityRequestArgs body;
  
  @NotNull
  public final String rol;
  
  @Override
  @NotNull
  public JsonBuilderBase getMetadata() {
    // A new builder is returned on each call, and it reads systemUserId and rol when buildJson
    // runs.
    return new JsonBuilderBase() {
      @Override
      public void buildJson() {
        putValue("executingOperatorId", systemUserId);
        putValue("featureId", rol);
      }
    };
  }
  
  @Override
  @Nullable
  public JsonBuilderBase getSecurity() {
    return null;
  }
  
  @Override
  @NotNull
  public JsonBuilderBase getBody() {
    return this.body;
  }
  
  @Override
  @NotNull
  public String getServiceName() {
    return SERVICE_NAME;
  }
  
  @Override
  @NotNull
  public String getVersion() {
    return VERSION;
  }
  
  /**
   * All three arguments are stored as given; the body object is shared, not copied.
   */
  public SecurityMandateAnalyzeRequest(@NotNull String systemUserId, @NotNull SecurityRequestArgs body, @NotNull String rol) {
    super();
    this.systemUserId = systemUserId;
    this.body = body;
    this.rol = rol;
  }
  
  public static final class Companion {
    private Companion() {
    }
  }
}
