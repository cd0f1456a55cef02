/*
 * Maps promotion type labels to constants by exact, case-sensitive match on the label, returning
 * UNRECOGNIZED for null or unknown input.
 */
package com.selnonia.core.constant;

public enum PromotionType {
    ACTIVATION_COMBO ("ActivationCombo"),
    RUNTIME ("Runtime"), 
    PROMO_CODE ("Promocode"), 
    REPLACEMENT ("Replacement"),
    CUSTOMER_SERVICE ("Customer Service"), 
    BP_REDEMPTION ("BPRedemption"), 
    BP_ENROLLMENT ("BPEnrollment"), 
    ACTIVATION ("Activation"),
    ENROLLMENT ("Enrollment"), 
    INFORMATIONAL ("Informational"), 
    INTERNAL_USE ("Internal Use"), 
    MONEYCARD ("Moneycard"),
    REDEMPTION ("Redemption"), 
    UNRECOGNIZED("UNRECOGNIZED");

    /**
     * Public and mutable; the lookup reads it through getType, so reassigning it changes which
     * label matches.
     */
    public String type;


    private PromotionType(String type) {
        this.type = type;
    }

    public static PromotionType getPromotionType(String type) {
        PromotionType promoType = UNRECOGNIZED;
        for (PromotionType promotionType : PromotionType.values()) {
            // Matches the label, not the identifier: "Customer Service" gives CUSTOMER_SERVICE,
            // but "CUSTOMER_SERVICE" or "customer service" gives UNRECOGNIZED.
            if (promotionType.getType().equals(type)) {
                promoType = promotionType;
                break;
            }
        }

        return promoType;
    }

    public String getType() {
        return this.type;
    }
}
