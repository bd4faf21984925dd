/*
 * Runs the library end to end under Robolectric. It fakes a phone that sees one WPA2 router and
 * holds a DHCP address, then registers ApModule by class and takes the built instance back by its
 * id. A ModuleBean is filled with the device address, port, product id and scanned router.
 * Initializing the module hands the addressed device packet to the listener, which prints it in
 * hex. The phone's address then feeds the router-mode and direct-mode packets for the same target.
 */
package com.calsalio.sdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.calsalio.module.ModuleRegistry;
import com.calsalio.module.api.ModuleSession;
import com.calsalio.module.base.BaseModule;
import com.calsalio.module.bean.ModuleBean;
import com.calsalio.module.callback.ModuleCallback;
import com.calsalio.module.callback.StatusListener;
import com.calsalio.module.wifi.IpPacketBuilder;
import com.calsalio.module.wifi.WifiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Collections;

/**
 * The host app's part, with Robolectric standing in for the app and its phone: registers a module,
 * has it build a device's packet, and prints what the library computed.
 * Run: mvn -q test -Dtest=ModuleExample
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample {

    /** A module that sends the router's Wi-Fi to a device in AP mode. */
    public static class ApModule extends BaseModule {
        public int getModuleId() {
            return 7;
        }

        /**
         * keyBean must be a ModuleBean with a scan result set, or the cast or the SSID read fails.
         * The product id is zero-padded to the eight header characters, so 1024 becomes 00001024.
         */
        public int initialize(Activity activity, Object keyBean, StatusListener listener) {
            ModuleBean<?, ?> bean = (ModuleBean<?, ?>) keyBean;
            ScanResult router = bean.getScanResult();
            // The port is narrowed to short: 8266 keeps its value, but ports above 32767 would
            // turn negative.
            listener.onData(WifiUtils.buildAddressedPacket(activity, bean.getIp(), (short) bean.getPort(),
                    String.format("%08d", bean.getProductId()), router.SSID, router.BSSID, (byte) 0));
            return 0;
        }

        /**
         * These lifecycle methods do nothing and return 0; the run below calls only initialize.
         */
        public int bind(Object keyBean, ModuleCallback callback) {
            return 0;
        }

        public int getStatus() {
            return 0;
        }

        public void pause() {
        }

        public void resume() {
        }

        public int start(Activity activity, Object userInfo) {
            return 0;
        }

        public void stop() {
        }

        public void release() {
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWifiManager wifi = shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE));
        ScanResult router = ShadowScanResult.newInstance("HomeRouter", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK-CCMP]", -45, 2437);
        wifi.setScanResults(Collections.singletonList(router));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = (23 << 24) | (1 << 16) | (168 << 8) | 192; // 192.168.1.23, lowest octet first
        wifi.setDhcpInfo(dhcp);

        ModuleRegistry registry = ModuleRegistry.getInstance();
        registry.registerClass(ApModule.class);
        // registerClass keys the new instance by the 7 it reports from getModuleId, so the lookup
        // finds it there.
        ApModule module = registry.getModule(7);
        module.setContext(new ModuleSession());
        System.out.println("module id: " + module.getModuleId());

        ModuleBean<Object, ApModule> bean = new ModuleBean<>();
        bean.setModule(module);
        // The bean gets the same ModuleSession just set on the module, read back through its
        // context field.
        bean.setNetWorkApi((ModuleSession) module.context);
        bean.setProductId(1024);
        bean.setIp("192.168.4.1");
        bean.setPort(8266);
        bean.setScanResult(router);
        module.initialize(activity, bean, new StatusListener() {
            public void onStatus(int status, String msg) {
            }

            public void onData(Object packet) {
                System.out.println("device packet: " + WifiUtils.bytesToHexWithSpaces((byte[]) packet));
            }

            public void onFailure(int type, String info) {
            }
        });

        String phoneIp = WifiUtils.getLocalIpAddress(activity);
        System.out.println("phone ip: " + phoneIp);
        System.out.println("router mode: " + WifiUtils.bytesToHexWithSpaces(
                IpPacketBuilder.buildPacket(phoneIp, bean.getIp(), (short) bean.getPort(), "hello", true)));
        // Direct mode puts the target first and ends with byte 23, the phone's last octet.
        System.out.println("direct mode: " + WifiUtils.bytesToHexWithSpaces(
                IpPacketBuilder.buildPacket(phoneIp, bean.getIp(), (short) bean.getPort(), "hello", false)));
        // With no phone address, the direct-mode packet ends in 0 instead of 23.
        System.out.println("direct mode, no phone ip: " + WifiUtils.bytesToHexWithSpaces(
                IpPacketBuilder.buildPacket("", bean.getIp(), (short) bean.getPort(), "hello", false)));
    }
}
