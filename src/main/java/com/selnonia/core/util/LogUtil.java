/*
 * Builds debug text for SQL executions and objects, and writes it through a commons-logging Log
 * only when debug is enabled. Every SQL overload funnels into sqlExecutionLog(String, String,
 * Object[]), which joins the title, the SQL and the parameters as rendered by arrayToString. List
 * and single-string parameters are turned into an array first.
 */
package com.selnonia.core.util;

import java.util.List;

import org.apache.commons.logging.Log;

public class LogUtil {

	public static String arrayToString(Object[] objects) {
		if (objects == null) {
			return "";
		}
		String ret = "";

		// Each element is prefixed by its index, so {"a", null} gives "[0]a,[1]null". Both a null
		// array and an empty array give "".
		for (int i=0; i< objects.length; i++) {
			ret += "[" + i + "]" + objects[i];
			if (i < objects.length - 1) {
				ret += ",";
			}
		}

		return ret;
	}

	public static String sqlExecutionLog(String title, String sql, String param) {
		return sqlExecutionLog(title, sql, new Object[] {param});
	}

	public static String sqlExecutionLog(String title, String sql, Object[] param) {
		String ret = title + "\n SQL:\n" + sql + "\n PARAMS: " + arrayToString(param) ;
		return ret;
	}

	public static void sqlExecutionLog(Log  log, String title, String sql, Object[] param) {
		// A null log is tolerated, and the message is built only after debug is confirmed on.
		if (log!=null && log.isDebugEnabled()) {
			log.debug(sqlExecutionLog(title, sql, param));
        }
	}
	
	public static void sqlExecutionLog(Log  log, String title, String sql, String param) {
		sqlExecutionLog(log, title, sql, new Object[] {param});
	}
	
	public static void sqlExecutionLog(Log  log, String title, String sql, List param) {
		if (param != null) {
			sqlExecutionLog(log, title, sql, param.toArray());
		} else {
			// A null list is logged as one empty-string parameter, which appears as "[0]".
			sqlExecutionLog(log, title, sql, "");
		}	
	}
	
	public static void sqlExecutionLog(Log  log, String title, String sql) {
		sqlExecutionLog(log, title, sql, "");
	}
	
	public static String listToString(List list) {
		if (list == null) {
			return "";
		} 
		return arrayToString(list.toArray());
	}

	
	public static void logObject(Log logger, String title, Object o) {
		// logger must not be null, since isDebugEnabled is called on it directly.
		if (logger.isDebugEnabled()) {  
			logger.debug(title + "\n Object:" + o);
        }
	}
	
	public static void logObject(Log logger, String title, List list) {
		if (logger.isDebugEnabled()) {  
			logger.debug(title + "\n List:" + listToString(list));
        }
	}

}
