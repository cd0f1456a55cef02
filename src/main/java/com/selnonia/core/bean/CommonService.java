package com.selnonia.core.bean;

import java.util.List;

/**
 * Defines some methods that is compulsory for each service. This service will
 * be used by our bean interceptor
 * 
 *  
 */
public interface CommonService {

    /**
     * Creates specified antity object
     * @param entity the entity object to put into persistence storage
     * @return saved object copy
     */
    public BaseEntity create(BaseEntity entity);

    /**
     * Updates input entity
     * @param entity the enity that should be updated
     */
    public void update(BaseEntity entity);

    /**
     * Takes a raw List of the entities to remove, so its element type is unchecked.
     */
    @SuppressWarnings("unchecked")
    public void remove(List entity);
    
    /**
     * Returns Base Entity instance by input identifier if such object exists
     * in the system.
     * 
     * @param id the id of entity object
     * @return BaseEntity instance by input identifier if exists or
     * null otherwise
     */
    public BaseEntity getEntityById(String id);

    /**
     * Returns all entity objects that was created previously in persistence
     * storage.
     *
     * @return list of all entity objects that was created previously in persistence
     * storage.
     */
    @SuppressWarnings("unchecked")
    public List getAllEntities();
    

}
