/*
 * Produces SSL sockets from the default TLS context and limits each one to TLS 1.2. Each
 * createSocket overload forwards its arguments unchanged to the delegate factory and passes the
 * result through enableTls12, while the cipher-suite queries go straight to the delegate.
 */
package app.analytics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory
{
    public SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and source
        // of randomness.
        context.init(null, null, null);

        this.delegate = context.getSocketFactory();
    }

    /**
     * Replaces the enabled protocol list with TLSv1.2 alone, so a handshake with a peer lacking
     * TLS 1.2 fails; null or non-SSL sockets are returned untouched.
     */
    public final Socket enableTls12(Socket socket) {
        // Restrict SSL sockets to TLS 1.2
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
        }

        return socket;
    }

    /**
     * @see SSLSocketFactory#createSocket()
     */
    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket also gets the restriction now, before a later connect starts the
        // handshake.
        return enableTls12(delegate.createSocket());
    }

    /**
     * @see SSLSocketFactory#createSocket(String, int)
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    /**
     * @see SSLSocketFactory#createSocket(String, int, InetAddress, int)
     */
    @Override
        public Socket createSocket(String host, int port, InetAddress localHost,
            int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost,
            localPort));
    }

    /**
    * @see SSLSocketFactory#createSocket(InetAddress, int)
    */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException
    {
       return enableTls12(delegate.createSocket(host, port));

    }

    /**
     * @see SSLSocketFactory#createSocket(InetAddress, int, InetAddress, int)
     */
    @Override
    public Socket createSocket(InetAddress address, int port,
           InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress,
                localPort));

    }

    /**
     * @see SSLSocketFactory#createSocket(Socket, String, int, boolean)
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
               throws IOException {
        // Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket
        // also closes s.
        return enableTls12(delegate.createSocket(s, host, port,autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
