/*
 * Describes a property by its dispatch receiver, its extension receiver and an isVar flag. The
 * class only stores these values.
 */
package unnamed;

public class PropertyDecl {
    public final ReceiverParameterDecl dispatchReceiver;
    public final ReceiverParameterDecl extensionReceiver;
    public final boolean isVar;

    public PropertyDecl(ReceiverParameterDecl dispatchReceiver, ReceiverParameterDecl extensionReceiver, boolean isVar) {
        this.dispatchReceiver = dispatchReceiver;
        this.extensionReceiver = extensionReceiver;
        this.isVar = isVar;
    }
}
