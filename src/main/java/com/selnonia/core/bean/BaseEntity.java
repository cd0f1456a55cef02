package com.selnonia.core.bean;

/**
 * 
 * Defines behaviors for all types of bean entities.
 * 
 *  
 */
public abstract class BaseEntity extends BaseBean {

    /**
     * Entity antity identifier. Each entity must have uniquie identifier in
     * order it can't independently exist
     */
    private String id;

    /**
     * Constructs Base entity with specified identifier.
     * 
     * @param id
     */
    public BaseEntity(String id) {
        // Goes through setId, so a subclass override of it applies during construction.
        this.setId(id);
    }

    /**
     * Default constructor for subclasses.
     */
    protected BaseEntity() {
    }

    /**
     * @return entity identifier
     */
    public String getId() {
        return id;
    }

    /**
     * Sets new value for identifier. Can be changed only first time/
     * 
     * @param newId
     */
    public void setId(final String newId) {
        // An id that is null or blank after trimming may be replaced. Once one is set, only null
        // is accepted, and null clears it.
        final String currentId = BeanUtil.trimString(this.id);
        if (!(currentId == null || currentId.length() == 0 || newId == null)) {
            throw new IllegalStateException("Id can't be changed");
        }
        this.id = newId;
    }
    
}
