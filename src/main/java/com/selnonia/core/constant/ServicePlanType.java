/*
 * Maps short plan type labels to constants. getServicePlanType returns the first constant whose
 * label equals the input exactly, case included. Null, unknown or empty input gives
 * NO_SERVICE_PLAN_TYPE.
 */
package com.selnonia.core.constant;

public enum ServicePlanType {	
	MEGA_CARD_SERVICE_PLAN_TYPE("Mega Card"),
	MEGA_CARD_750_SERVICE_PLAN_TYPE("Mega750"),
	UNLIMITED_ILD_SERVICE_PLAN_TYPE("Unlimited ILD"),
	NO_SERVICE_PLAN_TYPE(""),	
	PAYGO("PAYGO"),
	MONTHLY("MONTHLY");
			
	private String type;
	
	ServicePlanType(String type) {
		this.type = type;		
	}

	public String getType() {
		return type;
	}
	
	public static ServicePlanType getServicePlanType(String type) {
		ServicePlanType servicePlanType = NO_SERVICE_PLAN_TYPE;
		for (ServicePlanType sPType : values()) {
			if (sPType.getType().equals(type)) {
				servicePlanType = sPType;
				break;
			}
		}
		return servicePlanType;
	}
}
