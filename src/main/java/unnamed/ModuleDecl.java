/*
 * Empty declaration type that DescriptorVisitor.visitModule receives.
 */
package unnamed;

public class ModuleDecl {
}
