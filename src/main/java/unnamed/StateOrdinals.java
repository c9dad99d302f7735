package unnamed;

public class StateOrdinals {
    // States are stored as ordinal + 1: 1 not set up, 2 setting up, 3 set-up failed, 4 set up,
    // 5 shut down.
    public static int ordinal(int state) {
        return state - 1;
    }
}
