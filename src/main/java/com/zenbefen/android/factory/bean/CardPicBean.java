package com.zenbefen.android.factory.bean;

/**
 * A picture of a card.
 */
public class CardPicBean {
}
