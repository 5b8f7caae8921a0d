/*
 * Converts between epoch seconds, epoch milliseconds and text timestamps, and turns a past time
 * into a short localized "ago" label. Dates are read and written with one shared pattern, but each
 * use works on a clone of that formatter, because SimpleDateFormat keeps mutable state and is not
 * thread-safe.
 */
package com.talnora.liputan6.android.etc;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Z in the pattern reads and writes a numeric zone offset such as +0700.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");

    /**
     * Converts a given seconds to milliseconds.
     */
    public static long toMillis(long seconds) {
        return seconds*1000;
    }

    /**
     * Written from its caller (ui/article_view's ArticleViewBaseFragment, with a comment's timestamp): the time as
     * epoch milliseconds, as getRelativeTime takes it. entity.Comment's timestamp already is (ResponseConverters'
     * toComment); a value in seconds (before 1973 read as milliseconds) is converted with toMillis.
     */
    public static long fromTimestamp(long timestamp) {
        // The cutoff is 10^11. As seconds it lies thousands of years ahead, and as milliseconds
        // about three years after the epoch. So 1500000000 is scaled to 1500000000000, while
        // 1500000000000 is kept as it is.
        return timestamp < 100000000000L ? toMillis(timestamp) : timestamp;
    }

    /**
     * Returns time relative to current datetime.
     */
    public static String getRelativeTime(long referenceTime) {
        // A future referenceTime gives a negative delta; the floored counts are then negative and
        // the method falls through to the seconds label.
        long delta = System.currentTimeMillis() - referenceTime;
        long ONE_DAY = 1000*60*60*24;
        long ONE_HOURS = 1000*60*60;
        long ONE_MINUTE = 1000*60;

        long days = divideFloor(delta, ONE_DAY);
        long hours = divideFloor(delta, ONE_HOURS);
        long minutes = divideFloor(delta, ONE_MINUTE);

        // A delta of 26 hours gives days 1 and the yesterday label. A delta of 50 hours gives days
        // 2, so "2" is joined to the days-ago text. Four days or more returns an empty string, so
        // no label is shown.
        if (days > 3) {
            return ""; // Hide
        } else if (days > 1) {
            return joinWithResString(days, R.string.text_days_ago);
        } else if (days == 1) {
            return getResString(R.string.text_yesterday);
        } else if (hours > 1){
            return joinWithResString(hours, R.string.text_hours_ago);
        } else if (hours == 1) {
            return getResString(R.string.text_an_hour_ago);
        } else if (minutes > 1){
            return joinWithResString(minutes, R.string.text_minutes_ago);
        } else if (minutes == 1) {
            return getResString(R.string.text_a_minute_ago);
        }
        return getResString(R.string.text_seconds_ago);
    }

    public static String formatDate(long millis) {
        TimeZone timeZone = TimeZone.getDefault(); // Device timezone
        // Each call formats in the device time zone on its own clone, so the shared formatter's
        // zone never changes.
        SimpleDateFormat format = cloneDateFormat();
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    public static long parseTimestamp(String timestamp) throws ParseException {
        // The zone offset in the text decides the instant; text that does not match the pattern
        // makes parse throw ParseException.
        return cloneDateFormat().parse(timestamp).getTime();
    }

    private static long divideFloor(long referenceTime, long ms) {
        // Flooring differs from truncation only for negative values: -1 ms gives -1, not 0.
        return (long) Math.floor((double) referenceTime / ms);
    }

    private static SimpleDateFormat cloneDateFormat() {
        return (SimpleDateFormat) TimeUtil.isoDateFormat.clone();
    }

    private static String getResString(int id) {
        return PublishingApp.getInstance().getResources().getString(id);
    }

    private static String joinWithResString(long time, int resId) {
        // The number is prepended with no separator, so any spacing has to be in the string
        // resource.
        return time + getResString(resId);
    }

}
