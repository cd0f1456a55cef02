/*
 * Contract for filling placeholders in a script from a map of named values.
 */
package com.selnonia.core.content.handler;

import java.util.Map;

public interface ScriptsDynamicContentHandler {
	
	public String applyDynamicContent(String script, Map dataMap);

}
