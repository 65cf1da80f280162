/*
 * Sends a nonce request when run: it checks the required fields, builds the body and headers
 * through the helper, sends with retry, and parses the reply into a ResponseHolder that is then
 * handed to the callback.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class NonceRequestTask extends ResponseTask<Nonce> {
    public Nonce mRequest;

    public NonceRequestTask(Nonce nonce, ResponseTask.ResponseCallback<Nonce> responseCallback) {
        super(responseCallback);
        this.mRequest = nonce;
    }

    @Override
    public void run() {
        Nonce nonce = this.mRequest;
        ResponseHolder<Nonce> responseHolder = null;
        // With a null request nothing is sent and the callback receives a null holder.
        if (nonce != null) {
            ApiManagerHelper helper = this.apiHelper;
            String url = nonce.url;
            String accessKey = nonce.accessKey;
            String tenantId = nonce.tenantId;
            String androidId = nonce.androidId;
            String packageName = nonce.packageName;
            List<String> apkCertificateDigests = nonce.apkCertificateDigests;
            // A missing access key, Android ID, package name or digest list, like any network or
            // parse exception, is printed and logged. The holder then stays null and the callback
            // is still called. url and tenantId are not checked here.
            try {
                if (accessKey == null) {
                    throw new IllegalArgumentException("AccessKey should not be null");
                }
                if (androidId == null) {
                    throw new IllegalArgumentException("Android Id should not be null");
                }
                if (packageName == null) {
                    throw new IllegalArgumentException("PackageName should not be null");
                }
                if (apkCertificateDigests == null) {
                    throw new IllegalArgumentException("apkCertificateDigests should not be null");
                }
                String body = ApiUtils.buildNonceBody(androidId, packageName, apkCertificateDigests);
                Map<String, String> headers = helper.buildHeaders(accessKey, tenantId);
                responseHolder = ApiUtils.parseResponse(helper.mNetworkConnection.requestWithRetry(url, ApiMethod.GET_NONCE, headers, body));
            } catch (Exception e) {
                e.printStackTrace();
                ApiUtils.logError("ApiManagerHelper", e);
            }
        }
        // The callback is held weakly; once it has been collected the result is dropped without
        // notice.
        WeakReference<ResponseTask.ResponseCallback<Nonce>> callbackRef = this.callbackRef;
        if (callbackRef != null && callbackRef.get() != null) {
            this.callbackRef.get().onResponse(responseHolder);
        }
    }
}
