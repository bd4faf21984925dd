/*
 * Round-trips a ModuleBean through Java serialization and checks that its data, port and both
 * WiFiBeans come back. It then checks that clone gives a new bean that shares the same WiFiBean
 * objects while keeping its own primitive fields.
 */
package com.calsalio.module.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ModuleBeanTest {
    @Test
    public void serializesWithItsWiFiBeansAndClonesShallow() throws Exception {
        ModuleBean<String, String> bean = new ModuleBean<>("payload");
        bean.setRouterWiFi(new WiFiBean());
        bean.setApWiFi(new WiFiBean());
        bean.setPort(8266);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        // Deserializing builds a new object graph, so non-null WiFiBeans here show both were
        // written with the bean.
        ModuleBean<?, ?> copy = (ModuleBean<?, ?>) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("payload", copy.getData());
        assertEquals(8266, copy.getPort());
        assertNotNull(copy.getRouterWiFi());
        assertNotNull(copy.getApWiFi());

        ModuleBean<String, String> clone = bean.clone();
        assertNotSame(bean, clone);
        // The clone is shallow: it holds the very same router WiFiBean reference, not a copy.
        assertSame(bean.getRouterWiFi(), clone.getRouterWiFi());
        // The int port is copied by value, so changing the clone leaves the original at 8266.
        clone.setPort(1);
        assertEquals(8266, bean.getPort());
    }
}
