/*
 * Carries either a bare nonce value or a set of request details: endpoint, key, tenant, device id,
 * package name and signing certificate digests. Each constructor fills only its own fields and
 * leaves the others null.
 */
package unnamed;

import java.util.List;

public class Nonce {
    public String url;
    public String accessKey;
    public String tenantId;
    public String androidId;
    public String packageName;
    public List<String> apkCertificateDigests;
    public String nonce;

    public Nonce(String nonce) {
        this.nonce = nonce;
    }

    public Nonce(String url, String accessKey, String tenantId, String androidId, String packageName, List<String> apkCertificateDigests) {
        this.url = url;
        this.accessKey = accessKey;
        this.tenantId = tenantId;
        this.androidId = androidId;
        this.packageName = packageName;
        this.apkCertificateDigests = apkCertificateDigests;
    }

    @Override
    public String toString() {
        // Lists every field except tenantId, in declaration order with nonce last.
        return "Nonce{" +
                "url='" + url + '\'' +
                ", accessKey='" + accessKey + '\'' +
                ", androidId='" + androidId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", apkCertificateDigests=" + apkCertificateDigests +
                ", nonce='" + nonce + '\'' +
                '}';
    }
}
