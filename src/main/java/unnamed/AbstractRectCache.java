/*
 * Caches, per inset type bit, the bounding rectangles an InsetsSnapshot reports, copied into
 * arrays. The constructor allocates two ten-slot tables and fills them at once. fillRects walks
 * the ten single-bit masks 1 through 512 and stores the visible rectangles in primaryRects and the
 * rectangles ignoring visibility in secondaryRects, at the slot InsetsTypes.indexOf gives for each
 * mask. Subclasses supply the source snapshot and the prepare and detach hooks.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class AbstractRectCache {

    public AbstractRectCache(InsetsSnapshot snapshot) {

        // Ten slots per table, one for each mask 1, 2, 4 … 512 that fillRects visits.
        this.primaryRects = new Rect[10][];
        this.secondaryRects = new Rect[10][];

        // fillRects runs inside the constructor, so an override executes before any subclass field
        // initializers have run.
        this.fillRects(snapshot);
    }

    public final Rect[][] primaryRects;
    public final Rect[][] secondaryRects;

    public final void noOp() {
    }

    public abstract InsetsSnapshot getSource();

    public void fillRects(InsetsSnapshot snapshot) {

        // 依次处理类型掩码 1 到 512
        for (int i = 1; i <= 512; i <<= 1) {

            List<Rect> primaryRects = snapshot.impl.boundingRects(i);
            int index = InsetsTypes.indexOf(i);
            Rect[] primaryRectArr = primaryRects.toArray(new Rect[primaryRects.size()]);
            // Each mask writes only its own slot, so a second call replaces arrays rather than
            // merging them.
            this.primaryRects[index] = primaryRectArr;

            // 类型 8 不填充 secondaryRects
            if (i == 8) {
                // The secondaryRects slot for mask 8 therefore stays null.
                continue;
            }
            List<Rect> secondaryRects = snapshot.impl.boundingRectsIgnoringVisibility(i);
            Rect[] secondaryRectArr = secondaryRects.toArray(new Rect[secondaryRects.size()]);
            this.secondaryRects[index] = secondaryRectArr;
        }
    }

    public AbstractRectCache() {
        // 有参数，但参数用默认值代替，故变为无参数
        this(new InsetsSnapshot());
    }

    public abstract void onPrepare(InsetValues insets);

    public abstract void onDetachTarget(InsetValues insets);
}
