/*
 * Builds a connection target from a host, port and transport settings, and defines when two
 * targets count as the same. The constructor derives an http or https URL from whether an SSL
 * socket factory is supplied, checks the host and port, and keeps copies of both lists that cannot
 * be changed. Equality uses that URL plus every setting, and the hash covers the same fields.
 * equalsFields compares everything except the host, so two targets on different hosts can still
 * match there.
 */
package app.core

import java.net.ProxySelector
import java.util.Objects
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

class Address(host: String, port: Int, dns: Authenticator, socketFactory: SocketFactory,
              sslSocketFactory: SSLSocketFactory?, hostnameVerifier: HostnameVerifier?,
              certificatePinner: CertificatePinner?, proxyAuthenticator: Authenticator,
              protocols: List<Any>, connectionSpecs: List<Any>, proxySelector: ProxySelector) {
    /** A URL with the scheme, hostname and port of this address.  */
    val url: HttpUrlParts

    val dns: Authenticator

    val socketFactory: SocketFactory

    val proxyAuthenticator: Authenticator

    val protocols: List<Any>

    val connectionSpecs: List<Any>

    val proxySelector: ProxySelector

    val sslSocketFactory: SSLSocketFactory?

    val hostnameVerifier: HostnameVerifier?

    val certificatePinner: CertificatePinner?

    init {
        val builder = HttpUrlParts.Builder()
        // The scheme comes only from whether an SSL socket factory is given: port 443 with a
        // factory gives an https URL, and port 80 without one gives an http URL.
        val scheme = if (sslSocketFactory != null) "https" else "http"
        if (scheme.equals("http", ignoreCase = true)) {
            builder.scheme = "http"
        } else if (scheme.equals("https", ignoreCase = true)) {
            builder.scheme = "https"
        } else {
            Preconditions2.failUnexpectedValue("unexpected scheme: $scheme")
        }
        // The host is percent-decoded and then put in canonical form; a null result stops
        // construction before any field is set.
        builder.host = HostNames.toCanonicalHost(UrlCodec.percentDecode(host))
            ?: Preconditions2.failUnexpectedValue("unexpected host: $host")
        // Only ports 1 through 65535 are accepted, so 0 and 65536 both fail here.
        if (1 > port || port >= 65536) {
            Preconditions2.failOutOfRange("unexpected port: $port")
        }
        builder.port = port
        this.url = builder.build()
        this.dns = dns
        this.socketFactory = socketFactory
        this.sslSocketFactory = sslSocketFactory
        this.hostnameVerifier = hostnameVerifier
        this.certificatePinner = certificatePinner
        this.proxyAuthenticator = proxyAuthenticator
        // The protocol and spec lists go through HttpUtil.toImmutableList, so later changes to the
        // caller's lists cannot change this target's equality or hash.
        this.protocols = HttpUtil.toImmutableList(protocols)
        this.connectionSpecs = HttpUtil.toImmutableList(connectionSpecs)
        this.proxySelector = proxySelector
    }

    /**
     * Returns true if all fields except the host match the given address.
     */
    fun equalsFields(other: Address): Boolean {
        // The port is compared through the URL, while the host is not compared at all. Two targets
        // that differ only in host return true here, but equals still tells them apart through the
        // full URL.
        return dns == other.dns
                && proxyAuthenticator == other.proxyAuthenticator
                && protocols == other.protocols
                && connectionSpecs == other.connectionSpecs
                && proxySelector == other.proxySelector
                && sslSocketFactory == other.sslSocketFactory
                && hostnameVerifier == other.hostnameVerifier
                && certificatePinner == other.certificatePinner
                && url.port == other.url.port
    }

    override fun equals(other: Any?): Boolean {
        // The URL must be equal and every other field must match through equalsFields, so the port
        // is checked twice.
        return (other is Address
                && url == other.url
                && equalsFields(other))
    }

    override fun hashCode(): Int {
        var result = 17
        // The URL is hashed through its string form, followed by each non-null setting. The three
        // values that may be null go through Objects.hashCode, which turns null into zero instead
        // of throwing.
        result = 31 * result + url.urlString.hashCode()
        result = 31 * result + dns.hashCode()
        result = 31 * result + proxyAuthenticator.hashCode()
        result = 31 * result + protocols.hashCode()
        result = 31 * result + connectionSpecs.hashCode()
        result = 31 * result + proxySelector.hashCode()
        result = 31 * result
        result = 31 * result + Objects.hashCode(sslSocketFactory)
        result = 31 * result + Objects.hashCode(hostnameVerifier)
        result = 31 * result + Objects.hashCode(certificatePinner)
        return result
    }

    override fun toString(): String {
        // Only the host, port and proxy selector are printed, so two unequal targets can print the
        // same text.
        return ("Address{" + url.host + ":" + url.port + ", " + "proxySelector=" + proxySelector + "}")
    }
}
