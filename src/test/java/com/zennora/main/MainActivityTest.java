/*
 * Tests MainActivity, the home screen, under Robolectric with a paused choreographer and a
 * shadowed connection at RSSI -55. The tests cover the start-up texts and the ongoing
 * notification, the ad slots, the stopping of timers on close, the strength thresholds, the boost
 * run, the Wi-Fi switch, the menu entries and the back-key exit dialog. Time moves only when the
 * main looper is idled, so each timed stage is stepped through with idle().
 */
package com.zennora.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.daldetra.battery.cleaner.wifimaster.R;
import com.zennora.utils.ExitDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** The home screen, MainActivity: jobs 1 to 5. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context context;
	private WifiManager wifi;

	@Before
	public void connect() {
		// Animation frames do not move the clock: the screen's timers run on time.
		ShadowChoreographer.setPaused(true);
		context = RuntimeEnvironment.getApplication();
		// At RSSI -55 the screen shows rssi + 100 = 45 as its percentage.
		wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		shadowOf(info).setRssi(-55);
		shadowOf(wifi).setConnectionInfo(info);
	}

	/** Started up to resumed, without a window: the host would hold its handlers for window frames. */
	private static MainActivity start() {
		// Stops at resume without visible(); idling once runs the tasks posted during start-up.
		MainActivity a = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static void idle(long ms) {
		// Moves the main looper's clock on by ms and runs the tasks that fall due in that time.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void startUpShowsTheSignalAndPostsTheStatus() {
		// The "State" preference "name" is set to "on" before start-up, and the notification is
		// expected to show "Opened" for it.
		context.getSharedPreferences("State", Context.MODE_MULTI_PROCESS).edit().putString("name", "on").commit();
		MainActivity a = start();
		assertEquals("Fair", text(a, R.id.tv_state));
		assertEquals("45", text(a, R.id.tv_wifi_percent));
		assertEquals(a.getString(R.string.on_start), text(a, R.id.tv_hardware_state));
		// The gift view must have an animation set at start-up.
		assertNotNull(a.findViewById(R.id.gift).getAnimation());

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The flags must be exactly FLAG_ONGOING_EVENT, with no other bit set.
		assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags);
		// Inflates the notification's remote views so their texts can be read.
		View status = n.contentView.apply(a, null);
		assertEquals("\"HomeNet\"", text(status, R.id.tv_ssid));
		assertEquals("45%", text(status, R.id.tv_total));
		assertEquals("9%", text(status, R.id.tv_add));
		// Only the form of the time, digits around a colon, is checked, not its value.
		assertTrue(text(status, R.id.tv_time).matches("\\d+:\\d+"));
		assertEquals("Opened", text(status, R.id.tv_hardware));
	}

	@Test
	@Config(shadows = ShadowBatmobiLib.class, instrumentedPackages = "com.batmobi")
	public void oneNativeAdFillsOneSlot() {
		// The shadow answers each ad load with one ad, so only the first of the two slots is
		// shown.
		MainActivity a = start();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ivv3).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ivv4).getVisibility());
	}

	@Test
	public void closingTheScreenStopsItsTimers() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		controller.create().start().postCreate(null).resume();
		ShadowLooper.idleMainLooper();
		controller.pause().stop().destroy();
		// An empty main looper queue reports a last scheduled time of zero, so no timer is left
		// after destroy.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
	}

	@Test
	public void strengthWordFollowsTheRssiThresholds() {
		String[] words = context.getResources().getStringArray(R.array.wifi_str_sta);
		// Word 3 above -30, 2 from -30 to -49, 1 from -50 to -69, 0 at -70 and below; each
		// boundary is tested on both sides.
		int[] rssi = {-29, -30, -49, -50, -69, -70};
		int[] word = {3, 2, 2, 1, 1, 0};
		for (int i = 0; i < rssi.length; i++) {
			shadowOf(wifi.getConnectionInfo()).setRssi(rssi[i]);
			// A new activity for each value, because the texts are set at start-up.
			MainActivity a = start();
			assertEquals("RSSI " + rssi[i], words[word[i]], text(a, R.id.tv_state));
			assertEquals(String.valueOf(rssi[i] + 100), text(a, R.id.tv_wifi_percent));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void boostRunCountsToHundredThroughItsStagesOnce() {
		MainActivity a = start();
		String[] stages = a.getResources().getStringArray(R.array.wifi_str_way);
		TestView progress = a.findViewById(R.id.v_state_program);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.llyt_state_add).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.llyt_state_normal).getVisibility());

		// The progress view draws, and its drawing moves.
		progress.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
		// A fixed 160 × 160 layout gives the view a size to draw its arc into.
		progress.layout(0, 0, 160, 160);
		Bitmap first = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		progress.draw(new Canvas(first));
		// The first drawing differs from a blank bitmap of the same size, so the arc was drawn.
		assertFalse(first.sameAs(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)));
		// In TestView 250 ms turns the arc by 250 × 0.36 = 90°, so the second drawing differs from
		// the first.
		idle(250);
		Bitmap later = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		progress.draw(new Canvas(later));
		assertFalse(first.sameAs(later));

		Map<String, String> stageAt = new HashMap<String, String>();
		Map<String, String> addAt = new HashMap<String, String>();
		// Steps 5 ms at a time, at most 2000 steps or 10 s, keeping the last stage and bonus texts
		// seen at each total.
		for (int i = 0; i < 2000 && !text(a, R.id.tv_state_total).equals("100"); i++) {
			idle(5);
			stageAt.put(text(a, R.id.tv_state_total), text(a, R.id.tv_state_text));
			addAt.put(text(a, R.id.tv_state_total), text(a, R.id.tv_state_add));
		}
		assertEquals(stages[0], stageAt.get("21"));
		assertEquals(stages[1], stageAt.get("22"));
		assertEquals(stages[2], stageAt.get("39"));
		assertEquals(stages[3], stageAt.get("56"));
		assertEquals(stages[4], stageAt.get("75"));
		assertEquals(stages[5], stageAt.get("99"));
		assertEquals("+2", addAt.get("38"));
		assertEquals("+8", addAt.get("99"));

		assertEquals(a.getString(R.string.safe_str_sho), text(a, R.id.tv_state_info));
		assertEquals(a.getString(R.string.safe_str_res), text(a, R.id.tv_state));
		assertEquals(View.INVISIBLE, progress.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.llyt_state_normal).getVisibility());
		// A message with what = 1 is still queued after the run ends.
		assertTrue(a.mHandler.hasMessages(1));

		// A tap on the light does not start the run again.
		a.findViewById(R.id.v_state_light).performClick();
		// A full second of idling shows that the tap did not bring back the bonus panel.
		idle(1000);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.llyt_state_add).getVisibility());
		assertTrue(Integer.parseInt(text(a, R.id.tv_state_total)) >= 100);
	}

	@Test
	public void wifiSwitchTurnsWifiOffAndOn() {
		MainActivity a = start();
		View button = a.findViewById(R.id.btn_wifi_switch);
		// getCreatedFromResId tells which drawable resource the background was loaded from.
		assertEquals(R.drawable.ic_wifi_switch_connected, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertFalse(wifi.isWifiEnabled());
		assertEquals(R.drawable.ic_wifi_switch_off, shadowOf(button.getBackground()).getCreatedFromResId());
		// Eight seconds later the off icon is still shown.
		idle(8000);
		assertEquals(R.drawable.ic_wifi_switch_off, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertTrue(wifi.isWifiEnabled());
		assertEquals(R.drawable.ic_wifi_switch_on, shadowOf(button.getBackground()).getCreatedFromResId());
		idle(8000);
		// Within eight seconds of switching on, the icon goes from on to connected.
		assertEquals(R.drawable.ic_wifi_switch_connected, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	private static String opens(Activity a, int id) {
		a.findViewById(id).performClick();
		// Each call takes the next intent from the shadow's queue of started activities.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		MainActivity a = start();
		assertEquals(HardActivity.class.getName(), opens(a, R.id.v_add_hardware));
		assertEquals(HardActivity.class.getName(), opens(a, R.id.rl_menu_left));
		assertEquals(WifiContActivity.class.getName(), opens(a, R.id.rl_menu_middle));
		assertEquals(Wecome.class.getName(), opens(a, R.id.tv_menu_safe));
		// With "avication" set to "on", the two hardware entries open Wecome instead of
		// HardActivity.
		context.getSharedPreferences("State", Context.MODE_MULTI_PROCESS).edit().putString("avication", "on").commit();
		assertEquals(Wecome.class.getName(), opens(a, R.id.v_add_hardware));
		assertEquals(Wecome.class.getName(), opens(a, R.id.rl_menu_left));
	}

	@Test
	public void backOpensTheExitDialogAndTwiceFinishes() {
		MainActivity a = start();
		// onKeyDown must return true for back, meaning the key was handled.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitDialog);
		assertTrue(dialog.isShowing());
		// The negative button closes the dialog and leaves the activity running.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		// A second back press, with the dialog already closed, finishes the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}
}
