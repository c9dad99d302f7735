/*
 * Rope node joining two byte sequences. It caches their total length and its own depth, and counts
 * as balanced when its length reaches the Fibonacci minimum for that depth.
 */
package unnamed;

import java.util.ArrayList;

public class RopeSequence extends ByteSequence {
    // Fibonacci numbers below Integer.MAX_VALUE, then Integer.MAX_VALUE: the least length a
    // balanced rope of each depth has.
    public static final int[] MIN_LENGTH_BY_DEPTH;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        long a = 1, b = 1;
        // Uses long so the final sums cannot overflow. The loop stops at the first Fibonacci
        // number not below Integer.MAX_VALUE, giving an array of 1, 1, 2, 3, 5, 8 and so on.
        while (a < Integer.MAX_VALUE) {
            lengths.add((int) a);
            long next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTH_BY_DEPTH = lengths.stream().mapToInt(Integer::intValue).toArray();
    }

    public final ByteSequence left;
    public final ByteSequence right;
    public final int totalLength;
    public final int depth;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        totalLength = left.size() + right.size();
        // Leaves count as depth 0. Two leaves give depth 1, and a rope over that node and a leaf
        // gives depth 2.
        depth = 1 + Math.max(depthOf(left), depthOf(right));
    }

    private static int depthOf(ByteSequence piece) {
        return piece instanceof RopeSequence ? ((RopeSequence) piece).depth : 0;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        // Two 1-byte leaves have depth 1 and length 2, which is at least 1, so they are balanced.
        // A depth-3 rope needs at least 3 bytes.
        return totalLength >= MIN_LENGTH_BY_DEPTH[depth];
    }
}
