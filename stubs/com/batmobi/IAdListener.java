/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

public interface IAdListener {

	void onAdLoadFinish(Object ad);

	void onAdError(AdError error);

	void onAdShowed();

	void onAdClosed();

	void onAdClicked();
}
