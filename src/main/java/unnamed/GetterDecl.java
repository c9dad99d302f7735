/*
 * A subclass of FunctionDecl that adds no fields or methods.
 */
package unnamed;

public class GetterDecl extends FunctionDecl {
}
