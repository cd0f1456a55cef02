package com.selnonia.core.persistence.dao;

import com.selnonia.core.bean.ErrorStatus;

/**
 * 
 * This class wraps the Stored Procedure Result. The Stored Procedure result can
 * include an error status and the result out parameter object.
 * 
 * 
 */

public class SpResult
{
	/**
	 * Starts with a status built from code "0", so a result whose status is never set still has a
	 * non-null status.
	 */
	private ErrorStatus errorStatus = new ErrorStatus("0");
	private Object spResult;

	/**
	 * @return Returns the errorStatus.
	 */
	public ErrorStatus getErrorStatus()
	{
		return errorStatus;
	}

	/**
	 * @param errorStatus The errorStatus to set.
	 */
	public void setErrorStatus(ErrorStatus errorStatus)
	{
		this.errorStatus = errorStatus;
	}

	/**
	 * @return Returns the spResult.
	 */
	public Object getSpResult()
	{
		return spResult;
	}

	/**
	 * @param spResult The spResult to set.
	 */
	public void setSpResult(Object spResult)
	{
		this.spResult = spResult;
	}

}
