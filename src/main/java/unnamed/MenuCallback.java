/*
 * Callback for menu requests and for a menu closing, with a flag for all menus closing.
 */
package unnamed;

public interface MenuCallback {
    boolean forwardRequest(MenuModel menu);

    void onCompleted(MenuModel menu, boolean allMenusAreClosing);
}
