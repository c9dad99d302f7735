/*
 * TagHandler holding its owning TagListener and an int kind. It has no methods.
 */
package unnamed;

public class NamedTagHandler implements TagHandler {
    public final TagListener owner;
    public final int kind;

    public NamedTagHandler(TagListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
