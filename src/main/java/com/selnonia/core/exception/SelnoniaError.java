/*
 * Shared by SelnoniaException and RuntimeSelnoniaException, so either can be read for its int code
 * and given an ExceptionContext.
 */
package com.selnonia.core.exception;

public interface SelnoniaError {

	public abstract Throwable getCause();

  public abstract int getErrorCode();
  
  public abstract String getMessage();
  
  public String toString();
  
  public ExceptionContext getExceptionContext();
  
  public void setExceptionContext(ExceptionContext exceptionContext);

}
