/*
 * Visitor over declaration types. Each method takes one declaration plus an extra argument and
 * returns an Object, so one visitor can compute any result over any kind of declaration.
 */
package unnamed;

public interface DescriptorVisitor {
    Object visitClass(ClassDecl descriptor, Object obj);

    Object visitPackageFragment(PackageFragmentDecl descriptor, Object obj);

    Object visitTypeAlias(TypeAliasDecl descriptor, Object obj);

    Object visitConstructor(ConstructorDecl descriptor, Object obj);

    Object visitProperty(PropertyDecl descriptor, Object obj);

    /**
     * Getters, setters and constructors extend FunctionDecl, yet each has its own method besides
     * visitFunction. The caller chooses which method to invoke.
     */
    Object visitGetter(GetterDecl descriptor, Object obj);

    Object visitSetter(SetterDecl descriptor, Object obj);

    Object visitFunction(FunctionDecl descriptor, Object obj);

    Object visitTypeParameter(TypeParameterDecl descriptor, Object obj);

    Object visitPackageView(PackageViewDecl descriptor, Object obj);

    Object visitModule(ModuleDecl descriptor, Object obj);

    Object visitReceiverParameter(ReceiverParameterDecl descriptor, Object obj);

    Object visitValueParameter(ValueParameterDecl descriptor, Object obj);
}
