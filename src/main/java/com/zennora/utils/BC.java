/*
 * Holds constants for the Batmobi ad library: an app key, integer codes for ad kinds, and
 * placement ID strings for each ad format.
 */
package com.zennora.utils;

public class BC {

    public static final String BATMOBI_APPKEY = "YOUR_BATMOBI_APP_KEY";

    /**
     * Codes run from 0 to 4, with 0 meaning all kinds; BatAd takes its type from the library's
     * BatAdType instead of these codes.
     */
    public static class BatmobiAdType
    {
        public static final int BATMOBI_AD_ALL = 0;

        public static final int BATMOBI_AD_NATIVE = 1;

        public static final int BATMOBI_AD_BANNER = 2;

        public static final int BATMOBI_AD_RECTANGLE = 3;

        public static final int BATMOBI_AD_INTERSTITIAL = 4;
    }

    //put ad placementID here if you want to hard coding ad placementID in banner/interstitial/native ad
    public static class BatmobiAdPlacementID
    {
        /**
         * Of these IDs, BatAd reads only the interstitial one.
         */
        public static final String BATMOBI_AD_BANNER_PLACEMENTID = "10982_24052";

        public static final String BATMOBI_AD_RECTANGLE_PLACEMENTID = "10982_50451";

        public static final String BATMOBI_AD_INTERSTITIAL_PLACEMENTID = "10982_40309";

        public static final String BATMOBI_AD_NATIVE_PLACEMENTID = "11080_42583";

        public static final String BATMOBI_AD_NATIVE_PLACEMENTID2 ="11080_03698";
    }

}
