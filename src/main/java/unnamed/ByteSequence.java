/*
 * Abstract byte sequence that reports its length and whether it is balanced.
 */
package unnamed;

public abstract class ByteSequence {
    public abstract int size();

    public abstract boolean isBalanced();
}
