/*
 * A floating toolbar with one button per menu, above a frame that holds at most one open menu. A
 * button press passes its index to toggle. toggle clears the frame, then closes the menu if it was
 * already open, or otherwise builds a fresh menu for that index.
 */
package bellebex.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bellebex.ui.menu.BoundaryMenu;
import bellebex.ui.menu.EventMenu;
import bellebex.ui.menu.LayerMenu;
import bellebex.ui.menu.SettingsMenu;

public class ViewInspectorToolbar extends LinearLayout {
    /**
     * The array order matters: toggle maps index 0 to BoundaryMenu, 1 to EventMenu, 2 to LayerMenu
     * and any other index to SettingsMenu.
     */
    private static final String[] MENUS = {"Boundary", "Event", "Layer", "Settings"};

    private final FrameLayout menuFrame;
    /**
     * Index of the open menu, or -1 while the frame is empty.
     */
    private int shownMenu = -1;

    public ViewInspectorToolbar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons);
        menuFrame = new FrameLayout(context);
        addView(menuFrame);
        for (int i = 0; i < MENUS.length; i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int menu = i;
            Button button = new Button(context);
            button.setText(MENUS[i]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(menu);
                }
            });
            buttons.addView(button);
        }
    }

    private void toggle(int menu) {
        // The frame is cleared on every press. Switching menus therefore never stacks two menus,
        // and a new menu instance is built each time one opens.
        menuFrame.removeAllViews();
        if (shownMenu == menu) {
            shownMenu = -1;
            return;
        }
        shownMenu = menu;
        Context context = getContext();
        menuFrame.addView(menu == 0 ? new BoundaryMenu(context) : menu == 1 ? new EventMenu(context)
                : menu == 2 ? new LayerMenu(context) : new SettingsMenu(context));
    }
}
