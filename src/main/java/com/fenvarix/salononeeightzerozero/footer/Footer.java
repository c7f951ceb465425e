/*
 * A footer view that inflates its layout into itself; the Home button does nothing until
 * setActivity is called with the hosting screen.
 */
package com.fenvarix.salononeeightzerozero.footer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;

/**
 * A screen's footer: a Home control that returns to the home screen.
 */
public class Footer extends LinearLayout {

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.footer, this);
    }

    public void setActivity(final Activity activity) {
        // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing home screen in the back
        // stack instead of stacking another on top.
        findViewById(R.id.footerHome).setOnClickListener(view -> activity.startActivity(
                new Intent(activity, SpaHomeNav.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }
}
