/*
 * Static helpers that turn a throwable's stack trace into a String and adapt text for HTML
 * display.
 */
package com.selnonia.core.exception;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class ExceptionUtil {

	private ExceptionUtil() {
		super();
	}

	public static String getStackTrace(Throwable e){
		String sReturn = "";
		// The trace is written through a PrintWriter into an in-memory buffer. If printing fails,
		// the failure's message is returned instead.
		try {
			CharArrayWriter sStackTrace = new CharArrayWriter(8192);
			PrintWriter pw = new PrintWriter(sStackTrace);
			e.printStackTrace(pw);
			pw.close();
			sReturn = sStackTrace.toString();
		} catch (Exception ex) {
			sReturn = ex.getMessage();
		}
		return sReturn;
	}

	/**
	 * Replaces line breaks with HTML line breaks.
	 */
	public static String formatForHTML(String strings){
		if(strings != null){
			return strings.replaceAll("\n", "<br/>");
		}
		return "";
	}

}
