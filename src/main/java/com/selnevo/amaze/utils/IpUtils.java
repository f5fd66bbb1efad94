package com.selnevo.amaze.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's network address, for reports about playback.
 */
public class IpUtils {

    /** The first IPv4 address of the device that is not a loopback one; "" when there is none. */
    public static IpInfo getIpInfo(Context context, int uid) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return new IpInfo(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces readable: no address
        }
        return new IpInfo("");
    }

    public static class IpInfo {
        private final String address;

        IpInfo(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }
    }
}
