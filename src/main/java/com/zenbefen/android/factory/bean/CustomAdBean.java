package com.zenbefen.android.factory.bean;

/**
 * Base of the card beans.
 */
public class CustomAdBean {
}
