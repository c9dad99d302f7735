/*
 * Fixed list of quirk objects. get returns the first one whose exact class matches, or null if
 * none does.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class QuirkSet {
    private final List<Object> quirks;

    public QuirkSet(Object... quirks) {
        this.quirks = Arrays.asList(quirks);
    }

    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            // Exact class comparison, so an instance of a subclass of the requested type is not
            // returned.
            if (quirk.getClass() == type) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
