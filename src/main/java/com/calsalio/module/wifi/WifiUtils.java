/*
 * Helpers for Wi-Fi provisioning: reading a network's security from scan-result capability
 * strings, building a device packet with a product code, security bits, SSID and router MAC
 * (optionally followed by an address and port), formatting bytes as hex, making random values and
 * finding the phone's IPv4 address. buildAddressedPacket calls buildDevicePacket, which finds the
 * SSID's security level in the WifiManager's last scan results. The target network must therefore
 * already appear in a scan, or its level is 0. Every method is static, and each random helper
 * creates its own Random.
 */
package com.calsalio.module.wifi;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.Random;

public class WifiUtils {
	/**
	 * 根据capabilities获取加密类型，WPA2按WPA处理
	 * 
	 * @param capabilities
	 * @return
	 */
	public static int getSecurityType(String capabilities) {
		// The checks are uppercase substring tests in order: "WEP" gives 1, "WPA" together with
		// "WPA2" gives 4, "WPA" alone gives 2, and null or no match gives 0. For example,
		// "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives 4.
		int securityType = 0;
		if (capabilities != null) {
			if (capabilities.toUpperCase().contains("WEP")) {
				securityType = 1;
			} else if (capabilities.toUpperCase().contains("WPA")) {
				if (capabilities.toUpperCase().contains("WPA2")) {
					securityType = 4;
				} else {
					securityType = 2;
				}
			} else if (capabilities.toUpperCase().contains("WPA2")) {
				securityType = 4;
			}
		}

		return securityType;
	}

	/**
	 * Uses the same ordered tests as getSecurityType, so a string containing both "WEP" and "WPA"
	 * still gives 1.
	 */
	public static int getSecurityLevel(String capabilities) {
		int securityType = 0;
		if (capabilities != null) {
			if (capabilities.toUpperCase().contains("WEP")) {
				securityType = 1;
			} else if (capabilities.toUpperCase().contains("WPA")) {
				if (capabilities.toUpperCase().contains("WPA2")) {
					securityType = 4;
				} else {
					securityType = 2;
				}
			} else if (capabilities.toUpperCase().contains("WPA2")) {
				securityType = 3;
			}
		}

		return securityType;
	}

	public static String getCapabilitiesForSsid(Context context, String ssid) {
		String capabilities = null;
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// getScanResults returns the results of the last completed scan, and the first exact SSID
		// match wins; if there is no match or ssid is null, the result is null.
		for (ScanResult res : wifiMgr.getScanResults()) {
			if (!TextUtils.isEmpty(res.SSID) && res.SSID.equals(ssid)) {
				capabilities = res.capabilities;
				break;
			}
		}
		return capabilities;
	}

	/**
	 * 根据SSID获取加密等级
	 * 
	 * @param context
	 * @param ssid
	 * @return
	 */
	public static int getSecurityLevelForSsid(Context context, String ssid) {
		int security_type = 0;

		String capabilities = getCapabilitiesForSsid(context, ssid);
		// A missing or empty capabilities string leaves the level at 0.
		if (!TextUtils.isEmpty(capabilities)) {
			security_type = getSecurityLevel(capabilities);
		}
		return security_type;
	}

	public static String generateRandomString() {
		return generateRandomString(8);
	}

	/**
	 * 生成指定长度的随机字符串
	 * 
	 * @return
	 */
	public static String generateRandomString(int length) {
		// Each of the length characters is drawn uniformly from these 36 lowercase letters and
		// digits; a length of zero or less gives "".
		char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			sb.append(chars[random.nextInt(chars.length)]);
		}
		return sb.toString();
	}

	public static int randomInt(int interval) {
		Random rand = new Random();
		// The result lies in [0, interval), and nextInt throws IllegalArgumentException when
		// interval is 0 or negative.
		return rand.nextInt(interval);
	}

	public static int randomIndex() {
		Random rand = new Random();
		// Returns 0 to 4 inclusive.
		return rand.nextInt(5);
	}

	public static byte[] buildAddressedPacket(Activity activity, String ipAddr, short port, String productCode, String ssid,
			String router_mac, byte router_security_type) {
		byte[] datas = buildDevicePacket(activity, productCode, ssid, router_mac, router_security_type);
		// A null ipAddr returns the device packet unchanged. Otherwise 6 bytes are appended: four
		// octets and a big-endian port. A malformed address throws as in the octet parsing of
		// IpPacketBuilder.
		if (ipAddr != null) {
			// 有ip地址时追加ip地址包
			String[] octets = ipAddr.split("\\.");
			byte[] deviceIp = new byte[4];
			deviceIp[0] = (byte) (Integer.parseInt(octets[0]) & 0xFF);
			deviceIp[1] = (byte) (Integer.parseInt(octets[1]) & 0xFF);
			deviceIp[2] = (byte) (Integer.parseInt(octets[2]) & 0xFF);
			deviceIp[3] = (byte) (Integer.parseInt(octets[3]) & 0xFF);
			ByteBuffer bb = ByteBuffer.allocate(datas.length + 6);
			bb.put(datas);
			bb.put(deviceIp); // 目标ip
			bb.putShort(port); // 端口号
			// array() returns the whole backing buffer regardless of flip, and its capacity is
			// exactly datas.length + 6, so there are no spare bytes.
			bb.flip();
			return bb.array();
		}
		return datas;
	}

	/**
	 * 设备的数据包 8(productCode) + 1(加密类型) + 1(ssid length) + 1(mac length) + ssid + mac
	 * 
	 * @param activity
	 * @param productCode
	 * @param ssid
	 * @param router_mac
	 * @param router_security_type
	 * @return
	 */
	public static byte[] buildDevicePacket(Activity activity, String productCode, String ssid, String router_mac,
			byte router_security_type) {
		// This level fills the low bits of byte 8, and router_security_type shifted left by 4
		// fills the high nibble; for example, level 4 and type 2 give 0x24.
		int router_ssid_type = getSecurityLevelForSsid(activity, ssid); // 路由器加密类型
		byte[] ssidBytes = ssid.getBytes();
		int ssidLength = ssidBytes.length;
		int macLength = 0;
		if (router_mac != null) {
			macLength = router_mac.length();
		}
		// The layout is 8 product-code bytes, one security byte, two length bytes, then the SSID
		// and MAC. For example, SSID "Home" and the 17-character MAC "AA:BB:CC:DD:EE:FF" give 4 +
		// 17 + 11 = 32 bytes. productCode must encode to at least 8 bytes, because exactly 8 are
		// copied. Each length byte keeps only its low 8 bits, so a 300-byte SSID is recorded as
		// 44.
		byte[] result = new byte[ssidLength + macLength + 2 + 8 + 1]; // productCode
																		// .len(8)+1+1+n(ssid)+m(mac)
		int index = 0;
		// 1.产品编码
		System.arraycopy(productCode.getBytes(), 0, result, index, 8);
		index += 8;
		// 2.加密类型
		result[index] = (byte) (router_ssid_type | (router_security_type << 4));
		index += 1;
		// 3.SSID的长度
		result[index] = (byte) (ssidLength);
		index += 1;
		// 4.mac的长度
		result[index] = (byte) (macLength);
		index += 1;
		// 5.ssid
		System.arraycopy(ssid.getBytes(), 0, result, index, ssidLength);
		index += ssidLength;
		// 6.mac
		if (router_mac != null) {
			System.arraycopy(router_mac.getBytes(), 0, result, index, macLength);
		}
		return result;
	}

	/**
	 * 转换为空格为单位的十六进制字符串
	 * 
	 * @param b
	 * @return
	 */
	public static String bytesToHexWithSpaces(byte[] b) {
		String hex = "";
		StringBuffer sb = new StringBuffer("");
		if (b != null) {
			for (int n = 0; n < b.length; n++) {
				// Masking with 0xFF maps negative bytes to 0–255, so -1 prints as "ff". Single
				// digits get a leading zero, every byte including the last is followed by a space,
				// and a null array gives "".
				hex = Integer.toHexString(b[n] & 0xFF);
				sb.append((hex.length() == 1) ? "0" + hex : hex);
				sb.append(" ");
			}
		}
		return sb.toString();
	}

	public static String bytesToHexUpper(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String strHex = Integer.toHexString(bytes[i] & 0xFF);
			// Uses the same padding, but in uppercase and with no separators, so {0x0A, -1} gives
			// "0AFF".
			sb.append(((strHex.length() == 1) ? "0" + strHex : strHex).toUpperCase());
		}

		return sb.toString();
	}

	/**
	 * 获取手机的IP地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getLocalIpAddress(Context context) {
		int ipAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().ipAddress;

		StringBuffer ipStrBuffer = new StringBuffer();
		ipStrBuffer.append(ipAddress & 0xFF).append('.');
		ipStrBuffer.append((ipAddress >> 8) & 0xFF).append('.');
		ipStrBuffer.append((ipAddress >> 16) & 0xFF).append('.');
		ipStrBuffer.append((ipAddress >> 24) & 0xFF);

		String ipString = ipStrBuffer.toString();
		if (TextUtils.isEmpty(ipString) || ipString.equalsIgnoreCase("0.0.0.0")) {
			String result = getIpFromNetworkInterfaces();
			if (!TextUtils.isEmpty(result)) {
				return result;
			}
		}
		return ipString;
	}

	public static String getIpFromNetworkInterfaces() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!(inetAddress instanceof Inet6Address)) {
						String hostAddress = inetAddress.getHostAddress();
						if (!"127.0.0.1".equals(hostAddress)) {
							return hostAddress;
						}
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
