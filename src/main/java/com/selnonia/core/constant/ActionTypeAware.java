/*
 * Contract for objects that expose a numeric action type and its display name.
 */
package com.selnonia.core.constant;

public interface ActionTypeAware {

    public abstract int getActionType();

    public abstract String getActionTypeName();

}
