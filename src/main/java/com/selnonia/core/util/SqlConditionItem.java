package com.selnonia.core.util;

/**
 * One kind of condition in a where clause, as SqlBuilder adds it after a column.
 */
public interface SqlConditionItem {

    /**
     * @return the operator and its placeholders, such as " LIKE ?"
     */
    public String getSqlOperator(int numberOfValues);

    /**
     * @return the value to bind for the placeholder
     */
    public Object getSqlParameterValue(Object value);
}
