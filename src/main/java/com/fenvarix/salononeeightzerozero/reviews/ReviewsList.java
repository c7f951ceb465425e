/*
 * Lists the titles from Globals.reviewsmodels in a plain list view and opens the tapped entry's
 * URL in the web view.
 */
package com.fenvarix.salononeeightzerozero.reviews;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.constants.SocialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The salon's review sites; a tap opens the site in the web view.
 */
public class ReviewsList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared list is copied, so a tapped position still matches the title shown even if
        // Globals.reviewsmodels changes while this screen is open.
        final List<SocialModel> reviews = new ArrayList<>(Globals.reviewsmodels);
        List<String> titles = new ArrayList<>();
        // An empty list gives an empty screen with no message.
        for (SocialModel review : reviews) {
            titles.add(review.getTitle());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> Globals.loadUrlInWebView(this,
                reviews.get(position).getTitle(), reviews.get(position).getUrl()));
        setContentView(list);
    }
}
