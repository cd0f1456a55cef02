/*
 * Declares two string key constants, each holding its own name as its value.
 */
package com.selnonia.core.common;

public interface EnvironmentConstants {
    public static final String SESSION_USER_NAME = "SESSION_USER_NAME";
    public static final String SESSION_USER_PASSWORD = "SESSION_USER_PASSWORD";
}
