/*
 * Holds a menu and the callback that is told about it.
 */
package unnamed;

public class MenuPresenterHost {
    public MenuModel menu;
    public MenuCallback callback;
}
