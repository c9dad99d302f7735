/*
 * Empty declaration type that DescriptorVisitor.visitValueParameter receives.
 */
package unnamed;

public class ValueParameterDecl {
}
