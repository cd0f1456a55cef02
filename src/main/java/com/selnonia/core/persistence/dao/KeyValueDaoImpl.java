package com.selnonia.core.persistence.dao;

import com.selnonia.core.bean.KeyValueBean;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * JDBC Dao Base class for loading beans based on key-value pairs.
 *
 */
public class KeyValueDaoImpl extends AbstractBaseDao implements KeyValueDao{

	/**
	 * Name of the column containing the key in the DB.
	 */
	private String columnKeyName = "key";
	
	/**
	 * Name of the column containing the value in the DB.
	 */
	private String columnValueName = "value";
	
	/**
	 * The name of the table.
	 */
	private String tableName;

	/**
	 * pass a JdbcTemplate to use for database access.
	 * @param template JdbcTemplate
	 */
	public KeyValueDaoImpl(JdbcTemplate template) {
		super(template);
	}

	/**
	 * Get all the key values pairs from the DB.
	 * @see com.selnonia.core.persistence.dao.KeyValueDao#getAllKeyValuesBeans()
	 */
	public List getAllKeyValuesBeans() {
		// Rows are mapped with the column names set at the time of the call, so setters called
		// after construction apply to the next query.
		return getJdbcTemplate().query(getSelectAllSql(), new KeyValuBeanRowMapper(columnKeyName, columnValueName));
	}

	/**
	 * Gets key-value pair based on the key.
	 * @param key
	 * @return bean containing the key-value pair.
	 */
	public KeyValueBean getKeyValueBeanByKey(String key){
		// Only the key is bound as a parameter. The column and table names go into the SQL text,
		// and the table name has no default, so it must be set before any query.
		String sql = getBasicSelectSQL() + " where " + columnKeyName + " = ?";
		List list = getJdbcTemplate().query(sql, new Object[] { key }, new KeyValuBeanRowMapper(columnKeyName, columnValueName));
		
		// If several rows share the key, the first row returned wins. No match gives null.
		if(null != list && !list.isEmpty()){
			return (KeyValueBean) list.get(0);
		}
		
		return null;
	}
	
	/**
	 * Gets the sql command to be run as a prepared statement.
	 * @return valid sql for a prepared statement.
	 */
	protected String getSelectAllSql() {
		// Subclasses override this to add clauses. getBasicSelectSQL is final, so both queries
		// always start from the same table.
		return getBasicSelectSQL();
	}
	
	// sql commands

	/**
	 * 
	 * @return String basic statement to run get the key-value pairs.
	 */
	protected final String getBasicSelectSQL(){
		return "SELECT * FROM " + tableName;
	}

	/**
	 * Get the name of the key column
	 */
	public String getColumnKeyName() { return this.columnKeyName;}

	/**
	 * Set the name of the key column.
	 * @param columnKeyName The name of the key name column name.
	 */
	public void setColumnKeyName(String columnKeyName) {this.columnKeyName = columnKeyName;}

	/**
	 * Get the name of the value column.
	 * @return the column Value Name
	 */
	public String getColumnValueName() {return this.columnValueName;}
		
	/**
	 * Set the name of the value column.
	 * @param columnValueName The value Column Name
	 */
	public void setColumnValueName(String columnValueName) {this.columnValueName = columnValueName;}

	/**
	 * Sets the name of the table.
	 * @param tableName The name of the table.
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	/**
	 * Get the name of the table.
	 * @return table name
	 */
	public String getTableName() {
		return this.tableName;
	}
}
