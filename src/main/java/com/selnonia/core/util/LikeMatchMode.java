package com.selnonia.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates the semantics of the SQL LIKE operator,
 * with several predefined match modes.
 * 
 */
public abstract class LikeMatchMode implements 
  	SqlConditionItem {
    private final String name;
    
    protected LikeMatchMode(String name) {
        this.name=name;
    }
    
    @Override
    public String toString() {
        return name;
    }

 
    private static final String OP = "LIKE";
    @Override
    public String getSqlOperator(int numberOfValues) {
    	// Always one placeholder, whatever numberOfValues is. NotOperator prepends its own
    	// operator, giving " NOT LIKE ?".
    	return " " + OP + " ?";
	}

    /** Match the start of the string to the pattern */
    public static final LikeMatchMode STARTS = new LikeMatchMode("STARTS") {
		@Override
		public Object getSqlParameterValue(Object value) {
			// The value is not escaped, so % or _ inside it still act as wildcards. For example,
			// "ab" becomes "ab%", and null stays null.
			return value == null ? null : value + "%";
		}
    };
    
    
    /** Match the end of the string to the pattern */
    public static final LikeMatchMode ENDS = new LikeMatchMode("ENDS") {
		@Override
		public Object getSqlParameterValue(Object value) {
			return value == null ? null :  '%' +  value.toString();
		}
    };

    
    /** Match the pattern anywhere in the string */
    public static final LikeMatchMode INCLUDES = new LikeMatchMode("INCLUDES") {
		@Override
		public Object getSqlParameterValue(Object value) {
			return  value == null ? null :  ('%' + value.toString() + '%');
		}
    };
    
    /** Negation of STARTS */
    public static final NotOperator NOT_STARTS = new NotOperator(STARTS);
    
    
    /** Negation of ENDS */
    public static final NotOperator NOT_ENDS = new NotOperator(ENDS);
    
   
    /** Negation of INCLUDES */
    public static final NotOperator NOT_INCLUDES = new NotOperator(INCLUDES);
    
    /**
     * Only the three positive modes are registered by name, and the NOT_ variants are absent.
     */
    private static final Map INSTANCES = new HashMap();
    
    static {
        INSTANCES.put(ENDS.name, ENDS);
        INSTANCES.put(STARTS.name, STARTS);
        INSTANCES.put(INCLUDES.name, INCLUDES);
    }
    
}
