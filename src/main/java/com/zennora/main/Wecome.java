/*
 * Runs a screen that animates a staged scan of five labelled rows, shows up to four ad icons from
 * two ad networks and offers a Wi-Fi on/off switch. One main-thread Handler drives it all: a
 * self-rescheduling tick advances the row percentages and a counter, a second self-rescheduling
 * task refreshes the Wi-Fi icon every six seconds, and a delayed message 0 opens the wall through
 * StartMv. Two ad loaders fill separate icon slots through their own listeners. A "name" flag in
 * the "State" preferences is set to "on" once the scan reaches its last row, and later visits then
 * skip straight to the finished view.
 */
package com.zennora.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.batmobi.Ad;
import com.batmobi.AdError;
import com.batmobi.BatAdBuild;
import com.batmobi.BatAdType;
import com.batmobi.BatNativeAd;
import com.batmobi.BatmobiLib;
import com.batmobi.IAdListener;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.daldetra.battery.cleaner.wifimaster.R;
import com.squareup.picasso.Picasso;
import com.zennora.utils.Contant;
import com.zennora.utils.StartMv;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Wecome extends Activity {

	private View back;
	private TextView tvHard1;
	private TextView tvHard2;
	private TextView tvHard3;
	private TextView tvHard4;
	private TextView tvHard5;
	private TextView tvHardAdd;
	private TextView tvHardState;
	
	private View vHardState;
	private View vHardOk;
	
	private Button btSpeed;
	private LinearLayout lla;
	
	/**
	 * Tick counter of the scan; the range it falls in decides which row advances on each tick.
	 */
	private int numHardAdd = 0;
	/**
	 * Delay in ms before the next scan tick; each stage lowers it, and the end raises it so far
	 * that ticking in effect stops.
	 */
	private int timeHardAdd = 100;
	
	private Handler handler;
	private BatNativeAd mNativeAd;
	
	private Button wifiSwitch;
	
	private TextView tvHardNum1;
	private TextView tvHardNum2;
	private TextView tvHardNum3;
	private TextView tvHardNum4;
	private TextView tvHardNum5;
	
	/**
	 * Percentage of the row currently advancing, reset to 0 when a row completes.
	 */
	private int tvNum = 0;
	Random ra = new Random();
	
	private ImageView iv1,iv2,iv3,iv4;
	private ImageView ivv1,ivv2,ivv3,ivv4;
	/**
	 * imageView holds the two Mobvista icon slots (iv1, iv2) and images the matching markers
	 * (ivv1, ivv2), both indexed by campaign position.
	 */
	private ImageView imageView[] = new ImageView[2];
	private ImageView images[] = new ImageView[2];
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hardware);
		wifiSwitch = (Button)findViewById(R.id.btn_wifi_switch);
		vHardState = findViewById(R.id.v_state_light);
		// Needs at least five entries, as indexes 0 to 4 label the rows.
		String tvHard [] = getResources().getStringArray(R.array.wifi_har_sta);
		tvHardAdd = ((TextView)findViewById(R.id.hard_num));
		tvHardState = ((TextView)findViewById(R.id.hard_add_state));
		tvHard1 = ((TextView)findViewById(R.id.tv_hard_1));
		tvHard2 = ((TextView)findViewById(R.id.tv_hard_2));
		tvHard3 = ((TextView)findViewById(R.id.tv_hard_3));
		tvHard4 = ((TextView)findViewById(R.id.tv_hard_4));
		tvHard5 = ((TextView)findViewById(R.id.tv_hard_5));
	
		back = findViewById(R.id.back);

		tvHardNum1 = (TextView)findViewById(R.id.v_hard_1);
		tvHardNum2 = (TextView)findViewById(R.id.v_hard_2);
		tvHardNum3 = (TextView)findViewById(R.id.v_hard_3);
		tvHardNum4 = (TextView)findViewById(R.id.v_hard_4);
		tvHardNum5 = (TextView)findViewById(R.id.v_hard_5);
		iv1 = (ImageView)findViewById(R.id.iv9);
		iv2 = (ImageView)findViewById(R.id.iv10);
		iv3 = (ImageView)findViewById(R.id.iv11);
		iv4 = (ImageView)findViewById(R.id.iv12);
		ivv1 = (ImageView)findViewById(R.id.ivv9);
		ivv2 = (ImageView)findViewById(R.id.ivv10);
		ivv3 = (ImageView)findViewById(R.id.ivv11);
		ivv4 = (ImageView)findViewById(R.id.ivv12);
		
		imageView[0] = iv1;
		imageView[1] = iv2;
		images[0] = ivv1;
		images[1] = ivv2;
		
		tvHard1.setText(tvHard[0]);
		tvHard2.setText(tvHard[1]);
		tvHard3.setText(tvHard[2]);
		tvHard4.setText(tvHard[3]);
		tvHard5.setText(tvHard[4]);
		
		loadNative(this);
		loadNativeAd();
		btSpeed = (Button)findViewById(R.id.btn_info_action);
		vHardOk = findViewById(R.id.v_state_ok);
		lla = (LinearLayout)findViewById(R.id.llyt_state_action);
		tvHardState.setText(R.string.add_speed); 
		
		// Any value but "on", including the default "un", starts the scan from zero.
		SharedPreferences sharedPreferences = getSharedPreferences("State",
				Context.MODE_MULTI_PROCESS);
		final String name = sharedPreferences.getString("name", "un");
		
		// Started before the branch below, so the light spins in both the finished view and the
		// running view.
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.drawable.bg_hard_list);
		operatingAnim.setInterpolator(new LinearInterpolator());
		vHardState.startAnimation(operatingAnim);
		
		// Created on the main thread, so every task and message posted to it runs on the UI thread
		// and may touch views; message 0, sent two seconds after tick 35, opens the wall.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					StartMv.openWall(Wecome.this);
					break;
				default:
					break;
				}
			}
		};
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Wecome.this.finish();
			}
		});
		
		// Ticks the fake hardware scan progress, rescheduling itself every timeHardAdd ms
		final Runnable hardNum = new Runnable() {
			
			@Override
			public void run() {
				// Rescheduled first with the current delay, so a delay changed inside the tick
				// only applies from the following tick on: tick 51 sets 9999999, but tick 52 still
				// arrives 60 ms later, and only then is the long wait queued.
				handler.postDelayed(this, timeHardAdd);
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						numHardAdd ++;
						// Each tick adds 10 to 19, capped at 100; for example 14, 11, 17 gives
						// 14%, 25%, 42%. On a row's closing tick this value is overwritten with
						// 100 and then zeroed.
						tvNum = tvNum + (10+ra.nextInt(10));
						if (tvNum >= 100) {
							tvNum = 100;
						}
						// Ticks 1-6, 8-12, 14-19 and 21-25 fill rows one to four at 90, 80, 70 and
						// 60 ms; ticks 7, 13, 20 and 26 pin each row at 100%; ticks 27-34 and
						// 36-50 fill row five; tick 35 switches the button and status text and
						// schedules the wall; from tick 51 the finished view shows.
						if (numHardAdd == 35) {
							tvHardAdd.setText(String.valueOf(numHardAdd));
							btSpeed.setText(R.string.safe_back);
							tvHardState.setText(R.string.hard_war_q);
							handler.sendEmptyMessageDelayed(0, 2000);
						}else if(numHardAdd > 50){
							lla.setVisibility(View.INVISIBLE);
							vHardOk.setVisibility(View.VISIBLE);
							timeHardAdd = 9999999;
						}else if(numHardAdd < 7){
							timeHardAdd = 90;
							tvHardNum1.setText(tvNum+ "%");
						}else if(numHardAdd == 7){
							tvNum = 100;
							tvHardNum1.setText(tvNum+ "%");
							tvNum = 0;
						}else if(numHardAdd < 13){
							timeHardAdd = 80;
							tvHardNum2.setText(tvNum+ "%");
						}else if(numHardAdd == 13){
							tvNum = 100;
							tvHardNum2.setText(tvNum+ "%");
							tvNum = 0;
						}else if(numHardAdd < 20){
							timeHardAdd = 70;
							tvHardNum3.setText(tvNum+ "%");
						}else if(numHardAdd == 20){
							tvNum = 100;
							tvHardNum3.setText(tvNum+ "%");
							tvNum = 0;
						}else if(numHardAdd < 26){
							timeHardAdd = 60;
							tvHardNum4.setText(tvNum+ "%");
						}else if(numHardAdd == 26){
							tvNum = 100;
							tvHardNum4.setText(tvNum+ "%");
							tvNum = 0;
						}else{
							// Writes "on" on every tick of this branch from tick 27 onward, so
							// leaving the screen after that point makes the next visit open
							// already finished.
							tvHardNum5.setText(tvNum + "%");
							SharedPreferences sharedPreferences = getSharedPreferences("State",
									Context.MODE_MULTI_PROCESS);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString("name", "on");
							editor.apply();
						}
						// Tick 35 has already set the counter text, so the counter stops at 35
						// while the rows keep moving.
						if (numHardAdd <= 35) {
							tvHardAdd.setText(String.valueOf(numHardAdd));
						}
					}
				});
			}
		};
		
		btSpeed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Wecome.this.finish();
			}
		});
		
		// The finished view shows every row at 100% and never posts hardNum.
		if (name.equals("on")) {
			lla.setVisibility(View.INVISIBLE);
			vHardOk.setVisibility(View.VISIBLE);
			tvHardNum1.setText("100%");
			tvHardNum2.setText("100%");
			tvHardNum3.setText("100%");
			tvHardNum4.setText("100%");
			tvHardNum5.setText("100%");
			btSpeed.setText(R.string.safe_back);
		}else{
			handler.post(hardNum);
		}
		
		// Polls the wifi state every 6 seconds, until onDestroy, to update the switch icon
		Runnable wifiConnected = new Runnable() {
			
			@Override
			public void run() {
				// Re-posted before checking, so the poll keeps running until onDestroy clears the
				// handler.
				handler.postDelayed(this, 6000);
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						WifiManager wm  = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			             int wifiState = wm.getWifiState();
			             // Enabling, enabled and unknown states all count as connected here.
			             if (wifiState == WifiManager.WIFI_STATE_DISABLING || wifiState == WifiManager.WIFI_STATE_DISABLED) {
			            	 wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_off);
						}else{
							wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_connected);
						}
					}
				});
			}
		};
		handler.post(wifiConnected);
		wifiSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				WifiManager wm  = (WifiManager) getSystemService(Context.WIFI_SERVICE);
	             int wifiState = wm.getWifiState();
	             // After a tap the icon shows the requested state; within six seconds the poll
	             // replaces it with the off or connected icon, according to the actual state.
	             if (wifiState == WifiManager.WIFI_STATE_DISABLING || wifiState == WifiManager.WIFI_STATE_DISABLED) {
					wm.setWifiEnabled(true);
					wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_on);
				}else{
					wm.setWifiEnabled(false);
					wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_off);
				}
			}
		});
	}

	MvNativeHandler nativeHandle;
	
	/**
	 * Requests ten Mobvista native ads, but the listener shows at most the first two, as icons
	 * loaded through Picasso.
	 */
	public void loadNative(Context context){
		Map<String, Object> properties = MvNativeHandler.getNativeProperties(Contant.APPNATIVE_ID2);
		properties.put("ad_num", 10);
		nativeHandle = new MvNativeHandler(properties, context); 
		nativeHandle.setAdListener(new MvNativeHandler.NativeAdListener() {
			
			@Override
			public void onAdLoaded(List<Campaign> list, int arg1) {
				// The loop stops at two or at the list size, so a single campaign fills only the
				// first slot and the second marker stays hidden.
				if (list!=null && list.size() > 0 ) {
					for (int i = 0; i < 2 && i < list.size(); i++) {
						Picasso.with(Wecome.this.getApplication()).load(list.get(i).getIconUrl()).into(imageView[i]);
					
						List<View> lt = new ArrayList<View>();
						lt.add(imageView[i]);
						images[i].setVisibility(View.VISIBLE);
					
						// Each campaign is registered with its own one-item view list and a null
						// container.
						nativeHandle.registerView(null,lt,list.get(i));
					}
					StartMv.preloadNative();
				}
			}
			
			@Override
			public void onAdLoadError(String arg0) {
				Log.e("", "onAdLoadError"+arg0);
			}

			@Override
			public void onAdClick(Campaign arg0) {
			}

			@Override
			public void onAdFramesLoaded(List<Frame> arg0) {
				
			}
		});
		nativeHandle.load();
	}
	
	
	/**
	 * Loads up to ten Batmobi native ads at 320x200 and shows the first two as icons in iv3 and
	 * iv4, apart from the Mobvista slots.
	 */
	private void loadNativeAd() {
		BatAdBuild.Builder builder = new BatAdBuild.Builder(this, 
				"YOUR_BATMOBI_PLACEMENT_ID", 
				BatAdType.NATIVE.getType(), new IAdListener() {
					
					@Override
					public void onAdLoadFinish(Object ad) {
						if (null != ad && ad instanceof BatNativeAd) {
							mNativeAd = (BatNativeAd) ad;
							// Reads indexes 0 and 1; with fewer ads the slots left stay hidden.
							try {
								Ad ad2 = (Ad) mNativeAd.getAds().get(0);
			                    Picasso.with(Wecome.this.getApplication()).load(ad2.getIcon()).into(iv3);
								mNativeAd.registerView(iv3, ad2);
								ivv3.setVisibility(View.VISIBLE);
								// The first slot is fully set up before this read, so a single ad
								// still shows in iv3.
								Ad ad3 = (Ad) mNativeAd.getAds().get(1);
								Picasso.with(Wecome.this.getApplication()).load(ad3.getIcon()).into(iv4);
								mNativeAd.registerView(iv4, ad3);
								ivv4.setVisibility(View.VISIBLE);
							} catch (IndexOutOfBoundsException e) {
							}
						}
					}
					
					@Override
					public void onAdError(AdError e) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClosed() {
					}

					@Override
					public void onAdShowed() {	
					}
					
					@Override
					public void onAdClicked() {				
					}
				});
        builder.setAdsNum(10);
        builder.setCreatives("320x200");
        BatmobiLib.load(builder.build());
	}
	


	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stops the check's ticks, the wall message and the Wi-Fi poll with the screen.
		handler.removeCallbacksAndMessages(null);
	}
	
}
