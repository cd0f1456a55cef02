/*
 * Maps promotion group names to constants; each constant's stored name equals its identifier, so
 * the lookup accepts the same text name() returns and falls back to UNRECOGNIZED.
 */
package com.selnonia.core.constant;

public enum PromotionGroup {
    DBLMIN_ADVAN_GRP ("DBLMIN_ADVAN_GRP", "Double Minute Advantage Card Group of Esns"), 
    DBLMIN_GRP ("DBLMIN_GRP", "One Year Double Minute Promotion Group"), 
    DBLMN_3390_GRP ("DBLMN_3390_GRP", "Double Minute 3390 Group of Esns"), 
    DBLMN_ACT2_GRP ("DBLMN_ACT2_GRP", "esns to receive double minutes on Act and 365 days"), 
    DBLMN_ACT3_GRP ("DBLMN_ACT3_GRP", "ESN receive 200 Minutes on activation"), 
    DBLMN_ACT4_GRP ("DBLMN_ACT4_GRP", "Partner Distributor"), 
    DBLMN_ACTL_GRP ("DBLMN_ACTL_GRP", "ESN receive 68 Minutes on activation"), 
    DBLMN_ACT_GRP ("DBLMN_ACT_GRP", "esns to receive double minutes on activation"), 
    LG225DBLMN_GRP ("LG225DBLMN_GRP", "TFLG0225P4DMTP group of esns to receive double minutes"), 
    RTAUG07DBL_GRP ("RTAUG07DBL_GRP", "Buy 5 Airtime cards get double minutes for life Group"), 
    RTDBL02_GRP ("RTDBL02_GRP", "Buy 2 Airtime cards get 20 bonus minutes Group"), 
    X3XMN_ACT_GRP ("X3XMN_ACT_GRP", "esns to receive TRIPLE minutes on activation"),
    X3XMN_GRP ("X3XMN_GRP", "One Year Triple Minute Promotion Group"),
    UNRECOGNIZED("UNRECOGNIZED","UNRECOGNIZED");
    
    
    /**
     * Public and mutable; getName and the lookup read it, so assigning it changes which input
     * string resolves to this constant.
     */
    public String name;
    
    
    private PromotionGroup(String name, String description) {
        this.name = name;
    }
    
    public static PromotionGroup getPromotionGroupName(String name) {
        PromotionGroup promotionGroupName = UNRECOGNIZED;
        for (PromotionGroup pGName : PromotionGroup.values()) {
            // Uses case-sensitive equals, unlike BusinessOrganization, so "dblmin_grp" yields
            // UNRECOGNIZED; null also yields UNRECOGNIZED since equals(null) is false, and the
            // first match ends the scan.
            if (pGName.getName().equals(name)) {
                promotionGroupName = pGName;
                break;
            }
        }
        
        return promotionGroupName;
    }
    
    public String getName() {
        return this.name;
    }

}
