/*
 * Wraps Mobvista SDK calls for reward videos, for preloading and opening the ad wall, and for
 * preloading native ads, all as static methods. Both video methods store a new handler for
 * APPVIDEO_ID in one shared static field. Each preload method fills a key-value map with a layout
 * type, a unit ID and a result listener, then hands it to the SDK singleton's preload.
 */
package com.zennora.utils;

import android.app.Activity;
import android.util.Log;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvWallHandler;
import com.mobvista.msdk.out.PreloadListener;
import com.mobvista.msdk.out.RewardVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartMv {

    static MVRewardVideoHandler mMvRewardVideoHandler;

    /**
     * Starts a video load for APPVIDEO_ID and keeps the handler in the shared field.
     */
    public static void AdVideoPre(Activity context) {


        mMvRewardVideoHandler = new MVRewardVideoHandler(context, Contant.APPVIDEO_ID);
        mMvRewardVideoHandler.load();
    }

    /**
     * Builds a new handler. If it reports ready, it shows the video under the APPVIDEO_ID2 name;
     * otherwise it starts a load. The listener is attached after that choice and only logs when an
     * ad shows.
     */
    public static void AdVideoShow(Activity context) {
        mMvRewardVideoHandler = new MVRewardVideoHandler(context, Contant.APPVIDEO_ID);

        if (mMvRewardVideoHandler.isReady()) {
            mMvRewardVideoHandler.show(Contant.APPVIDEO_ID2);
        } else {
            mMvRewardVideoHandler.load();
        }
        mMvRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {

            @Override
            public void onVideoLoadSuccess() {

            }

            @Override
            public void onVideoLoadFail() {

            }

            @Override
            public void onShowFail(String errorMsg) {

            }

            @Override
            public void onAdShow() {
                Log.e("RewardActivity", "onAdShow");

            }

            @Override
            public void onAdClose(boolean isCompleteView, String RewardName, float RewardAmout) {

            }

            @Override
            public void onVideoAdClicked(String unitId) {

            }
        });
    }

    public static void preloadWall(Activity context) {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        // Layout type 3 goes with unit APPWALL_ID2. A successful preload only logs, and a failure
        // is ignored.
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", Contant.APPWALL_ID2);
        PreloadListener preloadlistener = new PreloadListener() {
            @Override
            public void onPreloadSucceed() {
                Log.e("preload", "preload_result_ok");
            }

            @Override
            public void onPreloadFaild(String s) {

            }
        };
        // The listener travels inside the map under this key rather than as a separate argument.
        preloadMap.put("preload_result_listener", preloadlistener);
        sdk.preload(preloadMap);
    }

    /**
     * ExitDialog calls this after each successful native load. It preloads ten ads with images for
     * APPNATIVE_ID, using layout type 0 and the same (2, 1) template that ExitDialog uses, passed
     * as the SDK's template string.
     */
    public static void preloadNative() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 0);
        preloadMap.put("unit_id", Contant.APPNATIVE_ID);
        List<MvNativeHandler.Template> list = new ArrayList<>();
        MvNativeHandler.Template template = new MvNativeHandler.Template(2, 1);
        list.add(template);
        preloadMap.put("native_info", MvNativeHandler.getTemplateString(list));
        preloadMap.put("ad_num", 10);
        preloadMap.put("isPreloadImg", true);
        PreloadListener preloadlistener = new PreloadListener() {
            @Override
            public void onPreloadSucceed() {

            }

            @Override
            public void onPreloadFaild(String s) {

            }
        };
        preloadMap.put("preload_result_listener", preloadlistener);
        //调用preload预加载接口
        sdk.preload(preloadMap);
    }

    /**
     * Opens the wall for APPWALL_ID with the SDK's wall properties. Any exception from building or
     * starting it is swallowed, so a failure leaves the caller with no wall and no error.
     */
    public static void openWall(Activity context) {
        try {
            Map<String, Object> properties = MvWallHandler.getWallProperties(Contant.APPWALL_ID);
            MvWallHandler mvHandler = new MvWallHandler(properties, context);

            /*开启wall*/
            mvHandler.startWall();
        } catch (Exception e) {
        }

    }
}
