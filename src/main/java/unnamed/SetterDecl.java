/*
 * Empty FunctionDecl subtype that DescriptorVisitor.visitSetter receives.
 */
package unnamed;

public class SetterDecl extends FunctionDecl {
}
