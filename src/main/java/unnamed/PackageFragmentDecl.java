/*
 * Empty declaration type that DescriptorVisitor.visitPackageFragment receives.
 */
package unnamed;

public class PackageFragmentDecl {
}
