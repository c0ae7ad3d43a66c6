/* Stand-in for the CatchGift ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.catchgift.ads.core;

import android.content.Context;

public class CTService {

	/** No ads are loaded. */
	public static void loadMulAds(String id, Context context) {
	}
}
