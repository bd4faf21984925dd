/*
 * Bundles a device channel and an HTTP transport as a ModuleContext, the type
 * ModuleController.setContext accepts.
 */
package com.calsalio.module.api;

import com.calsalio.module.api.interfaces.DeviceChannel;
import com.calsalio.module.api.interfaces.HttpTransport;
import com.calsalio.module.base.ModuleContext;

/**
 * ModuleContext that holds the caller's device channel and HTTP transport.
 */
public class ModuleSession extends ModuleContext {

    private DeviceChannel channel;
    private HttpTransport transport;


    /**
     * Leaves both channel and transport null until the setters run.
     */
    public ModuleSession() {
    }


    /**
     * Stores both references as given; neither is checked for null.
     */
    public ModuleSession(DeviceChannel channel, HttpTransport transport) {
        this.channel = channel;
        this.transport = transport;
    }


    public DeviceChannel getChannel() {
        return channel;
    }

    public void setChannel(DeviceChannel channel) {
        this.channel = channel;
    }

    public HttpTransport getTransport() {
        return transport;
    }

    public void setTransport(HttpTransport transport) {
        this.transport = transport;
    }

}
