package com.selnonia.core.bean;

/**
 * Set of different Keys. Used mainly in helper classes.
 *  
 */
public interface Key {

    /**
     * Constants only; classes implementing Key can use them unqualified.
     */
    public static final String KEY_SEPARATOR = "_";
    public static final String KEY_ALL       = "ALL";
}
