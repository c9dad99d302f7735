package unnamed;

public class InsetsTypes {
    // The position of the mask's bit: 1 gives 0, 512 gives 9.
    public static int indexOf(int mask) {
        return Integer.numberOfTrailingZeros(mask);
    }
}
