package com.selnonia.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a select from a base query and conditions joined with "and", with the parameters and
 * their java.sql.Types to bind.
 */
public class SqlBuilder {

    private final StringBuilder sql;

    private final List paramObjects = new ArrayList();

    private final List paramTypes = new ArrayList();

    public SqlBuilder(String baseSelect) {
        this.sql = new StringBuilder(baseSelect);
    }

    /**
     * Adds "column" followed by the item's operator, and binds the item's value for it.
     */
    public void addCondition(String column, SqlConditionItem item, Object value, int sqlType) {
        sql.append(paramObjects.isEmpty() ? " where " : " and ").append(column).append(item.getSqlOperator(1));
        paramObjects.add(item.getSqlParameterValue(value));
        paramTypes.add(Integer.valueOf(sqlType));
    }

    public String getSql() {
        return sql.toString();
    }

    public Object[] getParamObjects() {
        return paramObjects.toArray();
    }

    public int[] getParamTypes() {
        int[] types = new int[paramTypes.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ((Integer) paramTypes.get(i)).intValue();
        }
        return types;
    }
}
