package com.selnonia.core.persistence.dao;

import java.util.Map;

/**
 * Dao that resolves stored procedure error codes to an error message.
 *
 */
public interface StoredProcedureErrorDao
{
	/**
	 * Keys are error codes and values are their messages.
	 */
	public Map getErrors();
	
}
