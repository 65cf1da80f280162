/*
 * Request to the wallet token refresh service built around one user id. The body writes the id
 * under "systemUser.userId", and the metadata is an ExecutingOperatorBody for the same id.
 * Security is null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletTokenRefreshRequest extends MessageBuilder {
    private static final String SERVICE_NAME = "singleSelectWalletTokenRefresh";
    private static final String VERSION = "1.0";
    public final String userId;

    public WalletTokenRefreshRequest(String str) {
        this.userId = str;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        // Each call creates a new body builder, which reads userId only when buildJson runs.
        return new JsonBuilderBase() {
            @Override // unnamed.JsonBuilderBase
            public void buildJson() {
                putValue("systemUser.userId", WalletTokenRefreshRequest.this.userId);
            }
        };
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        // A new metadata object is created on every call.
        return new ExecutingOperatorBody(this.userId);
    }
}
