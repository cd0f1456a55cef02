package com.selnonia.core.persistence.dao;

import java.util.List;

/**
 * Implementations return a raw List holding KeyValueBean objects.
 */
public interface GenericTableDao {

    /**
     * @return the Values in KeyValueBean format
     */
    public List getValues();


}
