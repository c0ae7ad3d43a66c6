/*
 * Drives HardActivity, the Wi-Fi analyser, under Robolectric. Each test sets a connection and scan
 * list on the shadowed WifiManager, starts the activity with its drawing surface swapped for an
 * in-memory bitmap, then sends scan broadcasts and built touch events and checks the activity's
 * public fields. The drawing and Wi-Fi threads run on real time, so tests sleep to let them work.
 * Scan broadcasts reach the activity only when the main looper idles. connect() runs before
 * open(), and close() undoes what open() set up; the ring-buffer test instead calls private
 * methods by reflection on an activity that is never created.
 */
package com.zennora.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi analyser, HardActivity: jobs 9 to 16. */
@RunWith(RobolectricTestRunner.class)
public class HardActivityTest {

	/**
	 * Shadowed service shared by connect(), scan() and the tests; what is set on it here is what
	 * the activity reads.
	 */
	private WifiManager wifi;
	/**
	 * Set only by open(); both stay null in the ring-buffer test, which is how close() knows to
	 * skip teardown.
	 */
	private ActivityController<HardActivity> controller;
	private HardActivity activity;

	@Before
	public void connect() {
		wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// The connected network every test starts from: its SSID, RSSI of -48 and link speed of 72
		// are what the meter screen test expects to read back.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		shadowOf(info).setBSSID("aa:aa:aa:aa:aa:01");
		shadowOf(info).setRssi(-48);
		shadowOf(info).setLinkSpeed(72);
		shadowOf(wifi).setConnectionInfo(info);
		// An empty list, so no network rows exist until a test calls scan().
		shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
	}

	@After
	public void close() {
		// Null when open() was never called, as in the ring-buffer test, which builds the activity
		// without running its lifecycle.
		if (controller != null) {
			controller.pause().stop().destroy();
			// The surface belongs to the BitmapHolder that open() put in, so it is released only
			// after the activity is destroyed.
			activity.ourSurfaceView.ourHolder.getSurface().release();
		}
	}

	/** Starts the analyser, drawing its frames into a bitmap: the host's own surface has none. */
	private HardActivity open() throws InterruptedException {
		// The holder is swapped after create(), once ourSurfaceView exists, and before start() and
		// resume(), so the drawing thread never locks the host's surface.
		controller = Robolectric.buildActivity(HardActivity.class).create();
		activity = controller.get();
		activity.ourSurfaceView.ourHolder = new BitmapHolder();
		controller.start().postCreate(null).resume().visible();
		// Waits with no time limit until the drawing thread sets Graphicsloaded; if it never does,
		// the test hangs instead of failing.
		while (!activity.Graphicsloaded) {
			Thread.sleep(10);
		}
		return activity;
	}

	/**
	 * Fills the public fields of a bare ScanResult; capabilities is the bracketed string that the
	 * encryption column is expected to be built from.
	 */
	private static ScanResult network(String ssid, String bssid, int frequency, int level, String capabilities) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.frequency = frequency;
		r.level = level;
		r.capabilities = capabilities;
		return r;
	}

	private void scan(ScanResult... results) {
		List<ScanResult> list = new ArrayList<ScanResult>();
		for (ScanResult r : results) {
			list.add(r);
		}
		// Replaces the whole list, so any network left out counts as missing from this scan.
		shadowOf(wifi).setScanResults(list);
		// The broadcast reaches the activity's receiver only when the main looper idles on the
		// next line, so assertions after scan() see the processed results.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		ShadowLooper.idleMainLooper();
	}

	/** Dispatches a touch to the surface; xy holds one (x, y) pair per finger, pointer the acting one. */
	private void touch(int action, int pointer, float... xy) {
		// An odd trailing value is dropped by the integer division.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their index, so id 1 is the second (x, y) pair.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// The acting pointer's index is packed into the action above ACTION_POINTER_INDEX_SHIFT:
		// ACTION_POINTER_DOWN with pointer 1 says the second finger went down. Down time and event
		// time are both now.
		MotionEvent e = MotionEvent.obtain(now, now, action | (pointer << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		// Dispatched on the test thread, so fields set by the touch handling can be checked
		// straight after.
		activity.ourSurfaceView.dispatchTouchEvent(e);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, 0, x, y);
		touch(MotionEvent.ACTION_UP, 0, x, y);
	}

	/** Lets the drawing and Wi-Fi threads run for a while. */
	private static void frames(long ms) throws InterruptedException {
		// A real sleep, not looper time: only the background threads move on, and tasks queued on
		// the main looper do not run.
		Thread.sleep(ms);
	}

	/** Waits for the drawing thread to slide an options menu fully open. */
	private static void slideIn(HardActivity a) throws InterruptedException {
		// Sums the three menus' slide percentages so one loop serves whichever menu was opened; it
		// gives up after 300 × 10 ms, about 3 s, without failing.
		for (int i = 0; i < 300 && a.OL2options_PC + a.OL3options_PC + a.OL4options_PC < 100; i++) {
			frames(10);
		}
	}

	@Test
	public void scanResultsFillTheNetworkTables() throws Exception {
		HardActivity a = open();
		// Gives the background threads time to start before the first scan arrives.
		frames(300);
		scan(network("Cafe", "bb:bb:bb:bb:bb:02", 2437, -60, "[WPA2-PSK-CCMP][ESS]"),
				network("HomeNet", "aa:aa:aa:aa:aa:01", 2412, -40, "[WPA-PSK-TKIP][WPA2-PSK-CCMP]"),
				network("Office5", "cc:cc:cc:cc:cc:03", 5180, -70, "[ESS]"));

		assertEquals(3, a.WFN_Connections);
		// The connected network, HomeNet, is expected first, then Cafe and Office5.
		assertArrayEquals(new String[] {"HomeNet", "Cafe", "Office5"}, java.util.Arrays.copyOf(a.WFN_Name, 3));
		// 2412 MHz, the connected network's frequency in this scan, maps to channel 1.
		assertEquals(2412, a.CC_Freq);
		assertEquals(1, a.CC_Channel);
		assertEquals(3, a.List_ItemCount);
		for (int i = 0; i < 3; i++) {
			if (a.List_Name[i].equals("HomeNet")) {
				assertEquals(1, a.List_Channel[i]);
				// Each recognised protocol in the capabilities is named once, in the order it
				// appears, joined by ", ".
				assertEquals("WPA, WPA2", a.List_Encryption[i]);
			}
			if (a.List_Name[i].equals("Cafe")) {
				assertEquals(6, a.List_Channel[i]);
				assertEquals("WPA2", a.List_Encryption[i]);
			}
			if (a.List_Name[i].equals("Office5")) {
				// 5180 MHz lies outside every 2.4 GHz channel window, so it gets channel 0;
				// "[ESS]" names no protocol, so the encryption text is empty.
				assertEquals(0, a.List_Channel[i]);
				assertEquals("", a.List_Encryption[i]);
			}
		}
		assertEquals(3, a.PlotList_ItemCount);
		// The plot list is sorted by channel: Office5 (0), HomeNet (1), Cafe (6), which is why
		// index 2 is Cafe.
		assertArrayEquals(new int[] {0, 1, 6}, java.util.Arrays.copyOf(a.PlotList_Channel, 3));
		assertEquals("Cafe", a.PlotList_Name[2]);
		assertEquals(-60, a.PlotList_Level[2]);
		// The first two plot rows must differ in at least one colour component.
		assertTrue(a.PlotList_Red[0] != a.PlotList_Red[1] || a.PlotList_Green[0] != a.PlotList_Green[1]);
		// One scan adds one entry to the main graph.
		assertEquals(1, a.MainGraphDataCount);

		// A network missing from the next scan drops to level 0 and keeps its row.
		scan(network("HomeNet", "aa:aa:aa:aa:aa:01", 2412, -42, "[WPA2-PSK-CCMP]"),
				network("Office5", "cc:cc:cc:cc:cc:03", 5180, -71, "[ESS]"));
		// Cafe is absent: its row stays and its level drops to 0, while HomeNet at index 1 takes
		// its new level of -42.
		assertEquals(3, a.PlotList_ItemCount);
		assertEquals(0, a.PlotList_Level[2]);
		assertEquals(-42, a.PlotList_Level[1]);
		assertEquals(3, a.List_ItemCount);
		for (int i = 0; i < 3; i++) {
			if (a.List_Name[i].equals("Cafe")) {
				assertEquals(0, a.List_Level[i]);
			}
		}

		// Every network in a scan keeps its level, also when one appended last sorts before others.
		ScanResult[] five = {network("Attic-AP", "de:ad:be:ef:00:07", 2437, -63, "[ESS]"),
				network("Garage", "00:11:22:33:44:01", 2462, -81, "[ESS]"),
				network("Neighbour5G", "00:11:22:33:44:03", 5240, -47, "[ESS]"),
				network("OldCam", "00:11:22:33:44:04", 2412, -70, "[ESS]"),
				network("Mixed", "00:11:22:33:44:05", 2422, -58, "[ESS]")};
		scan(five);
		// Three known networks plus five new ones. OldCam (channel 1) and Neighbour5G (channel 0)
		// sort ahead of existing rows, so each level must move with its network when rows shift.
		assertEquals(8, a.PlotList_ItemCount);
		for (ScanResult r : five) {
			for (int i = 0; i < a.PlotList_ItemCount; i++) {
				// Rows are matched by BSSID because sorting moves them; the SSID labels the
				// failing network in the assertion message.
				if (a.PlotList_Address[i].equals(r.BSSID)) {
					assertEquals(r.SSID, r.level, a.PlotList_Level[i]);
				}
			}
		}

		// After a long session every network slot is taken: a new network finds no row.
		for (int i = 8; i < HardActivity.MaxConnections; i++) {
			// Rows 8 to MaxConnections - 1 get distinct addresses, so both tables are full without
			// scanning that many networks.
			a.List_Address[i] = a.PlotList_Address[i] = "seen before " + i;
		}
		a.List_ItemCount = a.PlotList_ItemCount = HardActivity.MaxConnections;
		scan(network("Newcomer", "00:11:22:33:44:99", 2412, -50, "[ESS]"));
		// With no free row the newcomer is not added, and neither count grows past MaxConnections.
		assertEquals(HardActivity.MaxConnections, a.List_ItemCount);
		assertEquals(HardActivity.MaxConnections, a.PlotList_ItemCount);
	}

	@Test
	public void channelsAndEncryptionFollowTheirRules() throws Exception {
		HardActivity a = open();
		// Frequencies sit on both sides of the edges of channel 1's window around 2412 and beside
		// channel 14 at 2484; the capabilities mix WPA3, WPA2, WPA, WEP and none.
		scan(network("a", "00:00:00:00:00:01", 2410, -50, "[WPA3-SAE]"),
				network("b", "00:00:00:00:00:02", 2411, -51, "[WPA2-PSK][WPA3-SAE]"),
				network("c", "00:00:00:00:00:03", 2413, -52, "[WEP]"),
				network("d", "00:00:00:00:00:04", 2414, -53, "[WPA-PSK][WEP]"),
				network("e", "00:00:00:00:00:05", 2484, -54, ""),
				network("f", "00:00:00:00:00:06", 2480, -55, "[ESS]"));
		String[] channels = new String[6];
		String[] encryption = new String[6];
		for (int i = 0; i < 6; i++) {
			// The activity reorders rows, so each row is put back by its name's letter: "a" goes
			// to slot 0 and "f" to slot 5.
			int n = a.List_Name[i].charAt(0) - 'a';
			channels[n] = String.valueOf(a.List_Channel[i]);
			encryption[n] = a.List_Encryption[i];
		}
		// Each channel's window is open at both ends; channel 14 has its own; outside every window is 0.
		assertArrayEquals(new String[] {"0", "1", "1", "0", "14", "0"}, channels);
		// "[WPA2-PSK][WPA3-SAE]" gives "WPA2, WPA3" and "[WPA-PSK][WEP]" gives "WPA, WEP"; an
		// empty string and "[ESS]" both give "".
		assertArrayEquals(new String[] {"WPA3", "WPA2, WPA3", "WEP", "WPA, WEP", "", ""}, encryption);
		// The plot list runs by channel, channel 0 first.
		assertArrayEquals(new int[] {0, 0, 0, 1, 1, 14}, java.util.Arrays.copyOf(a.PlotList_Channel, 6));
	}

	@Test
	public void optionsAreKeptOverPauseAndResume() throws Exception {
		HardActivity a = open();
		// Options are changed in memory, and pause is expected to write them to the "prefs"
		// preferences file.
		a.TimeGraphUpdateSpeed = 2;
		a.autoscale = true;
		a.MainGraphUpdateSpeed = 0;
		a.ChannelGraph_drawlabels = false;
		controller.pause();
		SharedPreferences prefs = a.getSharedPreferences("prefs", 0);
		assertEquals(2, prefs.getInt("TimeGraphUpdateSpeed", -1));
		assertTrue(prefs.getBoolean("autoscale", false));

		// The fields are overwritten after the save, so the checks after resume() prove the values
		// came back from storage.
		a.TimeGraphUpdateSpeed = 1;
		a.autoscale = false;
		a.MainGraphUpdateSpeed = 1;
		a.ChannelGraph_drawlabels = true;
		controller.resume();
		assertEquals(2, a.TimeGraphUpdateSpeed);
		assertTrue(a.autoscale);
		assertEquals(0, a.MainGraphUpdateSpeed);
		assertFalse(a.ChannelGraph_drawlabels);
	}

	@Test
	public void wifiOffIsTurnedOnWithAMessage() throws Exception {
		// Wi-Fi is turned off before open(), so the activity finds it disabled when it starts.
		wifi.setWifiEnabled(false);
		open();
		assertEquals("Wifi Not Enabled -> Turning On", ShadowToast.getTextOfLatestToast());
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void meterScreenReadsTheConnectionAndItsButtonsAct() throws Exception {
		HardActivity a = open();
		frames(300);
		scan(network("HomeNet", "aa:aa:aa:aa:aa:01", 2437, -48, "[WPA2-PSK-CCMP]"));
		assertEquals(0, a.Screen);
		assertTrue(a.firstRSSIMeasurementDone);
		// The shadow returns the SSID wrapped in double quotes, and the activity keeps them.
		assertEquals("\"HomeNet\"", a.CC_SSID);
		assertEquals(72, a.CC_LinkSpeed);
		assertEquals(6, a.CC_Channel);
		// After a single reading the maximum and the average both equal it, -48.
		assertEquals(-48f, a.SPLmax, 0);
		assertEquals(-48f, a.SPLaverage, 0);
		assertTrue(a.TimeGraphDataCount > 0);

		// Clear: the next reading starts the statistics again.
		shadowOf(wifi.getConnectionInfo()).setRssi(-60);
		// Taps 2 px inside the button's top-left corner. The RSSI is changed first, so the first
		// reading after the clear is -60.
		tap(a.Button_Clear_Left + 2, a.Button_Clear_Top + 2);
		assertTrue(a.Button_Clear_Pressed);
		// 400 ms gives the Wi-Fi thread time for at least one new reading.
		frames(400);
		assertEquals(-60f, a.SPLmax, 0);
		assertEquals(-60f, a.SPLmin, 0);

		// Pause freezes the readings; the paused time is left out.
		tap(a.Button_Pause_Left + 2, a.Button_Pause_Top + 2);
		assertTrue(a.PAUSED);
		frames(200);
		// The count read after 200 ms is unchanged 400 ms later, so no readings were added while
		// paused.
		int count = a.SPLaveragecount;
		frames(400);
		assertEquals(count, a.SPLaveragecount);
		tap(a.Button_Pause_Left + 2, a.Button_Pause_Top + 2);
		assertFalse(a.PAUSED);
		// About 600 ms of sleep passed while paused; the bound of 500 leaves room for timing
		// slack.
		assertTrue(a.TotalPausedTime >= 500);

		// Info opens the guide.
		tap(a.Button_Info_Left + 2, a.Button_Info_Top + 2);
		assertTrue(a.Button_Info_Pressed);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void channelScreenMenuSetsAutoscaleAndLabels() throws Exception {
		HardActivity a = open();
		tap(a.Button_Channel_Left + 2, a.Button_Channel_Top + 2);
		assertEquals(1, a.Screen);
		tap(a.Button_CG_Settings_Left + 2, a.Button_CG_Settings_Top + 2);
		// The tap only opens the menu; its rows can be hit once slideIn() sees it fully in.
		assertTrue(a.OL4options_Open);
		slideIn(a);
		float row = a.OL4_Options_PixelsPerRow;
		float right = a.OL4_Options_Left + 2;
		// Option rows lie above OL4_Options_Top, one row height each: half a row above selects
		// option 1. The row above that one is tapped next and leads to the autoscale setting.
		tap(right, a.OL4_Options_Top - 0.5f * row);
		assertEquals(1, a.OL4_SelectedOption);
		// The second row of the labels list turns channel labels off.
		tap(a.OL4_Labels_Left + 2, a.OL4_Labels_Top + 1.5f * row);
		assertFalse(a.ChannelGraph_drawlabels);
		tap(right, a.OL4_Options_Top - 1.5f * row);
		tap(a.OL4_AutoScale_Left + 2, a.OL4_AutoScale_Top + 0.5f * row);
		assertTrue(a.ChannelGraph_autoscale);
		// A touch outside the menu closes it on the way down.
		touch(MotionEvent.ACTION_DOWN, 0, a.Channel_Block1_Left + 2, a.Channel_Block2_Top + 2);
		assertFalse(a.OL4options_Open);
	}

	@Test
	public void graphScreenMenuSetsSpeedAndClearsOnRelease() throws Exception {
		HardActivity a = open();
		scan(network("HomeNet", "aa:aa:aa:aa:aa:01", 2437, -48, "[WPA2-PSK-CCMP]"));
		tap(a.Button_Graph_Left + 2, a.Button_Graph_Top + 2);
		assertEquals(2, a.Screen);
		tap(a.Button_MG_Settings_Left + 2, a.Button_MG_Settings_Top + 2);
		slideIn(a);
		float row = a.OL3_Options_PixelsPerRow;
		float right = a.OL3_Options_Left + 2;
		// In this menu the third row above the options top selects option 0.
		tap(right, a.OL3_Options_Top - 2.5f * row);
		assertEquals(0, a.OL3_SelectedOption);
		// The speed rows run Slow, Normal, Fast: the reverse of the speed values.
		tap(a.OL3_Speed_Left + 2, a.OL3_Speed_Top + 0.5f * row);
		assertEquals(2, a.MainGraphUpdateSpeed);
		// Half a row below OL3_Speed_Top set 2; two and a half rows down, the third row, sets 0.
		tap(a.OL3_Speed_Left + 2, a.OL3_Speed_Top + 2.5f * row);
		assertEquals(0, a.MainGraphUpdateSpeed);

		assertEquals(1, a.MainGraphDataCount);
		// The clear row acts on release: the down leaves the single graph entry, and the up
		// removes it.
		touch(MotionEvent.ACTION_DOWN, 0, right, a.OL3_Options_Top - 0.5f * row);
		assertEquals(1, a.MainGraphDataCount);
		touch(MotionEvent.ACTION_UP, 0, right, a.OL3_Options_Top - 0.5f * row);
		assertEquals(0, a.MainGraphDataCount);
	}

	@Test
	public void listScreenScrollsWithinItsLength() throws Exception {
		HardActivity a = open();
		ScanResult[] many = new ScanResult[30];
		for (int i = 0; i < many.length; i++) {
			// Frequency 2412 + 5 × (i mod 13) steps through channels 1 to 13, and levels fall from
			// -40 to -69: 30 rows, enough to need scrolling.
			many[i] = network("net" + i, String.format("00:00:00:00:01:%02d", i), 2412 + 5 * (i % 13), -40 - i, "[WPA2-PSK]");
		}
		scan(many);
		tap(a.Button_List_Left + 2, a.Button_List_Top + 2);
		assertEquals(3, a.Screen);
		// Lets the drawing thread lay out the list so that List_MaxOffset is computed.
		frames(200);
		assertTrue(a.List_MaxOffset > 0);
		float x = a.List_Block1_Left + 10;
		float y = a.List_Block1_Bottom - 10;
		touch(MotionEvent.ACTION_DOWN, 0, x, y);
		assertTrue(a.ListTouched);
		// Moving the finger 50 px up scrolls the list by 50.
		touch(MotionEvent.ACTION_MOVE, 0, x, y - 50);
		assertEquals(50f, a.List_Offset, 0.01f);
		// Drags far past either end are clamped to the range 0 to List_MaxOffset.
		touch(MotionEvent.ACTION_MOVE, 0, x, y - 100000);
		assertEquals(a.List_MaxOffset, a.List_Offset, 0.01f);
		touch(MotionEvent.ACTION_MOVE, 0, x, y + 100000);
		assertEquals(0f, a.List_Offset, 0.01f);
		touch(MotionEvent.ACTION_UP, 0, x, y);
		assertFalse(a.ListTouched);
	}

	@Test
	public void tickBoxHidesANetworkAndFingersPanAndZoomAGraph() throws Exception {
		HardActivity a = open();
		scan(network("HomeNet", "aa:aa:aa:aa:aa:01", 2437, -48, "[WPA2-PSK-CCMP]"),
				network("Cafe", "bb:bb:bb:bb:bb:02", 2412, -60, "[WPA2-PSK-CCMP]"));
		tap(a.Button_Graph_Left + 2, a.Button_Graph_Top + 2);
		// The centre of the second plot row, 1.5 line heights below the block top.
		float rowY = a.Channel_Block2_Top + 1.5f * a.PlotList_LineHeight;
		// A tap on a row's tick box toggles only that row's visibility.
		tap(a.Plot_List_Tick_startX + 2, rowY);
		assertFalse(a.PlotList_Visible[1]);
		assertTrue(a.PlotList_Visible[0]);
		tap(a.Plot_List_Tick_startX + 2, rowY);
		assertTrue(a.PlotList_Visible[1]);

		// Meter screen: one finger drags the time graph's range, two fingers zoom it.
		tap(a.Button_Meter_Left + 2, a.Button_Meter_Top + 2);
		frames(100);
		float x = a.TimeGraph_Left + 10;
		// The finger goes down a quarter of the graph height below its top and is later dragged to
		// mid height.
		float quarter = 0.25f * a.TimeGraph_Height;
		float mid = a.TimeGraph_Top + 2 * quarter;
		touch(MotionEvent.ACTION_DOWN, 0, x, mid - quarter);
		assertEquals(1, a.touched_in_graph_count);
		// StartdBS keeps the graph's lower bound from the moment the finger went down: -100 here.
		assertEquals(-100f, a.StartdBS, 0);
		touch(MotionEvent.ACTION_MOVE, 0, x, mid);
		frames(100);
		// A quarter of the height down moves the 80 dB range up by 20 dB.
		assertEquals(-80f, a.OctaveGraph_MindB, 0.01f);
		assertEquals(0f, a.OctaveGraph_MaxdB, 0.01f);
		// The second finger lands 20 px below the first, and StartdBS is taken again at the
		// dragged bound, -80.
		touch(MotionEvent.ACTION_POINTER_DOWN, 1, x, mid, x, mid + 20);
		assertEquals(2, a.touched_in_graph_count);
		assertEquals(-80f, a.StartdBS, 0.01f);
		// The fingers move from 20 px apart to 40 px apart, so the 80 dB span shrinks to 40 dB.
		touch(MotionEvent.ACTION_MOVE, 0, x, mid - 10, x, mid + 30);
		frames(100);
		// The fingers spread to twice their distance: half the range is shown.
		assertEquals(40f, a.OctaveGraph_MaxdB - a.OctaveGraph_MindB, 0.01f);
		// Each finger lifted lowers touched_in_graph_count by one.
		touch(MotionEvent.ACTION_POINTER_UP, 1, x, mid - 10, x, mid + 30);
		assertEquals(1, a.touched_in_graph_count);
		touch(MotionEvent.ACTION_UP, 0, x, mid - 10);
		assertEquals(0, a.touched_in_graph_count);
	}

	@Test
	public void timeGraphRingBufferWrapsAveragesAndClears() throws Exception {
		// Built but never created, so there is no surface, thread or receiver; the private update
		// methods run straight on the test thread.
		HardActivity a = Robolectric.buildActivity(HardActivity.class).get();
		Method update = HardActivity.class.getDeclaredMethod("updatetimegraph");
		update.setAccessible(true);
		// After 201 updates at the default speed the pointer has wrapped back to 1 and the last
		// reading, -200, sits at index 0, while the data count keeps counting past the buffer
		// length.
		for (int i = 0; i < 201; i++) {
			a.SPLvalue = -i;
			update.invoke(a);
		}
		assertEquals(1, a.TimeGraphHistory_ptr);
		assertEquals(201, a.TimeGraphDataCount);
		assertEquals(-200f, a.TimeGraphData[0], 0);

		// Slow speed stores the mean of four readings.
		a.TimeGraphUpdateSpeed = 2;
		float[] readings = {-40, -40, -44, -44};
		for (float r : readings) {
			a.SPLvalue = r;
			update.invoke(a);
		}
		// At slow speed four readings make one entry: (-40 - 40 - 44 - 44) / 4 = -42, written at
		// index 1, which moves the pointer to 2.
		assertEquals(2, a.TimeGraphHistory_ptr);
		assertEquals(-42f, a.TimeGraphData[1], 0);

		Method clear = HardActivity.class.getDeclaredMethod("clearGraph");
		clear.setAccessible(true);
		// clearGraph resets the pointer and the count and zeroes the stored values.
		clear.invoke(a);
		assertEquals(0, a.TimeGraphHistory_ptr);
		assertEquals(0, a.TimeGraphDataCount);
		assertEquals(0f, a.TimeGraphData[0], 0);
	}

	/** A surface holder whose canvas draws into a bitmap. */
	static class BitmapHolder implements SurfaceHolder {
		/**
		 * A Surface needs a SurfaceTexture; texture name 0 is enough because nothing is ever
		 * posted to it.
		 */
		private final Surface surface = new Surface(new SurfaceTexture(0));
		/**
		 * Each lock wraps this same 320 × 470 bitmap in a new Canvas, so every frame draws over
		 * the last one, and getSurfaceFrame reports the same size.
		 */
		private final Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

		@Override public Surface getSurface() { return surface; }
		@Override public Canvas lockCanvas() { return new Canvas(bitmap); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		/**
		 * Nothing to post: the bitmap already holds the drawing.
		 */
		@Override public void unlockCanvasAndPost(Canvas canvas) {}
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, 320, 470); }
		/**
		 * Callbacks are dropped, so surface lifecycle events never reach the activity through this
		 * holder.
		 */
		@Override public void addCallback(Callback callback) {}
		@Override public void removeCallback(Callback callback) {}
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) {}
		@Override public void setFixedSize(int width, int height) {}
		@Override public void setSizeFromLayout() {}
		@Override public void setFormat(int format) {}
		@Override public void setKeepScreenOn(boolean screenOn) {}
	}
}
