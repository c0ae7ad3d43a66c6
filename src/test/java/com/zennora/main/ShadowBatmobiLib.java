package com.zennora.main;

import com.batmobi.Ad;
import com.batmobi.BatAdBuild;
import com.batmobi.BatNativeAd;
import com.batmobi.BatmobiLib;
import com.batmobi.IAdListener;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** For a test that asks for it: every Batmobi load is answered with a native result of one ad. */
@Implements(BatmobiLib.class)
public class ShadowBatmobiLib {

	@Implementation
	protected static void load(BatAdBuild build) throws Exception {
		Field listener = BatAdBuild.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((IAdListener) listener.get(build)).onAdLoadFinish(new BatNativeAd() {
			@Override
			public List<Ad> getAds() {
				return Collections.singletonList(new Ad());
			}
		});
	}
}
