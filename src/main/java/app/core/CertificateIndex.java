/*
 * Groups certificates by subject name so that, given a certificate, the index can find the grouped
 * certificate whose public key verifies its signature, which then serves as its issuer. The
 * constructor builds the subject-to-set map once, and resolveCertificate only reads it. Equality
 * and hashing both delegate to that map.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements CertificateResolver {
    public final LinkedHashMap certificatesBySubject;

    public CertificateIndex(X509Certificate... certificates) {
        // Insertion-ordered map and sets keep candidates in the order the certificates were
        // passed, and a certificate passed twice is kept only once in its subject's set.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set bucket = (Set) linkedHashMap.get(subjectX500Principal);
            if (bucket == null) {
                bucket = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, bucket);
            }
            bucket.add(certificate);
        }
        this.certificatesBySubject = linkedHashMap;
    }

    @Override
    public final X509Certificate resolveCertificate(X509Certificate certificate) {
        X509Certificate issuer = null;
        // Only certificates whose subject equals this certificate's issuer name are tried; with no
        // such subject the result is null straight away.
        Set<X509Certificate> candidates = (Set) this.certificatesBySubject.get(certificate.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }
        for (X509Certificate candidate : candidates) {
            try {
                // verify throws when the candidate's key did not produce the signature, so the
                // first candidate that passes wins; if two certificates share a subject and both
                // verify, the one passed earlier is returned.
                certificate.verify(candidate.getPublicKey());
                issuer = candidate;
                break;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        }
        // Still null when every candidate failed verification.
        return issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the subject maps, so two indexes built from the same certificates are equal
        // even if they were passed in a different order.
        return obj == this || ((obj instanceof CertificateIndex) && ((CertificateIndex) obj).certificatesBySubject.equals(this.certificatesBySubject));
    }

    @Override
    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
