/*
 * Checks the Wi-Fi list screen against a shadowed WifiManager: the header for the current
 * connection, rows sorted by signal with a percentage each, the close button, and the screen
 * closing itself on an empty scan. The @Before method sets the connection to HomeNet, network id
 * 1, RSSI -38, and each test then calls scan to supply the results the activity lists. A final
 * test checks that WifiReceiver is declared for the Wi-Fi state broadcast and that calling it
 * leaves Wi-Fi enabled.
 */
package com.zennora.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetra.battery.cleaner.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi list, WifiContActivity (job 8), and WifiReceiver (job 17). */
@RunWith(RobolectricTestRunner.class)
public class WifiContActivityTest {

	/**
	 * The application's shadowed WifiManager, shared by connect, scan and the tests so that they
	 * all change the same state.
	 */
	private WifiManager wifi;

	@Before
	public void connect() {
		wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// WifiInfo has no public constructor, so the shadow builds the instance.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeNet");
		shadowOf(info).setNetworkId(1);
		shadowOf(info).setRssi(-38);
		shadowOf(wifi).setConnectionInfo(info);
	}

	/**
	 * Takes pairs of SSID (String) and level (Integer). An odd count fails with an index error and
	 * a wrong type fails the cast. Called with no arguments, it sets an empty result list.
	 */
	private void scan(Object... ssidAndLevel) {
		List<ScanResult> list = new ArrayList<ScanResult>();
		for (int i = 0; i < ssidAndLevel.length; i += 2) {
			ScanResult r = new ScanResult();
			r.SSID = (String) ssidAndLevel[i];
			r.level = (Integer) ssidAndLevel[i + 1];
			list.add(r);
		}
		shadowOf(wifi).setScanResults(list);
	}

	private static String row(ListView lv, int position, int id) {
		// A null convertView makes the adapter build a fresh row, so this works whether or not the
		// ListView has been laid out.
		View v = lv.getAdapter().getView(position, null, lv);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheLastScanStrongestFirst() {
		scan("Cafe", -70, "HomeNet", -40, "Office", -55, "Lab", -55);
		WifiContActivity a = Robolectric.buildActivity(WifiContActivity.class).setup().get();
		assertEquals(a.getString(R.string.wifi_connected), ((TextView) a.findViewById(R.id.tv_connect)).getText().toString());
		assertEquals("\"HomeNet\"", ((TextView) a.findViewById(R.id.tv_connect_info)).getText().toString());
		// 100 + (-38) = 62, so the header uses the connection's RSSI, not the scan's -40 for the
		// same network, which gives that row its 60%.
		assertEquals("62%", ((TextView) a.findViewById(R.id.tv_connect_percent)).getText().toString());
		ListView lv = a.findViewById(R.id.lv);
		// One row per scan result, including the connected network.
		assertEquals(4, lv.getAdapter().getCount());
		assertEquals("HomeNet", row(lv, 0, R.id.tv));
		assertEquals("60%", row(lv, 0, R.id.info));
		// Office and Lab tie at -55 (100 - 55 = 45%), so the test checks only their percentages,
		// not their order.
		assertEquals("45%", row(lv, 1, R.id.info));
		assertEquals("45%", row(lv, 2, R.id.info));
		assertEquals("Cafe", row(lv, 3, R.id.tv));
		assertEquals("30%", row(lv, 3, R.id.info));
		a.findViewById(R.id.btn_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void noConnectionIsNotShownAsConnected() {
		scan("Cafe", -70);
		// A network id of -1 means no connection, so the header's status stays empty.
		shadowOf(wifi.getConnectionInfo()).setNetworkId(-1);
		WifiContActivity a = Robolectric.buildActivity(WifiContActivity.class).setup().get();
		assertEquals("", ((TextView) a.findViewById(R.id.tv_connect)).getText().toString());
		// The network id is valid again, so the empty header here comes from Wi-Fi being off
		// alone.
		wifi.setWifiEnabled(false);
		shadowOf(wifi.getConnectionInfo()).setNetworkId(1);
		a = Robolectric.buildActivity(WifiContActivity.class).setup().get();
		assertEquals("", ((TextView) a.findViewById(R.id.tv_connect)).getText().toString());
		assertEquals("", ((TextView) a.findViewById(R.id.tv_connect_percent)).getText().toString());
	}

	@Test
	public void emptyScanClosesTheList() {
		scan();
		WifiContActivity a = Robolectric.buildActivity(WifiContActivity.class).setup().get();
		// An empty scan makes the activity finish itself during setup.
		assertTrue(a.isFinishing());
	}

	@Test
	public void wifiReceiverIsDeclaredForTheWifiStateAndIgnoresIt() {
		// queryBroadcastReceivers reads the manifest declarations, and get(0) expects WifiReceiver
		// to be the first match.
		Intent changed = new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION);
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(WifiReceiver.class.getName(),
				context.getPackageManager().queryBroadcastReceivers(changed, 0).get(0).activityInfo.name);
		// The receiver is called directly. Wi-Fi stays enabled, so receiving the state change does
		// not turn it off.
		new WifiReceiver().onReceive(context, changed);
		assertTrue(wifi.isWifiEnabled());
	}
}
