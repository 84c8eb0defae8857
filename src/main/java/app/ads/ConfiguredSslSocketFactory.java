/*
 * Wraps the platform's default SSL socket factory so that each socket it creates is tuned and then
 * registered with an HttpUrlDataSource. Each createSocket overload delegates to the default
 * factory and passes the new socket through configureSocket before returning it. The cipher-suite
 * queries go straight to the delegate.
 */
package app.ads;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class ConfiguredSslSocketFactory extends SSLSocketFactory {
   /**
    * Fetched once per instance, when the object is constructed.
    */
   public final SSLSocketFactory delegate = (SSLSocketFactory)SSLSocketFactory.getDefault();
   public final HttpUrlDataSource config;

   public ConfiguredSslSocketFactory(HttpUrlDataSource config) {
      this.config = config;
   }

   /**
    * Sets the receive buffer only for positive sizes, so zero or a negative size leaves the
    * platform default. The socket is then handed to HttpUrlDataSource.addSocket. A SocketException
    * from setReceiveBufferSize is thrown before that registration happens.
    */
   public final Socket configureSocket(Socket socket) throws SocketException {
      int bufferSize = HttpUrlDataSource.getReceiveBufferSize(this.config);
      if (bufferSize > 0) {
         socket.setReceiveBufferSize(HttpUrlDataSource.getReceiveBufferSize(this.config));
      }

      HttpUrlDataSource.addSocket(this.config, socket);
      return socket;
   }

   @Override
   public final Socket createSocket(String host, int port) throws IOException {
      return this.configureSocket(this.delegate.createSocket(host, port));
   }

   @Override
   public final String[] getDefaultCipherSuites() {
      return this.delegate.getDefaultCipherSuites();
   }

   @Override
   public final String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }

   @Override
   public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
      return this.configureSocket(this.delegate.createSocket(host, port, localAddress, localPort));
   }

   @Override
   public final Socket createSocket(InetAddress address, int port) throws IOException {
      return this.configureSocket(this.delegate.createSocket(address, port));
   }

   @Override
   public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      return this.configureSocket(this.delegate.createSocket(address, port, localAddress, localPort));
   }

   @Override
   public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      return this.configureSocket(this.delegate.createSocket(socket, host, port, autoClose));
   }
}
