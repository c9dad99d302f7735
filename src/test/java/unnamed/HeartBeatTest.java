/*
 * Checks how a holder built with a context and "test" keeps sets of fire dates per key in shared
 * preferences. The tests cover recording, collecting dates before today, evicting the oldest date
 * at a size limit, pruning past dates, and a once-per-day global timestamp flag. Each test reads
 * the preferences straight back to check the stored sets, the "fire-count" total and
 * "last-used-date".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    /**
     * One day in milliseconds, 86,400,000, used to step recorded times back by whole days.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    final long now = System.currentTimeMillis();
    final Context context = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = context.getSharedPreferences("FirebaseHeartBeattest", 0);

    @Test
    public void recordsCollectsAndPrunesDates() {
        ReusableHolder heartBeats = new ReusableHolder(context, "test");
        heartBeats.recordFire(now - 2 * DAY, "a");
        heartBeats.recordFire(now - DAY, "b");
        ArrayList pending = heartBeats.collectPendingDates();

        String day1 = heartBeats.formatDate(now - 2 * DAY);
        String day2 = heartBeats.formatDate(now - DAY);
        assertEquals(2, pending.size());
        for (Object item : pending) {
            HeartBeatEntry entry = (HeartBeatEntry) item;
            // Each collected entry's dates must equal exactly the set stored under its name.
            assertEquals(new HashSet<>(entry.dates), prefs.getStringSet(entry.name, null));
        }
        assertEquals(Set.of(day1), prefs.getStringSet("a", null));
        assertEquals(Set.of(day2), prefs.getStringSet("b", null));
        assertEquals(2, prefs.getLong("fire-count", 0));
        assertEquals(day2, prefs.getString("last-used-date", null));
        assertFalse(heartBeats.updateGlobalTimestamp(now));

        // The same day again under another key moves the date there; under that key, nothing.
        heartBeats.recordFire(now - DAY, "c");
        // Repeating the same day under the same key changes nothing: "b" is gone because its only
        // date moved to "c", and the count stays 2.
        heartBeats.recordFire(now - DAY, "c");
        assertFalse(prefs.contains("b"));
        assertEquals(Set.of(day2), prefs.getStringSet("c", null));
        assertEquals(2, prefs.getLong("fire-count", 0));

        // Today's date is not pending.
        heartBeats.recordFire(now, "a");
        pending = heartBeats.collectPendingDates();
        assertEquals(2, pending.size());
        for (Object item : pending) {
            assertFalse(((HeartBeatEntry) item).dates.contains(heartBeats.formatDate(now)));
        }

        // Pruning keeps only today's date, so "c" loses its key and the count falls to 1.
        heartBeats.pruneStaleDates();
        assertEquals(Set.of(heartBeats.formatDate(now)), prefs.getStringSet("a", null));
        assertFalse(prefs.contains("c"));
        assertEquals(1, prefs.getLong("fire-count", 0));

    }

    @Test
    public void evictsTheOldestDateAtTheThirtiethDayAndPrunesPastDates() {
        ReusableHolder heartBeats = new ReusableHolder(context, "test");
        for (int i = 30; i > 1; i--) {
            heartBeats.recordFire(now - i * DAY, "a");
        }
        // Days 30 down to 2 ago give 29 distinct dates.
        assertEquals(29, prefs.getStringSet("a", null).size());

        // A thirtieth date, even under another key, evicts the oldest date (30 days ago) from "a",
        // so the total stays 29.
        heartBeats.recordFire(now - DAY, "b");
        assertEquals(28, prefs.getStringSet("a", null).size());
        assertFalse(prefs.getStringSet("a", null).contains(heartBeats.formatDate(now - 30 * DAY)));
        assertEquals(29, prefs.getLong("fire-count", 0));

        // Every remaining date is before today, so both keys and the count entry are removed.
        heartBeats.pruneStaleDates();
        assertFalse(prefs.contains("a"));
        assertFalse(prefs.contains("b"));
        assertFalse(prefs.contains("fire-count"));
    }

    @Test
    public void globalTimestampChangesOncePerDay() {
        ReusableHolder heartBeats = new ReusableHolder(context, "test");
        // Midday of epoch day 20000, so one second later stays on the same date while a day
        // earlier does not.
        long noon = 20000 * DAY + DAY / 2;
        assertTrue(heartBeats.updateGlobalTimestamp(noon - DAY));
        assertTrue(heartBeats.updateGlobalTimestamp(noon));
        assertFalse(heartBeats.updateGlobalTimestamp(noon + 1000));
    }
}
