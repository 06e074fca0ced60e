/*
 * Lists the available cropping methods, each one paired with a fixed string code that getValue
 * returns.
 */
package com.selveza.gobmobile.base;

/**
 * Defines the cropping methods.
 */
enum CroppingMethod
{
    DEFAULT("0"),
    AI("1");

    private String value;

    CroppingMethod(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
