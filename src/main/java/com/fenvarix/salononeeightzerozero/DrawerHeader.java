package com.fenvarix.salononeeightzerozero;

import android.view.View;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;

/**
 * The drawer's header: the app's name and a control that closes the drawer.
 */
@Layout(R.layout.drawer_header)
public class DrawerHeader {

    @com.mindorks.placeholderview.annotations.View(R.id.drawerClose)
    View closeView;

    private final View.OnClickListener listener;

    public DrawerHeader(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Click(R.id.drawerClose)
    void onCloseClick() {
        listener.onClick(closeView);
    }
}
