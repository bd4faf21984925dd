/*
 * Pluggable frame encoder that a DeviceChannel takes through setCodec.
 */
package com.calsalio.module.api.interfaces;

public interface FrameCodec {

    void encode(Object dat);

    short getFrameType();
}
