package net.dinglisch.android.taskerm;

import android.content.Context;
import android.util.TypedValue;
import android.view.Menu;

public final class MenuHelper {
    private MenuHelper() {
    }

    /**
     * Adds an item with its title, the icon that the theme attribute iconAttr names, and the
     * show-as-action flags.
     */
    public static void addMenuItem(Context context, int id, Menu menu, int titleResId, int iconAttr, int showAsAction) {
        TypedValue icon = new TypedValue();
        context.getTheme().resolveAttribute(iconAttr, icon, true);
        menu.add(Menu.NONE, id, Menu.NONE, titleResId).setIcon(icon.resourceId).setShowAsAction(showAsAction);
    }
}
