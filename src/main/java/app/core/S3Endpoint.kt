/*
 * Can point an S3 client at another endpoint, depending on a system property.
 */
package app.core

import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * Where the app's S3 clients send their requests. The setting [URL_SETTING] (a system property,
 * e.g. http://127.0.0.1:port) points a client at an S3-compatible server, path-style; unset, the
 * client keeps the AWS endpoint of its region. Each place that builds an AmazonS3Client passes it
 * through [point].
 */
object S3Endpoint {
    const val URL_SETTING = "cashreader.s3.url"

    @JvmStatic
    fun point(client: AmazonS3Client): AmazonS3Client {
        // The property is read on every call, so setting it later affects only the clients pointed
        // after that; when it is unset, the client comes back untouched.
        val url = System.getProperty(URL_SETTING) ?: return client
        client.setEndpoint(url)
        // Path-style access puts the bucket in the URL path instead of the host name, which a
        // server at a bare address needs.
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        return client
    }
}
