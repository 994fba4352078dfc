// Stand-in for the maker's library com.pelletro.mylibrary (not in this repository): popup menus.
package com.pelletro.mylibrary.tools;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class Pop_tools {

    public interface Onpoptener {
        void result(boolean b, MenuItem item);
    }

    /**
     * Shows the titles as a popup menu at the view; item i has id and order i. Choosing one calls
     * result(true, item); dismissing without a choice reports nothing.
     *
     * @param style the caller passes 2; the stand-in gives it no meaning.
     */
    public static void showPopupMenu(Activity activity, View view, String[] titles, int style, final Onpoptener listener) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        for (int i = 0; i < titles.length; i++) {
            popupMenu.getMenu().add(0, i, i, titles[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    listener.result(true, item);
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
