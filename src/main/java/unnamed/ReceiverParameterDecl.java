/*
 * Empty type used for property receivers and by visitReceiverParameter.
 */
package unnamed;

public class ReceiverParameterDecl {
}
