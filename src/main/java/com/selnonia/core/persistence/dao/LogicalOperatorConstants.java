/*
 * Integer constants naming logical operators and query options; OR and NO_OPTION both equal 0.
 */
package com.selnonia.core.persistence.dao;

/**
 * Logical Operator Constants
 *
 */
public interface LogicalOperatorConstants
{
	public static final int AND = 1;
	public static final int OR = 0;
	public static final int NO_OPTION = 0;
	public static final int REQUIRED = 2;
	public static final int UPPERCASE = 1;
	

}
