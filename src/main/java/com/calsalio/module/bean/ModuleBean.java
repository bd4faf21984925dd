/*
 * Carries one device's identifiers, address, protocol bytes, Wi-Fi settings, credentials and
 * binding data; DeviceChannel.send takes it along with a command and content. T types the free
 * data payload and TM the attached module object. Every field is a plain get/set property holding
 * its Java default until set. clone copies the bean shallowly, and toString prints every field.
 */
package com.calsalio.module.bean;

import android.net.wifi.ScanResult;

import com.calsalio.module.api.ModuleSession;

import java.io.Serializable;

public class ModuleBean<T, TM> implements Serializable, Cloneable {

	/**
	 * Numeric fields stay 0 and references null until a setter runs; no setter checks ranges or
	 * formats.
	 */
	private int productId;
	private int moduleId;
	private String devMacAddr;
	private int devType;
	private int devSubType;
	private String ip;
	private int port;
	/**
	 * protocolHead and protocolVersion are signed bytes, so values above 127 read back negative.
	 */
	private byte protocolHead;
	private int bindType;
	private int brandId;
	private byte protocolVersion;
	private String apPassword;
	private WiFiBean routerWiFi;// 工作路由信息
	private WiFiBean ApWiFi;// 设备的AP信息
	private int hostType;
	private String appId;
	private String appSecret;
	private ScanResult scanResult;
	/**
	 * Session giving access to the caller's DeviceChannel and HttpTransport for this device.
	 */
	private ModuleSession netWorkApi;
	private String bindCode;
	private String radioCastName;

	/**
	 * Set by the one-argument constructor or setData; the no-argument constructor leaves it null.
	 */
	private T data;
	private TM module;


	public ModuleBean() {
	}

	public int getBindType() {
		return bindType;
	}

	public void setBindType(int bindType) {
		this.bindType = bindType;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public byte getProtocolHead() {
		return protocolHead;
	}

	public void setProtocolHead(byte protocolHead) {
		this.protocolHead = protocolHead;
	}

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(byte protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public ModuleSession getNetWorkApi() {
		return netWorkApi;
	}

	public void setNetWorkApi(ModuleSession netWorkApi) {
		this.netWorkApi = netWorkApi;
	}

	public String getBindCode() {
		return bindCode;
	}

	public void setBindCode(String bindCode) {
		this.bindCode = bindCode;
	}

	/**
	 * Sets only the payload; every other field keeps its default.
	 */
	public ModuleBean(T data) {

		this.data = data;
	}

	public TM getModule() {
		return module;
	}
	public void setModule(TM module) {
		this.module = module;
	}

	public WiFiBean getApWiFi() {
		return ApWiFi;
	}

	public void setApWiFi(WiFiBean apWiFi) {
		ApWiFi = apWiFi;
	}

	public String getApPassword() {
		return apPassword;
	}

	public void setApPassword(String apPassword) {
		this.apPassword = apPassword;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public String getDevMacAddr() {
		return devMacAddr;
	}

	public void setDevMacAddr(String devMacAddr) {
		this.devMacAddr = devMacAddr;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getDevSubType() {
		return devSubType;
	}

	public void setDevSubType(int devSubType) {
		this.devSubType = devSubType;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public WiFiBean getRouterWiFi() {
		return routerWiFi;
	}

	public void setRouterWiFi(WiFiBean routerWiFi) {
		this.routerWiFi = routerWiFi;
	}

	public int getHostType() {
		return hostType;
	}

	public void setHostType(int hostType) {
		this.hostType = hostType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public ScanResult getScanResult() {
		return scanResult;
	}

	public void setScanResult(ScanResult scanResult) {
		this.scanResult = scanResult;
	}

	public String getRadioCastName() {
		return radioCastName;
	}

	public void setRadioCastName(String radioCastName) {
		this.radioCastName = radioCastName;
	}

	/**
	 * Lists all 23 fields in declaration order, except that netWorkApi moves to the end. Nested
	 * objects print through their own toString, and null references print as "null".
	 */
	@Override
	public String toString() {
		return "ModuleBean{" +
				"productId=" + productId +
				", moduleId=" + moduleId +
				", devMacAddr='" + devMacAddr + '\'' +
				", devType=" + devType +
				", devSubType=" + devSubType +
				", ip='" + ip + '\'' +
				", port=" + port +
				", protocolHead=" + protocolHead +
				", bindType=" + bindType +
				", brandId=" + brandId +
				", protocolVersion=" + protocolVersion +
				", apPassword='" + apPassword + '\'' +
				", routerWiFi=" + routerWiFi +
				", ApWiFi=" + ApWiFi +
				", hostType=" + hostType +
				", appId='" + appId + '\'' +
				", appSecret='" + appSecret + '\'' +
				", scanResult=" + scanResult +
				", bindCode='" + bindCode + '\'' +
				", radioCastName='" + radioCastName + '\'' +
				", data=" + data +
				", module=" + module +
				", netWorkApi=" + netWorkApi +
				'}';
	}

	@Override
	public ModuleBean<T,TM> clone() {
        ModuleBean<T,TM> bean=null;
        try{
            // Object.clone copies field by field, so the copy shares routerWiFi, ApWiFi,
            // scanResult, netWorkApi, data and module with the original, and changing one of those
            // objects shows in both beans.
            bean = (ModuleBean<T,TM>)super.clone();
        }catch(CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, and this
            // class does; if the exception were caught here, the method would return null.
            e.printStackTrace();
        }
        return bean;
    }
}
