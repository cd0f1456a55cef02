package com.selnonia.core.persistence.dao;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public class GenericTableDaoImpl extends AbstractBaseDao implements
        GenericTableDao, KeyValueDao {

    private static final String COLUMN_KEY_NAME = "elm.title";

    private static final String SELECT_ALL_SQL = "SELECT  " + COLUMN_KEY_NAME
            + " as title FROM table_gbst_elm elm, table_gbst_lst lst "
            + "WHERE GBST_ELM2GBST_LST = lst.objid and lst.title = ?";

    /**
     * The label the query gives elm.title; the row mapper reads it for both key and value, so each
     * bean's key and value carry the same text.
     */
    private static final String COLUMN_VALUE_NAME = "title";

    /**
     * Must be set before getValues. It is bound to lst.title, and a null title matches no rows.
     */
    private String title;

    public GenericTableDaoImpl(JdbcTemplate jdbcTemplate) {
        super(jdbcTemplate);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selnonia.core.persistence.dao.GenericTableDao#getValues()
     */
    public List getValues() {
        return getJdbcTemplate().query(SELECT_ALL_SQL, new Object[] { title },
                new KeyValuBeanRowMapper(COLUMN_VALUE_NAME, COLUMN_VALUE_NAME));
    }

    public List getAllKeyValuesBeans() {
        // Only delegates, so both interfaces return the same list.
        return getValues();
    }
}
