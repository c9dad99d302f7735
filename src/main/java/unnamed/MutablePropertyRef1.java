/*
 * PropertyRef1 subtype that only passes its arguments to the parent.
 */
package unnamed;

public class MutablePropertyRef1 extends PropertyRef1 {
    public MutablePropertyRef1(CallableContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
