/*
 * Builds an HTTP client configuration from a Builder, copying a few builder settings and fixing
 * the rest as constants. If any connection spec uses TLS, the init block gets the platform's
 * single X509 trust manager and from it builds the SSL socket factory, the certificate chain
 * cleaner and a matching certificate pinner. Without TLS these are null and the default pinner is
 * used. A final set of checks enforces this all-or-nothing pairing and rejects null interceptors.
 */
package app.core

import java.net.ProxySelector
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Arrays
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class OkHttpClient(builder: Builder) {
    val dispatcher: CameraController = builder.dispatcher
    /**
     * Both interceptor lists are copied into immutable lists, so later changes to the builder do
     * not affect this client.
     */
    val interceptors: List<Any?> = HttpUtil.toImmutableList(builder.interceptors)
    val networkInterceptors: List<Any?> = HttpUtil.toImmutableList(builder.networkInterceptors)
    val eventListenerFactory: ThrowingFactory = builder.eventListenerFactory
    val retryOnConnectionFailure: Boolean = true
    val fastFallback: Boolean = true
    val authenticator: Authenticator = Authenticator.NONE
    val followRedirects: Boolean = true
    val followSslRedirects: Boolean = true
    val cookieJar: WorkerHelper = WorkerHelper.DEFAULT
    val dns: Authenticator = Authenticator.SYSTEM
    /**
     * NullProxySelector is used when the platform has no default ProxySelector.
     */
    val proxySelector: ProxySelector = ProxySelector.getDefault() ?: NullProxySelector.INSTANCE
    val proxyAuthenticator: Authenticator = authenticator
    val socketFactory: SocketFactory = builder.socketFactory
    val connectionSpecs: List<ConnectionSpec> = builder.connectionSpecs
    val protocols: List<Protocol> = builder.protocols
    val hostnameVerifier: DefaultHostnameVerifier = DefaultHostnameVerifier.INSTANCE
    /**
     * The connect, read and write timeouts are all fixed at 10,000 ms.
     */
    val connectTimeoutMillis: Int = 10000
    val readTimeoutMillis: Int = 10000
    val writeTimeoutMillis: Int = 10000
    val routeDatabase: ResolvedFeatureGroup = ResolvedFeatureGroup()
    val taskRunner: TaskRunner = TaskRunner.INSTANCE
    /**
     * When the builder has no cache, a new one is created and stored back into the builder, so
     * later clients built from it share that cache.
     */
    val cache: MultiTypeWrapper = builder.cache ?: MultiTypeWrapper(20).also { builder.cache = it }
    val trustManager: X509TrustManager?
    val sslSocketFactory: SSLSocketFactory?
    val certificateChainCleaner: CertificateChainCleaner?
    val certificatePinner: CertificatePinner

    init {
        if (connectionSpecs.any { it.isTls }) {
            // Only a single platform X509 trust manager is accepted.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes the factory use the system's default trust store.
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                Checks.fail("Unexpected default trust managers: " + Arrays.toString(trustManagers))
            }
            val manager = trustManagers[0] as X509TrustManager
            this.trustManager = manager
            val platform = PlatformSupport.instance
            this.sslSocketFactory = try {
                val context = platform.newSSLContext()
                // The context is set up with no key managers, only this trust manager, and default
                // randomness.
                context.init(null, arrayOf<TrustManager>(manager), null)
                context.socketFactory
            } catch (e: GeneralSecurityException) {
                throw AssertionError("No System TLS: $e", e)
            }
            val cleaner = PlatformSupport.instance.buildCertificateChainCleaner(manager)
            this.certificateChainCleaner = cleaner
            val pinner = builder.certificatePinner
            // The builder's pinner is kept when its cleaner already equals the new one. Otherwise
            // its pins are copied into a pinner bound to this cleaner.
            this.certificatePinner = if (pinner.certificateChainCleaner != cleaner) CertificatePinner(pinner.pins, cleaner) else pinner
        } else {
            this.sslSocketFactory = null
            this.certificateChainCleaner = null
            this.trustManager = null
            this.certificatePinner = CertificatePinner.DEFAULT
        }

        if (interceptors.contains(null)) {
            Checks.failOnNull(interceptors, "Null interceptor: ")
        }
        if (networkInterceptors.contains(null)) {
            Checks.failOnNull(networkInterceptors, "Null network interceptor: ")
        }

        // This enforces the invariant: with TLS all three TLS objects are present; without TLS all
        // are null and the pinner is DEFAULT.
        if (connectionSpecs.any { it.isTls }) {
            if (sslSocketFactory == null) StateChecks.fail("sslSocketFactory == null")
            if (certificateChainCleaner == null) StateChecks.fail("certificateChainCleaner == null")
            if (trustManager == null) StateChecks.fail("x509TrustManager == null")
        } else {
            if (sslSocketFactory != null) StateChecks.fail("Check failed.")
            if (certificateChainCleaner != null) StateChecks.fail("Check failed.")
            if (trustManager != null) StateChecks.fail("Check failed.")
            if (certificatePinner != CertificatePinner.DEFAULT) StateChecks.fail("Check failed.")
        }
    }

    companion object {
        /**
         * HTTP_2 is listed before HTTP_1_1.
         */
        val DEFAULT_PROTOCOLS: List<Protocol> = HttpUtil.immutableListOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
        val CONNECTION_SPECS: List<ConnectionSpec> = HttpUtil.immutableListOf(ConnectionSpec.first, ConnectionSpec.second)
    }
}
