/*
 * PropertyRef2 subtype that only passes its arguments to the parent.
 */
package unnamed;

public class MutablePropertyRef2 extends PropertyRef2 {
    public MutablePropertyRef2(CallableContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
