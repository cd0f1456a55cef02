package com.selnonia.core.constant;

import org.apache.commons.lang.StringUtils;

/**
 * The numeric codes are not contiguous (1-10, 20, 82-85, 99, 111, 401). UNRECOGNIZED is the
 * fallback returned by every lookup.
 */
public enum ActionType implements ActionTypeAware{
    ACTIVATION(1, "ACTIVATION"), DEACTIVATION(2, "DEACTIVATION"), REACTIVATION(3, "REACTIVATION"), PROMOENROLLMENT(4, "PROMOENROLLMENT"), SUSPEND(5,
            "SUSPEND"), REDEMPTION(6, "REDEMPTION"), PERSGENCODE(7, "PERSGENCODE"), CUST_SERVICE(8, "CUST SERVICE"), DEACTIVATION_AC_CHG(9,
            "DEACTIVATION -AC/CHG"), ACTIVATION_AC_CHG(10, "ACTIVATION -AC/CHG"), PORTED_DEACT_PENDING(20, "PORTED DEACT PENDING"), STAYACT_SUBSCRIBE(82,
            "STAYACT SUBSCRIBE"), STAYACT_UNSUBSCRIBE(83, "STAYACT UNSUBSCRIBE"), MONTHLY_PAYMENTS(84, "MONTHLY PAYMENTS"), SIMC(85, "SIMC"), CREATE_ACTION_ITEM(
            99, "CREATE ACTION ITEM"), PORT_CREDIT(111, "PORT CREDIT"), QUEUED(401, "QUEUED"), UNRECOGNIZED(-1, "UNRECOGNIZED");

    private int actionType;
    private String actionTypeName;

    private ActionType(int actionType, String actionTypeName) {
        this.actionType = actionType;
        this.actionTypeName = actionTypeName;
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    /**
     * Return the actionType as a String.
     * @return The actionType encoded as a String.
     */
    public String getActionTypeAsString() {
        return Integer.toString(this.actionType);
    }

    @Override
    public String getActionTypeName() {
        return actionTypeName;
    }

    /**
     * Static method that returns the ActionType Enum type for the actionType held by
     * the given ActionTypeAware.
     * Returns ActionType.UNRECOGNIZED if null passed in.
     * @param actionTypeHolder
     * @return
     */
    public static ActionType getActionType(ActionTypeAware actionTypeHolder) {
        if (actionTypeHolder == null) {
            return UNRECOGNIZED;
        }
        return getActionType(actionTypeHolder.getActionType());
    }

    /**
     * Linear scan that stops at the first match. Unknown codes give UNRECOGNIZED, and so does -1,
     * which is UNRECOGNIZED's own code.
     */
    public static ActionType getActionType(int actionType) {
        ActionType callTransActionType = UNRECOGNIZED;
        for (ActionType theCallTransActionType : ActionType.values()) {
            if (theCallTransActionType.getActionType() == actionType) {
                callTransActionType = theCallTransActionType;
                break;
            }
        }
        return callTransActionType;
    }

    /**
     * Matches the label, not the constant name, ignoring case. For example, "cust service" finds
     * CUST_SERVICE but "CUST_SERVICE" does not. Null matches nothing and gives UNRECOGNIZED.
     */
    public static ActionType getActionTypeByName(String actionTypeName) {
        ActionType callTransActionType = UNRECOGNIZED;
        for (ActionType theCallTransActionType : ActionType.values()) {
            if (theCallTransActionType.getActionTypeName().equalsIgnoreCase(actionTypeName)) {
                callTransActionType = theCallTransActionType;
                break;
            }
        }
        return callTransActionType;
    }

    /**
     * Static method that returns the ActionType Enum type for a actionType represented as a String.
     * Makes use of getActionType(int actionType).
     * Returns ActionType.UNRECOGNIZED if null passed in.
     * @param actionType. The actionType as a String.
     * @return The destination enumerated type.
     */
    public static ActionType getActionType(String actionType) {
        // isEmpty covers both null and "".
        if (StringUtils.isEmpty(actionType)) {
            return UNRECOGNIZED;
        }
        try {
            // parseInt does not trim, so " 6" fails and falls through to UNRECOGNIZED.
            int actionTypeInt = Integer.parseInt(actionType);
            return getActionType(actionTypeInt);
        }
        catch (NumberFormatException e) {
            return UNRECOGNIZED;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Enum#toString()
     */
    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(actionType);
        buffer.append(" : ");
        buffer.append(actionTypeName);
        return buffer.toString();
    }

}
