package com.selnonia.core.persistence.dao.exception;

import com.selnonia.core.exception.ExceptionContext;
import com.selnonia.core.exception.RuntimeSelnoniaException;

import java.util.Map;

/*
 * This exception should be thrown for stored procedure related problems.
 * 
 * This exception also provides as optional construction for an inputObject
 * of type Object.  This input object is added to the exception context
 * so that it can be printed in the stack trace.
 *
 */
public class StoredProcedureRuntimeException extends RuntimeSelnoniaException
{
	// Stored procedure related exceptions.
	public static final int STORED_PROCEDURE_UNSUCCESSFUL_ERROR  = 200;
	public static final int STORED_PROCEDURE_ERROR  = 201;
	
	private static final long serialVersionUID = 8484929978827952126L;

    public StoredProcedureRuntimeException(int errorCode){
        super(errorCode);
    }
    public StoredProcedureRuntimeException(int errorCode, String errorMessage){
        super(errorCode, errorMessage);
    }   
    public StoredProcedureRuntimeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }  

    public StoredProcedureRuntimeException(int code, String message, Object inputObject) {
        super(code, message);
        // The superclass constructor may leave no context, so one is created before the input
        // object is stored under "inputObject".
        if (this.getExceptionContext() == null) {
                this.setExceptionContext(new ExceptionContext());
            }
            this.getExceptionContext().put("inputObject", inputObject);
    }
    
    public StoredProcedureRuntimeException(int code, String message, Object inputObject, Map context) {
        super(code, message);
        if (this.getExceptionContext() == null) {
            this.setExceptionContext(new ExceptionContext());
        }
        this.getExceptionContext().put("inputObject", inputObject);
        // The in-parameter map is stored under "inParams", next to the input object.
        this.getExceptionContext().put("inParams", context);
    }
      
    public StoredProcedureRuntimeException(int errorCode, Throwable cause){
        super(errorCode, cause);
    }
    
    public void addToExceptionContext(String key, String value) {
        // The context is created on first use, so entries can be added whichever constructor built
        // this exception.
        if (this.getExceptionContext() == null) {
            this.setExceptionContext(new ExceptionContext());
        }
        this.getExceptionContext().put(key, value);
    }
  
}
