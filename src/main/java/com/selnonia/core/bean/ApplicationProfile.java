/*
 * Holds application-wide profile data: an instance name, channel and brand name set through
 * setters, plus a creation date fixed when the object is built. Equality, hashing and text output
 * come from BaseBean, which reads every public getter.
 */
package com.selnonia.core.bean;

import java.util.Date;

/**
 * This class represents global application Profile.
 *
 */
public class ApplicationProfile extends BaseBean {

    private String      instance;

    /**
     * This is stamped at construction and never reassigned here, so two profiles built at
     * different moments are unequal under BaseBean.equals even when their strings match.
     */
    private Date        creationDate  = new Date();

    private String      channel;
    private String      brandName;

    /* Defines singleton name */

    public static final String APPLICATION_PROFILE = "applicationProfile";

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = 2117788023503788826L;

    /**
     * Default constructor
     */
    public ApplicationProfile() {
    }

    public String getInstance() {
        return instance;
    }

    /**
     * @param instance
     */
    public void setInstance(final String instance) {
        this.instance = instance;
    }

    /**
     * @return creation date of bean
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public String getBrandName() {
    	return brandName;
    }
    
    public void setBrandName(String brandName) {
    	this.brandName = brandName;
    }
    
    public String getChannel() {
        return channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

}
