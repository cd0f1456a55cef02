/*
 * Resolves token names to values read from beans. getRule renames a token through mappingNames,
 * then splits its mappingRules entry into a bean key and a PropertyUtils path, and getValue walks
 * that path on the bean. setMappingRules must be called before getRule.
 */
package com.selnonia.core.content.handler;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BaseDynamicContentHandler {
	
	 private Map mappingRules;
	 
	 private Map mappingNames;

	 public static final String BEAN_NAME_SEP = "$";

	 public static final String RULE = "RULE";

	 public static final String BEAN_NAME = "BEAN_NAME";
	  
	 public static final String VALUE_PREFIX = "rule-value:";

	 protected static final String REG_EXP_SPLIT = "\\[[^\\[\\]]*\\]";

	 protected static final String REG_EXP_REPLACE_START = "\\[["; 
	 
	 protected static final String REG_EXP_REPLACE_END = "\\]]*\\]";      

	 protected final Log logger = LogFactory.getLog(BaseDynamicContentHandler.class);

	 protected BaseDynamicContentHandler() {
	 }

	 /**
	  * Returns the bean itself when rule is null or blank. A null bean is logged and gives null,
	  * so the caller can fall back to another source.
	  */
	 protected Object getValue(Object bean, String rule) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		 Object value = null;
		 
		 if((rule == null) || (rule.trim().length() == 0)){
			 return bean;
		 }

		 if(bean != null){
			 // rule is a beanutils nested path, so "address.city" reads getAddress().getCity().
			 value = PropertyUtils.getNestedProperty(bean, rule);
		 }
		 else {
			 logger.fatal("DynamicContentHandlerImpl.getValue: Unable to get bean value based on expresion. Bean=" + bean + ", Rule=" + rule);
		 }
		 
		 return value;
    }

	 /**
	  * @param mappingRules The mappingRules to set.
	  */
	 public void setMappingRules(Map mappingRules) {
		 this.mappingRules = mappingRules;
	 }
   
   /**
	 * Obtiene el rule (expression de property-utils) del tokenName.
	 */
	protected Map getRule(String tokenName){
		String name = getMappedName(tokenName);
		String ruleDescription = (String)this.mappingRules.get(name);
	    Map rule = new HashMap();
	    
	    if(ruleDescription != null){
	    	// Descriptions take the form bean$path: "customer$address.city" gives BEAN_NAME
	    	// customer and RULE address.city, and text after a second $ is dropped. With no entry,
	    	// the unmapped token name becomes the bean key and RULE stays absent.
	    	StringTokenizer stringTokenizer = new StringTokenizer(ruleDescription, BEAN_NAME_SEP);
	    	rule.put(BEAN_NAME, stringTokenizer.nextToken());
	    	
	    	if(stringTokenizer.hasMoreTokens()){
	    		rule.put(RULE, stringTokenizer.nextToken());
	    	}
	    }
	    else {
	    	rule.put(BEAN_NAME, tokenName);
	    }
	    
	    return rule;
	}

	/**
	 * @param mappingNames The mappingNames to set.
	 */
	public void setMappingNames(Map mappingNames) {
		this.mappingNames = mappingNames;
	}

	/**
	 * Obtiene el mapped name del tokenName.
	 */
	protected String getMappedName(String name) {
		if(this.mappingNames != null){
			// The lookup uses the trimmed name, but an unmatched name is returned as given,
			// untrimmed.
			String mappedName = (String)this.mappingNames.get(name.trim());
			return (mappedName == null ? name :  mappedName.trim());
		}
		return name;
	}

	/**
	 * Remove the start and end bracket of the token name.
	 */
	protected String getTokenName(String token) {
		return token.substring(1, token.length()-1);
	}
}
