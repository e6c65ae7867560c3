package com.zenbefen.android.factory.modvoiceassistantstyle1;

/**
 * Build flags of the voice assistant module (written by hand: there is no Gradle build).
 */
public final class BuildConfig {
    /** Turns on the speech service's debug logging. */
    public static final boolean DEBUG_MODE = false;
}
