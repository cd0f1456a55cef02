/*
 * Maps organization names to constants, falling back to UNRECOGNIZED when nothing matches; the
 * three boolean helpers each run that lookup and compare the result with one constant.
 */
package com.selnonia.core.constant;

public enum BusinessOrganization {
    SELNONIA ("SELNONIA"), STRAIGHT_TALK ("STRAIGHT_TALK"), NET10 ("NET10"), UNRECOGNIZED("UNRECOGNIZED");

    private String name;

    private BusinessOrganization(String name) {
        this.name = name;
    }

    public static BusinessOrganization getBusinessOrganization(String name) {
        BusinessOrganization businessOrganization = UNRECOGNIZED;
        for (BusinessOrganization bo : BusinessOrganization.values()) {
            // Comparison ignores case, so "net10" yields NET10; the loop has no break, so the last
            // equal name would win, and a null name matches nothing and yields UNRECOGNIZED.
            if (bo.name.equalsIgnoreCase(name)) {
               businessOrganization = bo;
            }
        }
        return businessOrganization;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: isNet10("Net10") is true, while isNet10(null) is false because the lookup returns
     * UNRECOGNIZED.
     */
    public static boolean isNet10(String name) {
        if (BusinessOrganization.getBusinessOrganization(name) == BusinessOrganization.NET10) {
            return true;
        }
        return false;
    }

    public static boolean isStraightTalk(String name) {
        if (BusinessOrganization.getBusinessOrganization(name) == BusinessOrganization.STRAIGHT_TALK) {
            return true;
        }
        return false;
    }

    public static boolean isSelnonia(String name) {
        if (BusinessOrganization.getBusinessOrganization(name) == BusinessOrganization.SELNONIA) {
            return true;
        }
        return false;
    }
}
