/*
 * Named tag whose name is fixed at construction.
 */
package unnamed;

public class Tag {
    private final String name;

    public Tag(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
