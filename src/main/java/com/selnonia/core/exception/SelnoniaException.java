/*
 * Checked base exception carrying an int error code and an optional ExceptionContext, which is set
 * after construction and may stay null.
 */
package com.selnonia.core.exception;

public abstract class SelnoniaException extends Exception implements
		SelnoniaError {
  
  private int code;
  
	private ExceptionContext exceptionContext;
  
	private static final long serialVersionUID = -3495804888859157150L;

	public SelnoniaException(int code) {
		super();
		this.code = code;
	}
	
  public SelnoniaException(int code, String message) {
    super(message);
    this.code = code;
  }

  public SelnoniaException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
  
  public SelnoniaException(int code, Throwable cause) {
    super(cause);
    this.code = code;
  }
  
  public int getErrorCode() {
    return this.code;
  }
  
  public Throwable getCause() {
		return super.getCause();
	}
  
  public ExceptionContext getExceptionContext() {
		return exceptionContext;
	}

	public void setExceptionContext(ExceptionContext exceptionContext) {
		this.exceptionContext = exceptionContext;
	}
  
	/**
	 * The output starts with a newline and holds only the code and, when it is set, the context
	 * map. The message is left out, so code 42 with no context gives "\nErrorCode=42\n".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer("\n");
		sb.append("ErrorCode="); sb.append(this.code); sb.append("\n");
		if(exceptionContext!=null){
			sb.append("\n*** ExceptionContext ***"); sb.append(exceptionContext.toString()); sb.append("\n");
		}
  	return sb.toString();
  }

	/**
	 * getErrorCode and getCode read the same field, and setCode lets the code change after
	 * construction.
	 */
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
