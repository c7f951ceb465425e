/*
 * Describes one drawer row for the placeholder-view library. The constructor keeps the icon, title
 * and callback, and the library fills the annotated views and then calls the @Resolve method to
 * show them. A tap calls back with the icon resource id in the position parameter, so callers tell
 * rows apart by icon.
 */
package com.fenvarix.salononeeightzerozero;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One entry of the drawer: its icon and title. A tap hands the icon's id to the callback.
 */
@Layout(R.layout.drawer_item)
public class DrawerMenuItem {

    @View(R.id.itemIcon)
    ImageView itemIcon;

    @View(R.id.itemName)
    TextView itemName;

    private final int iconRes;
    private final String title;
    private final DrawerCallBack callBack;

    public interface DrawerCallBack {
        void onDrawerItemClick(int position);
    }

    public DrawerMenuItem(Context context, int position, int iconRes, String title, DrawerCallBack callBack) {
        this.iconRes = iconRes;
        this.title = title;
        this.callBack = callBack;
    }

    /**
     * The library calls this after it has bound itemIcon and itemName, which is why the values are
     * applied here and not in the constructor.
     */
    @Resolve
    void onResolved() {
        itemIcon.setImageResource(iconRes);
        itemName.setText(title);
    }

    @Click(R.id.drawerItem)
    void onItemClick() {
        // Passes iconRes, so two rows with the same icon report the same value.
        callBack.onDrawerItemClick(iconRes);
    }
}
