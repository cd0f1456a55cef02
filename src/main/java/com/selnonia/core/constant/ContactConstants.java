/*
 * Maps contact status codes "0", "1", "2" and "4" to constants, matching case-insensitively and
 * returning UNRECOGNIZED for null or unknown codes such as "3".
 */
package com.selnonia.core.constant;

public enum ContactConstants {
    UNCONFIRMED("0"), REQUESTED("1"), CONFIRMED("2"), UNSUBSCRIBE("4"), UNRECOGNIZED("UNRECOGNIZED");

    private String name;

    private ContactConstants(String name) {
        this.name = name;
    }

    public static ContactConstants getContactConstants(String name) {
        ContactConstants contactConstant = UNRECOGNIZED;
        for (ContactConstants ss : ContactConstants.values()) {
            if (ss.name.equalsIgnoreCase(name)) {
                contactConstant = ss;
                break;
            }
        }
        return contactConstant;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Changes the shared constant's code, so later lookups and toString for that constant use the
     * new value everywhere in the program.
     */
    public void setName(String name) {
        this.name = name;
    }    
}
