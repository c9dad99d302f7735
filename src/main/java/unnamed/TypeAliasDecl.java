/*
 * Empty declaration type that DescriptorVisitor.visitTypeAlias receives.
 */
package unnamed;

public class TypeAliasDecl {
}
