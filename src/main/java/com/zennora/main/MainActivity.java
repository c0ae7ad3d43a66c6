/*
 * Runs the app's main Wi-Fi screen. It shows the current signal band, plays a timed counter
 * sequence that raises a displayed percentage, toggles Wi-Fi, keeps an ongoing status notification
 * and fills icon slots with native ads from two ad networks. onCreate binds the views and posts
 * four kinds of messages to mHandler: load ads, start the counter, shake the gift icons, and later
 * open the offer wall. The Wi-Fi poll and the counter share the plain handler. The counter reuses
 * initNum, which first holds the RSSI, so that reading is kept in showNum. onDestroy clears both
 * handlers.
 */
package com.zennora.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.batmobi.Ad;
import com.batmobi.AdError;
import com.batmobi.BatAdBuild;
import com.batmobi.BatAdType;
import com.batmobi.BatNativeAd;
import com.batmobi.BatmobiLib;
import com.batmobi.IAdListener;
import com.catchgift.ads.core.CTService;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvNativeHandler.NativeAdListener;
import com.daldetra.battery.cleaner.wifimaster.R;
import com.squareup.picasso.Picasso;
import com.zennora.utils.BatAd;
import com.zennora.utils.Contant;
import com.zennora.utils.ExitDialog;
import com.zennora.utils.StartMv;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MainActivity extends BaseActivity implements OnClickListener {

	/**
	 * Set to the newest instance in each onCreate and readable by other classes; it is never
	 * cleared here.
	 */
	public static MainActivity activity;

	/**
	 * Loaded from R.array.wifi_str_sta; onCreate picks index 0 to 3 by RSSI band, so the array
	 * needs at least four entries.
	 */
	public static String[] wifiStateTexts;
	// TextView
	private TextView WifiStr;
	// The original number of Wifi
	private int initNum = 0;
	// The current Wifi state
	private TextView WifiState;
	private View vWifiState;
	private Handler handler = new Handler();
	private ImageView gift;
	private ImageView gift_tip;
	/**
	 * Step labels from R.array.wifi_str_way; StartSpeed reads indices 0 to 5, so the array needs
	 * at least six entries.
	 */
	private static String[] wifiWayTexts;
	// The add state
	private View vAddLine1;
	private View vAddLine2;
	/**
	 * Delay in milliseconds between counter ticks: 100 at the start, 85 from tick 39, 70 from tick
	 * 75, and 9999999 at tick 100 to park the loop.
	 */
	private int wifiTime = 100;
	/**
	 * Added to the displayed percentage; the counter raises it to 2, 3, 4, 6 and 8 at its step
	 * thresholds.
	 */
	private int plusNum = 1;
	private TestView tv;
	/**
	 * Stays true until a counter run reaches 100. After that StartSpeed does nothing, so the
	 * sequence plays at most once per activity instance.
	 */
	private boolean clickState = true;
	private TextView tvShowText;
	private SharedPreferences sp;
	private String name;
	/**
	 * Once cleared at the end of a run, StartSpeed no longer calls tv.start().
	 */
	private boolean tvState = true;
	private TextView tvNumAdd;
	private TextView tvNumNow;
	private TextView tvShowNum;
	private Button wifiSwitch;
	/**
	 * Only ever set to true, either by the poll or by setNotification when Wi-Fi is neither
	 * disabling nor disabled.
	 */
	private Boolean nWifiState = false;

	private LinearLayout lly;
	private LinearLayout llyAdd;

	private View viewBg;

	// Animation
	Animation anim;

	/**
	 * Time of the last back press that opened the exit dialog; onKeyDown compares it against a
	 * 2000 ms window.
	 */
	private long mExitTime;
	private RelativeLayout tvSafe;
	private RelativeLayout rlLeft;
	private RelativeLayout rlMiddle;
	private TextView tvHardWare;
	private LinearLayout lla;
	// Wifi original number
	private int showNum;
	MvNativeHandler nativeHandle;
	/**
	 * Starts Adjust tracking in the production environment with this activity as context; called
	 * once per onCreate.
	 */
	private static void Init(Context context){
		String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        Adjust.onCreate(config);
	}
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		
		setContentView(R.layout.activity_wifi);
		Init(this);
		
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv4 = (ImageView) findViewById(R.id.iv4);
		iv5 = (ImageView) findViewById(R.id.iv5);
		iv6 = (ImageView) findViewById(R.id.iv6);
		iv7 = (ImageView) findViewById(R.id.iv7);
		iv8 = (ImageView) findViewById(R.id.iv8);
		ivv1 = (ImageView) findViewById(R.id.ivv1);
		ivv2 = (ImageView) findViewById(R.id.ivv2);
		ivv3 = (ImageView) findViewById(R.id.ivv3);
		ivv4 = (ImageView) findViewById(R.id.ivv4);
		ivv5 = (ImageView) findViewById(R.id.ivv5);
		ivv6 = (ImageView) findViewById(R.id.ivv6);
		ivv7 = (ImageView) findViewById(R.id.ivv7);
		ivv8 = (ImageView) findViewById(R.id.ivv8);
		
		imageView[0] = iv5;
		imageView[1] = iv6;
		imageView[2] = iv7;
		imageView[3] = iv8;
		images[0] = ivv5;
		images[1] = ivv6;
		images[2] = ivv7;
		images[3] = ivv8;
		
		// The message codes are 0 to load both native ad sets, 1 to open the offer wall, 2 to
		// shake the gift icons and 3 to start the counter run.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					loadNative(MainActivity.this);
					loadNativeAd();
					break;
				case 1:
					StartMv.openWall(MainActivity.this);
					break;
				case 2:
					Animation anim = AnimationUtils.loadAnimation(
									getApplication(), R.anim.button_shake);
					gift_tip.startAnimation(anim);
					gift.startAnimation(anim);
					// Re-sends itself, so the gift icons shake again every 2.5 seconds until
					// onDestroy removes the message.
					mHandler.sendEmptyMessageDelayed(2, 2500);
					break;
				case 3:
					StartSpeed();
					break;
				}

			}

		};
		// These messages are handled only after onCreate returns. That is why StartSpeed can use
		// views such as viewBg, which are bound further down.
		mHandler.sendEmptyMessage(0);
		mHandler.sendEmptyMessage(3);
		CTService.loadMulAds("607", MainActivity.this);
		gift = (ImageView) findViewById(R.id.gift);
		gift_tip = (ImageView) findViewById(R.id.gift_tip);
		mHandler.sendEmptyMessage(2);

		gift.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StartMv.openWall(MainActivity.this);
			}
		});

		wifiSwitch = (Button) findViewById(R.id.btn_wifi_switch);
		// MODE_MULTI_PROCESS makes the preferences be read again here, so writes made by other
		// processes are seen. The value "on" under "name" switches the hardware label.
		sp = getSharedPreferences("State", Context.MODE_MULTI_PROCESS);
		name = sp.getString("name", "un");
		tvHardWare = (TextView) findViewById(R.id.tv_hardware_state);
		if (name.equals("on")) {
			tvHardWare.setText(R.string.on_start);
		}

		Resources res = getResources();
		wifiWayTexts = res.getStringArray(R.array.wifi_str_way);
		wifiStateTexts = res.getStringArray(R.array.wifi_str_sta);

		WifiState = (TextView) findViewById(R.id.tv_state);
		WifiStr = (TextView) findViewById(R.id.tv_state_info);
		viewBg = findViewById(R.id.v_bg_1);
		vWifiState = findViewById(R.id.v_state_light);

		vAddLine1 = findViewById(R.id.v_state_add_light_1);
		vAddLine2 = findViewById(R.id.v_state_add_light_2);
		tvShowNum = (TextView) findViewById(R.id.tv_state_total);
		tvShowText = (TextView) findViewById(R.id.tv_state_text);
		tvNumAdd = (TextView) findViewById(R.id.tv_state_add);
		tvNumNow = (TextView) findViewById(R.id.tv_wifi_percent);
		lly = (LinearLayout) findViewById(R.id.llyt_state_normal);
		llyAdd = (LinearLayout) findViewById(R.id.llyt_state_add);
		tv = (TestView) findViewById(R.id.v_state_program);
		tvSafe = (RelativeLayout) findViewById(R.id.tv_menu_safe);
		rlLeft = (RelativeLayout) findViewById(R.id.rl_menu_left);
		rlMiddle = (RelativeLayout) findViewById(R.id.rl_menu_middle);
		lla = (LinearLayout) findViewById(R.id.v_add_hardware);

		WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo wifiInfo = wifi_service.getConnectionInfo();

		// RSSI is in dBm and usually negative. For example, -45 fails the -30 test and passes the
		// -50 test, so it shows wifiStateTexts[2].
		initNum = wifiInfo.getRssi();
		/* Get wifi signal strength */
		if (initNum > -30) {
			WifiState.setText(wifiStateTexts[3]);
		} else if (initNum > -50) {
			WifiState.setText(wifiStateTexts[2]);
		} else if (initNum > -70) {
			WifiState.setText(wifiStateTexts[1]);
		} else {
			WifiState.setText(wifiStateTexts[0]);
		}
		showNum = initNum;

		// Kept in the anim field so the counter can restart the same pulse on vWifiState when it
		// finishes.
		anim = AnimationUtils.loadAnimation(MainActivity.this, R.drawable.bg_hard_list);
		anim.setInterpolator(new LinearInterpolator());
		vWifiState.startAnimation(anim);

		// Shows RSSI plus 100; for example, -45 displays 55.
		tvNumNow.setText(String.valueOf(initNum + 100));

		setNotification();

		lla.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The preferences are read again on each tap. If "avication" is still "un", the
				// tap opens HardActivity; any other value opens Wecome. rlLeft below does the
				// same.
				sp = getSharedPreferences("State", Context.MODE_MULTI_PROCESS);
				if (sp.getString("avication", "un").equals("un")) {
					Intent intent = new Intent(MainActivity.this,
							HardActivity.class);
					MainActivity.this.startActivity(intent);
				} else {
					Intent intent = new Intent(MainActivity.this, Wecome.class);
					MainActivity.this.startActivity(intent);
				}
			}
		});

		rlLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sp = getSharedPreferences("State", Context.MODE_MULTI_PROCESS);
				if (sp.getString("avication", "un").equals("un")) {
					Intent intent = new Intent(MainActivity.this,
							HardActivity.class);
					MainActivity.this.startActivity(intent);
				} else {
					Intent intent = new Intent(MainActivity.this, Wecome.class);
					MainActivity.this.startActivity(intent);
				}
			}
		});

		tvSafe.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, Wecome.class);
				MainActivity.this.startActivity(intent);

			}
		});

		vWifiState.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StartSpeed();
			}
		});

		rlMiddle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(MainActivity.this,
						WifiContActivity.class);

				MainActivity.this.startActivity(intent);
			}
		});

		Runnable wifiConnected = new Runnable() {
			@Override
			public void run() {
				// Reposts itself every 8 seconds until onDestroy. It shows the connected icon
				// while Wi-Fi is on and the off icon while it is off; it never sets nWifiState
				// back to false.
				handler.postDelayed(this, 8000);
				handler.post(new Runnable() {
					@Override
					public void run() {

						WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
						int wifiState = wifi_service.getWifiState();
						if (wifiState != WifiManager.WIFI_STATE_DISABLING
								&& wifiState != WifiManager.WIFI_STATE_DISABLED) {
							wifiSwitch
									.setBackgroundResource(R.drawable.ic_wifi_switch_connected);
							nWifiState = true;
						} else {
							wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_off);
						}
					}
				});
			}
		};
		// Starts the 8-second Wi-Fi state poll on the plain handler.
		handler.post(wifiConnected);

		/**
		 * WIFI switch, open or close WI FI
		 */
		wifiSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
				// An interstitial is requested on every tap, before the Wi-Fi state changes.
				BatAd.createInterstitial(getApplication());
				int wifiState = wifi_service.getWifiState();
				// Disabling or disabled counts as off and turns Wi-Fi on; any other state,
				// including enabling, turns it off.
				if (wifiState == WifiManager.WIFI_STATE_DISABLING
						|| wifiState == WifiManager.WIFI_STATE_DISABLED) {
					wifi_service.setWifiEnabled(true);
					wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_on);
				} else {
					wifi_service.setWifiEnabled(false);
					wifiSwitch.setBackgroundResource(R.drawable.ic_wifi_switch_off);
				}
			}
		});
	}

	/**
	 * Show Notification
	 */
	@SuppressLint("NewApi")
	private void setNotification() {
		// Builds one custom RemoteViews notification from the current Wi-Fi state, showNum,
		// plusNum and the hardware flag. It is called once from onCreate, so the values are not
		// refreshed afterwards.
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(this, MainActivity.class);
		// Request code 0 and flags 0; tapping the notification reopens MainActivity.
		PendingIntent contextIntent = PendingIntent
				.getActivity(this, 0, intent, 0);

		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.wifi_state);
		WifiManager wifi_service = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo info = wifi_service.getConnectionInfo();

		int wifiState = wifi_service.getWifiState();
		if (wifiState == WifiManager.WIFI_STATE_DISABLING
				|| wifiState == WifiManager.WIFI_STATE_DISABLED) {

		} else {
			nWifiState = true;
		}
		// Because nWifiState is never reset, the SSID is shown whenever it was set true earlier,
		// even if Wi-Fi is now off.
		if (nWifiState) {
			rv.setTextViewText(R.id.tv_ssid, info.getSSID());
		} else {
			rv.setTextViewText(R.id.tv_ssid, "None");
		}
		// At creation plusNum is 1, so an RSSI of -45 gives -45 + 99 + 1 = "55%".
		rv.setTextViewText(R.id.tv_total, String.valueOf(showNum + 99
				+ plusNum) + "%");
		rv.setTextViewText(R.id.tv_add, 9 + "%");
		// Both Random instances use fixed seeds, so each call yields the same pair: minutes in 30
		// to 129 and seconds in 0 to 59, with no zero padding.
		int tmpM = new Random(100).nextInt(100) + 30;
		int tmpS = new Random(60).nextInt(60);
		rv.setTextViewText(R.id.tv_time, String.valueOf(tmpM) + ":"
				+ String.valueOf(tmpS));
		rv.setTextViewText(R.id.tv_hardware, "Not Open");
		if (name.equals("on")) {
			rv.setTextViewText(R.id.tv_hardware, "Opened");
		}
		Notification.Builder builder = new Notification.Builder(this);
		builder.setContentIntent(contextIntent);
		builder.setTicker("Wifi State!");
		// Set the title
		builder.setContentTitle("");
		// Set the text
		builder.setContentText("");
		builder.setSmallIcon(R.drawable.icon);
		builder.setContent(rv);
		builder.setAutoCancel(true);
		Notification notification = builder.build();
		// Assigning flags replaces every flag the builder set, auto-cancel included, and leaves
		// only the ongoing flag.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// Send to the system bar to display
		notificationManager.notify(com.marswin89.marsdaemon.R.string.app_name, notification);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so a RESULT_OK from any launched activity rereads "name",
		// opens Wecome and sets the hardware label.
		switch (resultCode) {
		case RESULT_OK:
			sp = getSharedPreferences("State", Context.MODE_MULTI_PROCESS);
			name = sp.getString("name", "un");
			tvHardWare = (TextView) findViewById(R.id.tv_hardware_state);
			Intent intent = new Intent(MainActivity.this, Wecome.class);
			MainActivity.this.startActivity(intent);
			tvHardWare.setText(R.string.on_start);
			


			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A back press more than 2000 ms after the last dialog opens the exit dialog and
			// stamps the time; a second press within 2000 ms just finishes the activity.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				final	ExitDialog exitDialog = new ExitDialog(this);
				exitDialog.setOnExitPositiveListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						exitDialog.dismiss();
						// Confirming the dialog ends the whole process, not only this activity.
						System.exit(0);						
					}
				});
				exitDialog.setOnExitNegativeListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						exitDialog.dismiss();						
					}
				});
				exitDialog.show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume asks StartMv to preload native ads, the offer wall and video.
		StartMv.preloadNative();
		StartMv.preloadWall(MainActivity.this);
		StartMv.AdVideoPre(MainActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Wi-Fi poll, the boost run's ticks and the gift shake with the screen.
		handler.removeCallbacksAndMessages(null);
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Requests 10 Mobvista campaigns. The listener fills up to four slots, imageView[0..3] (iv5 to
	 * iv8), and shows the matching badges images[0..3] (ivv5 to ivv8). It then preloads the next
	 * batch through StartMv.
	 */
	public void loadNative(Context context) {
		Map<String, Object> properties = MvNativeHandler
				.getNativeProperties(Contant.APPNATIVE_ID);
		properties.put("ad_num", 10);// Number of campaigns to request
		nativeHandle = new MvNativeHandler(properties, context);
		nativeHandle.setAdListener(new NativeAdListener() {
			public void onAdLoadError(String message) {
				Log.e("", "onAdLoadError" + message);
			}

			public void onAdLoaded(List<Campaign> campaigns, int template) {
				if (campaigns != null && campaigns.size() > 0) {
					System.err.println(campaigns.size() + "kkkkk");
					for (int i = 0; i < 4; i++) {
						try {
							Picasso.with(getApplication())
									.load(campaigns.get(i).getIconUrl())
									.into(imageView[i]);
							List<View> clickViews = new ArrayList<View>();
							clickViews.add(imageView[i]);
							images[i].setVisibility(View.VISIBLE);
							nativeHandle.registerView(null, clickViews,
									campaigns.get(i));
						} catch (Exception e) {
							// Fewer campaigns than icon slots: stop filling
							break;
						}
					}
					StartMv.preloadNative();
				}
			}

			public void onAdFramesLoaded(List<Frame> frames) {
			}

			public void onAdClick(Campaign campaign) {
			}
		});
		nativeHandle.load();
	}

	Handler mHandler;

	private ImageView iv1;

	private ImageView iv2;

	private ImageView iv3;

	private ImageView iv4;

	private ImageView iv5;

	private ImageView iv6;

	private ImageView iv7;

	private ImageView iv8;

	private ImageView ivv1;

	private ImageView ivv2;

	private ImageView ivv3;

	private ImageView ivv4;

	private ImageView ivv5;

	private ImageView ivv6;

	private ImageView ivv7;

	private ImageView ivv8;
	private ImageView[] images = new ImageView[4];
	private ImageView[] imageView = new ImageView[4];
	private BatNativeAd mNativeAd;

	/**
	 * Requests 10 Batmobi native ads with 320x200 creatives. Ads 0 to 3 go, in order, into iv3,
	 * iv4, iv2 and iv1, and each slot's ivv badge is made visible. With fewer ads, the
	 * IndexOutOfBoundsException stops filling at the first missing index, and slots already filled
	 * stay filled.
	 */
	private void loadNativeAd() {
		BatAdBuild.Builder builder = new BatAdBuild.Builder(
				MainActivity.this, "YOUR_BATMOBI_PLACEMENT_ID", BatAdType.NATIVE.getType(),
				new IAdListener() {

					@Override
					public void onAdLoadFinish(Object arg0) {
						Log.i("wss", "native_finish");
						// The instanceof check also rules out null, so the result is only used
						// when it is a BatNativeAd.
						if (arg0 != null && arg0 instanceof BatNativeAd) {
							mNativeAd = (BatNativeAd) arg0;
							try {
								Ad ad = (Ad) mNativeAd.getAds().get(0);
								Picasso.with(getApplication())
										.load(ad.getIcon())
										.into(iv3);
								ivv3.setVisibility(View.VISIBLE);
								// Register ad
								mNativeAd.registerView(iv3, ad);

								Ad ad1 = (Ad) mNativeAd.getAds().get(1);
								Picasso.with(getApplication())
										.load(ad1.getIcon())
										.into(iv4);
								ivv4.setVisibility(View.VISIBLE);
								// Register ad
								mNativeAd.registerView(iv4, ad1);
							
								Ad ad2 = (Ad) mNativeAd.getAds().get(2);
								Picasso.with(getApplication())
										.load(ad2.getIcon())
										.into(iv2);
								ivv2.setVisibility(View.VISIBLE);
								// Register ad
								mNativeAd.registerView(iv2, ad2);
							
							
								Ad ad3 = (Ad) mNativeAd.getAds().get(3);
								Picasso.with(getApplication())
										.load(ad3.getIcon())
										.into(iv1);
								ivv1.setVisibility(View.VISIBLE);
								// Register ad
								mNativeAd.registerView(iv1, ad3);
							} catch (IndexOutOfBoundsException e) {
								// Fewer ads than icon slots: stop filling
							}
						}
					}

					@Override
					public void onAdError(AdError arg0) {
						Log.i("wss", "onAdError");
					}

					@Override
					public void onAdClicked() {
					}

					@Override
					public void onAdClosed() {
					}

					@Override
					public void onAdShowed() {

					}
				}).setAdsNum(10).setCreatives("320x200");
		BatmobiLib.load(builder.build());
	}

	/**
	 * start
	 */
	private void StartSpeed() {
		if (clickState) {
			wifiTime = 100;
			viewBg.setBackgroundColor(Color.parseColor("#2fc400"));
			lly.setVisibility(View.INVISIBLE);
			vWifiState.clearAnimation();
			vWifiState.setVisibility(View.INVISIBLE);
			tv.setVisibility(View.VISIBLE);
			llyAdd.setVisibility(View.VISIBLE);
			Rotate3d rotate = new Rotate3d();
			rotate.setDuration(1500);
			// measure(0, 0) asks for an unconstrained size, so the rotation center is known even
			// before llyAdd has been laid out.
			llyAdd.measure(0, 0);
			rotate.setCenter(llyAdd.getMeasuredWidth() / 2.0f,
					llyAdd.getMeasuredHeight() / 2.0f);
			llyAdd.startAnimation(rotate);

			Animation anim1 = AnimationUtils.loadAnimation(MainActivity.this,
					R.drawable.bg_wifi_list);
			anim1.setInterpolator(new LinearInterpolator());
			vAddLine1.startAnimation(anim1);
			Animation anim2 = AnimationUtils.loadAnimation(MainActivity.this,
					R.drawable.bg_hard_list);
			anim2.setInterpolator(new LinearInterpolator());
			vAddLine2.startAnimation(anim2);

			if (tvState) {
				tv.start();
			}

			initNum = 0;
			tvShowText.setText(wifiWayTexts[0]);

			// Each tick schedules the next one with the wifiTime current at that moment, before
			// the inner step runs and possibly changes it.
			Runnable safeNum = new Runnable() {

				@Override
				public void run() {
					handler.postDelayed(this, wifiTime);
					handler.post(new Runnable() {

						@Override
						public void run() {
							initNum++;
							tvShowNum.setText(String.valueOf(initNum));
							// The shown value is showNum + 99 + plusNum. For example, an RSSI of
							// -45 with plusNum 8 shows 62.
							tvNumNow.setText(String.valueOf(showNum + 99
									+ plusNum));

							// The thresholds at 22, 39, 56, 75, 88 and 100 advance the label index
							// 1 to 5 and raise plusNum. Ticks between thresholds only update the
							// numbers.
							if (initNum == 22) {
								plusNum = 2;
								tvShowText.setText(wifiWayTexts[1]);
								tvNumAdd.setText("+"
										+ String.valueOf(plusNum));
							} else if (initNum == 39) {
								wifiTime = 85;
								plusNum = 3;
								tvShowText.setText(wifiWayTexts[2]);
								tvNumAdd.setText("+"
										+ String.valueOf(plusNum));
							} else if (initNum == 56) {
								plusNum = 4;
								tvShowText.setText(wifiWayTexts[3]);
								tvNumAdd.setText("+"
										+ String.valueOf(plusNum));
							} else if (initNum == 75) {
								wifiTime = 70;
								plusNum = 6;
								tvShowText.setText(wifiWayTexts[4]);
								tvNumAdd.setText("+"
										+ String.valueOf(plusNum));
							} else if (initNum == 88) {
								plusNum = 8;
								tvShowText.setText(wifiWayTexts[5]);
								tvNumAdd.setText("+"
										+ String.valueOf(plusNum));
							} else if (initNum == 100) {
								// This very long delay effectively stops the loop without removing
								// the runnable.
								wifiTime = 9999999;
								vAddLine1.clearAnimation();
								vAddLine2.clearAnimation();
								lly.setVisibility(View.VISIBLE);
								vWifiState.setVisibility(View.VISIBLE);
								WifiStr.setText(R.string.safe_str_sho);
								viewBg.setBackgroundColor(Color
										.parseColor("#296ffd"));
								Rotate3d rotate = new Rotate3d();
								rotate.setDuration(1500);
								lly.measure(0, 0);

								rotate.setCenter(lly.getMeasuredWidth() / 2.0f,
										lly.getMeasuredHeight() / 2.0f);
								lly.startAnimation(rotate);

								vWifiState.startAnimation(anim);
								tv.setVisibility(View.INVISIBLE);
								llyAdd.setVisibility(View.INVISIBLE);
								WifiState.setText(R.string.safe_str_res);

								tvState = false;
								// From now on, taps on vWifiState and later starts do nothing.
								clickState = false;

								// Opens the offer wall 2 seconds after the run completes.
								mHandler.sendEmptyMessageDelayed(1, 2000);

							}
						}
					});
				}
			};
			handler.post(safeNum);
		}
	}

	/**
	 * 3D rotation
	 */

	class Rotate3d extends Animation {
		private float mCenterX = 0.0f;
		private float mCenterY = 0.0f;

		public void setCenter(float centerX, float centerY) {
			this.mCenterX = centerX;
			this.mCenterY = centerY;
		}

		@SuppressLint("NewApi")
		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			final Matrix matrix = t.getMatrix();
			// A new Camera is created on each frame. The angle is 360 times the progress, so at
			// interpolatedTime 0.5 the view is turned 180 degrees.
			Camera camera = new Camera();
			camera.save();
			camera.rotateY(360.0f * interpolatedTime);
			camera.getMatrix(matrix);
			camera.restore();

			// Shifting to the origin before the rotation and back after it makes the spin turn
			// around (mCenterX, mCenterY) instead of the top-left corner.
			matrix.preTranslate(-mCenterX, -mCenterY);
			matrix.postTranslate(mCenterX, mCenterY);
		}
	}

	/**
	 * Left empty because each view gets its own anonymous listener in onCreate.
	 */
	@Override
	public void onClick(View arg0) {

	}
}
