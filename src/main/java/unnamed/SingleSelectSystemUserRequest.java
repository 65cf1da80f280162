/*
 * Message for the single-select system user service, version 1.3. The body and the metadata are
 * both built from the same systemUserId, and no security part is supplied.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleSelectSystemUserRequest extends MessageBuilder {
  public static final Companion Companion = new Companion();
  
  public static final String SERVICE_NAME = "singleSelectSystemUserAndAccessData";
  
  public static final String VERSION = "1.3";
  
  @NotNull
  public final String systemUserId;
  
  public SingleSelectSystemUserRequest(@NotNull String systemUserId) {
    this.systemUserId = systemUserId;
  }
  
  @Override
  @NotNull
  public BaseRequest getBody() {
    // Builds a fresh anonymous request on each call; it reads systemUserId only when buildJson
    // runs.
    return new BaseRequest() {
        @Override
        public void buildJson() {
          putValue("systemUser.userId", SingleSelectSystemUserRequest.this.systemUserId);
        }
      };
  }
  
  @Override
  @NotNull
  public BaseRequest getMetadata() {
    return new BaseRequest() {
        @Override
        public void buildJson() {
          // The executing operator id is set to the same id as the user being selected.
          putValue("executingOperatorId", SingleSelectSystemUserRequest.this.systemUserId);
        }
      };
  }
  
  @Override
  @Nullable
  public BaseRequest getSecurity() {
    // Returns no security part, unlike getBody and getMetadata.
    return null;
  }
  
  @Override
  @NotNull
  public String getServiceName() {
    // Returns a literal equal to SERVICE_NAME, so the constant and this string must change
    // together.
    return "singleSelectSystemUserAndAccessData";
  }
  
  @Override
  @NotNull
  public String getVersion() {
    // Literal equal to VERSION; keep both in step.
    return "1.3";
  }
  
  /**
   * Empty holder with a private constructor, so the static Companion field is its only instance.
   */
  public static final class Companion {
    private Companion() {}
  }
}
