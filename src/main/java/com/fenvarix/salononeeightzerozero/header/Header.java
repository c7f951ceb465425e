/*
 * A title-bar view that inflates its layout into itself; setActivityAndTitle must be called to
 * show the title and to make back finish the given screen.
 */
package com.fenvarix.salononeeightzerozero.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.R;

/**
 * A screen's title bar: the title and a back control that closes the screen.
 */
public class Header extends LinearLayout {

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header, this);
    }

    public void setActivityAndTitle(final Activity activity, String title) {
        ((TextView) findViewById(R.id.headerTitle)).setText(title);
        // finish() closes only this screen, so back leads to whatever lies beneath it in the
        // stack.
        findViewById(R.id.headerBack).setOnClickListener(view -> activity.finish());
    }
}
