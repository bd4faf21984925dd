package com.calsalio.module.bean;

import java.io.Serializable;

/**
 * Wi-Fi network of a ModuleBean: the working router or the device's AP. Serializable like the
 * bean that holds it.
 */
public class WiFiBean implements Serializable {
}
