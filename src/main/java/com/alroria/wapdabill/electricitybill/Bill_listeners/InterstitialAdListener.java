/*
 * Callbacks for interstitial ad closed, loaded and failed events.
 */
package com.alroria.wapdabill.electricitybill.Bill_listeners;

public interface InterstitialAdListener {
    void adClosed();
    void adLoaded();
    void AdFailed();
}
