/*
 * Inflates the five-button footer and, once setActivity is called, wires its buttons to the host
 * screen. The host's type decides the wiring once. A SpaHomeNav host gets its own click handlers.
 * Any other host gets direct actions that open Hours or DirectionsHome, place a call through Call,
 * or share through SpaHomeNav's static method. Until setActivity runs, the buttons have no
 * listeners.
 */
package com.fenvarix.salononeeightzerozero.footer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvarix.salononeeightzerozero.Call;
import com.fenvarix.salononeeightzerozero.DirectionsHome;
import com.fenvarix.salononeeightzerozero.Hours;
import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;

/**
 * The home footer: Social, Hours, Directions, Call and Share. On the home screen the buttons call
 * its handlers; elsewhere Social is hidden and the others do the same work directly.
 */
public class HomeFooter extends LinearLayout {

    public HomeFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_footer, this);
    }

    public void setActivity(final Activity activity) {
        // The instanceof test also matches subclasses of SpaHomeNav, which then get the home
        // handlers.
        if (activity instanceof SpaHomeNav) {
            final SpaHomeNav home = (SpaHomeNav) activity;
            findViewById(R.id.footerSocial).setOnClickListener(view -> home.onSocialClick());
            findViewById(R.id.footerHours).setOnClickListener(view -> home.onHoursClick());
            findViewById(R.id.footerDirections).setOnClickListener(view -> home.onDirClick());
            findViewById(R.id.footerCall).setOnClickListener(view -> home.onCallClick());
            findViewById(R.id.footerShare).setOnClickListener(view -> home.onShareClick());
        } else {
            // GONE takes Social out of the layout entirely, so the remaining buttons take its
            // space; no listener is set for it on this path.
            findViewById(R.id.footerSocial).setVisibility(View.GONE);
            findViewById(R.id.footerHours).setOnClickListener(
                    view -> activity.startActivity(new Intent(activity, Hours.class)));
            findViewById(R.id.footerDirections).setOnClickListener(
                    view -> activity.startActivity(new Intent(activity, DirectionsHome.class)));
            findViewById(R.id.footerCall).setOnClickListener(view -> new Call().call(activity));
            findViewById(R.id.footerShare).setOnClickListener(view -> SpaHomeNav.share(activity));
        }
    }
}
