/*
 * Maps source system names to constants, ignoring case: getSystemSource("ivr") returns IVR, while
 * null or unknown text returns UNRECOGNIZED. toString and getName both give the stored label.
 */
package com.selnonia.core.constant;

public enum SystemSource {
	WEB("WEB"),
	WEBCSR("WEBCSR"),
	IVR("IVR"),
	BATCH("BATCH"),
	HANDSET("HANDSET"),
	UNRECOGNIZED("UNRECOGNIZED");
	
	private String name;
	
	SystemSource (String name) {
		this.name = name;
	}
	
	public static SystemSource getSystemSource(String name) {
		SystemSource systemSource = UNRECOGNIZED;
		for (SystemSource ss : values()) {
			if (ss.name.equalsIgnoreCase(name)) {
				systemSource = ss;
				break;
			}
		}
		return systemSource;
	}

	@Override
	public String toString() {
		return name;
	}

	public String getName() {
		return name;
	}
}
