package com.selnonia.core.exception;

/**
 * Unchecked twin of SelnoniaException that carries an int code and an optional ExceptionContext,
 * set after construction.
 */
public abstract class RuntimeSelnoniaException extends RuntimeException
		implements SelnoniaError {

  private int code;
  
	private ExceptionContext exceptionContext;
	
	public RuntimeSelnoniaException(int code) {
		super();
		this.code = code;
	}
	
  public RuntimeSelnoniaException(int code, String message) {
    super(message);
    this.code = code;
  }

  public RuntimeSelnoniaException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
  
  public RuntimeSelnoniaException(int code, Throwable cause) {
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
	 * Unlike SelnoniaException, this output includes the message. The context block appears only
	 * when it has been set.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ErrorCode="); sb.append(this.code); sb.append("\n");
		sb.append("ErrorMessage="); sb.append(this.getMessage()); sb.append("\n");
		if(exceptionContext!=null){
			sb.append("*** ExceptionContext ***"); sb.append("\n");
			sb.append(exceptionContext.toString());
		}
  	return sb.toString();
  }
}
