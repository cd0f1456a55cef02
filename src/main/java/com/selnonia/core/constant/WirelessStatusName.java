/*
 * Maps wireless status text to constants, ignoring case, with UNKNOW for null or unknown text.
 * toString returns the label, e.g. "CarrierPending".
 */
package com.selnonia.core.constant;

public enum WirelessStatusName {

	ACTIVE("Active"),
	INACTIVE("Inactive"),
	OBSOLETE("Obsolete"),
	STOLEN("Stolen"),	
	UNKNOW("Unknow"),
	CARRIER_PENDING("CarrierPending");
		
	private String name;
	
	WirelessStatusName(String name){
		this.name = name;
	}
	
	public static WirelessStatusName getStatusName(String name) {
		// The loop has no break, so a later match would win, but the labels differ even ignoring
		// case, so at most one matches.
		WirelessStatusName statusName = UNKNOW;
		for (WirelessStatusName bo : values()) {
			if (bo.name.equalsIgnoreCase(name)) {
				statusName = bo;
			}
		}
		return statusName;
	}

	@Override
	public String toString() {
		return name;
	}
	
	public String getName(){
		return name;
	}
}
