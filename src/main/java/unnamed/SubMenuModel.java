/*
 * Menu nested under a parent and tied to an item. Its root is found by walking up the parents
 * until a menu returns itself.
 */
package unnamed;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final String item;

    public SubMenuModel(MenuModel parentMenu, String item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
