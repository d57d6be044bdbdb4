package app.util;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    private final TimeZone zone = TimeZone.getDefault();
    // 2024-03-01 10:00 UTC
    private static final long MORNING = 1709287200000L;
    private static final long HOUR = 3600_000L;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void labelsComeFromStringResources() {
        DateUtils dates = DateUtils.getInstance();
        long nowSeconds = System.currentTimeMillis() / 1000;
        assertEquals("5 minutes ago", dates.formatTimeAgo(nowSeconds - 5 * 60 - 10));
        assertEquals("Just now", dates.formatTimeAgo(nowSeconds - 30));
        assertEquals("", dates.formatTimeAgo(nowSeconds - 2 * 3600));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        boolean sameMonth = yesterday.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        // The hidden patterns are empty at run time, so only the label shows
        assertEquals(sameMonth ? "Yesterday" : "", dates.formatRelativeDateTime(yesterday.getTimeInMillis()));
        assertEquals("", dates.formatRelativeDateTime(System.currentTimeMillis()));
        // The AM/PM test parses the hour that the (empty) pattern gives
        assertThrows(NumberFormatException.class, () -> dates.getAmPm(MORNING));
    }

    @Test
    public void sameDayChecksOnFixedTimestamps() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateUtils dates = DateUtils.getInstance();
        assertTrue(dates.isWithinOneDay(MORNING, MORNING + 13 * HOUR));
        assertFalse(dates.isWithinOneDay(MORNING + 13 * HOUR, MORNING + 15 * HOUR));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+12"));
        assertFalse(dates.isWithinOneDay(MORNING, MORNING + 13 * HOUR));
        // The day pattern is hidden (empty at run time), so every pair matches
        assertTrue(dates.isSameDay(MORNING, MORNING + 48 * HOUR));

        assertFalse(DateUtils.isRecentClick());
        assertTrue(DateUtils.isRecentClick());
    }
}
