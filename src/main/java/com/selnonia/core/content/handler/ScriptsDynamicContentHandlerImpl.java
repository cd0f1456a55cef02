/*
 * Fills each bracketed token in a script with a value taken from dataMap. For each token, getRule
 * picks a bean key and a path, getValue reads the value, and every occurrence of the bracketed
 * token is replaced with the value's text. A token whose handling throws is logged and left as
 * written, and the loop moves on to the next token.
 */
package com.selnonia.core.content.handler;

import com.selnonia.core.util.DelimiterTokenizer;
import com.selnonia.core.util.ValidationUtil;

import java.util.Iterator;
import java.util.Map;

public class ScriptsDynamicContentHandlerImpl extends BaseDynamicContentHandler implements ScriptsDynamicContentHandler {

	@Override
	public String applyDynamicContent(String script, Map dataMap) {
		Iterator tokenizer = new DelimiterTokenizer(script, REG_EXP_SPLIT, false);
		String tokenName = null;
		Object value = null;
		Map rule = null;
		
		while(tokenizer.hasNext()){
			try{
				tokenName = getTokenName((String)tokenizer.next());
				rule = getRule(tokenName);
				String key = (String)rule.get(BEAN_NAME);
				// A key that contains rule-value: is a literal. The key's first twelve characters,
				// the prefix plus one more, are skipped, and the rest becomes the value.
				if (key != null && key.indexOf(VALUE_PREFIX) > -1) {
					value = key.substring(VALUE_PREFIX.length()+1, key.length());
				} else {
					value = getValue(dataMap.get(key), (String)rule.get(RULE));
				}				
				if(logger.isDebugEnabled()){logger.debug("Value by rule =  " + value);}
				// A null or empty result falls back to the raw token name in dataMap. A non-String
				// value, such as a number, is used through its toString.
				if(value == null || ValidationUtil.isNullOrEmpty(value.toString())){
					value = dataMap.get(tokenName);
					if(logger.isDebugEnabled()){logger.debug("Rule Base var is null looking for "+tokenName+" in data map and found "+value);}
				}
				if(value != null){
					String replace_key = "[" + tokenName + "]";
					String target = value.toString();
					while (script.indexOf(replace_key) != -1) {
					      int s = script.indexOf(replace_key);
					      // e is the first ] after the opening bracket, so for a bracket-free
					      // token name the cut spans exactly "[name]".
					      int e = script.indexOf("]", s + 1);
					      script = script.substring(0,s) + target + script.substring(e+1);
				    }
				}
			}
			catch(Exception e){
				if(logger.isDebugEnabled()){logger.debug("Unable to replace token=" + tokenName + ", Context=" + dataMap + ", \nexception=" + e);}
				logger.fatal("Unable to replace token=" + tokenName + ", Context=" + dataMap, e);
			}
		}
		
		return script;
	}
}
