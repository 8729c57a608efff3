/*
 * Configures an OkHttp client builder with a TLS socket factory wrapped in TLS12SocketFactory,
 * paired with the platform's default X.509 trust manager.
 */
package io.getpivot.api;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class TLSv12OkHttpClientFactory {

   public static void setTLS12OkHttpClientSocketFactory(OkHttpClient.Builder builder) {
      try {
         SSLContext sc = SSLContext.getInstance("TLS");
         // Null key and trust managers make the context use the platform defaults.
         sc.init(null, null, new SecureRandom());
         TLS12SocketFactory sslSocketFactory = new TLS12SocketFactory(sc.getSocketFactory());

         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         trustManagerFactory.init((KeyStore) null);
         TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
         // OkHttp's builder needs a single X509TrustManager alongside the socket factory, so any
         // other default setup is rejected.
         if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
         }
         X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

         builder.sslSocketFactory(sslSocketFactory, trustManager);

      } catch (Exception e) {
         // Checked exceptions and the IllegalStateException above all surface as an unchecked
         // RuntimeException.
         throw new RuntimeException(e);
      }
   }
}
