/*
 * Turns epoch-millisecond timestamps into display strings using four fixed patterns, each
 * formatter built once with the device's default locale.
 */
package com.drasato.xmzkj.android.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {
	/**
	 * Example output: "03 月 05 日  14:07", with the two spaces before the time coming from the
	 * pattern.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("MM 月 dd 日  HH:mm", Locale.getDefault());
	private static SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
	private static SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	private static SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	
	/**
	 * The JVM default time zone applies, so the same millis can render differently per device.
	 */
	public static String format(long l_date) {
		return sdf.format(new Date(l_date));
	}
	
	public static String format2(long l_date) {
		return sdf2.format(new Date(l_date));
	}
	public static String format3(long l_date) {
		return sdf3.format(new Date(l_date));
	}
	public static String formatYMD(long l_date) {
		return sdfYMD.format(new Date(l_date));
	}
}
