/*
 * Wraps WindowInsets in an Impl that returns the bounding rectangles for an inset type mask, both
 * as currently visible and ignoring visibility.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public class InsetsSnapshot {
    public final Impl impl;

    public InsetsSnapshot() {
        // The no-argument form wraps a freshly built WindowInsets with nothing set.
        this(new WindowInsets.Builder().build());
    }

    public InsetsSnapshot(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public static class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public List<Rect> boundingRects(int mask) {
            return insets.getBoundingRects(mask);
        }

        public List<Rect> boundingRectsIgnoringVisibility(int mask) {
            return insets.getBoundingRectsIgnoringVisibility(mask);
        }
    }
}
