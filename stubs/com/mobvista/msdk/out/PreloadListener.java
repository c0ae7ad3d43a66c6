/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk.out;

public interface PreloadListener {

	void onPreloadSucceed();

	void onPreloadFaild(String message);
}
