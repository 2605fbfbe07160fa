package com.solvefen.adpps.Identity;

/**
 * A loaded ad, ready to be shown.
 */
public interface AdIdentity {
    void show();
}
