/*
 * Empty declaration type that DescriptorVisitor.visitClass receives.
 */
package unnamed;

public class ClassDecl {
}
