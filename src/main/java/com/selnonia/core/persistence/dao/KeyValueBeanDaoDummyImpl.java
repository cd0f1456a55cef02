/*
 * Supplies key-value beans without running any query: each call builds a new list of ITEMS beans
 * whose keys count up from "0".
 */
package com.selnonia.core.persistence.dao;

import com.selnonia.core.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public class KeyValueBeanDaoDummyImpl extends AbstractBaseDao implements
        KeyValueDao {

    private int ITEMS = 7;
    
    
    public KeyValueBeanDaoDummyImpl(){
        super();
    }
    /** Constructor
     * @param template
     */
    public KeyValueBeanDaoDummyImpl(JdbcTemplate template) {
        super(template);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selnonia.core.persistence.dao.KeyValueDao#getAllKeyValuesBeans()
     */
    public List getAllKeyValuesBeans() {
        List list = new ArrayList();
        for (int i = 0; i < ITEMS; i++) {
            // The key is the index and the value is "value" plus the index, so i = 2 gives key "2"
            // and value "value2".
            list.add(new KeyValueBean(String.valueOf(i), "value" + i));
        }
        return list;
    }

}
