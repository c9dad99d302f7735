/*
 * PropertyRef0 subtype that only passes its arguments to the parent.
 */
package unnamed;

public class MutablePropertyRef0 extends PropertyRef0 {
    public MutablePropertyRef0(CallableContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
