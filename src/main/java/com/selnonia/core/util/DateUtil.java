package com.selnonia.core.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Formatters are created per call because SimpleDateFormat is not thread-safe.
 */
public class DateUtil {

	private final static String DATE_SEPERATOR_SLASH = "/";
	private final static String DATE_SEPERATOR_HYPHEN = "-";
	
	protected static final Log logger = LogFactory.getLog(DateUtil.class);

	private final static String DATE_OF_BIRTH_PATTERN = "(.*)/(.*)/(.*)";
	
	/**
	 * 
	 * return days between fromDate and toDate, regardless of their order.
	 * 0 is returned if either date is null.
	 *
	 * @param fromDate Date
	 * @param toDate Date
	 * @return days int
	 * @deprecated
	 *
	 * @see #daysBetween(java.util.Calendar, java.util.Calendar)
	 */
	@Deprecated
	public static final int daysBetween(Date fromDate, Date toDate) {
		int ret = 0;
		if((fromDate == null) || (toDate == null)) {
			return 0;
		}
	
		Calendar from=GregorianCalendar.getInstance();
		from.setTime(fromDate);
	
		Calendar end=GregorianCalendar.getInstance();
		end.setTime(toDate);
		ret = daysBetween(from, end);
	
		return ret;
	}
	
	/**
	 * Counts calendar days with time of day ignored, in either order; null gives 0. Works on
	 * clones, so the arguments are not changed. For example, Jan 1 23:00 to Jan 3 01:00 gives 2.
	 * The loop runs once per day.
	 */
	public static int daysBetween(Calendar calendar1, Calendar calendar2){
		int daysBetween=0;
			if(calendar1 == null || calendar2 == null){
				return daysBetween;
			}
			Calendar beforeDate = (Calendar)calendar1.clone();
			Calendar afterDate  = (Calendar)calendar2.clone();
			nullifyTime(beforeDate);
			nullifyTime(afterDate);
			
			// Swaps the order so the loop always walks forward: the truncated later date becomes
			// the start, and calendar1 is cloned again as the end.
			if(beforeDate.after(afterDate)){
				beforeDate = afterDate;
				afterDate  = (Calendar)calendar1.clone();
				nullifyTime(afterDate);
			}
			
			// days between
			while (beforeDate.before(afterDate)) {
				beforeDate.add(Calendar.DAY_OF_MONTH, 1);
				daysBetween++;
			}
	
			return daysBetween;
	}
	
	/**
	 * The date as a local clock reads it, in milliseconds, so a day that daylight saving makes 23
	 * or 25 hours long still spans exactly one day.
	 */
	private static long localTime(Date date, TimeZone zone) {
		return date.getTime() + zone.getOffset(date.getTime());
	}

	/**
	 * Modifies the calendar passed in.
	 */
	private static void nullifyTime(Calendar date){
		// set time to 0 hours,0 minute,0 second, and 0 millisecond.
		date.set(Calendar.HOUR_OF_DAY,0);
		date.set(Calendar.MINUTE,0);
		date.set(Calendar.SECOND,0);
		date.set(Calendar.MILLISECOND,0);
	}
	

	/**
	 * Pass in a date and return number of days from today. If
	 * param date is before today, 0 is returned.
	 *
	 * @param toDate Date
	 * @return days int
	 * @deprecated
	 * 
	 * @see #daysFromToday(java.util.Calendar)
	 */
	@Deprecated
	public static final int daysFromToday(Date toDate) {
		int ret=0;

		Calendar end=GregorianCalendar.getInstance();
		end.setTime(toDate);
		ret = daysFromToday(end);
		
		return ret;
	}
	
	/**
	 * Returns 0 when the end time is already past, comparing full times. Otherwise it counts
	 * calendar days, so a time later today gives 0.
	 */
	public static final int daysFromToday(Calendar endCalendar) {
			int ret=0;
	
			Calendar from=GregorianCalendar.getInstance();
	
			Date fromDate=from.getTime();
			Date toDate=endCalendar.getTime();
	
			if(fromDate.after(toDate)) {
				return ret;
			}
			
			ret = daysBetween(from, endCalendar);
			
			return ret;
	}
		/**
	 * Pass date in and return format as MM/dd/yy HH:mm:ss
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
		return format.format(date);
	}
	
	/**
	 * Format date in MM/dd/yy
	 * @param date
	 * @return
	 */
	public static String formatDateToDisplay(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy");
		return format.format(date);
	}


	/**
	 * Pass in a date and return number of days from the start of today. If
	 * param date is before today, a negative value is returned.
	 *
	 * @param date Date
	 * @return days int
	 */
	public static final int daysFromTodayIgnoreTime(Date date) {
		// get today's date. If today is 6/10/2003 12:00:00 then
		// today is changed to 6/10/2003 00:00:00
		Date today = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(today);
		cal.set (Calendar.HOUR_OF_DAY, 0);		// set hour to midnight
		cal.set (Calendar.MINUTE, 0); 			// set minute in hour
		cal.set (Calendar.SECOND, 0);			// set second in minute
		cal.set (Calendar.MILLISECOND, 0); 		// set millisecond in second
		today = cal.getTime();

		// Local times are compared, and the division rounds down. For example, yesterday 06:00 is
		// -18h, which gives -1, and tomorrow 18:00 is 42h, which gives 1.
		TimeZone zone = cal.getTimeZone();
		int days = (int) Math.floorDiv( localTime(date, zone) - localTime(today, zone), 1000 * 60 * 60 * 24 );
		return days;
	}


	/**
	 * Find number of days between 2 dates.
	 *
	 * @param oldDate Date
	 * @param newDate Date
	 * @return days int
	 */
	public static final int daysBetweenIgnoreTime(Date oldDate, Date newDate) {
		// copy from dates so we don't change the original
		Calendar cal = Calendar.getInstance();
		cal.setTime(oldDate);
		cal.set (Calendar.HOUR_OF_DAY, 0);		// set hour to midnight
		cal.set (Calendar.MINUTE, 0); 			// set minute in hour
		cal.set (Calendar.SECOND, 0);			// set second in minute
		cal.set (Calendar.MILLISECOND, 0); 		// set millisecond in second
		oldDate = cal.getTime();

		// Only oldDate is truncated, and newDate keeps its time. For example, old 5th 22:00 and
		// new 6th 10:00 gives 34h, which is 1. Local times are compared.
		TimeZone zone = cal.getTimeZone();
		int days = (int) ( (localTime(newDate, zone) - localTime(oldDate, zone)) / (1000 * 60 * 60 * 24) );
		return days;
	}

	/**
	 * Form a java date object from a date string and its date format
	 * @param date
	 * @param format
	 * @return
	 */
	public static final Date stringToDate(String date, String format) {
		DateFormat dateFormat = new SimpleDateFormat(format);
		Date result = null;
		try{
			// Unparsable input is printed and gives null.
			result = dateFormat.parse(date);
		}catch(ParseException e){
			e.printStackTrace();
		}
		return result;
	}
	
	public static final Date calculateDate(String number_of_days) {
		return  calculateDate(null, number_of_days);
	}
	
	public static Date calculateDate(Date originalDate, String number_of_days){
		Calendar todays_date = new  GregorianCalendar();
		if(originalDate!=null){
			todays_date.setTime(originalDate);
		}
		// Null or empty means 0 days. isDigits accepts only unsigned digits, so "-3" leaves the
		// date unchanged, and a digit string too big for int throws NumberFormatException. A null
		// originalDate starts from now.
		number_of_days = (number_of_days==null) ? "0" : ((number_of_days.length()==0) ? "0" : number_of_days);
		if(NumberUtils.isDigits(number_of_days)){
			todays_date.add(Calendar.DAY_OF_MONTH, Integer.parseInt(number_of_days));
		}
		return todays_date.getTime();
	}

	
	/**
	 * Format String date according to a pattern.
	 * @param strDate
	 * @param pattern
	 * @return the String formated date;
	 */
	public static String formatDateByPattern(String strDate, String pattern)
	{
		SimpleDateFormat targetDateFormat = new SimpleDateFormat(pattern);
		String formattedDate = "";
		String dateSeperator = "";
		
		try{
			// Hyphen is checked before slash. Any separator means MM?dd?yy, and none means
			// yyyyMMdd. For example, "12/25/10" with pattern "yyyy-MM-dd" gives "2010-12-25". On
			// any failure, including a null strDate, the input is returned unchanged.
			if(strDate.indexOf(DATE_SEPERATOR_HYPHEN)!=-1){
				dateSeperator = DATE_SEPERATOR_HYPHEN;
			}else if(strDate.indexOf(DATE_SEPERATOR_SLASH)!=-1){
				dateSeperator = DATE_SEPERATOR_SLASH;
			}
			//Origin dateFormat
			SimpleDateFormat originDateFormat = new SimpleDateFormat("yyyyMMdd");
			if(!dateSeperator.equals("")){
				originDateFormat = new SimpleDateFormat("MM"+dateSeperator+"dd"+dateSeperator+"yy");
			}
			
			formattedDate = targetDateFormat.format(originDateFormat.parse(strDate));
		}catch(Exception dateException) {
			formattedDate = strDate;
		}
		logger.info("Returning new date format as " + formattedDate);
		
	    return formattedDate;
	}
	
	/**
	 * Format Date to String according to a pattern.
	 * @param date
	 * @param pattern
	 * @return the String formated date;
	 */
	public static String formatDateByPattern(Date date, String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}
	
	/**
	 * See isUserCOPPAAgeRestricted(String myDate).
	 *
	 * @param dateOfBirthMonth String
	 * @param dateOfBirthDay String
	 * @param dateOfBirthYear String
	 * @return boolean
	 */
	public static boolean isUserCOPPAAgeRestricted(String dateOfBirthMonth, String dateOfBirthDay, String dateOfBirthYear) {
		try {

			// Instantiate the date object with the users date of birth.
			int year = Integer.parseInt(dateOfBirthYear);
			// A two-digit year, as in MM/DD/YY, is the latest such year not after this one, so
			// "10" is 2010 and "90" is 1990.
			if (dateOfBirthYear.length() <= 2) {
				int thisYear = Calendar.getInstance().get(Calendar.YEAR);
				year += thisYear - thisYear % 100 - (year > thisYear % 100 ? 100 : 0);
			}
			// The month argument is 1-based, while Calendar months are 0-based.
			int month = Integer.parseInt(dateOfBirthMonth) - 1;
			int day = Integer.parseInt(dateOfBirthDay);

			// One calendar object will be set with the current time. This us used to compare dob.
			GregorianCalendar today = new GregorianCalendar();

			// The second calendar object will be set with the date of birth.
			GregorianCalendar birthday = new GregorianCalendar(year, month,  day, 0, 0, 0);
			// Adding 13 years to Feb 29 gives Feb 28. A result after now means the 13th birthday
			// has not yet been reached.
			birthday.add(GregorianCalendar.YEAR, 13);

			// The function will return true if the user does not meet the COPPA age requirement.
			return birthday.after(today);

		} catch (Exception e) {

			// If any part is blank, the answer is false (not restricted). Non-blank values that
			// cannot be parsed give true.
			if (		(ValidationUtil.isNullOrEmpty(dateOfBirthYear))
				|| (ValidationUtil.isNullOrEmpty(dateOfBirthMonth))
				|| (ValidationUtil.isNullOrEmpty(dateOfBirthDay))		) {

				// The true condition will hit when one or more of the fields is blank (or parial).
				logger.info("Blank (or partial) date passed in (" + dateOfBirthMonth + "/" + dateOfBirthDay + "/" + dateOfBirthYear+ "). Returning FALSE by default.");
				return false;
			} else {
				// False condition only if the value is NOT blank.
				logger.error("Unable to check DOB (" + dateOfBirthMonth + "/" + dateOfBirthDay + "/" + dateOfBirthYear+ ") for COPPA compliance", e);

				// Returning true to error on the side of caution.
				return true;
			}
		}
	}	

	/**
	 * See isUserCOPPAAgeRestricted(String dateOfBirthMonth, String dateOfBirthDay, String dateOfBirthYear).
	 *
	 * @param myDate String
	 * @return boolean
	 */
	public static boolean isUserCOPPAAgeRestricted(String myDate) {

		if (ValidationUtil.isNullOrEmpty(myDate)) {
			logger.info("Blank (or null) date passed into method. Returning FALSE by default.");
			return false;
		}

		// Validate to make sure a valid date structure (MM/DD/YY) was passed into method.
		Pattern p = Pattern.compile(DATE_OF_BIRTH_PATTERN);
		Matcher m = p.matcher(myDate.trim());

		if ( !m.matches() ) {
			logger.error("Date with unexpected format passed into method [" + myDate + "]. Returning TRUE by default.");
			return true;
		} else {

			logger.debug("Processing good date value [" + myDate + "].");

			String mon  = m.group(1);
			String day  = m.group(2);
			String year = m.group(3);

			return DateUtil.isUserCOPPAAgeRestricted(mon, day, year);

		}
	}

	/**
	 * Return true if the current local time is after 12:00pm and
	 * before 9:00pm of today.
	 *
	 * @return boolean
	 */
	public static boolean isTimeDuringDaytimeHours() {

		try {

			// HOUR 0 with PM is 12:00 today, and the end is 21:00. Seconds and milliseconds keep
			// the current values, and both bounds are exclusive.
			Calendar starttime = Calendar.getInstance();
			starttime.set (Calendar.HOUR, 0);
			starttime.set (Calendar.MINUTE, 0);
			starttime.set (Calendar.AM_PM, Calendar.PM);

			Calendar endtime = Calendar.getInstance();
			// Combining HOUR(9) and AM_PM(PM) is same as using HOUR_OF_DAY(21).
			endtime.set (Calendar.HOUR, 9);
			endtime.set (Calendar.MINUTE, 0);
			endtime.set (Calendar.AM_PM, Calendar.PM);

			Calendar now = Calendar.getInstance();

			if (now.after(starttime) && now.before(endtime)) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

	}
}
