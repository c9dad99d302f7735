/*
 * Function reference holding the container it belongs to and its FunctionDecl descriptor.
 */
package unnamed;

public class FunctionRef {
    public final CallableContainer container;
    public final FunctionDecl descriptor;

    public FunctionRef(CallableContainer container, FunctionDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
