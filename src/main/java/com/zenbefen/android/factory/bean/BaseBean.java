package com.zenbefen.android.factory.bean;

import java.io.Serializable;

/**
 * Base of the serializable beans.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
