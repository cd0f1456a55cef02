/*
 * Maps plan display names to constants. getServicePlanType compares the input case-sensitively
 * against each label in declaration order and returns the first match. Null or unknown text gives
 * UNRECOGNIZED, and so does "", whose label is empty.
 */
package com.selnonia.core.constant;

public enum ServicePlanName {	
	MEGA_CARD_PLAN("Net10 Mega Card"),
	MEGA_CARD_BYOP_PLAN("Net10 Mega Card BYOP"),
	UNLIMITED_ILD_PLAN("Net10 Unlimited ILD"),
	MEGA_CARD_750_PLAN("Net10 Mega Card 750 Minutes"),
	PAY_GO_PLAN("Net10 Pay Go"),
	UNRECOGNIZED("");
			
	private String name;
	
	ServicePlanName(String name) {
		this.name = name;		
	}

	public String getName() {
		return name;
	}
	
	public static ServicePlanName getServicePlanType(String name) {
		ServicePlanName servicePlanName = UNRECOGNIZED;
		for (ServicePlanName sPName : values()) {
			if (sPName.getName().equals(name)) {
				servicePlanName = sPName;
				break;
			}
		}
		return servicePlanName;
	}
}
