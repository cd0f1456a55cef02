package com.selnonia.core.persistence.dao;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This DAO allows for the configuration of a custom query to obtain
 * a set of key values pairs returned as KeyValueBeans.
 *
 */
public class KeyValueQueryDaoImpl extends AbstractBaseDao implements KeyValueDao {

	/**
	 * The custom SQL query.
	 */
	private String sql;
	
	/**
	 * The alias of the key column.
	 */
	private String keyColumn;
	
	/**
	 * The alias of the value column.
	 */
	private String valueColumn;
	
	
	/**
	 * Constructor
	 * @param template JdbcTemplate used to retrieve data.
	 */
	public KeyValueQueryDaoImpl(JdbcTemplate template) {
		super(template);
	}

	/**
	 * Sets column name containing the key in the result set.
	 * @param keyColumn the column name that identifies the key in the result set.
	 */
	public void setKeyColumn(String keyColumn) {
		this.keyColumn = keyColumn;
	}

	
	/**
	 * Sets the custon sql query to be used to retrieve the key-value pairs
	 * @param sql the custom sql query to be used to retrieve the key-value pairs
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * Sets column name containing the value in the result set.
	 * @param valueColumn the column name that identifies the value in the result set.
	 */
	public void setValueColumn(String valueColumn) {
		this.valueColumn = valueColumn;
	}

	/* (non-Javadoc)
	 * @see com.selnonia.core.persistence.dao.KeyValueDao#getAllKeyValuesBeans()
	 */
	public List getAllKeyValuesBeans() {
		// sql, keyColumn and valueColumn have no defaults and must all be set first. The two
		// column names must match the aliases the custom query returns, because the row mapper
		// reads by those names.
		return getJdbcTemplate().query(sql, new KeyValuBeanRowMapper(keyColumn, valueColumn));
	}
}
