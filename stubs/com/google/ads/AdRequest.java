// Stand-in for the Google AdMob SDK: a request for an ad, and why one failed.
package com.google.ads;

public class AdRequest {
    /**
     * Only NETWORK_ERROR exists here; the AdMob ErrorCode also has INVALID_REQUEST, NO_FILL and
     * INTERNAL_ERROR.
     */
    public enum ErrorCode { NETWORK_ERROR }
}
