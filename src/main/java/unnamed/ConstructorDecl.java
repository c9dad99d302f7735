/*
 * Empty FunctionDecl subtype that DescriptorVisitor.visitConstructor receives.
 */
package unnamed;

public class ConstructorDecl extends FunctionDecl {
}
