/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

import android.content.Context;

public class BatAdBuild {

	final IAdListener listener;

	private BatAdBuild(IAdListener listener) {
		this.listener = listener;
	}

	public static class Builder {

		private final IAdListener listener;

		public Builder(Context context, String placementId, int type, IAdListener listener) {
			this.listener = listener;
		}

		public Builder setAdsNum(int num) {
			return this;
		}

		public Builder setCreatives(String creatives) {
			return this;
		}

		public BatAdBuild build() {
			return new BatAdBuild(listener);
		}
	}
}
