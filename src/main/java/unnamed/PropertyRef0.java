/*
 * Property reference that stores its container and PropertyDecl. MutablePropertyRef0 extends it.
 */
package unnamed;

public class PropertyRef0 {
    public final CallableContainer container;
    public final PropertyDecl descriptor;

    public PropertyRef0(CallableContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
