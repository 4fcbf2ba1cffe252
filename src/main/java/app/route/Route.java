package app.route;

import U0.Intrinsics;

import app.route.a_2;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final a_2 address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(
                    a_2 connectionSettings ,
                    Proxy proxy ,
                    InetSocketAddress socketAddress ) {
            // Only socketAddress is checked here, but hashCode dereferences all three fields, so
            // address and proxy must also be non-null.
            Intrinsics.e("socketAddress", socketAddress);
            this.address = connectionSettings;
            this.proxy = proxy;
            this.socketAddress = socketAddress;
        }

        @Override
        public final boolean equals(Object object) {
            if (!(object instanceof Route)) {
                return false;
            }
            Route route = (Route) object;
            return Intrinsics.a(route.address, this.address) && Intrinsics.a(route.proxy, this.proxy) && Intrinsics.a(route.socketAddress, this.socketAddress);
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields equals compares, so equal routes hash alike.
            return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "Route{" + this.socketAddress + "}";
        }


}
