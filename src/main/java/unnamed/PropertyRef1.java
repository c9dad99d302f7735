/*
 * Property reference that stores its container and PropertyDecl. MutablePropertyRef1 extends it.
 */
package unnamed;

public class PropertyRef1 {
    public final CallableContainer container;
    public final PropertyDecl descriptor;

    public PropertyRef1(CallableContainer container, PropertyDecl descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
