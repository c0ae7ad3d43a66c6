/*
 * Runs the Wecome activity under Robolectric, moving the main looper's clock by hand, and checks
 * its staged hardware check. On a first run the counter climbs to 35 while the progress rows fill
 * one after another, and "on" is stored under "name" in the "State" preferences. A run that finds
 * "on" already stored shows every row at 100% at once. The tests also check the Wi-Fi switch and
 * back buttons, one native ad in one slot, and that destroying the activity leaves no task queued
 * and stores nothing.
 */
package com.zennora.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daldetra.battery.cleaner.wifimaster.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The hardware check, Wecome: jobs 6 and 7. */
@RunWith(RobolectricTestRunner.class)
public class WecomeTest {

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Before
	public void pauseFrames() {
		// Animation frames do not move the clock: the check's timers run on time.
		ShadowChoreographer.setPaused(true);
	}

	/** Started up to resumed, without a window: the host would hold its handlers for window frames. */
	private static Wecome start() {
		Wecome a = Robolectric.buildActivity(Wecome.class).create().start().postCreate(null).resume().get();
		// Runs only the tasks due now, without moving the clock, so work posted with no delay
		// during start-up is done before the test reads any view.
		ShadowLooper.idleMainLooper();
		return a;
	}

	private static SharedPreferences state() {
		// This is the preference file whose "name" key the tests read and seed to tell a first run
		// from a later one.
		return RuntimeEnvironment.getApplication().getSharedPreferences("State", Context.MODE_MULTI_PROCESS);
	}

	@Test
	public void firstRunFillsTheRowsAndStoresTheCheck() {
		Wecome a = start();
		assertEquals(a.getString(R.string.add_speed), text(a, R.id.hard_add_state));
		String[] rows = a.getResources().getStringArray(R.array.wifi_har_sta);
		assertEquals(rows[4], text(a, R.id.tv_hard_5));

		// Indexed by the number shown in hard_num, so that number must stay below 60.
		String[] row1 = new String[60];
		String[] row2 = new String[60];
		// Moves the clock 5 ms per step, for at most 2000 steps (10 s), until the counter shows
		// 35. Each step stores the row texts under the current count, so each slot ends up holding
		// the last text seen at that count.
		for (int i = 0; i < 2000 && !text(a, R.id.hard_num).equals("35"); i++) {
			ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
			int tick = Integer.parseInt(text(a, R.id.hard_num));
			row1[tick] = text(a, R.id.v_hard_1);
			row2[tick] = text(a, R.id.v_hard_2);
		}
		// At count 6 the first row is partway, any whole percentage. By 7 it reads 100% and the
		// second row starts at 0%, reaching 100% by 13.
		assertTrue(row1[6].matches("\\d+%"));
		assertEquals("100%", row1[7]);
		assertEquals("0%", row2[7]);
		assertEquals("100%", row2[13]);
		assertEquals(a.getString(R.string.safe_back), text(a, R.id.btn_info_action));
		assertEquals(a.getString(R.string.hard_war_q), text(a, R.id.hard_add_state));
		assertEquals("on", state().getString("name", "un"));
		// Reaching 35 does not yet show the done mark. The next three seconds show it and hide the
		// action row.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.v_state_ok).getVisibility());

		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("35", text(a, R.id.hard_num));
		assertEquals(View.VISIBLE, a.findViewById(R.id.v_state_ok).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.llyt_state_action).getVisibility());
	}

	@Test
	public void laterRunShowsTheCheckDoneAndItsButtonsAct() {
		// commit writes synchronously, so the stored "on" is in place before the activity reads
		// it.
		state().edit().putString("name", "on").commit();
		Wecome a = start();
		for (int id : new int[] {R.id.v_hard_1, R.id.v_hard_2, R.id.v_hard_3, R.id.v_hard_4, R.id.v_hard_5}) {
			assertEquals("100%", text(a, id));
		}
		assertEquals(a.getString(R.string.safe_back), text(a, R.id.btn_info_action));
		assertEquals(View.VISIBLE, a.findViewById(R.id.v_state_ok).getVisibility());

		WifiManager wifi = (WifiManager) a.getSystemService(Context.WIFI_SERVICE);
		View button = a.findViewById(R.id.btn_wifi_switch);
		// The shadowed Wi-Fi starts enabled, so the first click turns it off and sets the off
		// icon. The second click turns it back on.
		button.performClick();
		assertFalse(wifi.isWifiEnabled());
		// getCreatedFromResId reports which drawable resource built the background, which is how
		// the icon is identified.
		assertEquals(R.drawable.ic_wifi_switch_off, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertTrue(wifi.isWifiEnabled());
		// The connected icon appears only after the clock has moved on, not at the click itself.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertEquals(R.drawable.ic_wifi_switch_connected, shadowOf(button.getBackground()).getCreatedFromResId());

		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
		// A fresh instance, because the first one is already finishing after the back click.
		Wecome b = start();
		b.findViewById(R.id.btn_info_action).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	@Config(shadows = ShadowBatmobiLib.class, instrumentedPackages = "com.batmobi")
	public void oneNativeAdFillsOneSlot() {
		Wecome a = start();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ivv11).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ivv12).getVisibility());
	}

	@Test
	public void closingTheCheckStopsItsTimersAndStoresNothing() {
		// The controller is kept so that the same instance can be taken down later through pause,
		// stop and destroy.
		ActivityController<Wecome> controller = Robolectric.buildActivity(Wecome.class);
		controller.create().start().postCreate(null).resume();
		// Half a second in, the check is still running when the activity is closed.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		controller.pause().stop().destroy();
		// A last scheduled time of zero means no delayed task is left on the main looper.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime());
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		// Even ten seconds later, "name" is still missing and falls back to the "un" default.
		assertEquals("un", state().getString("name", "un"));
	}
}
