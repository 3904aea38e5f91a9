package com.app.tvs.newapplication.utils;

/**
 * The app's Tamil texts are written in the characters the Bamini font draws as Tamil letters, so
 * for encoding 1 (Bamini) the text is handed on as it is, to be shown in that font.
 */
public class TamilUtil {

    public static String convertToTamil(int encoding, String text) {
        return text;
    }
}
