/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

public class BatmobiLib {

	/** No ad is ever served: the request's listener hears onAdError. */
	public static void load(BatAdBuild build) {
		build.listener.onAdError(new AdError());
	}
}
