/*
 * Flat byte sequence over an array. Its size is the array length, and it always counts as
 * balanced.
 */
package unnamed;

public class LeafSequence extends ByteSequence {
    public final byte[] bytes;

    public LeafSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public boolean isBalanced() {
        return true;
    }
}
