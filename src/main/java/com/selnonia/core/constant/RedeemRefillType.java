/*
 * Maps refill type codes to constants through a map built in the static initializer, trimming
 * input first, and flags which types count as 438.
 */
package com.selnonia.core.constant;

import java.util.HashMap;
import java.util.Map;

public enum RedeemRefillType {
    ADD_TO_QUEUE("0"), REDEEM_FIRST_PIN_FROM_QUEUE("1"), REDEEM_FROM_PIN_PASSED("2"),
    /**
     * Because of the empty code, a blank or all-whitespace input trims to "" and resolves to
     * NO_REDEEM_REFILL_TYPE instead of to null.
     */
    REDEEM_CC_SCHEDULE("3"), REQUEST_FROM_BATCH("4"), NO_REDEEM_REFILL_TYPE("");

    private static final Map<String, RedeemRefillType> VALUE_TO_TYPE = new HashMap<String, RedeemRefillType>();
    static {
        for (RedeemRefillType refillType : RedeemRefillType.values()) {
            VALUE_TO_TYPE.put(refillType.getType(), refillType);
        }
    }
    private String type;

    public String getType() {
        return this.type;
    }

    RedeemRefillType(String refillType) {
        this.type = refillType;
    }

    public static RedeemRefillType getRefillType(String refillType) {
        // Null stays null and the map holds no null key, so getRefillType(null) returns null and
        // hasRefillType(null) returns false; " 3 " trims to "3" and gives REDEEM_CC_SCHEDULE.
        refillType = fixRefillType(refillType);
        return VALUE_TO_TYPE.get(refillType);
    }

    public static boolean hasRefillType(String refillType) {
        refillType = fixRefillType(refillType);
        return VALUE_TO_TYPE.keySet().contains(refillType);
    }

    private static String fixRefillType(String refillType) {
        if (refillType != null) {
            refillType = refillType.trim();
        }
        return refillType;
    }

    /**
     * <p>Return true if the RedeemRefillType is a 438 type.</p>
     *
     */
    public static boolean is438(RedeemRefillType refillType) {
        boolean is438 = false;
        // True only for REDEEM_FIRST_PIN_FROM_QUEUE and REDEEM_CC_SCHEDULE; a null argument makes
        // the switch throw NullPointerException.
        switch (refillType) {
        case REDEEM_FIRST_PIN_FROM_QUEUE:
            is438 = true;
            break;
        case REDEEM_CC_SCHEDULE:
            is438 = true;
            break;
        default:
            break;
        }
        return is438;
    }
}
