/*
 * Empty declaration type that DescriptorVisitor.visitTypeParameter receives.
 */
package unnamed;

public class TypeParameterDecl {
}
