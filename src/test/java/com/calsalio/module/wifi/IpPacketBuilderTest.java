/*
 * Pins down IpPacketBuilder's byte layout. Router mode sends the data, then the target's address
 * bytes and port. Direct mode sends the target first, then the data, then one byte holding the
 * phone's last octet, or 0 when the phone address is empty or invalid. Address checks and parsing
 * are also covered.
 */
package com.calsalio.module.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpPacketBuilderTest {
    private static final byte[] TARGET = {(byte) 192, (byte) 168, 4, 1, 0x1F, (byte) 0x90};

    private static byte[] join(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void routerModePutsDataBeforeTheTarget() throws Exception {
        assertArrayEquals(join("hi".getBytes(), TARGET),
                IpPacketBuilder.buildPacket("10.0.0.5", "192.168.4.1", (short) 8080, "hi", true));
    }

    @Test
    public void directModeTagsThePacketWithThePhonesLastOctet() throws Exception {
        assertArrayEquals(join(TARGET, "hi".getBytes(), new byte[] {(byte) 200}),
                IpPacketBuilder.buildPacket("10.0.0.200", "192.168.4.1", (short) 8080, "hi", false));
        assertArrayEquals(join(TARGET, "hi".getBytes(), new byte[] {0}),
                IpPacketBuilder.buildPacket("", "192.168.4.1", (short) 8080, "hi", false));
        // An address starting with 0 is treated like the empty one, matching isValidIp's rejection
        // of 0.1.1.1.
        assertArrayEquals(join(TARGET, "hi".getBytes(), new byte[] {0}),
                IpPacketBuilder.buildPacket("0.1.2.3", "192.168.4.1", (short) 8080, "hi", false));
    }

    @Test
    public void validatesAndParsesAddresses() {
        assertTrue(IpPacketBuilder.isValidIp("192.168.1.1"));
        assertTrue(IpPacketBuilder.isValidIp("10.001.0.255"));
        assertFalse(IpPacketBuilder.isValidIp("0.1.1.1"));
        assertFalse(IpPacketBuilder.isValidIp("256.1.1.1"));
        assertFalse(IpPacketBuilder.isValidIp("1.2.3"));
        assertFalse(IpPacketBuilder.isValidIp(null));
        // Octet 200 becomes the signed byte -56; a short address is padded with zeros, so 1.2
        // gives 1, 2, 0, 0.
        assertArrayEquals(new byte[] {(byte) 192, (byte) 168, 1, -56}, IpPacketBuilder.parseIpBytes("192.168.1.200"));
        assertArrayEquals(new byte[] {1, 2, 0, 0}, IpPacketBuilder.parseIpBytes("1.2"));
    }
}
