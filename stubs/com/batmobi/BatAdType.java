/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

public enum BatAdType {
	NATIVE(1), INTERSTITIAL(4);

	private final int type;

	BatAdType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
