package kkd.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the maker's framework class (not the original): only the members the project calls.
 */
public class DateUtil {

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The current time in the pattern. */
	public static String format(String pattern) {
		return format(new Date(), pattern);
	}

	/** Null for empty text or text that does not match the pattern. */
	public static Date parse(String text, String pattern) {
		if (StringUtil.isEmpty(text)) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** Moves the calendar itself by n days and answers its new time. */
	public static Date addDays(Calendar calendar, int n) {
		calendar.add(Calendar.DAY_OF_MONTH, n);
		return calendar.getTime();
	}
}
