/*
 * Single-method contract that takes one X509 certificate and returns an X509 certificate.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateResolver {
    X509Certificate resolveCertificate(X509Certificate x509Certificate);
}
