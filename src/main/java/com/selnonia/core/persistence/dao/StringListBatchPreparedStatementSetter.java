package com.selnonia.core.persistence.dao;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * Batch Prepared Statement Setter that executes on a list of string objects
 * provided in the constructor.
 *
 */
public class StringListBatchPreparedStatementSetter extends ListBatchPreparedStatementSetter {
	
	/**
	 * Constructor.
	 * @param list a list of objects used to construct this prepared statement setter.
	 */
	public StringListBatchPreparedStatementSetter(List list) {
		super(list);
	}
	
	public void setValues(PreparedStatement ps, Object obj) throws SQLException {
		// Each element must be a String holding a decimal integer. Anything else throws
		// ClassCastException or NumberFormatException and stops the batch. Only the first
		// placeholder is bound.
		String ruleId = (String) obj;
		
		// Rule Id is bound as an int.
		ps.setInt(1, Integer.parseInt(ruleId));
	}

}
