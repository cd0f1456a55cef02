/*
 * Contract for error types identified by a string number.
 */
package com.selnonia.core.constant;

public interface OTAError {

    String getNumber();
}
