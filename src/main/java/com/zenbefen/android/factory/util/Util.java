package com.zenbefen.android.factory.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbefen.android.util.ResourceUtils;

import net.tsz.afinal.db.FinalDb;

public class Util {

    /**
     * Sets the visibility of view; a null view is ignored.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Converts dp to pixels, rounded.
     */
    public static int toDip(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return toDip(dp);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for null, blank text and the text "null" (what org.json gives for a JSON null).
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equals(text);
    }

    /**
     * The app's database.
     */
    public static FinalDb getFinalDb() {
        return FinalDb.create(ResourceUtils.getContext());
    }
}
