/*
 * Holds the address, proxy and socket address of one route and compares routes by value over all
 * three. equals, hashCode and toString read the same three fields set once in the constructor.
 * toString shows only the socket address, so routes that differ only in address or proxy print
 * alike.
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    /**
     * Only socketAddress is checked for null here, yet hashCode calls hashCode on all three
     * fields.
     */
    public Route(
                    Address connectionSettings ,
                    Proxy proxy ,
                    InetSocketAddress socketAddress ) {
            Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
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
            return Intrinsics.areEqual(route.address, this.address) && Intrinsics.areEqual(route.proxy, this.proxy) && Intrinsics.areEqual(route.socketAddress, this.socketAddress);
        }

        @Override
        public final int hashCode() {
            // Folds the hashes as ((address + 527) * 31 + proxy) * 31 + socketAddress.
            return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "Route{" + this.socketAddress + "}";
        }


}
