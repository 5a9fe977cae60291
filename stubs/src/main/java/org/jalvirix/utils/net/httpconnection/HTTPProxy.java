// Stand-in for the download manager's proxy description (outside framework; see README, stubs/).
package org.jalvirix.utils.net.httpconnection;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

/** No proxy (NONE), the system's "direct" answer (DIRECT), or an HTTP/SOCKS proxy at host:port. */
public class HTTPProxy {
    public enum Type {
        NONE, DIRECT, HTTP, SOCKS
    }

    public static final HTTPProxy NONE = new HTTPProxy(Type.NONE, null, 0);

    private final Type type;
    private final String host;
    private final int port;

    public HTTPProxy(Type type, String host, int port) {
        this.type = type;
        this.host = host;
        this.port = port;
    }

    public static HTTPProxy of(Proxy proxy) {
        if (proxy.type() == Proxy.Type.DIRECT) {
            return new HTTPProxy(Type.DIRECT, null, 0);
        }
        InetSocketAddress address = (InetSocketAddress) proxy.address();
        return new HTTPProxy(proxy.type() == Proxy.Type.HTTP ? Type.HTTP : Type.SOCKS, address.getHostString(), address.getPort());
    }

    public Proxy toProxy() {
        if (type == Type.NONE || type == Type.DIRECT) {
            return Proxy.NO_PROXY;
        }
        return new Proxy(type == Type.HTTP ? Proxy.Type.HTTP : Proxy.Type.SOCKS, InetSocketAddress.createUnresolved(host, port));
    }

    public boolean isDirect() {
        return type == Type.DIRECT;
    }

    public boolean isNone() {
        return type == Type.NONE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HTTPProxy && ((HTTPProxy) o).type == type && Objects.equals(((HTTPProxy) o).host, host) && ((HTTPProxy) o).port == port;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, host, port);
    }

    @Override
    public String toString() {
        return host == null ? type.name() : type + " " + host + ":" + port;
    }
}
