/*
 * Configures an OkHttp builder with a socket factory from a new SSL context. The context's single
 * trust manager forwards every check to the platform's default X509 trust manager. That manager
 * comes from the default TrustManagerFactory, initialized with a null KeyStore so that it uses the
 * system's default trust store. As a result, certificate validation follows the platform's default
 * rules.
 */
package com.yandex.xplat.common

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class TrustAllSSLContextCreator: SSLContextCreator {
    /**
     * Looked up lazily on first use. first() throws NoSuchElementException if the factory offers
     * no X509TrustManager.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private val trustAllCerts: Array<TrustManager> = arrayOf(
            object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<out X509Certificate> {
                    return platformTrustManager.acceptedIssuers
                }

                override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
                    platformTrustManager.checkClientTrusted(chain, authType)
                }

                override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
                    platformTrustManager.checkServerTrusted(chain, authType)
                }

            }
    )

    override fun configure(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext?.let {
            sslContext.init(null, trustAllCerts, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()

            // OkHttp takes the trust manager alongside the socket factory. This is the same
            // instance the context was initialized with.
            httpBuilder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        }
        return httpBuilder
    }
}
