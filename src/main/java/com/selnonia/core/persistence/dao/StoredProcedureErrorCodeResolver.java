package com.selnonia.core.persistence.dao;

import java.util.Map;

/**
 * Resolver that uses a StoredProcedureErrorDao to get a map of all stored procedure error codes and
 * resolves the error code message.  The error populated StoredProcedureErrorDao dependency will look
 * up the error codes once and store them locally.
 */
public class StoredProcedureErrorCodeResolver
{
	private Map errorCodesMapping;
	
	/**
	 * Constructor.
	 * @param storedProcedureErrorDao the StoredProcedureErrorDao used to look up the
	 * map of error code mappings.
	 */
	public StoredProcedureErrorCodeResolver(StoredProcedureErrorDao storedProcedureErrorDao) {
		// The DAO is queried once, here. Codes added to the database later are not seen by this
		// instance.
		errorCodesMapping = storedProcedureErrorDao.getErrors();
	}
	
	/**
	 * Constructor that uses a static error code lookup.
	 * @param errorCodesMapping Map of static stored procedure error code lookups.
	 */
	public StoredProcedureErrorCodeResolver(Map errorCodesMapping) {
		this.errorCodesMapping = errorCodesMapping;
	}
	
	/**
	 * Returns stored procedure error message.
	 * @param errorCode the stored procedure error code
	 * @return the stored procedure error message
	 */
	public String getErrorMessage(String errorCode) {
		// Lookup is by exact string, so "1" and "01" are different keys. An unknown code gives
		// null.
		return (String) errorCodesMapping.get(errorCode);
	}

}
