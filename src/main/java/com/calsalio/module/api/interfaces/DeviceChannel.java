package com.calsalio.module.api.interfaces;

import com.calsalio.module.bean.ModuleBean;

/**
 * Device Channel Abstract layers
 */

public interface DeviceChannel {
    /**
     * open device comm
     */
    void open();


    /**
     * set frame protocol encode&decode
     *
     * @param codec frame data
     */
    void setCodec(FrameCodec codec);

    /**
     * send data to device
     */
    void send(ModuleBean bean,short cmd,byte[] content);
    /**
     * receive data from device
     *
     * @param bytes
     */
    void receive(Object bytes);


    /**
     * @param url
     */
    void sendFrame(String url,int port,short cmd,byte[] content);

    /**
     * Takes no cmd, unlike send and sendFrame. The caller supplies the whole payload and the
     * destination ip and port.
     */
    void sendRaw(String ip,int port, byte[] content);

}
