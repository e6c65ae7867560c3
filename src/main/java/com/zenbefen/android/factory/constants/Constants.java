package com.zenbefen.android.factory.constants;

/**
 * Keys shared between modules.
 */
public class Constants {
    /** Bundle key of a live spot's style. */
    public static final String Type = "type";
}
