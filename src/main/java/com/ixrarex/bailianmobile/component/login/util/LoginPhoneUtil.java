/*
 * Validates phone numbers by delegating to LoginUtil and finds the device's IPv4 address.
 */
package com.ixrarex.bailianmobile.component.login.util;

import com.ixrarex.yike.login.LoginUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 手机号校验和本机 IP
 */
public class LoginPhoneUtil {

    /**
     * 手机号校验，规则同逸刻登录
     */
    public static boolean isMobileNO(String phoneNum) {
        return LoginUtil.isMobile(phoneNum);
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时为空串
     */
    public static String getLocalHostIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces. Interfaces
            // and addresses are scanned in enumeration order, and a SocketException leads to the
            // empty result.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses are skipped even when they are the only non-loopback ones.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
