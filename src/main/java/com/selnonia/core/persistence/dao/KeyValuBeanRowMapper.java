package com.selnonia.core.persistence.dao;

import com.selnonia.core.bean.KeyValueBean;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * at the moement this class is declared to use with the GenericTableDao but s possible to generalize it
 */

public class KeyValuBeanRowMapper implements RowMapper {

    /**
     * Column labels read with ResultSet.getString; they must match the labels in the query's
     * select list.
     */
    private String keyName;
    
    private String valueName;
    
    /** Constructor
     * @param keyName
     * @param valueName
     */
    public KeyValuBeanRowMapper(String keyName ,String valueName) {
        this.keyName = keyName;
        this.valueName = valueName;
    }


    /* (non-Javadoc)
     * @see org.springframework.jdbc.core.RowMapper#mapRow(java.sql.ResultSet, int)
     */
    public Object mapRow(ResultSet rs, int num) throws SQLException {
        // Each row yields a new bean, with the key from keyName and the value from valueName. SQL
        // NULL comes back as null.
        KeyValueBean kv = new KeyValueBean(rs.getString(keyName));
        kv.setValue(rs.getString(valueName));
        return kv;
    }

}
