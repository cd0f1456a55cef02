/*
 * Raw HashMap of error details attached through SelnoniaError. The constructors only forward to
 * HashMap, and the exceptions print the map through its toString.
 */
package com.selnonia.core.exception;

import java.util.HashMap;
import java.util.Map;

public class ExceptionContext extends HashMap {
	
	private static final long serialVersionUID = 4804546175202706412L;

	public ExceptionContext(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);
	}
	
	public ExceptionContext(int initialCapacity) {
		super(initialCapacity);
	}
	
	public ExceptionContext() {
		super();
	}
	
	public ExceptionContext(Map m) {
		super(m);
	}
}
