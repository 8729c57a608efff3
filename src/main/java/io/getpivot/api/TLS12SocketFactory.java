/*
 * Decorates an existing SSLSocketFactory: each createSocket call has the delegate make the socket,
 * then adds TLSv1.2 to that socket's enabled protocols before returning it.
 */
package io.getpivot.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory and enables TLSv1.2 on every socket it creates.
 */
public class TLS12SocketFactory extends SSLSocketFactory {

   /**
    * Makes every socket and supplies both cipher suite lists; this class only adjusts the enabled
    * protocols.
    */
   private final SSLSocketFactory mDelegate;

   public TLS12SocketFactory(SSLSocketFactory delegate) {
      mDelegate = delegate;
   }

   @Override
   public String[] getDefaultCipherSuites() {
      return mDelegate.getDefaultCipherSuites();
   }

   @Override
   public String[] getSupportedCipherSuites() {
      return mDelegate.getSupportedCipherSuites();
   }

   @Override
   public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
      // Layers TLS over the already connected socket s; autoClose decides whether closing the
      // result also closes s.
      return enableTLS12(mDelegate.createSocket(s, host, port, autoClose));
   }

   @Override
   public Socket createSocket(String host, int port) throws IOException {
      return enableTLS12(mDelegate.createSocket(host, port));
   }

   @Override
   public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
      return enableTLS12(mDelegate.createSocket(host, port, localHost, localPort));
   }

   @Override
   public Socket createSocket(InetAddress host, int port) throws IOException {
      return enableTLS12(mDelegate.createSocket(host, port));
   }

   @Override
   public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      return enableTLS12(mDelegate.createSocket(address, port, localAddress, localPort));
   }

   private Socket enableTLS12(Socket socket) {
      // Sockets that are not SSLSockets come back unchanged.
      if (socket instanceof SSLSocket) {
         SSLSocket sslSocket = (SSLSocket) socket;
         // A LinkedHashSet keeps the existing order and ignores a duplicate, so [TLSv1, TLSv1.1]
         // becomes [TLSv1, TLSv1.1, TLSv1.2], and an already enabled TLSv1.2 is not listed twice.
         Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
         protocols.add("TLSv1.2");
         // Throws IllegalArgumentException if the socket does not support TLSv1.2.
         sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
      }
      return socket;
   }
}
