// Stand-in for the Google AdMob SDK (not served by any registry): an ad that an AdListener hears of.
package com.google.ads;

/**
 * Declares no methods here, unlike the AdMob Ad interface, which declares isReady, loadAd,
 * setAdListener and stopLoading.
 */
public interface Ad {
}
