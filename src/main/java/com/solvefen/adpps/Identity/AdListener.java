package com.solvefen.adpps.Identity;

/**
 * Told when an ad has loaded or failed to load.
 */
public interface AdListener {
    void onLoaded(AdIdentity identity, String message);

    void onError(Throwable throwable, String message);
}
