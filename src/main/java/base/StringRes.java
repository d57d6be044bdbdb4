package base;

import app.R;

/** String ids of the date labels that app.util.DateUtils reads (res/values/strings_dates.xml). */
public abstract class StringRes {

    public static final int sunday = R.string.sunday;

    public static final int monday = R.string.monday;

    public static final int tuesday = R.string.tuesday;

    public static final int wednesday = R.string.wednesday;

    public static final int thursday = R.string.thursday;

    public static final int friday = R.string.friday;

    public static final int saturday = R.string.saturday;

    public static final int yesterday = R.string.yesterday;

    public static final int minutesAgo = R.string.minutes_ago;

    public static final int justNow = R.string.just_now;

    public static final int am = R.string.am;

    public static final int pm = R.string.pm;
}
