/*
 * Lists nearby Wi-Fi networks from the last scan, strongest first, under a row for the network
 * currently joined. onCreate reads the connection info and scan results from WifiManager, sorts
 * the scan list in place, turns it into title/info maps through getData, and binds those maps to
 * the ListView through MyAdapter, which reads the shared data field. Signal levels show as dBm
 * plus 100 with a percent sign.
 */
package com.zennora.main;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetra.battery.cleaner.wifimaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiContActivity extends Activity {

	List<Map<String, Object>> data;
	private ListView listView;
	WifiManager wifi;
	private TextView tvWifiConnect,tvWifiConnectInfo,tvWifiConnectPara;
	private View vConnect;
	
	ArrayList<ScanResult> listWifi;
	private Button btClose;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_manager);
		listWifi = new ArrayList<ScanResult>();
		listView = (ListView)findViewById(R.id.lv);
		tvWifiConnect = (TextView)findViewById(R.id.tv_connect);
		tvWifiConnectInfo = (TextView)findViewById(R.id.tv_connect_info);
		tvWifiConnectPara = (TextView)findViewById(R.id.tv_connect_percent);
		vConnect = findViewById(R.id.v_connect);
		btClose = (Button)findViewById(R.id.btn_close);
		
		
		wifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String name = info.getSSID();
		int networkId = info.getNetworkId();
		// Without Wi-Fi or a joined network (id -1) the connection row stays empty.
		if (wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED && networkId != -1) {
			tvWifiConnect.setText(R.string.wifi_connected);
			tvWifiConnectInfo.setText(name);
			vConnect.setBackgroundResource(R.drawable.ic_manager_on);
			// RSSI + 100, as the rows below show their levels.
			tvWifiConnectPara.setText((info.getRssi() + 100)+"%");
		}
		
		listWifi = (ArrayList<ScanResult>) wifi.getScanResults();
		if (listWifi.size() > 0) {
			// Sort scan results by signal level, strongest first
			for (int i=0;i<listWifi.size();i++) {
				for (int j=i+1;j<listWifi.size();j++) {
					// Compares each later entry with slot i and swaps when it is stronger, so
					// after pass i slot i holds the highest remaining level; for example levels
					// -70, -40, -55 become -40, -55, -70.
					if (listWifi.get(i).level < listWifi.get(j).level) {
						ScanResult sc = listWifi.get(i);
						listWifi.set(i, listWifi.get(j));
						listWifi.set(j,sc);
					}
				}
			}
			
		}else{
			// finish only schedules the close; the rest of onCreate still runs and binds an empty
			// list.
			finish();
		}
		
		data = getData();
		MyAdapter      adapter    =   new  MyAdapter(this);
		listView.setAdapter(adapter);
		
		btClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				WifiContActivity.this.finish();
			}
		});
	}

	
	/**
	 * Builds one map per sorted scan result, in the same order; a level of -67 gives the info
	 * "33%".
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < listWifi.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("img", R.drawable.ic_notify_top);
			ScanResult sc = listWifi.get(i);
			map.put("title", sc.SSID);
			map.put("info", String.valueOf(sc.level + 100)+"%");
			list.add(map);
		}
		return list;
	}

	
	/**
	 * Each row reads its title and info from data by position, so data must be set before the
	 * adapter is attached.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater = null;

		private MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the row's map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows carry their ViewHolder as a tag, which skips the view lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.tv);
				holder.info = (TextView) convertView
						.findViewById(R.id.info);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.title.setText((String) data.get(position).get("title"));
			holder.info.setText((String) data.get(position).get("info"));
			return convertView;
		}
	}

	static class ViewHolder {
		public TextView title;
		public TextView info;
	}
	
}
