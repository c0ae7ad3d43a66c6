package com.zennora.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import com.daldetra.battery.cleaner.wifimaster.R;

public class HardActivity extends BaseActivity implements View.OnTouchListener {

	//Bitmaps for the meter and the buttons
	Bitmap bm_background;
	Bitmap bm_bigNeedle;
	Bitmap bm_info;
	Bitmap bm_info_hl;
	Bitmap bm_pause;
	Bitmap bm_pause_hl;
	Bitmap bm_meter;
	Bitmap bm_meter_hl;
	Bitmap bm_channel;
	Bitmap bm_channel_hl;
	Bitmap bm_graph;
	Bitmap bm_graph_hl;
	Bitmap bm_list;
	Bitmap bm_list_hl;
	Bitmap bm_tg_settings;
	Bitmap bm_clear;

	//Image sizes
	float Meter_Width;
	float Meter_Height;
	float BigNeedle_Width;
	float BigNeedle_Height;
	float Button_Info_Width;
	float Button_Info_Height;
	float Button_Pause_Width;
	float Button_Pause_Height;
	float Button_Meter_Width;
	float Button_Meter_Height;
	float Button_Channel_Width;
	float Button_Channel_Height;
	float Button_Graph_Width;
	float Button_Graph_Height;
	float Button_List_Width;
	float Button_List_Height;
	float Button_TG_Settings_Width;
	float Button_TG_Settings_Height;
	float Button_Clear_Width;
	float Button_Clear_Height;

	//Counts the loading steps done so far
	int loadingprogress = 0;


	/**
	 * All size fields must be set before this runs. They start at 0, and createScaledBitmap throws
	 * IllegalArgumentException for a width or height of 0 or less. The casts truncate, so 120.9
	 * becomes 120, and 0.9 becomes 0 and throws.
	 */
	private void generateBitmaps(){
		//Generate and load bitmaps to be displayed in the layout.
		bm_background = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.background),
				(int) Meter_Width, (int) Meter_Height, true
		);
		// The background, scaled to the meter size, counts as three loading steps. A full run
		// starting from 0 therefore ends with loadingprogress at 18 (3 plus 15 single steps).
		loadingprogress++;
		loadingprogress++;
		loadingprogress++;

		bm_bigNeedle = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.needle),
				(int) BigNeedle_Width, (int) BigNeedle_Height, true
		);
		loadingprogress++;

		bm_info = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.info1),
				(int) Button_Info_Width, (int) Button_Info_Height, true
		);
		loadingprogress++;

		bm_pause = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.pause),
				(int) Button_Pause_Width, (int) Button_Pause_Height, true
		);
		loadingprogress++;

		// Each highlighted bitmap reuses the size of its plain twin, so either can be drawn at the
		// same bounds.
		bm_info_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.info1_hl),
				(int) Button_Info_Width, (int) Button_Info_Height, true
		);
		loadingprogress++;

		bm_pause_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.pause_hl),
				(int) Button_Pause_Width, (int) Button_Pause_Height, true
		);
		loadingprogress++;

		bm_meter = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.meter),
				(int) Button_Meter_Width, (int) Button_Meter_Height, true
		);
		loadingprogress++;

		bm_meter_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.meter_hl),
				(int) Button_Meter_Width, (int) Button_Meter_Height, true
		);
		loadingprogress++;

		bm_channel = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.channel),
				(int) Button_Channel_Width, (int) Button_Channel_Height, true
		);
		loadingprogress++;

		bm_channel_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.channel_hl),
				(int) Button_Channel_Width, (int) Button_Channel_Height, true
		);
		loadingprogress++;

		bm_graph = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.graph),
				(int) Button_Graph_Width, (int) Button_Graph_Height, true
		);
		loadingprogress++;

		bm_graph_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.graph_hl),
				(int) Button_Graph_Width, (int) Button_Graph_Height, true
		);
		loadingprogress++;

		bm_list = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.list),
				(int) Button_List_Width, (int) Button_List_Height, true
		);
		loadingprogress++;

		bm_list_hl = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.list_hl),
				(int) Button_List_Width, (int) Button_List_Height, true
		);
		loadingprogress++;

		bm_tg_settings = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.tg_settings),
				(int) Button_TG_Settings_Width, (int) Button_TG_Settings_Height, true
		);
		loadingprogress++;

		bm_clear = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.clear),
				(int) Button_Clear_Width, (int) Button_Clear_Height, true
		);
		loadingprogress++;
	}
}
