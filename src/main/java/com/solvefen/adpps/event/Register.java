package com.solvefen.adpps.event;

/**
 * The library's own switches, at their defaults: no logging, the plain splash.
 */
public class Register {

    public boolean logging() {
        return false;
    }

    public boolean customSplash() {
        return false;
    }
}
