/*
 * Formats timestamps into display strings and answers calendar questions through one lazily
 * created shared instance. Most methods build a new SimpleDateFormat from a decoded pattern in the
 * default locale and time zone. The relative formatters compare Calendar fields of now and the
 * given time to choose a pattern, a weekday name, or a localized yesterday or am/pm string.
 * Several methods accept seconds or milliseconds and scale any value with fewer than 13 digits.
 * The only mutable shared state is the static click timestamp used by isRecentClick.
 */
package app.util;

import android.text.format.DateFormat;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.core.AppContext;
import base.StringRes;
import config.DisplayConfig;

public class DateUtils {

    /**
     * Filled when the singleton is built, so AppContext must already hold a context by the first
     * getInstance call. The order follows Calendar.DAY_OF_WEEK minus one, with Sunday at index 0
     * and Saturday at 6.
     */
    String[] weekNames = {
            AppContext.getInstance().getContext().getString(StringRes.sunday),
            AppContext.getInstance().getContext().getString(StringRes.monday),
            AppContext.getInstance().getContext().getString(StringRes.tuesday),
            AppContext.getInstance().getContext().getString(StringRes.wednesday),
            AppContext.getInstance().getContext().getString(StringRes.thursday),
            AppContext.getInstance().getContext().getString(StringRes.friday),
            AppContext.getInstance().getContext().getString(StringRes.saturday)
    };
    private DateUtils() {

    }

    /**
     * Counts whole local days since the epoch by adding the default zone's offset before dividing.
     * For example, with a +3,600,000 ms offset, 82,800,000 ms becomes 86,400,000, which is day 1.
     */
    private long dayOfEpoch(long timeMillis) {
        return (timeMillis + TimeZone.getDefault().getOffset(timeMillis)) / oneDayMillis;
    }

    /**
     * Building a fresh formatter on each call means no SimpleDateFormat instance is shared between
     * threads.
     */
    private String formatDate(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * The holder class creates the instance on the first call, and class initialization ensures it
     * is created only once.
     */
    public static DateUtils getInstance() {
        return DateUtilsHolder.getInstance();
    }

    private String formatMillis(long millis, String format) {
        Date date = new Date(millis);
        return formatDate(date, format);
    }

    /**
     * The month and year spans are fixed approximations of 31 days and 31 × 12 = 372 days.
     */
    private final long minuteMillis = 60000;
    private final long hourMillis = minuteMillis * 60;
    private final long dayMillis = hourMillis * 24;
    private final long monthMillis = dayMillis * 31;
    private final long yearMillis = dayMillis * 31 * 12;
    /**
     * Static, so the throttle window is shared by every caller; the starting value of 0 lets the
     * first call pass.
     */
    private static long lastClickTime = 0;
    private final int secondsPerDay = 86400;

    /**
     * Equals 86,400,000 ms; the int product fits before it is widened to long.
     */
    private final long oneDayMillis = 24 * 60 * 60 * 1000;

    // Returns true when the previous call was at most one second ago
    public static boolean isRecentClick() {
        // The time is stored only when the call returns false, so a burst is measured from the
        // last accepted call. After an accepted call at t, calls at t+600 and t+1,100 return true
        // and then false. A negative gap after a clock change also passes and resets the mark.
        long currentTime = System.currentTimeMillis();
        long millis = currentTime - DateUtils.lastClickTime;
        if (millis >= 0 && millis <= 1000) {
            return true;
        }
        // click allowed, record time stamp:
        DateUtils.lastClickTime = currentTime;
        return false;
    }

    public String formatTimeOfDay(long millis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("" + StringDecoder._se_v1("")
                        .intern() + "", Locale.getDefault());
        return simpleDateFormat
                .format(new Date(millis));
    }

    public String formatTimeShort(long millis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("" + StringDecoder._se_v1("")
                        .intern() + "", Locale.getDefault());
        return simpleDateFormat
                .format(new Date(millis));
    }

    /**
     * Chooses between two decoded patterns according to the system 24-hour setting read by
     * is24HourFormat.
     */
    public String formatTimeSmart(long millis) {
        SimpleDateFormat simpleDateFormat = null;
        boolean is24Hour = is24HourFormat();
        if (is24Hour) {
            simpleDateFormat =
                    new SimpleDateFormat(
                            "" + StringDecoder._se_v1("")
                                    .intern() + "", Locale.getDefault());
        } else {
            simpleDateFormat =
                    new SimpleDateFormat(
                            "" + StringDecoder._se_v1("")
                                    .intern() + "", Locale.getDefault());
        }
        return simpleDateFormat
                .format(new Date(millis));
    }

    public String formatTimeLong(long millis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "", Locale.getDefault());
        return simpleDateFormat.format(new Date(millis));
    }

    public long currentMillis() {
        return System.currentTimeMillis();
    }

    public long currentSeconds() {
        // Integer division truncates, so 1,999 ms gives 1 second.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Checks run from coarse to fine: a different year uses the date pattern, a different month
     * uses the time pattern, and then the day-of-month difference picks the label. For example, if
     * now is the 10th and the time falls on Wednesday the 7th in the same week, the result is
     * weekNames[3] plus the smart time. A difference of 1 inserts yesterday and 0 adds am/pm and
     * the time. Anything else, including future days, falls to the time pattern.
     */
    public String formatRelativeDate(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTimeInMillis(millis);
        String patternOfTime;
        String patternOfDate;

        // The config flag decides which pair of decoded time and date patterns the branches below
        // use.
        if (DisplayConfig.usePrimaryDatePatterns()) {
            patternOfTime =
                    "" + StringDecoder._se_v1("")
                            .intern() + "";
            patternOfDate =
                    "" + StringDecoder._se_v1("")
                            .intern() + "";
        } else {
            patternOfTime =
                    "" + StringDecoder._se_v1("")
                            .intern() + "";
            patternOfDate =
                    "" + StringDecoder._se_v1("")
                            .intern() + "";
        }

        if (now.get(Calendar.YEAR) != calendarDate.get(Calendar.YEAR)) {
            return formatWithPattern(millis, patternOfDate);
        } else if (now.get(Calendar.MONTH) != calendarDate.get(Calendar.MONTH)) {
            return formatMillis(millis, patternOfTime);
        } else if (now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 2
                || now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 3
                || now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 4
                || now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 5
                || now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 6) {
            // A Sunday (DAY_OF_WEEK 1) gets no weekday name. Whether two days share a WEEK_OF_YEAR
            // depends on the default locale's first day of the week.
            if (calendarDate.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR)) {
                if (calendarDate.get(Calendar.DAY_OF_WEEK) != 1) {
                    return weekNames[calendarDate.get(Calendar.DAY_OF_WEEK) - 1] + formatTimeSmart(millis);
                }
                return formatMillis(millis, patternOfTime);
            }
            return formatMillis(millis, patternOfTime);
        } else if (now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 1) {
            Object[] args = new Object[1];
            args[0] = AppContext.getInstance().getContext().getString(StringRes.yesterday);
            String builder = "" +
                    StringDecoder._se_v1("")
                            .intern() +
                    "";
            // String.format fills the decoded template with the localized yesterday label as its
            // only argument.
            return String.format(builder, args);
        } else if (now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH) == 0) {
            String builder = "" + StringDecoder._se_v1("")
                    .intern() + "";
            Object[] args = new Object[2];
            args[0] = getInstance().getAmPm(millis);
            args[1] = formatTimeSmart(millis);
            // The template receives two arguments: the am/pm label first, then the smart-format
            // time.
            return String.format(builder, args);
        } else {
            return formatMillis(millis, patternOfTime);
        }
    }


    /**
     * Formats the current moment with a decoded pattern; formatDateSmart and formatDateRelative
     * compare the leading segment of this string.
     */
    public String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "", Locale.getDefault());
        return simpleDateFormat.format(
                date);
    }

    public String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "", Locale.getDefault());
        return simpleDateFormat.format(
                date);
    }

    public int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives a value from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The time is in seconds, to match currentSeconds. A gap over 60 s gives whole minutes, so 150
     * s gives 2, and a gap over 60 minutes returns an empty string. A gap of 60 s or less,
     * including a future time, gives the just-now text.
     */
    public String formatTimeAgo(long time) {
        long timeDifferenceSecs = (getInstance().currentSeconds() - time);
        if (timeDifferenceSecs > 60) {
            long minutesAgo = (timeDifferenceSecs / 60);
            if (minutesAgo > 60) {
                return "";
            }
            return String.format(AppContext.getInstance().getContext().getString(StringRes.minutesAgo), "" + minutesAgo);
        } else {
            return AppContext.getInstance().getContext().getString(StringRes.justNow);
        }
    }

    /**
     * Splits both the current-time string and the message's date-time string on the decoded
     * separator and compares the first segments ignoring case. A match returns only the short
     * time; otherwise it returns the full date-time.
     */
    public String formatDateSmart(long milliseconds) {
        String nowDate = getCurrentTime();
        String msgDate = formatDateTime(milliseconds);
        if (nowDate.split("" + StringDecoder._se_v1("")
                .intern() + "")[0].equalsIgnoreCase(msgDate.split("" +
                StringDecoder._se_v1("")
                        .intern() + "")[0])) {
            return formatTimeShort(milliseconds);
        } else {
            return formatDateTime(milliseconds);
        }
    }

    public String formatDateRelative(long milliseconds) {

        // A value under 100, such as 0, is treated as unset and returns an empty string.
        if (milliseconds < 100) {
            return "";
        }

        // Only the comparison goes through formatDateTime's seconds scaling; the returned text is
        // formatted from the raw value.
        String nowDate = DateUtils.getInstance().getCurrentTime();
        String visDate = DateUtils.getInstance().formatDateTime(milliseconds);
        if (nowDate.split("" + StringDecoder._se_v1("")
                .intern() + "")[0].equalsIgnoreCase(visDate.split("" +
                StringDecoder._se_v1("")
                        .intern() + "")[0])) {
            return formatTimeOfDay(milliseconds);
        } else {
            return formatShortDate(milliseconds);
        }
    }

    /**
     * Parses the formatted hour as an int, so the decoded pattern must produce digits or parseInt
     * throws. Values below 12 select the am label and all others select pm.
     */
    public String getAmPm(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "", Locale.getDefault());
        String hourString = simpleDateFormat.format(date);
        int hour = Integer.parseInt(hourString);
        if (hour < 12) {
            return AppContext.getInstance().getContext().getString(StringRes.am);
        } else {
            return AppContext.getInstance().getContext().getString(StringRes.pm);
        }

    }

    /**
     * The first pattern is used only when the year differs. After that check the pattern is
     * replaced, so a different month or a day difference other than 0 or 1 uses the second
     * pattern. Differences of 0 and 1 use the day pattern, and 1 is prefixed with yesterday. Any
     * exception is logged and the method returns an empty string.
     */
    public String formatRelativeDateTime(long milliseconds) {
        String pattern =
                "" + StringDecoder._se_v1("")
                        .intern() + "";

        try {
            Calendar now = Calendar.getInstance();
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTimeInMillis(milliseconds);

            if (now.get(Calendar.YEAR) != calendarDate.get(Calendar.YEAR))
                return formatMillis(milliseconds, pattern);

            pattern =
                    "" +
                            StringDecoder._se_v1("")
                                    .intern() +
                            "";

            if (now.get(Calendar.MONTH) != calendarDate.get(Calendar.MONTH))
                return formatMillis(milliseconds, pattern);

            String dayPattern =
                    "" + StringDecoder._se_v1("")
                            .intern() + "";
            switch (now.get(Calendar.DAY_OF_MONTH) - calendarDate.get(Calendar.DAY_OF_MONTH)) {
                case 0:
                    return formatMillis(milliseconds, dayPattern);
                case 1:
                    return AppContext.getInstance().getContext().getString(StringRes.yesterday) + formatMillis(milliseconds, dayPattern);
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                default:
                    return formatMillis(milliseconds, pattern);
            }
        } catch (Exception e) {
            Log.e("", e.getMessage());
            return "";
        }
    }

    /**
     * Returns a Monday-first index from 1 to 7. Calendar's Sunday (1) becomes 0 and maps to 7,
     * while Monday (2) maps to 1. A parse failure leaves dayOfWeek at 0, so unparseable input also
     * returns 7.
     */
    public int getWeekdayIndex(String dateString) {

        int[] indexes = new int[]{7, 1, 2, 3, 4, 5, 6};

        int dayOfWeek = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("" +
                StringDecoder._se_v1("")
                        .intern() + "",
                Locale.getDefault());

        try {
            Date date = formatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return indexes[dayOfWeek];

    }

    public String formatWithPattern(long dateMillis, String formatString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString, Locale.getDefault());
        return simpleDateFormat.format(new Date(dateMillis));
    }

    /**
     * Reads the user's 24-hour clock setting through the application context.
     */
    public boolean is24HourFormat() {
    return DateFormat.is24HourFormat(AppContext.getInstance().getContext());
}

    /**
     * Convert to Millis if its in secs
     */
    public boolean isSameDay(long timeStamp1, long timeStamp2) {
        // A value with fewer than 13 digits is treated as seconds, so 1234567890 becomes
        // 1234567890000. Both times are then formatted with the same decoded pattern and compared
        // as strings.
        if (String.valueOf(timeStamp1).length() < 13) {
            timeStamp1 = timeStamp1 * 1000;
        }
        if (String.valueOf(timeStamp2).length() < 13) {
            timeStamp2 = timeStamp2 * 1000;
        }
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "",
                        Locale.getDefault());
        String day1 = simpleDateFormat.format(new Date(timeStamp1));
        String day2 = simpleDateFormat.format(new Date(timeStamp2));
        return day1.equals(day2);
    }

    /**
     * Requires a gap strictly under one day in either direction and the same local day from
     * dayOfEpoch. So 23:00 and 01:00 on the next local day are only 2 hours apart but still return
     * false.
     */
    public boolean isWithinOneDay(long timeStamp1, long timeStamp2) {
        long difference = timeStamp1 - timeStamp2;
        return difference < oneDayMillis && difference > -oneDayMillis && dayOfEpoch(timeStamp1) == dayOfEpoch(timeStamp2);
    }

    public String formatDateTime(long dateMillis) {
        // Uses the same seconds heuristic as isSameDay: fewer than 13 digits means the value is
        // multiplied by 1000.
        if (String.valueOf(dateMillis).length() < 13) {
            dateMillis = dateMillis * 1000;
        }
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "",
                        Locale.getDefault());
        return simpleDateFormat.format(new Date(dateMillis));
    }

    public String formatDateMillis(long dateMillis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "",
                        Locale.getDefault());
        return simpleDateFormat.format(new Date(dateMillis));
    }

    public String formatPlainDate(long dateMillis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "",
                        Locale.getDefault());
        return simpleDateFormat.format(new Date(dateMillis));
    }

    public String formatShortDate(long dateMillis) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(
                        "" + StringDecoder._se_v1("")
                                .intern() + "",
                        Locale.getDefault());
        return simpleDateFormat.format(new Date(dateMillis));
    }

    /**
     * SingleHolder
     */
    private static abstract class DateUtilsHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        private static final DateUtils INSTANCE = new DateUtils();

        static DateUtils getInstance() {
            return INSTANCE;
        }

    }

}
