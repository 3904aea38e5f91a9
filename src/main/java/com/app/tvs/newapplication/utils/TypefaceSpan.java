package com.app.tvs.newapplication.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the Bamini.ttf asset.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private static Typeface bamini;

    public TypefaceSpan(Context context) {
        if (bamini == null) {
            bamini = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "Bamini.ttf");
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(bamini);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(bamini);
    }
}
