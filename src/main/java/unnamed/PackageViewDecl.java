/*
 * Empty declaration type that DescriptorVisitor.visitPackageView receives.
 */
package unnamed;

public class PackageViewDecl {
}
