/*
 * Exercises WifiUtils against a Robolectric activity whose WifiManager shadow reports two scanned
 * networks: a WEP one with an empty SSID and a WPA2 one named home. The tests fix the device
 * packet layout and the addressed packet that may append an IP and port. They cover security
 * ranking from capability strings and from a scanned SSID. They check the local address read from
 * DHCP with a fallback to network interfaces, and the hex and random-string helpers.
 */
package com.calsalio.module.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WifiUtilsTest {
    private Activity activity;
    private ShadowWifiManager wifi;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wifi = shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE));
        // The empty-SSID WEP entry lets the test show that looking up an empty SSID yields 0
        // rather than matching it.
        wifi.setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("", "00:11:22:33:44:55", "[WEP]", -60, 2412),
                ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP]", -40, 2437)));
    }

    @Test
    public void devicePacketHoldsHeaderSsidAndMac() {
        // Traced layout: 8 bytes of product id, then 0x14, the SSID length 4 and the MAC length
        // 12, then the SSID text and the MAC text, 27 bytes in all.
        byte[] packet = WifiUtils.buildDevicePacket(activity, "PRODUCT1", "home", "aabbccddeeff", (byte) 1);
        assertEquals(8 + 3 + 4 + 12, packet.length);
        assertEquals("PRODUCT1", new String(packet, 0, 8));
        assertEquals(0x14, packet[8]);
        assertEquals(4, packet[9]);
        assertEquals(12, packet[10]);
        assertEquals("home", new String(packet, 11, 4));
        assertEquals("aabbccddeeff", new String(packet, 15, 12));

        // A null MAC gives a zero MAC length and no MAC bytes, so 8 + 3 + 4 = 15 bytes.
        byte[] noMac = WifiUtils.buildDevicePacket(activity, "PRODUCT1", "home", null, (byte) 0);
        assertEquals(15, noMac.length);
        assertEquals(0, noMac[10]);
    }

    @Test
    public void addressedPacketAppendsIpAndPortOnlyWhenGiven() {
        byte[] device = WifiUtils.buildDevicePacket(activity, "PRODUCT1", "home", null, (byte) 0);
        byte[] addressed = WifiUtils.buildAddressedPacket(activity, "192.168.4.1", (short) 8080, "PRODUCT1", "home", null,
                (byte) 0);
        // The addressed packet starts with the exact device packet, and only the six address and
        // port bytes follow it.
        assertArrayEquals(device, Arrays.copyOf(addressed, device.length));
        assertArrayEquals(new byte[] {(byte) 192, (byte) 168, 4, 1, 0x1F, (byte) 0x90},
                Arrays.copyOfRange(addressed, device.length, addressed.length));
        // With a null IP nothing is appended and the result equals the plain device packet.
        assertArrayEquals(device,
                WifiUtils.buildAddressedPacket(activity, null, (short) 8080, "PRODUCT1", "home", null, (byte) 0));
    }

    @Test
    public void securityFromCapabilitiesAndScannedSsid() {
        // A string that mentions WEP ranks 1 even beside WPA, matching ignores case, WPA2 ranks 4,
        // and anything else or null ranks 0.
        assertEquals(1, WifiUtils.getSecurityType("[WPA-PSK][WEP]"));
        assertEquals(2, WifiUtils.getSecurityType("[wpa-psk-tkip]"));
        assertEquals(4, WifiUtils.getSecurityType("[WPA2-PSK-CCMP]"));
        assertEquals(0, WifiUtils.getSecurityType("[ESS]"));
        assertEquals(0, WifiUtils.getSecurityType(null));
        assertEquals(1, WifiUtils.getSecurityLevel("[WEP]"));
        assertEquals(2, WifiUtils.getSecurityLevel("[WPA-PSK]"));
        assertEquals(4, WifiUtils.getSecurityLevel("[WPA2-PSK]"));
        assertEquals(0, WifiUtils.getSecurityLevel(null));

        // The level comes from the scan result whose SSID matches, and an SSID that was not
        // scanned gives 0.
        assertEquals(4, WifiUtils.getSecurityLevelForSsid(activity, "home"));
        assertEquals(0, WifiUtils.getSecurityLevelForSsid(activity, "elsewhere"));
        assertEquals(0, WifiUtils.getSecurityLevelForSsid(activity, ""));
    }

    @Test
    public void localIpComesFromDhcpElseFromTheInterfaces() {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the lowest octet in the low byte, so this int reads back as 192.168.1.23.
        dhcp.ipAddress = (23 << 24) | (1 << 16) | (168 << 8) | 192;
        wifi.setDhcpInfo(dhcp);
        assertEquals("192.168.1.23", WifiUtils.getLocalIpAddress(activity));

        wifi.setDhcpInfo(new DhcpInfo());
        String fromInterfaces = WifiUtils.getIpFromNetworkInterfaces();
        assertEquals(fromInterfaces == null ? "0.0.0.0" : fromInterfaces, WifiUtils.getLocalIpAddress(activity));
    }

    @Test
    public void hexAndRandomStrings() {
        byte[] bytes = {0x0A, (byte) 0xFF, 0x10};
        // Lowercase pairs each followed by a space, with null giving an empty string; the upper
        // variant has no separators.
        assertEquals("0a ff 10 ", WifiUtils.bytesToHexWithSpaces(bytes));
        assertEquals("", WifiUtils.bytesToHexWithSpaces(null));
        assertEquals("0AFF10", WifiUtils.bytesToHexUpper(bytes));

        // The no-argument form gives 8 characters of lowercase letters and digits, and a length of
        // 0 gives an empty string.
        assertTrue(WifiUtils.generateRandomString().matches("[a-z0-9]{8}"));
        assertTrue(WifiUtils.generateRandomString(40).matches("[a-z0-9]{40}"));
        assertEquals("", WifiUtils.generateRandomString(0));
    }
}
