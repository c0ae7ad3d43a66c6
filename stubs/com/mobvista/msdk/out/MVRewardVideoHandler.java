/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk.out;

import android.app.Activity;

public class MVRewardVideoHandler {

	private RewardVideoListener listener;

	public MVRewardVideoHandler(Activity activity, String unitId) {
	}

	/** No video is ever served: a listener set by now hears onVideoLoadFail. */
	public void load() {
		if (listener != null) {
			listener.onVideoLoadFail();
		}
	}

	public boolean isReady() {
		return false;
	}

	public void show(String rewardId) {
	}

	public void setRewardVideoListener(RewardVideoListener listener) {
		this.listener = listener;
	}
}
