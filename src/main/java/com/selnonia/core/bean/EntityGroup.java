/*
 * Keeps entities in a map keyed by id, with most methods passing straight through to that map;
 * equals and hashCode depend only on the map's contents. The map given to the second constructor
 * is kept as is, so changes made through either reference show in both.
 */
package com.selnonia.core.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EntityGroup implements Serializable{

	private static final long serialVersionUID = 2936380649859120229L;
	
	@SuppressWarnings("unchecked")
	private Map group;

	@SuppressWarnings("unchecked")
	public EntityGroup() {
		this.group = new HashMap();
	}
	
	@SuppressWarnings("unchecked")
	public EntityGroup(Map map) {
		this.group = map;
	}
	
	public void clear() {
		group.clear();
	}

	
	public boolean contains(String id) {
		return group.containsKey(id);
	}
	
	
	public Set entrySet() {
		return group.entrySet();
	}

	
	public boolean equals(Object o) {
		return o instanceof EntityGroup && group.equals(((EntityGroup) o).group);
	}

	
	public BaseEntity getById(String id) {
		return (BaseEntity) group.get(id);
	}

	
	public int hashCode() {
		return group.hashCode();
	}

	
	public boolean isEmpty() {
		return group.isEmpty();
	}

	
	public Set keySet() {
		return group.keySet();
	}

	
	/**
	 * Keys the entry by entity.getId() and returns the entity previously stored under that id, or
	 * null; a later entity with the same id replaces the earlier one.
	 */
	public BaseEntity add(BaseEntity entity) {
		return (BaseEntity) group.put(entity.getId(), entity);
	}

	
	public BaseEntity add(Object key, BaseEntity entity) {
		return (BaseEntity) this.group.put(key, entity);
	}

	
	/**
	 * Only BaseEntity values are taken, and each is re-keyed by its own id, so the source map's
	 * keys and any other values are ignored.
	 */
	public void putAll(Map initValues) {
		Iterator itr = initValues.values().iterator();
		while(itr.hasNext()) {
			Object value = itr.next();
			if (value instanceof BaseEntity) {
				this.add((BaseEntity) value);
			}
		}
	}

	
	public BaseEntity remove(String id) {
		return (BaseEntity) group.remove(id);
	}

	
	public int size() {
		return group.size();
	}

	
	public Collection values() {
		return group.values();
	}
	
	
	public String toString() {
		return group.toString();
	}
	
}
