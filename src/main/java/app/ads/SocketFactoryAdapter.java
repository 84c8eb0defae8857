/*
 * Wraps the platform's default SSL socket factory. Every createSocket overload delegates, then
 * passes the new socket to register. register applies the HttpUrlDataSource's receive buffer size
 * when it is positive and records the socket with that source. Cipher suite queries go straight to
 * the delegate.
 */
package app.ads;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's SSL socket factory, with each socket given the source's receive buffer size (when
 * one is set) and registered with the source so that later size changes reach it.
 */
public final class SocketFactoryAdapter extends SSLSocketFactory {
    private final HttpUrlDataSource source;
    /**
     * The delegate is read when the adapter is constructed, so a default factory set later is not
     * picked up by this instance.
     */
    private final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();

    public SocketFactoryAdapter(HttpUrlDataSource source) {
        this.source = source;
    }

    /**
     * All five createSocket overloads go through this method, so every socket they return has been
     * recorded with the source.
     */
    private Socket register(Socket socket) throws IOException {
        int size = HttpUrlDataSource.getReceiveBufferSize(source);
        // A size of zero or below leaves the socket at the platform's buffer size; for example
        // 65536 is applied, while 0 skips the call.
        if (size > 0) {
            socket.setReceiveBufferSize(size);
        }
        // The socket is recorded even when no buffer size was applied.
        HttpUrlDataSource.addSocket(source, socket);
        return socket;
    }

    /**
     * Cipher suite lists pass through unchanged from the delegate.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers SSL over an existing socket; the layered socket that comes back is
        // the one recorded, not the socket passed in.
        return register(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return register(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return register(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return register(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return register(delegate.createSocket(address, port, localAddress, localPort));
    }
}
