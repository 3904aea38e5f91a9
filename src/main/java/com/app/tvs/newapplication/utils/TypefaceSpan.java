/*
 * Loads Bamini.ttf from the assets once and keeps it in a static field, so every span created
 * afterwards reuses the same Typeface. The application context supplies the assets.
 */
package com.app.tvs.newapplication.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Draws its text in the Bamini.ttf asset.
 */
public class TypefaceSpan extends CustomTypefaceSpan {

    private static Typeface bamini;

    public TypefaceSpan(Context context) {
        super("", bamini(context));
    }

    /**
     * Only the first call reads the asset; every later call returns the cached Typeface and
     * ignores its context.
     */
    private static Typeface bamini(Context context) {
        if (bamini == null) {
            bamini = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "Bamini.ttf");
        }
        return bamini;
    }
}
