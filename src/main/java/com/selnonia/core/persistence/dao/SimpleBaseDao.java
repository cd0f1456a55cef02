/*
 * Builds a select from a configured table and column list and passes it, with parameters, to the
 * inherited queryForObject. Set the table and columns first, since the SQL is rebuilt from them on
 * each call.
 */
package com.selnonia.core.persistence.dao;

import java.util.Iterator;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Simple Base Dao implementation that contains a table name and column names.
 *
 */
public abstract class SimpleBaseDao extends AbstractBaseDao
{
	private String tableName;
	private List columns;	// List<String>
	
	public SimpleBaseDao(JdbcTemplate jdbcTemplate) {
		super(jdbcTemplate);
	}
	
	public SimpleBaseDao(JdbcTemplate jdbcTemplate, PlatformTransactionManager ptm) {
		super(jdbcTemplate, ptm);
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setColumns(List columns) {
		this.columns = columns;
	}

	/**
	 * The where text is appended verbatim after the keyword; params bind its placeholders.
	 */
	protected Object queryForObjectWhere(String where, Object[] params) {
		return queryForObject(getSelectSql(where), params);
	}
	
	private String getSelectSql(String where) {
		String strColumns = "";
		Iterator i = columns.iterator();
		// Prefixing commas only after the first column gives id,name for columns id and name.
		if( i.hasNext() ) {
			strColumns += i.next();
		}
		while( i.hasNext() ) {
			strColumns += "," + i.next();
		}
		
		return "select " + strColumns + " from " + tableName + " where " + where;
	}
}
