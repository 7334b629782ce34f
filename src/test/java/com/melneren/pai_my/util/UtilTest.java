/*
 * Unit tests that fix how TextUtil picks and ranks positions in a "|"-separated score string, and
 * how TimeFormatUtil turns minute counts, end times and past times into labels.
 */
package com.melneren.pai_my.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the rating page and the time labels rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void indexOfMaxTakesTheFirstLargestAndSkipsWhatIsNoNumber() {
        // On a tie the first position wins: both 7s score highest, and index 1 is returned.
        assertEquals(1, TextUtil.indexOfMax("3|7|7"));
        // "x" is skipped but keeps its place, so the 5 at position 2 gives 2; an empty string
        // gives -1.
        assertEquals(2, TextUtil.indexOfMax("x|1|5"));
        assertEquals(-1, TextUtil.indexOfMax(""));
    }

    @Test
    public void sortIndexesOrdersPositionsByScoreDescending() {
        // Six positions come back for three scores: 9, 5, 2 order as 1, 2, 0, and the unscored
        // positions 3, 4, 5 follow.
        assertArrayEquals(new int[]{1, 2, 0, 3, 4, 5}, TextUtil.sortIndexes("2|9|5"));
        // Equal scores keep their order: the two 1s stay as position 1, then 2.
        assertArrayEquals(new int[]{5, 3, 0, 1, 2, 4}, TextUtil.sortIndexes("3|1|1|4|0|5"));
        assertNull(TextUtil.sortIndexes(null));
    }

    @Test
    public void durationsAreMinutesShownAsDaysHoursMinutes() {
        // 1500 minutes is 1440 (one day) plus 60 (one hour) plus 0; leading zero parts are
        // dropped, as 125 and 7 show, but a zero after a larger part is kept.
        assertEquals("1天1小时0分", TimeFormatUtil.formatDuration(1500));
        assertEquals("2小时5分", TimeFormatUtil.formatDuration(125));
        assertEquals("7分", TimeFormatUtil.formatDuration(7));
    }

    @Test
    public void remainingTimeEndsTheAuctionOnceThePastIsReached() {
        // The arguments are the end time and the current time in seconds; an end before now gives
        // the ended text.
        assertEquals("拍卖已结束", TimeFormatUtil.formatRemainingTime(99, 100));
        // 3720 seconds is 62 minutes, one hour two; 86460 seconds is 1441 minutes, one day and one
        // minute.
        assertEquals("1小时2分", TimeFormatUtil.formatRemainingTime(3720, 0));
        assertEquals("1天0小时1分", TimeFormatUtil.formatRemainingTime(86460, 0));
    }

    @Test
    public void relativeTimeFallsBackToTheDateAfterFiveDays() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("2小时前", TimeFormatUtil.formatRelativeTime(now - 7200));
        long old = now - 10 * 86400;
        // formatDate takes milliseconds while formatRelativeTime takes seconds, hence the times
        // 1000; a time ten days back gets the plain date.
        assertEquals(TimeFormatUtil.formatDate(old * 1000), TimeFormatUtil.formatRelativeTime(old));
    }
}
