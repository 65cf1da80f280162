/*
 * Pairs a certificate with a fixed byte array that serves as its encoding. ForwardingCertificate
 * receives the certificate.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * Wraps a certificate and returns the given bytes from getEncoded().
 */
public final class EncodedCertificate
    extends ForwardingCertificate {

  public final byte[] encodedBytes;

  public EncodedCertificate(X509Certificate cert, byte[] encodedBytes) {
    super(cert);
    this.encodedBytes = encodedBytes;
  }

  @Override
  public final byte[] getEncoded() throws CertificateEncodingException {
    // The same array is returned on every call, so a caller that changes it changes what later
    // callers see.
    return encodedBytes;
  }
}
