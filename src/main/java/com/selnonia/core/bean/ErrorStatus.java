package com.selnonia.core.bean;

/**
 * Error status of a stored procedure result; "0" means no error.
 */
public class ErrorStatus extends BaseBean {

    private static final long serialVersionUID = 1L;

    private String errorCode;

    public ErrorStatus(final String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
