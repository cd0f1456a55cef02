package com.selnonia.core.persistence.dao;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.BatchPreparedStatementSetter;

/**
 * Batch Prepared Statement Setter that executes on a list of objects
 * provided in the constructor.
 * 
 *
 */
public abstract class ListBatchPreparedStatementSetter implements BatchPreparedStatementSetter {
			
	private List list;
	
	/**
	 * Constructor.
	 * @param list a list of objects used to construct this prepared statement setter.
	 */
	public ListBatchPreparedStatementSetter(List list) {
		this.list = list;
	}
	
	/**
	 * Spring calls this once for each index from 0 to getBatchSize()-1, so each list element
	 * becomes one batch entry, in list order.
	 */
	public final void setValues(PreparedStatement ps, int index) throws SQLException {
		setValues(ps, list.get(index));
	}
	
	public final int getBatchSize() {
		// The list is held as passed and not copied, so it must not change while the batch runs.
		return list.size();
	}
	
	/**
	 * Implemenulatros should implement this method that steps through the objects in the batch.
	 * @param ps the prepared statement to set the values on.
	 * @param obj the object to create the query.
	 * @throws SQLException when invalid SQL is created.
	 */
	protected abstract void setValues(PreparedStatement ps, Object obj) throws SQLException;

}
