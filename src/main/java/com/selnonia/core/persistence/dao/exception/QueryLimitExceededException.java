/*
 * Runtime exception that passes an error code and message to its parent and keeps a list of data,
 * which getData returns as given.
 */
package com.selnonia.core.persistence.dao.exception;

import com.selnonia.core.exception.SelnoniaRuntimeException;

import java.util.List;

public class QueryLimitExceededException extends SelnoniaRuntimeException
{
	private List data;
	
	private static final long serialVersionUID = 1L;
	
	public QueryLimitExceededException(String errCode, String errMessage, List data){
		super(errCode,errMessage);
		this.data = data;
	}
	
	public List getData()
	{
		return data;
	}
	
	

}
