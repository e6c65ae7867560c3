package com.zenbefen.android.factory.ui.views.interfaces;

/**
 * Told the index of the tag that was selected.
 */
public interface OnPageSelectListener {
    void onPageSelect(int index);
}
