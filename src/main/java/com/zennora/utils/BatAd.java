/*
 * Loads a Batmobi interstitial ad and shows it as soon as it arrives. createInterstitial builds a
 * request from BC's interstitial placement ID and a listener, then passes it to BatmobiLib.load.
 * The load callback stores the delivered ad in a static field and calls show on it, and the other
 * callbacks do nothing.
 */
package com.zennora.utils;

import android.content.Context;
import android.util.Log;

import com.batmobi.AdError;
import com.batmobi.BatAdBuild;
import com.batmobi.BatAdType;
import com.batmobi.BatInterstitialAd;
import com.batmobi.BatmobiLib;
import com.batmobi.IAdListener;

public class BatAd {
	private static BatInterstitialAd mInterStitialAd;
	
	public static void createInterstitial(Context context){
     	BatAdBuild adBuild=new BatAdBuild.Builder(context,BC.BatmobiAdPlacementID.BATMOBI_AD_INTERSTITIAL_PLACEMENTID,BatAdType.INTERSTITIAL.getType(), new IAdListener() {
			
			@Override
			public void onAdShowed() {
				
			}
			
			@Override
			public void onAdLoadFinish(Object obj) {
				if (obj != null) {
					Log.i("wss", "onAdLoadFin");
					// A result of any other type is ignored, so nothing is shown.
					if (obj instanceof BatInterstitialAd) {
						mInterStitialAd = (BatInterstitialAd) obj;
						mInterStitialAd.show();	

					}
				
				}
			}
			
			@Override
			public void onAdError(AdError error) {
				
			}
			
			@Override
			public void onAdClosed() {
				
			}

			
			@Override
			public void onAdClicked() {
				
			}
		}).build();
     	
     	BatmobiLib.load(adBuild);
	}
}
