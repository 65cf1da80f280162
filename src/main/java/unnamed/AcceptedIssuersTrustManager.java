/*
 * Wraps the platform's default X509 trust manager for a given key store and adds one shortcut for
 * server checks. The constructor builds a TrustManagerFactory with the default algorithm, keeps
 * the first X509TrustManager it returns, and stores that manager's accepted issuers once.
 * checkServerTrusted accepts a chain made of a single, currently valid certificate that equals one
 * of those stored issuers. Every other server chain, and every client chain, goes to the wrapped
 * manager.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class AcceptedIssuersTrustManager implements X509TrustManager
{

    /**
     * Delegate chosen in the constructor; it is never null once construction completes, because
     * the constructor throws instead.
     */
    public X509TrustManager myTrustManager = null;
    /**
     * Snapshot taken at construction; later changes to the key store are not seen here.
     */
    public X509Certificate[] acceptedIssuers = null;


    public AcceptedIssuersTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException
    {

        // init(keyStore) makes the factory's managers trust the entries of that key store; passing
        // null selects the platform's default trust store, per JSSE.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        // Only the first X509TrustManager is used; any further ones are ignored.
        for (int i = 0; i < trustManagers.length; i++)
        {
            if (trustManagers[i] instanceof X509TrustManager)
            {
                this.myTrustManager = ((X509TrustManager) trustManagers[i]);
                break;
            }
        }

        if (this.myTrustManager == null)
        {
            // Thrown as NoSuchAlgorithmException so callers handle it with the factory lookup
            // failure declared on this constructor.
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        this.acceptedIssuers = this.myTrustManager.getAcceptedIssuers();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        this.myTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // A single, currently valid certificate that is itself an accepted issuer is trusted directly
        if ((chain != null) && (chain.length == 1))
        {
            if (chain[0] != null)
            {
                // Throws if the certificate is expired or not yet valid, so an expired certificate
                // fails even when it is in the issuer list.
                chain[0].checkValidity();

                X509Certificate[] issuers = getAcceptedIssuers();
                if (issuers != null)
                {
                    for (int i = 0; i < issuers.length; i++)
                    {
                        // Certificate.equals compares the encoded forms, so only an identical
                        // certificate matches, not just one with the same subject.
                        if (chain[0].equals(issuers[i]))
                        {
                            return;
                        }
                    }
                }
            }
        }

        // Reached for null or multi-certificate chains and for single certificates not in the
        // list.
        this.myTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        return acceptedIssuers;
    }
}
