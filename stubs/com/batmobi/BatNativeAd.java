/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BatNativeAd {

	public List<Ad> getAds() {
		return new ArrayList<Ad>();
	}

	public void registerView(View view, Ad ad) {
	}
}
