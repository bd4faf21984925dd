/*
 * Packs a target IPv4 address and port together with message bytes into one byte array.
 * buildPacket chooses the layout: when connected through a router, the data comes first, followed
 * by the 4 address bytes and a 2-byte big-endian port. Otherwise the address and port come first,
 * then the data, then a one-byte tag taken from the last octet of the phone's IP. That tag comes
 * from resolveLastIpByte, which checks the phone IP with isValidIp before parseIpBytes and
 * getIpLastByte split it. All methods are static and share no state.
 */
package com.calsalio.module.wifi;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpPacketBuilder {

	/**
	 * 执行组装逻辑
	 * 
	 * @param phoneIp
	 * @param deviceIp
	 * @param port
	 * @param packet
	 * @param isConnectRouter
	 * @return
	 * @throws IOException
	 */
	public static byte[] buildPacket(String phoneIp, String deviceIp, short port, String packet, boolean isConnectRouter)
			throws IOException {
		byte[] sendDatas;
		if (isConnectRouter) {
			// packet.getBytes() encodes with the platform default charset, and those bytes go into
			// the payload unchanged.
			sendDatas = IpPacketBuilder.buildIpPacket(deviceIp, port, packet.getBytes());
		} else {
			byte lastByte = resolveLastIpByte(phoneIp);
			sendDatas = IpPacketBuilder.buildIpPacketWithSuffix(deviceIp, port, packet.getBytes(), lastByte);
		}
		return sendDatas;
	}

	/**
	 * ip(4个字节) + 端口(2个字节) + data + tag(1个字节)
	 * 
	 * @param ip
	 * @param port
	 *            端口
	 * @param data
	 * @param tag
	 *            1个字节ip的最后一个字节
	 * @return
	 * @throws IOException
	 */
	public static byte[] buildIpPacketWithSuffix(String ip, short port, byte[] data, byte tag) throws NumberFormatException,
			IOException {
		String[] octets = ip.split("\\.");
		byte[] target = new byte[4];
		// Masking with 0xFF and then casting keeps the low 8 bits, so octet 200 is stored as byte
		// -56 (0xC8). An address with fewer than four dot-separated parts throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
		target[0] = (byte) (Integer.parseInt(octets[0]) & 0xFF);
		target[1] = (byte) (Integer.parseInt(octets[1]) & 0xFF);
		target[2] = (byte) (Integer.parseInt(octets[2]) & 0xFF);
		target[3] = (byte) (Integer.parseInt(octets[3]) & 0xFF);

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(byteStream);
		dos.write(target);
		// writeShort writes the high byte first, so port 8080 (0x1F90) becomes 0x1F 0x90; the
		// total length is 4 + 2 + data.length + 1.
		dos.writeShort(port);
		dos.write(data);
		dos.writeByte(tag);

		// DataOutputStream writes straight through to byteStream, so the array already holds every
		// byte before either stream is closed.
		byte[] bytes = byteStream.toByteArray();
		byteStream.close();
		dos.close();
		return bytes;
	}

	/**
	 * 其中包含目标IP地址和port
	 * 
	 * @param ip
	 *            目标ip地址
	 * @param port
	 *            端口
	 * @param data
	 * @return
	 * @throws IOException
	 */
	public static byte[] buildIpPacket(String ip, short port, byte[] data) throws IOException {
		String[] octets = ip.split("\\.");
		byte[] target = new byte[4];
		target[0] = (byte) (Integer.parseInt(octets[0]) & 0xFF);
		target[1] = (byte) (Integer.parseInt(octets[1]) & 0xFF);
		target[2] = (byte) (Integer.parseInt(octets[2]) & 0xFF);
		target[3] = (byte) (Integer.parseInt(octets[3]) & 0xFF);

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(byteStream);
		// Unlike buildIpPacketWithSuffix, the data comes before the address and port and there is
		// no tag, giving a length of data.length + 6.
		dos.write(data);
		dos.write(target);
		dos.writeShort(port);

		byte[] bytes = byteStream.toByteArray();
		byteStream.close();
		dos.close();
		return bytes;
	}

	/**
	 * 解析ip的最后一个字节
	 * 
	 * @param srcip
	 * @return
	 */
	public static byte resolveLastIpByte(String srcip) {
		byte lastByte = 0;
		// Only strings that match isValidIp are parsed, so parseIpBytes gets exactly four parts
		// here; any other input returns 0.
		if (!TextUtils.isEmpty(srcip) && isValidIp(srcip)) {
			lastByte = getIpLastByte(srcip.trim());
			ModuleLog.log("待绑定设备IP:" + srcip + " lastByte=" + lastByte);
		}
		return lastByte;
	}

	/**
	 * ip地址获取最后一个字节
	 * 
	 * @param ipAddr
	 * @return
	 */
	public static byte getIpLastByte(String ipAddr) {
		byte[] ipAddrByte = parseIpBytes(ipAddr);
		byte ipByte = 0;
		if (ipAddrByte.length >= 4) {
			ipByte = ipAddrByte[3];
		}
		return ipByte;
	}
	
	/**
	 * 将ip地址转换为字节数组
	 * 
	 * @param ipAddr
	 * @return ip 地址
	 */
	public static byte[] parseIpBytes(String ipAddr) {
		byte[] ipByte = new byte[4];
		String[] ipSplit = ipAddr.split("\\.");
		// The cast has no mask, but the low 8 bits are the same, so "255" becomes byte -1 (0xFF).
		// More than four parts throw ArrayIndexOutOfBoundsException, and fewer leave the trailing
		// bytes at 0.
		for (int index = 0; index < ipSplit.length; index++) {
			ipByte[index] = (byte) (Integer.parseInt(ipSplit[index]));
		}
		return ipByte;
	}
	
	/**
	 * 判断ip地址是否合法
	 * 
	 * @param ip
	 *            ip地址
	 * @return
	 */
	public static boolean isValidIp(String ip) {
		if (ip != null && !ip.equalsIgnoreCase("")) {
			Pattern pattern = Pattern
					.compile("^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)"
							+ "\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$");
			Matcher matcher = pattern.matcher(ip);
			return matcher.matches();
		}
		return false;
	}
}
