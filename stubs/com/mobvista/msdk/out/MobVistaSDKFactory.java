/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

public class MobVistaSDKFactory {

	private static final MobVistaSDK sdk = new MobVistaSDK();

	public static MobVistaSDK getMobVistaSDK() {
		return sdk;
	}
}
