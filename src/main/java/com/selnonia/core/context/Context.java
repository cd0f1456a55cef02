package com.selnonia.core.context;

import java.io.Serializable;
import java.util.Map;

/**
 * Each object should have its context.
 *
 */
public interface Context extends Map, Serializable {
	
	public final static String CONTEXT = "context";
	
	/**
	 * The identifier is held apart from the map entries. Entries should be Serializable, like the
	 * context.
	 */
	public String getId();
	
	public void setId(String id);

}
