/*
 * Pins down the code lookups, which map a number or text to a constant. Each lookup also has a
 * fallback for unmatched input: usually an UNRECOGNIZED-style constant, but for some a different
 * default or null. The cases record which lookups ignore case, which trim their input, and which
 * need exact text. Any change to matching rules should keep these cases passing.
 */
package com.selnonia.core.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selnonia.core.bean.SourceSystem;

public class CodesTest {

    @Test
    public void sourceSystemsAreMatchedThroughSystemSource() {
        // Matching here ignores case: "ivr", "WebCsr" and "batch" all match, while null and
        // unknown names do not.
        assertTrue(SourceSystem.isIvrSystem("ivr"));
        assertFalse(SourceSystem.isIvrSystem("WEB"));
        assertTrue(SourceSystem.isCSRSystem("WebCsr"));
        assertFalse(SourceSystem.isCSRSystem(null));
        assertTrue(SourceSystem.doesSourceSystemExist("batch"));
        assertFalse(SourceSystem.doesSourceSystemExist("FAX"));
    }

    @Test
    public void actionTypesByCodeTextNameAndHolder() {
        // An unknown numeric code falls back to UNRECOGNIZED.
        assertSame(ActionType.REDEMPTION, ActionType.getActionType(6));
        assertSame(ActionType.UNRECOGNIZED, ActionType.getActionType(7777));
        assertSame(ActionType.PORT_CREDIT, ActionType.getActionType("111"));
        // The string lookup does not trim, so " 6" is unrecognized, and null is too.
        assertSame(ActionType.UNRECOGNIZED, ActionType.getActionType(" 6"));
        assertSame(ActionType.UNRECOGNIZED, ActionType.getActionType((String) null));
        // Lookup by name uses the display text with its space and ignores case, so the identifier
        // form CUST_SERVICE fails.
        assertSame(ActionType.CUST_SERVICE, ActionType.getActionTypeByName("cust service"));
        assertSame(ActionType.UNRECOGNIZED, ActionType.getActionTypeByName("CUST_SERVICE"));
        // QUEUED itself serves as an ActionTypeAware holder, and a null holder gives UNRECOGNIZED.
        assertSame(ActionType.QUEUED, ActionType.getActionType((ActionTypeAware) ActionType.QUEUED));
        assertSame(ActionType.UNRECOGNIZED, ActionType.getActionType((ActionTypeAware) null));
        assertEquals("401", ActionType.QUEUED.getActionTypeAsString());
        // toString gives the code, " : ", and then the display name.
        assertEquals("8 : CUST SERVICE", ActionType.CUST_SERVICE.toString());
    }

    @Test
    public void businessOrganizationsIgnoreCase() {
        assertTrue(BusinessOrganization.isNet10("net10"));
        assertTrue(BusinessOrganization.isStraightTalk("Straight_Talk"));
        assertTrue(BusinessOrganization.isSelnonia("SELNONIA"));
        assertFalse(BusinessOrganization.isSelnonia(null));
        // Case is ignored, but the spaced form "NET 10" is not recognized.
        assertSame(BusinessOrganization.UNRECOGNIZED, BusinessOrganization.getBusinessOrganization("NET 10"));
    }

    @Test
    public void labelLookupsFallBackWhenUnknown() {
        // The carrier lookup ignores case, and null gives NO_NAME.
        assertSame(CarrierName.ATT_WIRELESS, CarrierName.getCarrierName("at&t wireless"));
        assertSame(CarrierName.PIONEER_ENID_CELLULAR, CarrierName.getCarrierName("PIONEER ENID CELLULAR"));
        assertSame(CarrierName.NO_NAME, CarrierName.getCarrierName(null));
        assertSame(ContactConstants.CONFIRMED, ContactConstants.getContactConstants("2"));
        assertSame(ContactConstants.UNRECOGNIZED, ContactConstants.getContactConstants("3"));
        // Scenario codes may be negative, and unknown ones give UNRECOGNIZED.
        assertSame(GenCodesScenario.NO_PLAN_CHANGE_BUT_MEGA_CARD_750, GenCodesScenario.getGenCodesScenario(-3));
        assertSame(GenCodesScenario.UNRECOGNIZED, GenCodesScenario.getGenCodesScenario(99));
        assertSame(PromotionGroup.DBLMIN_GRP, PromotionGroup.getPromotionGroupName("DBLMIN_GRP"));
        // The promotion group lookup is case-sensitive.
        assertSame(PromotionGroup.UNRECOGNIZED, PromotionGroup.getPromotionGroupName("dblmin_grp"));
        assertSame(PromotionType.CUSTOMER_SERVICE, PromotionType.getPromotionType("Customer Service"));
        assertSame(PromotionType.UNRECOGNIZED, PromotionType.getPromotionType(null));
        assertSame(ServicePlanName.PAY_GO_PLAN, ServicePlanName.getServicePlanType("Net10 Pay Go"));
        // The plan name lookup is case-sensitive as well.
        assertSame(ServicePlanName.UNRECOGNIZED, ServicePlanName.getServicePlanType("net10 pay go"));
        assertSame(ServicePlanType.MEGA_CARD_750_SERVICE_PLAN_TYPE, ServicePlanType.getServicePlanType("Mega750"));
        // A null plan type gives NO_SERVICE_PLAN_TYPE rather than an UNRECOGNIZED constant.
        assertSame(ServicePlanType.NO_SERVICE_PLAN_TYPE, ServicePlanType.getServicePlanType(null));
        assertSame(SystemSource.WEBCSR, SystemSource.getSystemSource("webcsr"));
        assertSame(SystemSource.UNRECOGNIZED, SystemSource.getSystemSource(null));
        // The status lookup ignores case, and null gives UNKNOW.
        assertSame(WirelessStatusName.CARRIER_PENDING, WirelessStatusName.getStatusName("carrierpending"));
        assertSame(WirelessStatusName.UNKNOW, WirelessStatusName.getStatusName(null));
    }

    @Test
    public void otaPendingErrorsAndRefillTypesAreTrimmed() {
        // The input is trimmed, and an unknown or null number gives null instead of a constant.
        assertSame(OTAPendingError.OTA_REDEMPTION_15_MINS, OTAPendingError.getErrorNumber(" 4001 "));
        assertNull(OTAPendingError.getErrorNumber("4003"));
        assertNull(OTAPendingError.getErrorNumber(null));
        assertTrue(OTAPendingError.hasErrorNumber("4005"));
        assertFalse(OTAPendingError.hasErrorNumber(null));

        // Blank input maps to NO_REDEEM_REFILL_TYPE, a trailing space is trimmed, and unknown
        // codes give null.
        assertSame(RedeemRefillType.NO_REDEEM_REFILL_TYPE, RedeemRefillType.getRefillType("  "));
        assertSame(RedeemRefillType.REDEEM_CC_SCHEDULE, RedeemRefillType.getRefillType("3 "));
        assertNull(RedeemRefillType.getRefillType("9"));
        assertTrue(RedeemRefillType.hasRefillType("4"));
        assertFalse(RedeemRefillType.hasRefillType(null));
        // is438 holds for REDEEM_FIRST_PIN_FROM_QUEUE and REDEEM_CC_SCHEDULE, but not for
        // ADD_TO_QUEUE.
        assertTrue(RedeemRefillType.is438(RedeemRefillType.REDEEM_FIRST_PIN_FROM_QUEUE));
        assertTrue(RedeemRefillType.is438(RedeemRefillType.REDEEM_CC_SCHEDULE));
        assertFalse(RedeemRefillType.is438(RedeemRefillType.ADD_TO_QUEUE));
    }
}
