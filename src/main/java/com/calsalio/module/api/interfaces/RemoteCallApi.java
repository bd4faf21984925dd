package com.calsalio.module.api.interfaces;

/**
 * Server API interface
 */

public interface RemoteCallApi extends HttpTransport {



    /**
     * auto connect device
     *
     * @param callback
     */
    void connect(ResultCallback callback);

    /**
     * @param address
     * @param port
     * @param callback
     * @see #connect(ResultCallback)
     */
    void connectTo(String address, int port, ResultCallback callback);


    /**
     * subscribe device
     *
     * @param devMac
     * @param callback
     * @see #connect(ResultCallback)
     */
    void subscribe(String devMac, ResultCallback callback);

    /**
     * subscribe device on bind device address
     *
     * @param address
     * @param devMac
     * @param params   serialized string
     * @param callback
     */
    void subscribeTo(String address,String devMac, String params, ResultCallback callback);

    /**
     * @param devMac
     * @param callback
     */
    void unsubscribe(String devMac, ResultCallback callback);

    /**
     * @param address
     * @param devMac
     * @param params   serialized string
     * @param callback
     */
    void unsubscribeFrom(String address, String devMac, String params, ResultCallback callback);


}
