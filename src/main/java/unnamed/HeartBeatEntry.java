/*
 * Pairs a name with a list of dates and holds no logic.
 */
package unnamed;

import java.util.List;

public class HeartBeatEntry {
    public final String name;
    public final List dates;

    public HeartBeatEntry(String name, List dates) {
        this.name = name;
        this.dates = dates;
    }
}
