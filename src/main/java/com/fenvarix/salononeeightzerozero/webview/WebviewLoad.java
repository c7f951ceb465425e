/*
 * Builds its screen in code: a vertical layout with the title text above a WebView that loads the
 * given address.
 */
package com.fenvarix.salononeeightzerozero.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loads the "url" extra in a web view under the "title" extra.
 */
public class WebviewLoad extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // No WebViewClient is set, so links the page follows may open in another app rather than
        // in this view.
        webView.loadUrl(getIntent().getStringExtra("url"));
        screen.addView(title);
        screen.addView(webView);
        setContentView(screen);
    }
}
