package com.fenvarix.salononeeightzerozero.imagegallery;

import android.app.Activity;

/**
 * A screen the app opens; only its class is known here.
 */
public class ImageAlbum extends Activity {
}
