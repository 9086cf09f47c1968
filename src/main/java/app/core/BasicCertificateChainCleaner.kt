package app.core

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * A certificate chain cleaner that uses trust information to find trusted roots for a
 * certificate chain. This performs basic checks on the public keys at each link of each chain,
 * making sure that the issuer DNs match.
 *
 * @see CertificateResolver
 */
internal class BasicCertificateChainCleaner(
  private val trustRootIndex: CertificateResolver
) : CertificateChainCleaner() {
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    val queue = ArrayDeque<Certificate>(chain)
    val result = mutableListOf<Certificate>()
    // The leaf always stays first in the result. An empty chain throws here.
    result.add(queue.removeFirst())
    var foundTrustedCertificate = false

    // The loop is bounded, so a longer path ends in the "too long" exception below.
    chainLoop@ for (c in 0 until 9) {
      val toVerify = result[result.size - 1] as X509Certificate
      val trustedCert = trustRootIndex.resolveCertificate(toVerify)
      if (trustedCert != null) {
        // This keeps a leaf that is itself trusted from being added twice.
        if (result.size > 1 || toVerify != trustedCert) {
          result.add(trustedCert)
        }
        if (verifySignature(trustedCert, trustedCert, result.size - 2)) {
          // The trusted certificate is signed by itself.
          return result // We found the trusted root.
        }
        // A trusted certificate that is not self-signed needs its own issuer found in a later
        // pass.
        foundTrustedCertificate = true // Keep going up the chain.
        continue@chainLoop
      }

      // A matching presented certificate is removed from the queue so it cannot be used twice.
      // Unused certificates are dropped from the result.
      val iterator = queue.iterator()
      while (iterator.hasNext()) {
        val signingCert = iterator.next() as X509Certificate
        if (verifySignature(toVerify, signingCert, result.size - 1)) {
          iterator.remove()
          result.add(signingCert)
          continue@chainLoop
        }
      }

      if (foundTrustedCertificate) {
        return result // The last intermediate we found is the root.
      }

      throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
    }

    throw SSLPeerUnverifiedException("Certificate chain too long: $result")
  }

  private fun verifySignature(
    toVerify: X509Certificate,
    signingCert: X509Certificate,
    pathLength: Int
  ): Boolean {
    // Verify the issuer matches the signing certificate's subject.
    if (toVerify.issuerDN != signingCert.subjectDN) return false

    // Verify that the pathLength is allowed.
    if (signingCert.basicConstraints < pathLength) return false

    // Verify the toVerify certificate was signed by signingCert's private key.
    try {
      toVerify.verify(signingCert.publicKey)
      return true
    } catch (_: GeneralSecurityException) {
      return false
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Equality depends only on the trust index.
    return other is BasicCertificateChainCleaner &&
        other.trustRootIndex == trustRootIndex
  }

  override fun hashCode(): Int {
    return trustRootIndex.hashCode()
  }
}
