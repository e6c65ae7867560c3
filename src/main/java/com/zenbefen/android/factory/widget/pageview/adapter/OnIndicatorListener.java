/*
 * Callback asking an implementer to refresh its page indicator.
 */
package com.zenbefen.android.factory.widget.pageview.adapter;

public interface OnIndicatorListener {
    void updateIndicator();
}
