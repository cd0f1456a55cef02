package com.selnonia.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * The cause is kept in its own field rather than passed to super, so getCause, getMessage and
 * printStackTrace are overridden to expose it. errorCode stays null unless a code constructor is
 * used.
 */
public class SelnoniaRuntimeException extends RuntimeException {
  
  private static final long serialVersionUID = 1900652520306372253L;
  private String errorCode;
  private String errorMsg;
  private Throwable cause;
  

  /**
   * Create a SelnoniaRuntimeException with no message.
   */
  public SelnoniaRuntimeException() {
  }

  /**
   * Create a SelnoniaRuntimeException with a message and an error code.
   * 
   * @param message    Message string
   * @param errorCode  Error code
   */
  public SelnoniaRuntimeException(String errorCode, String message) {
    super(message);
    this.errorMsg = message;
    this.errorCode = errorCode;
  }

  /**
   * Create a SelnoniaRuntimeException including nested our given root cause.
   * 
   * @param errorCode  Error code
   * @param message    Message string
   * @param cause      Root nested cause
   */
  public SelnoniaRuntimeException(String errorCode, String message, Throwable cause) {
    super(message);
    this.errorCode = errorCode;
    this.errorMsg = message;
    this.cause = cause;
  }

  
  /**
   * Create a SelnoniaRuntimeException with just a message.
   * 
   * @param message String text of what happened and caused the error
   */
  public SelnoniaRuntimeException(String message) {
    super(message);
    this.errorMsg = message;
  }

  /**
   * Create a SelnoniaRuntimeException with a message and the underlying root
   * cause exception for nesting and return.
   * 
   * @param message  String text of what happened and caused the error
   * @param cause    Root cause throwable object that caused the error condition
   */
  public SelnoniaRuntimeException(String message, Throwable cause) {
    super(message);
    this.cause = cause;
    this.errorMsg = message;
  }

  /**
   * Create a SelnoniaRuntimeException which nests the root cause throwable
   * error. The message of the cause is used as the message.
   * 
   * @param cause  Root cause throwable that caused the error condition
   */
  public SelnoniaRuntimeException(Throwable cause) {
    // cause must be non-null, because a null cause throws NullPointerException here. Its message
    // may itself be null.
    super(cause.getMessage());
    this.cause = cause;
    this.errorMsg = cause.getMessage();
  }

  /**
   * Returns the <code>Throwable</code> instance (if any) thrown at the source
   * of this exception.
   * <p/>
   * @return Throwable
   */
  public Throwable getCause() {
    // A self-reference is treated as no cause, which also keeps getMessage and printStackTrace
    // from recursing.
    return (cause == this ? null : cause);
  }

  /**
   * The override of the {@link Throwable#getMessage} method builds a message
   * containing both the message passed to the constructor and the message
   * contained in the nested <code>Throwable</code> instance (if any).
   */
  public String getMessage() {
    if (cause == null || cause == this) {
      return super.getMessage();
    } else {
      // For example: "Load failed; nested exception is java.io.IOException: disk full".
      return "" +
          super.getMessage() +
          "; nested exception is " +
          cause.getClass().getName() +
          ": " + cause.getMessage();
    }
  }

  /**
   * The override of the {@link Throwable#printStackTrace(PrintStream)} method
   * will print the stack trace contained in the nested <code>Throwable</code>
   * instance (if any) in addition to the stack trace of the current
   * <code>Throwable</code> instance.
   * <p/>
   * @param ps  PrintStream object context to write information
   */
  public void printStackTrace(PrintStream ps) {
    if (cause == null || cause == this) {
      super.printStackTrace(ps);
    } else {
      // Prints this exception's toString line, then the cause's full trace. This exception's own
      // frames are not printed.
      ps.println(this);
      cause.printStackTrace(ps);
    }
  }

  /**
   * The override of the {@link Throwable#printStackTrace(PrintWriter)} method
   * will print the stack trace contained in the nested <code>Throwable</code>
   * instance (if any) in addition to the stack trace of the current
   * <code>Throwable</code> instance.
   * <p/>
   * @param pw  PrintWriter object context to write information
   */  
  public void printStackTrace(PrintWriter pw) {
    if (cause == null || cause == this) {
      super.printStackTrace(pw);
    } else {
      pw.println(this);
      cause.printStackTrace(pw);
    }
  }
  
  /**
   * Get the error code.
   * 
   * @return String error code
   */
  public String getErrorCode() {
  	return this.errorCode;
  }
  
  /**
   * Get the message/text of this exception.
   * 
   * @return String message
   */
  public String getErrorMsg() {
  	return this.errorMsg;
  }

  /**
   * Return a string of the exception text plus message text for an enclosed root cause
   * exception. Nothing is printed.
   * 
   * @return String exception, error code and nested exception text
   */
  public String toString() {
  	// This uses errorMsg, not getMessage, so the nested text appears only once. An unset error
  	// code prints as "null".
  	return "SelnoniaRuntimeException " + this.getErrorCode() + ": " 
  	+ this.getErrorMsg() + "\n" 
  	+ (cause != null ? "nested exception " + this.getCause().getMessage() + "\n" :
  			    "(no inner cause exception available)\n");
  }
}
