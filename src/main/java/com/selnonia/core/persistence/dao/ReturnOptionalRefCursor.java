package com.selnonia.core.persistence.dao;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlReturnType;

/**
 * A generic sql reference cursor that takes an optional rowmapper.
 * @see SqlReturnType
 *
 */
public class ReturnOptionalRefCursor implements SqlReturnType {

    private RowMapper rowMapper = null;
    
    public ReturnOptionalRefCursor(RowMapper rowmapper) {
        rowMapper = rowmapper;
    }

    public ReturnOptionalRefCursor() {

    }

    
    /**
     * @see org.springframework.jdbc.core.SqlReturnType#getTypeValue(java.sql.CallableStatement,
     *      int, int, java.lang.String)
     */
    public Object getTypeValue(CallableStatement cs, int ix, int sqlType, String type)
            throws SQLException
    {
        // The out parameter at ix is read as a ResultSet cursor.
        ResultSet rs = (ResultSet) cs.getObject(ix);
        List l = new ArrayList();
        // if rowMapper use it, otherwise just add the resultSet
        if (rowMapper != null)
        {
            // The row number passed to the mapper starts at 0 and counts the rows read.
            int i=0;
            while (rs.next())
            {
                l.add(rowMapper.mapRow(rs, i));
                i++;
            }
            return l;
        }
        else
        {
            // Without a mapper, the result is a one-element list holding the ResultSet itself,
            // not its rows.
            l.add(rs);
            return l;
        }
        

    }
}
