/*
 * Holds one scanned beacon: its Bluetooth device, name, uuid, raw service data, signal strength,
 * estimated distance and last-seen time. Major and minor are never set from outside but parsed
 * lazily from the hex service data. The natural ordering puts the strongest signal first, which
 * the scan callback's sort relies on.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

import android.bluetooth.BluetoothDevice;

@SuppressWarnings("ALL")
public class BeaconDevice implements Comparable{
	private BluetoothDevice bluetoothDevice;
	private String name;
	private boolean connected;
	private String uuid;
	private int major;
	private int minor;
	private int rssi;
	private double distance;
	private String serviceData;
	private int battery;
	private long lastSeen;

	public long getLastSeen() {
		return lastSeen;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	public BluetoothDevice getBluetoothDevice() {
		return bluetoothDevice;
	}

	public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
		this.bluetoothDevice = bluetoothDevice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setServiceData(String serviceData) {
		this.serviceData = serviceData;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * The order is reversed: rssi -50 against -70 returns -1, so the stronger -50 sorts first, and
	 * equal values give 0.
	 */
	public int compareRssi(BeaconDevice o) {
		if (this.rssi < o.rssi)
			return 1;
		else if (this.rssi == o.rssi)
			return 0;
		else
			return -1;
	}

	@Override
	public int compareTo(Object o) {
		return compareRssi((BeaconDevice) o);
	}

	/**
	 * Parsed on the first call and kept while non-zero. With 16 or more chars, chars 8 to 11 are
	 * read as hex; with 14 or 15 chars, chars 6 to 9; shorter data gives -1. For example, "00A1"
	 * in that range yields 161. A result of 0 is parsed again on every call.
	 */
	public int getMajor() {
		if(major==0){
			String sm;
			int len = serviceData.length();
			if (len >= 16)
				sm = serviceData.substring(8, 12);
			else if (len >= 14)
				sm = serviceData.substring(6, 10);
			else
				sm = "-1";
			major = Integer.parseInt(sm, 16);
		}
		return major;
	}

	/**
	 * Same scheme as getMajor, using the four hex chars right after major's: 12 to 15, or 10 to 13
	 * for 14 or 15 chars.
	 */
	public int getMinor() {
		if(minor==0){
			String sm;
			int len = serviceData.length();
			if (len >= 16)
				sm = serviceData.substring(12, 16);
			else if (len >= 14)
				sm = serviceData.substring(10, 14);
			else
				sm = "-1";
			minor = Integer.parseInt(sm, 16);
		}
		return minor;
	}


	public String getName() {
		return name;
	}

	public String getUuid() {
		return uuid;
	}

	public double getDistance() {
		return distance;
	}

	public int getRssi() {
		return rssi;
	}

	@Override
	public String toString() {
		// Calls getMajor and getMinor, so printing may parse and cache them.
		return "BeaconDevice{" +
				"battery=" + battery +
				", bluetoothDevice=" + bluetoothDevice +
				", name='" + name + '\'' +
				", uuid='" + uuid + '\'' +
				", major='" + getMajor() + '\'' +
				", minor='" + getMinor() + '\'' +
				", rssi=" + rssi +
				", Distance=" + distance +
				", CONN=" + connected +
				", serviceData='" + serviceData + '\'' +
				'}';
	}
}
