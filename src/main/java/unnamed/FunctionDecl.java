/*
 * Empty base type for function declarations. Getters, setters and constructors extend it.
 */
package unnamed;

public class FunctionDecl {
}
