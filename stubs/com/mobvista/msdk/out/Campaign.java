/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk.out;

public class Campaign {

	public String getImageUrl() {
		return null;
	}

	public String getIconUrl() {
		return null;
	}
}
