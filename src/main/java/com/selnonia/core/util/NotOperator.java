/*
 * Wraps another SqlConditionItem, prefixing its SQL operator with NOT while passing parameter
 * values through unchanged.
 */
package com.selnonia.core.util;

public class NotOperator implements SqlConditionItem {
	private SqlConditionItem item;
	
    public NotOperator(SqlConditionItem item) {
    	this.item = item;
    }
    
    private static final String OP = "NOT";
  
	@Override
	public String getSqlOperator(int numberOfParameters) {
		// Wrapping a LikeMatchMode, whose operator is " LIKE ?", gives " NOT LIKE ?".
		return " " + OP + item.getSqlOperator(numberOfParameters);
	}

	@Override
	public Object getSqlParameterValue(Object value) {
		return item.getSqlParameterValue(value);
	}


}
