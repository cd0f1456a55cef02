package com.selnonia.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindAndReplaceUtlity {
	
	/**
	 * Matches "[text]" with no nested brackets, and group 1 holds the inner text.
	 */
	public static String REGEX_BRACKET_PATTERN = "\\[([^\\[\\]]*)\\]";
	public static int BRACKET_PATTERN = 1;
	
	/**
	 * Find a pattern in a given String. 
	 * @param inputString
	 * @param matchingPattern
	 * @return the first captured group of every match
	 */
	public static List findMatches(String inputString, String matchingPattern)
	{
		// The pattern needs at least one capturing group, because group(1) is read. A null input
		// gives an empty list.
		List replacingPositions  = new ArrayList();
		Pattern pattern = Pattern.compile(matchingPattern);
		
		if(inputString==null){
			inputString = "";
		}
		Matcher matcher = pattern.matcher(inputString);

		while (matcher.find())
		{
			// Collect the first captured group of the match.
			replacingPositions.add(matcher.group(1));
		}
		
		return replacingPositions;
	}
	
	/**
	 * Find if a regular expression is matchable to a String.
	 * @param matchingPattern
	 * @param inputString
	 * @return true or false
	 */
	public static boolean hasMatch(String matchingPattern, String inputString){
		// A null input gives false. The result is true on the first find.
		boolean result = false;
		if(inputString==null){
			inputString = "";
		}
		Pattern pattern = Pattern.compile(matchingPattern);
		Matcher matcher = pattern.matcher(inputString);
		while (matcher.find()){
			result = true;
			break;
		}
		return result;
	}
	
	/**
	 * Replace all occurrence of matching string in a input string, with the input matching pattern
	 * possible matching pattern includes.
	 * -- BRACKET_PATTERN
	 * 
	 * @param inputString
	 * @param matchingString
	 * @param replacement
	 * @param replacePattern
	 * @return the replaced string
	 */
	public static String replaceAll(String inputString, String matchingString, String replacement, int replacePattern)
	{
		if(replacePattern == BRACKET_PATTERN){
			// \Q..\E quotes matchingString literally, and the replacement is quoted too, so "$"
			// and "\" in it are kept as written. For example, "Hi [name]" with "name" and "Bob"
			// gives "Hi Bob". Modes other than BRACKET_PATTERN return the input unchanged.
			inputString =  inputString.replaceAll("\\[\\Q"+ matchingString+"\\E\\]", Matcher.quoteReplacement(replacement));
		}
		
		return inputString;
	}
	
	/**
	 * Replace all occurrence of a string, with another string.
	 * @param inputString the input String
	 * @param matchingString the matching String
	 * @param replacement the replaced String.
	 * @return the String with all occurrence of a string replaced by another string
	 */
	public static String replaceAll(String inputString, String matchingString, String replacement){
		// Quoted literal match and literal replacement.
		return inputString.replaceAll("\\Q"+ matchingString +"\\E" , Matcher.quoteReplacement(replacement) );
	}
}
