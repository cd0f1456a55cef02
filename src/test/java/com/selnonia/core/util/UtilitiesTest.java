/*
 * Pins down the behaviour of static helpers in DateUtil, FindAndReplaceUtlity, LanguageUtil,
 * LogUtil, MarketNameUtil and DaoUtils through inputs and expected outputs. Null, blank and
 * malformed inputs get their own cases. Checks that depend on the clock (days from today, the
 * COPPA age check, daytime hours) derive their expectations from the current time rather than
 * fixed values. The tests share no state.
 */
package com.selnonia.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.selnonia.core.persistence.dao.DaoUtils;

public class UtilitiesTest {

    /**
     * Milliseconds in 24 hours, used to step whole days from a timestamp.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void daysBetweenCountsCalendarDaysInEitherOrder() {
        Calendar from = new GregorianCalendar(2010, Calendar.JANUARY, 1, 23, 0);
        Calendar to = new GregorianCalendar(2010, Calendar.JANUARY, 3, 1, 0);
        // 23:00 on one day to 01:00 two days later is only 26 hours apart, yet counts as 2.
        // Calendar days are counted, not 24-hour spans, and the argument order doesn't matter.
        assertEquals(2, DateUtil.daysBetween(from, to));
        assertEquals(2, DateUtil.daysBetween(to, from));
        // daysBetween must leave its Calendar arguments untouched; from still reads 23:00.
        assertEquals(23, from.get(Calendar.HOUR_OF_DAY));
        assertEquals(2, DateUtil.daysBetween(to.getTime(), from.getTime()));
        // A null argument yields 0 rather than an exception.
        assertEquals(0, DateUtil.daysBetween(null, from));

        Date old = new GregorianCalendar(2010, Calendar.JANUARY, 5, 22, 0).getTime();
        Date later = new GregorianCalendar(2010, Calendar.JANUARY, 6, 10, 0).getTime();
        // 22:00 to 10:00 the next day is 12 hours, but one calendar day.
        assertEquals(1, DateUtil.daysBetweenIgnoreTime(old, later));

        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Local midnight today plus two days and one hour counts as 2.
        assertEquals(2, DateUtil.daysFromTodayIgnoreTime(new Date(midnight.getTimeInMillis() + 2 * DAY + 3600000)));
        midnight.add(Calendar.DAY_OF_MONTH, -1);
        midnight.set(Calendar.HOUR_OF_DAY, 6);
        // Yesterday at 06:00 gives -1, so past dates come back negative when time is ignored.
        assertEquals(-1, DateUtil.daysFromTodayIgnoreTime(midnight.getTime()));
        // daysFromToday gives 3 for a moment three days ahead but 0, not -3, for three days back.
        assertEquals(3, DateUtil.daysFromToday(new Date(System.currentTimeMillis() + 3 * DAY)));
        assertEquals(0, DateUtil.daysFromToday(new Date(System.currentTimeMillis() - 3 * DAY)));
    }

    @Test
    public void datesFormatParseAndAdd() {
        // A string in MM/dd/yy or yyyyMMdd form is reformatted to the pattern.
        assertEquals("2010-12-25", DateUtil.formatDateByPattern("12/25/10", "yyyy-MM-dd"));
        assertEquals("12/25/2010", DateUtil.formatDateByPattern("20101225", "MM/dd/yyyy"));
        // Dash-separated input is not recognised and comes back unchanged, which here equals the
        // target form.
        assertEquals("12-25-10", DateUtil.formatDateByPattern("12-25-10", "MM-dd-yy"));
        // Text that parses as no date is returned as given.
        assertEquals("not a date", DateUtil.formatDateByPattern("not a date", "yyyy"));

        Date christmas = DateUtil.stringToDate("12/25/2010 08:30:05", "MM/dd/yyyy HH:mm:ss");
        // The default format is MM/dd/yy HH:mm:ss, and the display form drops the time.
        assertEquals("12/25/10 08:30:05", DateUtil.formatDate(christmas));
        assertEquals("12/25/10", DateUtil.formatDateToDisplay(christmas));
        assertEquals("2010.12.25", DateUtil.formatDateByPattern(christmas, "yyyy.MM.dd"));
        // A parse failure yields null rather than an exception.
        assertNull(DateUtil.stringToDate("25th", "MM/dd/yyyy"));

        // The day count is a string: "3" moves the date three days ahead.
        assertEquals("12/28/10", DateUtil.formatDateToDisplay(DateUtil.calculateDate(christmas, "3")));
        // A negative count and a null count both leave the date unchanged, and calculateDate("")
        // gives a date that is today.
        assertEquals(christmas, DateUtil.calculateDate(christmas, "-3"));
        assertEquals(christmas, DateUtil.calculateDate(christmas, null));
        assertEquals(0, DateUtil.daysFromTodayIgnoreTime(DateUtil.calculateDate("")));
    }

    @Test
    public void coppaAgeNeedsThirteenYears() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A birth date five years back is restricted and one twenty years back is not, which fits
        // the thirteen-year limit the test name states.
        assertTrue(DateUtil.isUserCOPPAAgeRestricted("1", "1", String.valueOf(year - 5)));
        assertFalse(DateUtil.isUserCOPPAAgeRestricted("1", "1", String.valueOf(year - 20)));
        // A blank day counts as unrestricted.
        assertFalse(DateUtil.isUserCOPPAAgeRestricted("1", " ", String.valueOf(year - 5)));
        // A non-numeric month counts as restricted, even though 2000 is more than thirteen years
        // back.
        assertTrue(DateUtil.isUserCOPPAAgeRestricted("ab", "1", "2000"));
        // The single-string form is trimmed and read as MM/dd/yyyy.
        assertTrue(DateUtil.isUserCOPPAAgeRestricted(" 06/15/" + (year - 5) + " "));
        assertFalse(DateUtil.isUserCOPPAAgeRestricted("06/15/" + (year - 20)));
        // A blank string is unrestricted.
        assertFalse(DateUtil.isUserCOPPAAgeRestricted("  "));
        // A dash-separated date is restricted even for 2000, so this form is not read as a valid
        // birth date.
        assertTrue(DateUtil.isUserCOPPAAgeRestricted("06-15-2000"));
        // A two-digit year five years back is still seen as restricted.
        assertTrue(DateUtil.isUserCOPPAAgeRestricted(String.format("06/15/%02d", (year - 5) % 100)));
    }

    @Test
    public void daytimeHoursRunFromNoonToNine() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window starts at 12 inclusive and ends at 21 exclusive, on the local clock.
        assertEquals(hour >= 12 && hour < 21, DateUtil.isTimeDuringDaytimeHours());
    }

    @Test
    public void findAndReplaceBracketTokens() {
        String text = "Hi [name], your [plan] plan";
        // Returns the bracket contents in order of appearance, and an empty list for null text.
        assertEquals(Arrays.asList("name", "plan"), FindAndReplaceUtlity.findMatches(text, FindAndReplaceUtlity.REGEX_BRACKET_PATTERN));
        assertEquals(Collections.emptyList(), FindAndReplaceUtlity.findMatches(null, FindAndReplaceUtlity.REGEX_BRACKET_PATTERN));
        // The pattern comes first and the text second; null text gives false.
        assertTrue(FindAndReplaceUtlity.hasMatch("\\[plan\\]", text));
        assertFalse(FindAndReplaceUtlity.hasMatch("x", null));
        assertEquals("Hi Bob, your [plan] plan",
                FindAndReplaceUtlity.replaceAll(text, "name", "Bob", FindAndReplaceUtlity.BRACKET_PATTERN));
        // Passing 2 instead of BRACKET_PATTERN leaves the text unchanged.
        assertEquals(text, FindAndReplaceUtlity.replaceAll(text, "name", "Bob", 2));
        // The three-argument form treats "." literally, not as a regex wildcard.
        assertEquals("a-b-c", FindAndReplaceUtlity.replaceAll("a.b.c", ".", "-"));
        // Dollar signs and backslashes in the replacement are inserted as written, not read as
        // group references.
        assertEquals("Hi $5\\day, your [plan] plan",
                FindAndReplaceUtlity.replaceAll(text, "name", "$5\\day", FindAndReplaceUtlity.BRACKET_PATTERN));
        assertEquals("a$1b$1c", FindAndReplaceUtlity.replaceAll("a.b.c", ".", "$1"));
    }

    @Test
    public void languagesConvertBetweenFormats() {
        // Input is trimmed and compared ignoring case, so " es " and "Spanish" both give SPANISH.
        assertEquals("SPANISH", LanguageUtil.convertLanguageToDBFormat(" es "));
        assertEquals("SPANISH", LanguageUtil.convertLanguageToDBFormat("Spanish"));
        // Any other language falls back to ENGLISH, and null gives null.
        assertEquals("ENGLISH", LanguageUtil.convertLanguageToDBFormat("fr"));
        assertNull(LanguageUtil.convertLanguageToDBFormat(null));
        assertEquals("ES", LanguageUtil.convertLanguageToApplicationFormat("SPANISH"));
        assertEquals("ES", LanguageUtil.convertLanguageToApplicationFormat(" ES "));
        // Here the comparison is case-sensitive: "Spanish" is not SPANISH and falls back to EN.
        assertEquals("EN", LanguageUtil.convertLanguageToApplicationFormat("Spanish"));
        assertNull(LanguageUtil.convertLanguageToApplicationFormat(null));
    }

    @Test
    public void logTextForArraysListsAndSql() {
        // Each element is written as its index in brackets followed by its value, with commas
        // between entries and nulls printed as "null". A null array or list gives an empty string.
        assertEquals("[0]a,[1]null", LogUtil.arrayToString(new Object[] { "a", null }));
        assertEquals("", LogUtil.arrayToString(null));
        assertEquals("[0]1,[1]2", LogUtil.listToString(Arrays.asList(1, 2)));
        assertEquals("", LogUtil.listToString(null));
        // The log text puts the label, then the SQL and then the indexed parameters on separate
        // lines.
        assertEquals("find\n SQL:\nselect 1\n PARAMS: [0]p", LogUtil.sqlExecutionLog("find", "select 1", "p"));
        // This form must not throw when its first argument and the list are null.
        LogUtil.sqlExecutionLog(null, "find", "select 1", (java.util.List) null);
        LogUtil.logObject(LoggerUtil.getLogger("test"), "title", "object");
        try {
            // A null logger throws NullPointerException.
            LogUtil.logObject(null, "title", "object");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void marketNamesAreGsmOrCdma() {
        // GSM and CDMA are matched ignoring case.
        assertTrue(MarketNameUtil.isGSM("straight talk gsm"));
        assertFalse(MarketNameUtil.isCDMA("Straight Talk GSM"));
        assertTrue(MarketNameUtil.isCDMA("Straight Talk 180"));
        // A market with both "180" and "GSM" counts as neither.
        assertFalse(MarketNameUtil.isGSM("Straight Talk 180 GSM"));
        assertFalse(MarketNameUtil.isCDMA("Straight Talk 180 GSM"));
        // A leading space defeats the match, so the input is not trimmed.
        assertFalse(MarketNameUtil.isGSM(" Straight Talk GSM"));
    }

    @Test
    public void twoAddressesShareOneField() {
        // Two addresses share one field, joined by "||".
        assertArrayEquals(new String[] { "123", "456" }, DaoUtils.splitAddress("123||456"));
        assertArrayEquals(new String[] { "123", "" }, DaoUtils.splitAddress(DaoUtils.generateAddress("123", null)));
        assertArrayEquals(new String[] { "", "456" }, DaoUtils.splitAddress("||456"));
        assertArrayEquals(new String[] { "", "" }, DaoUtils.splitAddress(null));
        // A value with more separators splits into that many parts; three parts here.
        assertEquals(3, DaoUtils.splitAddress("a||b||c").length);
        // An address that already contains the separator is refused with INVALID_ADDRESS_MSG.
        assertEquals(DaoUtils.INVALID_ADDRESS_MSG, DaoUtils.generateAddress("1", "a||b"));
        assertEquals(Integer.valueOf(1), DaoUtils.booleanToInteger(true));
        assertEquals(Integer.valueOf(0), DaoUtils.booleanToInteger(false));
        assertTrue(DaoUtils.IntegerToBoolean(1));
        // Only 1 maps to true; 2 maps to false.
        assertFalse(DaoUtils.IntegerToBoolean(2));
    }
}
