/*
 * Robolectric tests of ReusableHolder's delegating roles: building scanner contract intents and
 * parsing their results, forwarding bundle, failure and value callbacks, reading component names
 * and queue figures, flushing pending values, holding kind-specific delegates, and a rect cache
 * filled per inset mask. Each test builds a holder around one delegate and checks what reaches
 * that delegate.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.WindowInsets;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import com.facebook.react.runtime.ReactInstance;

import expo.modules.camera.ExpoCameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {

    @Test
    public void scannerContractWrapsTheSenderAndParsesResults() {
        ScannerLauncher launcher = new ScannerLauncher();
        ReusableHolder holder = new ReusableHolder(0, launcher);
        // Before the session's IntentSender is set, createIntent throws with a message saying it
        // was not prepared before launch.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> holder.createIntent(null, null));
        assertTrue(e.getMessage().contains("was not prepared before launch"));

        // Robolectric's PendingIntent gives an IntentSender with no binder, which cannot be parcelled.
        IntentSender sender = new IntentSender(new Binder());
        launcher.session.intentSender = sender;
        // The intent should carry the sender-request action, plus a SenderRequest extra holding
        // the very same sender.
        Intent intent = holder.createIntent(null, null);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.getAction());
        SenderRequest request = intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
        assertSame(sender, request.intentSender);
        // Round-trips the request through a Parcel. setDataPosition(0) rewinds before reading;
        // without it, CREATOR would start reading past the written data.
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SenderRequest copy = SenderRequest.CREATOR.createFromParcel(parcel);
        assertEquals(sender, copy.intentSender);
        assertNull(copy.fillInIntent);
        // OR-ing the two flag ints checks that both are 0 in one assertion.
        assertEquals(0, copy.flagsValues | copy.flagsMask);

        ScanningResult result = new ScanningResult();
        // Result code -1 (Activity.RESULT_OK) with a scanning-result extra gives an outcome that
        // is not cancelled and holds that exact object.
        ScanOutcome ok = (ScanOutcome) holder.parseResult(null, -1, new Intent().putExtra("extra_scanning_result", result));
        assertFalse(ok.canceled);
        assertSame(result, ok.result);
        // A null intent with code -1 still counts as not cancelled; the outcome just has no
        // result.
        ScanOutcome empty = (ScanOutcome) holder.parseResult(null, -1, null);
        assertFalse(empty.canceled);
        assertNull(empty.result);
        // Code 0 (RESULT_CANCELED) marks the outcome cancelled even though the intent is non-null.
        assertTrue(((ScanOutcome) holder.parseResult(null, 0, intent)).canceled);
    }

    @Test
    public void delegatedCallbacksReachTheirDelegates() {
        Bundle bundle = new Bundle();
        List<Object> calls = new ArrayList<>();
        // Both holders add to one list: onResolved passes the bundle on, and onFailure resumes
        // with null. The expected list is therefore [bundle, null].
        new ReusableHolder(0, (BundlePromise) calls::add).onResolved(bundle);
        new ReusableHolder(0, (ResumeHandle) calls::add).onFailure(new Exception());
        assertEquals(Arrays.asList(bundle, null), calls);
        ExpoCameraView view = new ExpoCameraView();
        // onPictureSaved must hand the bundle to the view's pictureSavedEvent.
        new ReusableHolder(0, view).onPictureSaved(bundle);
        assertSame(bundle, view.pictureSavedEvent);

        // A ValueSink delegate accepts the record, accept and success calls without error. With a
        // view as delegate, the same calls throw ClassCastException.
        ReusableHolder sink = new ReusableHolder(0, new ValueSink() { });
        sink.onRecord(null);
        sink.onAccept(new SettableResult());
        sink.onSuccess(new SettableResult());
        ReusableHolder other = new ReusableHolder(0, view);
        assertThrows(ClassCastException.class, () -> other.onRecord(null));
        assertThrows(ClassCastException.class, () -> other.onAccept(new SettableResult()));
        assertThrows(ClassCastException.class, () -> other.onSuccess(new SettableResult()));
    }

    @Test
    public void componentNamesAreTheViewManagersNames() {
        // Component names come from the instance's view manager names. An empty set gives an empty
        // array and logs a warning.
        assertArrayEquals(new String[] {"RCTView"}, new ReusableHolder(0, new ReactInstance(Set.of("RCTView"))).getComponentNames());
        assertEquals(0, new ReusableHolder(0, new ReactInstance(Set.of())).getComponentNames().length);
        // get(0) expects the warning to be the first log under the ReactInstance tag in this test.
        assertEquals("No ViewManager names found", ShadowLog.getLogsForTag("ReactInstance").get(0).msg);
    }

    @Test
    public void queueFiguresComeFromTheOwnersQueue() {
        // Three slots with one item: size 1, and capacity 1 + 2 free = 3.
        BoundedQueue queue = new BoundedQueue(3);
        queue.add("item");
        ReusableHolder holder = new ReusableHolder(0, new QueueOwner(queue));
        assertEquals(1, holder.getQueueSize());
        assertEquals(3, holder.getQueueCapacity());
    }

    @Test
    public void flushPendingRefreshesOnlyOnAChangedValue() {
        // A one-element array, so the anonymous class can increment a counter captured from the
        // enclosing method.
        int[] refreshes = {0};
        StateTracker tracker = new StateTracker() {
            public int currentValue() {
                return 1;
            }

            public void refresh() {
                refreshes[0]++;
            }
        };
        ReusableHolder holder = new ReusableHolder(0, tracker);
        // A flush with nothing pending must not refresh; the count checked later stays 0.
        holder.flushPending();
        // Pending 1 equals currentValue 1, so the flush clears the pending value without
        // refreshing.
        tracker.pendingValue.set(1);
        holder.flushPending();
        assertNull(tracker.pendingValue.get());
        assertEquals(0, refreshes[0]);
        // Pending 2 differs from 1, so the first flush refreshes once and clears it. The second
        // flush finds nothing pending.
        tracker.pendingValue.set(2);
        holder.flushPending();
        holder.flushPending();
        assertNull(tracker.pendingValue.get());
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void holderKindsHoldTheirDelegates() {
        // Kind 6, with no delegate argument, holds the camera-graph close quirk.
        assertTrue(new ReusableHolder(6).delegate instanceof CloseCameraDeviceOnCameraGraphCloseQuirk);
        ChannelFactory factory = new ChannelFactory() { };
        PoolConfig config = new PoolConfig(4);
        // The two-argument form builds a PooledSession over the given factory and config. A
        // capacity of 0 is rejected with IllegalArgumentException.
        PooledSession session = (PooledSession) new ReusableHolder(factory, config).delegate;
        assertSame(factory, session.factory);
        assertSame(config, session.config);
        assertThrows(IllegalArgumentException.class, () -> new ReusableHolder(factory, new PoolConfig(0)));
    }

    /**
     * Minimal concrete subclass so the abstract cache's two constructors can be exercised. Its
     * overrides do nothing and return null.
     */
    static class RectCache extends AbstractRectCache {
        RectCache(InsetsSnapshot snapshot) {
            super(snapshot);
        }

        RectCache() {
        }

        public InsetsSnapshot getSource() {
            return null;
        }

        public void onPrepare(InsetValues values) {
        }

        public void onDetachTarget(InsetValues values) {
        }
    }

    @Test
    public void rectCacheHoldsTheRectsOfEachMask() {
        Rect top = new Rect(0, 0, 10, 5);
        Rect side = new Rect(0, 0, 3, 8);
        // Gives mask 1 visible insets with one rect, and mask 4 insets ignoring visibility with
        // one rect.
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(1, Insets.of(0, 5, 0, 0)).setBoundingRects(1, List.of(top))
                .setInsetsIgnoringVisibility(4, Insets.of(3, 0, 0, 0)).setBoundingRectsIgnoringVisibility(4, List.of(side))
                .build();
        RectCache cache = new RectCache(new InsetsSnapshot(insets));
        RectCache empty = new RectCache();
        // Arrays are indexed by bit position, the same index InsetsTypes.indexOf computes: mask 1
        // lands at 0 and mask 4 at 2.
        assertArrayEquals(new Rect[] {top}, cache.primaryRects[0]);
        assertArrayEquals(new Rect[] {side}, cache.secondaryRects[2]);
        // Index 3 of the secondary array is null, so the loop below skips it.
        assertNull(cache.secondaryRects[3]);
        // Across all ten bit positions, only index 0 holds a primary rect and only index 2 a
        // secondary one. The empty cache has zero-length arrays at every index checked.
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 0 ? 1 : 0, cache.primaryRects[i].length);
            assertEquals(0, empty.primaryRects[i].length);
            if (i != 3) {
                assertEquals(i == 2 ? 1 : 0, cache.secondaryRects[i].length);
                assertEquals(0, empty.secondaryRects[i].length);
            }
        }
    }
}
