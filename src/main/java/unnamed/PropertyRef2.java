/*
 * Property reference that stores its container and PropertyDecl. MutablePropertyRef2 extends it.
 */
package unnamed;

public class PropertyRef2 {
    public final CallableContainer container;
    public final PropertyDecl descriptor;

    public PropertyRef2(CallableContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
