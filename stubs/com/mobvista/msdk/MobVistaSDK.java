/* Stand-in for the Mobvista ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.mobvista.msdk;

import com.mobvista.msdk.out.PreloadListener;

import java.util.Map;

public class MobVistaSDK {

	/** Nothing is preloaded: the listener under "preload_result_listener" hears onPreloadFaild. */
	public void preload(Map<String, Object> map) {
		Object listener = map.get("preload_result_listener");
		if (listener instanceof PreloadListener) {
			((PreloadListener) listener).onPreloadFaild("no ad");
		}
	}
}
