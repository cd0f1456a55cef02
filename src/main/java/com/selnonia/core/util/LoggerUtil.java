package com.selnonia.core.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is used to plug in a different Logger.
 * This is a placeholder class and not needed if
 * you are using commons logging.
 * 
 */
public class LoggerUtil {

	/**
	 * Looks up a commons-logging Log by name.
	 */
	public static Log getLogger(String name) {
		return LogFactory.getLog(name);
	}
}
