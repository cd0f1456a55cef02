package com.selnonia.core.persistence.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * DB implementation of the StoredProcedureErrorDao.  
 */
public class StoredProcedureErrorDaoImpl extends AbstractBaseDao implements StoredProcedureErrorDao
{

	private static final String MESSAGE = "ERR_MESSAGE";
	private static final String ERROR_NUMBER = "ERR_ID";
	private static final String SELECT_ALL_SQL =  "SELECT " + " ERR_ID,ERR_MESSAGE FROM TABLE_ERR_CODES";
	
	/**
	 * Constructor
	 * @param jdbcTemplate jdbc template used to perform queries
	 */
	public StoredProcedureErrorDaoImpl(JdbcTemplate jdbcTemplate) {
		super(jdbcTemplate);
	}

	/**
	 * @see com.selnonia.core.persistence.dao.StoredProcedureErrorDao#getErrors()
	 */
	public Map getErrors()
	{
		// Each call uses a new mapper with its own map, so every call runs a fresh query and
		// returns a new map.
		ErrorRowMapper errorRowMapper = new ErrorRowMapper();
		// The list returned by query holds only nulls and is ignored. The rows reach the caller
		// through the mapper's map.
		getJdbcTemplate().query(SELECT_ALL_SQL, errorRowMapper);
		return errorRowMapper.getMap();
					
	}
	
	/**
	 * The row mapper used to retrieve error code mappings from the DB
	 * and returns them in a map object.
	 *
	 */
	private final class ErrorRowMapper implements RowMapper
	{
		private Map map = null;

		public ErrorRowMapper()
		{
			super();
			map = new HashMap();
		}

		protected Map getMap()
		{
			return map;
		}
		
		public Object mapRow(ResultSet rs, int index) throws SQLException
		{
			// If an error id appears twice, the message from the last row read is kept.
			map.put(rs.getString(ERROR_NUMBER), rs.getString(MESSAGE));
			return null;
		}
	}

}
