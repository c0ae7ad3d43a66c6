/*
 * Runs a full-screen Wi-Fi signal meter. A load thread sizes the layout from the display and
 * builds paints and bitmaps. A worker thread starts a scan at most once a second and reads the
 * current connection every 120 ms. A broadcast receiver folds each scan into the WFN, List and
 * PlotList arrays. A SurfaceView thread redraws one of four screens: the dial with RSSI history,
 * the channel graph, the per-network history and the network list. These threads share plain
 * fields, and history buffers pass between writer and drawer through pairs of busy-wait flags.
 */
package com.zennora.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.daldetra.battery.cleaner.wifimaster.R;

import java.util.List;
import java.util.Locale;

public class HardActivity extends BaseActivity implements View.OnTouchListener{

	// Variables
	String CC_SSID;
	String CC_MAC;
	int CC_Rssi;
	String CC_IPAddressString;
	/**
	 * BSSID of the connected access point as returned by getConnectionInfo. It stays null until
	 * the worker thread first reads it, and the meter screen and the RSSI statistics treat null as
	 * not connected. The scan receiver compares it with each result's BSSID to fill CC_Freq and
	 * CC_Channel from that network's scan entry.
	 */
	String CC_Address;
	int CC_LinkSpeed;
	/**
	 * Packed IPv4 address from WifiInfo with the first octet in the lowest byte;
	 * CC_IPAddressString holds its dotted form for display.
	 */
	int CC_IPAddress;
	int CC_NetworkId;
	boolean CC_HiddenSSID;

	// Variables: Debugging
	Boolean GOOGLE = true;
	/**
	 * When true, the drawing code shows entries of fakenames and fakemacs in place of real names
	 * and addresses. The meter screen uses entry 0, and the lists use the row index modulo the
	 * array length of ten. Scanning, measuring and statistics are unchanged by it.
	 */
	Boolean fake = false; 		// Set to "true" for fake data for all wifi functions
	String[] fakenames = {"NetHub 12345", "Wifi 821", "Epic wifi", "Demo wifi", "network A45X0",
			"Wifi Hub 4", "Wifi Hub 5", "Wifi Hub 6", "Wifi Hub 7", "Wifi Hub 8"};
	String[] fakemacs = {"cc:22:33:4x:aa:bb", "11:22:3x:44:aa:bb", "d4:2x:33:44:aa:bb", "11:1x:33:44:ac:bb",
			"11:22:33:ff:ax:bb", "11:22:x3:44:11:23", "21:22:33:x4:aa:bb", "21:22:2x:44:aa:b4",
			"11:22:3x:44:4a:bb", "51:22:33:46:aa:bx"};
	int RunCount = 0;

	// Variables: Dimensions
	float angle;
	
	// Drawing surface
	GraphicsSurface ourSurfaceView;  

	// Variables: System
	int Screen=0;
	/**
	 * Set by onPause when the user had not paused, so that onResume adds the time spent in the
	 * background to TotalPausedTime. A user pause already has PauseStartTime running and is
	 * settled by the pause button instead, so the two are never counted twice.
	 */
	boolean PAUSEDforPause = false;

	// Variables: Wifi
	Boolean WifiEnabled = false;
	WifiManager wifi_M;
	WifiInfo wInfo;
	/**
	 * True while a scan started by startScan is awaited. The receiver clears it when results
	 * arrive, and the worker thread starts no new scan while it is set. A startScan that returns
	 * false leaves it false, so the next attempt comes after minScanTime.
	 */
	Boolean WifiScanning = false;
	/**
	 * Run flag of the worker thread: wifi_thread sets it, onPause clears it and then joins the
	 * thread, and the thread exits on the first loop pass that sees it false.
	 */
	boolean WifiThreadStarted = false;

	// Variables: Frequency & Channel
	int CC_Freq=0;            // Frequency of current connection
	int CC_Channel=0;         // Channel of the current connection

	// Variables: Data
	int WFN_Connections = 0;		// No. of connections
	/**
	 * The WFN arrays are parallel per-scan buffers indexed by position in the latest scan and kept
	 * sorted by level, strongest first. The receiver rebuilds them on every scan, while the List
	 * and PlotList arrays keep their rows across scans.
	 */
	String [] WFN_Name = new String[MaxConnections]; 		// Names of connections
	String [] WFN_Address = new String[MaxConnections]; 	// Mac Addresses of connections
	int [] WFN_Freq = new int[MaxConnections]; 		    	// Frequency of conncetions
	int [] WFN_Level = new int[MaxConnections]; 			// dB level of the connections
	String [] WFN_Capabilities = new String[MaxConnections]; // Capabilities (encryption) of conncetions

	// Variables: Animation
	float Dial_Center_dB = -50;			// Current center (i.e. zero) point of the dial, in dB
	/**
	 * The dial scrolls in steps of 10 dB. When the reading gets more than 24 dB from the centre,
	 * the frame loop picks a new target and eases Dial_Center_dB toward it. The needle's angle in
	 * degrees is the reading minus the centre in dB.
	 */
	float Dial_Target_Center_dB = -50;	// Target center (i.e. zero) point of the dial, in dB
	float CurrentNeedleAngle = 0; 		// Current angle of needle
	float TargetNeedleAngle = 0; 		// Target angle of needle
	float NeedleVelocity;
	/**
	 * Latest RSSI in dBm. SPLmax and SPLmin start outside any RSSI and are set from the first
	 * reading, and SPLaverage is SPLaveragesum over SPLaveragecount since the last restart, which
	 * is the first measurement or a press of the clear button.
	 */
	float SPLvalue = 0;
	float SPLmax = -1000;
	float SPLmin = 1000;
	float SPLaverage = 0;
	float SPLaveragesum = 0;
	/**
	 * Seconds of averaging shown beside the average: wall time since SPLAveragingstarttime less
	 * TotalPausedTime, left unchanged while paused.
	 */
	float SPLtime = 0;
	int SPLaveragecount = 0;
	long SPLAveragingstarttime;

	long lasttime;
	long currenttime;
	/**
	 * Milliseconds between the last two frames, set by the drawing thread. The option menus' slide
	 * speed uses it in milliseconds, and the level, dial and needle animations use it converted to
	 * seconds.
	 */
	float deltatime;

	// Variables: Pausing

	long PauseStartTime = 0; 			// Time at which measurements were paused
	long TotalPausedTime = 0; 			// Total time for which dial and graphs have been paused
	/**
	 * While set, the receiver ignores scan results and the worker thread passes true to
	 * getCurrentConnectionDetails, so lists, graphs and statistics stay as they are while scanning
	 * goes on underneath.
	 */
	boolean PAUSED = false; 			// Flag set while paused
	/**
	 * Cleared by the clear button so the next reading restarts the average, min, max and timer; it
	 * also decides whether the statistics text and the clear button are drawn.
	 */
	boolean firstRSSIMeasurementDone= false;  // Set once the first RSSI measurement is done

	// Variables: Timegraph
	int TimeGraphUpdateSpeed = 1; 		// Speed of update
	/**
	 * Ring buffer of RSSI samples. TimeGraphHistory_ptr is the slot for the next write and
	 * TimeGraphDataCount how many samples were ever written, so the smaller of that count and 200
	 * slots hold data. Speeds 0 and 1 store every reading, speed 2 stores the mean of
	 * TimeGraphSubCountMax readings, and speed 0 shows only the newest 100.
	 */
	float [] TimeGraphData = new float [TimeGraphHistory_Length];
	int TimeGraphHistory_ptr=0;			//  pointer array 					
	int TimeGraphDataCount=0;
	int TimeGraphSubCount = 0;			// Counter for subsampling Time Graph Data
	int TimeGraphSubCountMax = 4; 		// Number of subsamples to average
	float TimeGraphSPLsum = 0;
	/**
	 * Handshake with updating_time_data: the drawing code sets this while it reads TimeGraphData,
	 * and writers wait for it to clear before setting updating_time_data, which the drawing code
	 * waits on in turn. Both are plain fields polled in 1 ms sleep loops.
	 */
	boolean updating_time_graph = false;
	boolean updating_time_data =false;

	/**
	 * Displayed dB range of the time graph. Pan, pinch and autoscale change it, and it is clamped
	 * each frame; StartdBS and EnddBS hold the range as it was when the current gesture began.
	 */
	float OctaveGraph_MindB = -100;
	float OctaveGraph_MaxdB = -20;
	boolean autoscale = false;

	// Variables: Main Graph
	int MainGraphUpdateSpeed = 1; 		// Speed of update
	/**
	 * Level history of every PlotList row, indexed by slot and then row, one slot per stored scan:
	 * 200 × 1500 floats, 300,000 values. A stored level of 0 marks a network absent from that scan
	 * and breaks its line in the history graph.
	 */
	float [][] MainGraphData = new float [MainGraphHistory_Length][MaxConnections];
	int MainGraphHistory_ptr=0;			//  pointer array
	int MainGraphDataCount=0;
	int MainGraphSubCount = 0;			// Counter for subsampling Main Graph Data
	/**
	 * At slow speed (2) only every second scan is stored; the levels are taken as they are, not
	 * averaged.
	 */
	int MainGraphSubCountMax = 2; 		// Number of subsamples to average
	int MainGraphSPLsum = 0;
	boolean updating_main_graph = false;
	boolean updating_main_data =false;

	float MainGraph_OctaveGraph_MindB = -100;
	float MainGraph_OctaveGraph_MaxdB = -20;
	boolean MainGraph_autoscale = false;

	// Variables: Channel Graph
	float [] ChannelGraphData_Level = new float [MaxConnections];
	boolean updating_Channel_graph = false;
	boolean updating_Channel_data =false;

	float ChannelGraph_OctaveGraph_MindB = -120;
	float ChannelGraph_OctaveGraph_MaxdB = -30;
	boolean ChannelGraph_autoscale = false;
	boolean ChannelGraph_drawlabels = true;

	/**
	 * The channel graph's x axis spans 2402 to 2492 MHz, 90 MHz in all, so channel 1 at 2412 MHz
	 * sits 10 MHz in from the left edge and channel 14 at 2484 MHz sits 8 MHz from the right.
	 */
	float ChannelGraphMinFreq = 2402;
	float ChannelGraphMaxFreq = 2492;

	/**
	 * Pixel x of each channel centre and of its ±11 MHz edges, filled for channels 1 to 14 at
	 * indices 0 to 13; PlotList_colors + 2 gives exactly those 14 slots.
	 */
	float [] ChannelGraphChannel_X = new float [PlotList_colors+2];
	float [] ChannelGraphChannel_Low_X = new float [PlotList_colors+2];
	float [] ChannelGraphChannel_High_X = new float [PlotList_colors+2];

	// Variables: Window buffer
	float [] window = new float [maxwindowhalfsize];

	// Variables: Touch
	float touch1_x,  touch1_y,  touch2_x,  touch2_y, touch1_sx, touch1_sy, touch2_sx, touch2_sy;
	float x1,  y1;
	boolean [] touched = new boolean [max_touches];
	/**
	 * Per pointer id: 1 or 2 when that pointer drives touch1_* or touch2_*, as assigned by
	 * graph_touch_start. Pointer ids of max_touches (20) or more are ignored by the touch code.
	 */
	int [] touchedindex = new int [max_touches];
	/**
	 * Per pointer id: the pointer went down inside the graph of the shown screen and still counts
	 * for its gesture.
	 */
	boolean [] touched_in_graph = new boolean [max_touches];
	int [] touched_graph_no = new int [max_touches];
	/**
	 * 0, 1 (pan) or 2 (pinch). While it is above 0 and autoscale is off, the draw methods rebuild
	 * their dB range from the gesture every frame.
	 */
	int touched_in_graph_count = 0;

	// Variables: Plot List Screen
	float PlotList_Touch_Start_Y, PlotList_Touch_Start_X;
	/**
	 * Scroll position of the plot list in pixels, from 0 to PlotList_MaxOffset. The maximum is the
	 * total row height less nine tenths of the visible block and is recomputed every frame.
	 */
	float PlotList_Offset;
	float PlotList_Touch_Start_Offset;
	/**
	 * Rows in the PlotList arrays; rows are appended and never removed, up to MaxConnections.
	 */
	int PlotList_ItemCount;
	float PlotList_MaxOffset = 0;

	/**
	 * The PlotList arrays are parallel rows, one per network, kept sorted by channel for the
	 * channel and history screens, with a visibility flag and colour per row. Every array must
	 * move together when rows are swapped.
	 */
	String [] PlotList_Name = new String [MaxConnections]; 		// Names of connections
	String [] PlotList_Address = new String [MaxConnections]; 	// Mac Addresses of connections
	int [] PlotList_Channel = new int [MaxConnections];
	int [] PlotList_Level = new int [MaxConnections]; 			// dB level of the connections
	/**
	 * Smoothed level drawn on the channel graph. Each frame it moves a share of the way toward
	 * PlotList_Level, or toward -160 when the level is 0 because the network was not seen in the
	 * last scan.
	 */
	float [] PlotList_ChannelLevel = new float [MaxConnections];
	boolean [] PlotList_Visible = new boolean [MaxConnections];
	int [] PlotList_Red = new int [MaxConnections];
	int [] PlotList_Green = new int [MaxConnections];
	int [] PlotList_Blue = new int [MaxConnections];

	/**
	 * Set for rows seen in the scan being processed; rows left unset get level 0 once the scan is
	 * merged.
	 */
	boolean [] PlotList_Found = new boolean [MaxConnections];
	/**
	 * A drag on the plot list is in progress; it shows the scroll bar and lets ACTION_MOVE scroll
	 * the list.
	 */
	boolean PlotListTouched = false;

	/**
	 * Twelve-entry palette handed out in turn: the n-th network added takes entry n modulo
	 * PlotList_colors, so the thirteenth network repeats the first colour.
	 */
	int [] PlotList_RedC   = {0xb5,0x19,0x29,0xd6,0x19,0xc1,0xd0,0x78,0x98,0x10,0x7e,0x46};
	int [] PlotList_GreenC = {0x56,0xc4,0x70,0xdc,0xa5,0x29,0x5f,0x50,0xc4,0xc8,0x51,0x78};
	int [] PlotList_BlueC  = {0x50,0x4a,0xd0,0x3c,0xae,0xb7,0x1b,0xae,0x19,0x9a,0x25,0x46};


	// Variables: List Screen
	float List_MaxOffset = 0;
	/**
	 * The List arrays hold one row per BSSID ever seen, in order of first sighting. Level and
	 * channel are refreshed on every scan; name, frequency, capabilities and encryption are set
	 * only when the row is added.
	 */
	String [] List_Name = new String [MaxConnections]; 		// Names of connections
	String [] List_Address = new String [MaxConnections]; 	// Mac Addresses of connections
	int [] List_Channel = new int [MaxConnections];
	int [] List_Level = new int [MaxConnections]; 			// dB level of the connections
	int [] List_Freq = new int [MaxConnections]; 			// Freq of the connections
	String [] List_Capabilities = new String [MaxConnections]; 		// Capabilites (e.g. Encryption) of the connections
	String [] List_Encryption = new String [MaxConnections]; 		// Encryption scheme of the connections

	/**
	 * Rows seen in the latest scan. Unseen rows keep level 0, show no dBm figure and draw all
	 * their signal bars unlit.
	 */
	boolean [] List_Found = new boolean [MaxConnections];
	boolean ListTouched = false;

	int List_DoubleClickTime = 800;
	long List_LastTouchtime;
	long List_Touchtime;
	int List_Touch_Item = -1;

	float List_Touch_Start_Y;
	float List_Touch_Start_Offset;
	float List_Offset;
	int List_ItemCount;
	float List_DC_Xtouch = 0;  //Pixel location of double click detection touch
	float List_DC_Ytouch = 0;

	// Variables: Path
	Path path = new Path();

	// Variables: Options List
	final static String []OptionTitles2;

	/**
	 * Time-graph option menu. The Open flag is the wanted state and OL2options_PC the slide-in
	 * percent, which moves 0.2 per millisecond toward 0 or 100, that is OL2options_PCperSec per
	 * second, so opening or closing takes half a second.
	 */
	boolean OL2options_Open =false;
	float OL2options_PC = 0;
	final static float OL2options_PCperSec=200; 
	final static int OL2_AutoScale_Options = 2;
	final static int OL2_Speed_Options = 3;
	final static String [] OL2_Speed_Text;
	final static String [] OL2_AutoScale_Text;
	final static int OptionRootCount2 = 3;

	/**
	 * Row of the time-graph menu picked: 0 speed, 1 autoscale, 2 clear, -1 none. It returns to -1
	 * once the menu has slid fully out.
	 */
	int SelectedOption2 = -1;
	/**
	 * Highlighted rows of the speed submenu (0 slow, 1 normal, 2 fast) and the autoscale submenu
	 * (0 on, 1 off); -1 highlights none.
	 */
	int OL2_Speed_SelectedOption = -1;
	int OL2_AutoScale_SelectedOption = -1;

	// Variables: Options List 3
	final static String []OL3_OptionTitles;

	/**
	 * Same slide state for the history-graph menu, driven by maingraph_overlay and
	 * action_options_touch3.
	 */
	boolean OL3options_Open =false;
	float OL3options_PC = 0;
	final static float OL3options_PCperSec = 200; 
	final static int OL3_AutoScale_Options = 2;
	final static int OL3_Speed_Options = 3;
	final static String [] OL3_Speed_Text;
	final static String [] OL3_AutoScale_Text;
	final static int OL3_OptionRootCount = 3;

	// Variables: Options List 4
	final static String []OL4_OptionTitles;

	final static float OL4options_PCperSec = 200; 
	final static int OL4_AutoScale_Options = 2; 
	final static int OL4_Labels_Options = 2; 
	final static String [] OL4_AutoScale_Text;
	final static String [] OL4_Labels_Text;
	final static int OL4_OptionRootCount = 2;

	static {
		// Menu and submenu labels. The touch handlers and overlays map rows by index, so the order
		// here must match the speed, on/off and option numbers they use.
		OptionTitles2 = new String[]{"Speed", "Autoscale", "Clear"};
		OL2_Speed_Text = new String[]{"Slow", "Normal", "Fast"};
		OL2_AutoScale_Text = new String[]{"On", "Off"};
		OL3_OptionTitles = new String[]{"Speed", "Autoscale", "Clear"};
		OL3_Speed_Text = new String[]{"Slow", "Normal", "Fast"};
		OL3_AutoScale_Text = new String[]{"On", "Off"};
		OL4_OptionTitles = new String[]{"Autoscale", "Labels"};
		OL4_AutoScale_Text = new String[]{"On", "Off"};
		OL4_Labels_Text = new String[]{"On", "Off"};
	}

	// Variables: Touch Detection
	static final int Button_Clear_PressDuration = 250;
	/**
	 * Each *_Pressed flag shows its button highlighted; the drawing thread clears it once the
	 * matching *_PressDuration in milliseconds has passed since *_Presstime.
	 */
	long Button_Clear_Presstime;
	boolean Button_Clear_Pressed;
	static final int Button_Info_PressDuration = 2000;
	long Button_Info_Presstime;
	boolean Button_Info_Pressed;
	long Button_GraphSettings1_Presstime;
	boolean Button_GraphSettings1_Pressed;
	static final int Button_GraphSettings1_PressDuration = 200;
	long Button_GraphSettings2_Presstime;
	boolean Button_GraphSettings2_Pressed;
	static final int Button_GraphSettings2_PressDuration = 200;
	long Button_GraphSettings3_Presstime;
	boolean Button_GraphSettings3_Pressed;
	static final int Button_GraphSettings3_PressDuration = 200;

	// Variables: Scan Stuff
	static final int minScanTime=1000;
	/**
	 * Start times of the last scan and the last connection read, in milliseconds; the worker
	 * thread compares them with minScanTime (1000 ms) and minCurrentNetworkInterval (120 ms).
	 */
	Long LastScanStartTime;
	long LastCCStartTime;

	static final int minCurrentNetworkInterval=120;

	// Variables: preferences
	SharedPreferences prefs;

	// Paint Objects
	Paint p_bg;
	Paint p_bg_line;
	Paint p_fadeLine;

	Paint p_cc_channel;
	Paint p_cc_channel2;
	Paint p_cc_SSID;
	Paint p_cc_MAC;
	Paint p_cc_IPAddress;
	Paint p_cc_freq;
	Paint p_cc_freq2;
	Paint p_cc_LinkSpeed;
	Paint p_cc_IPAddress2;
	Paint p_cc_Address;
	Paint p_cc_LinkSpeed2;

	Paint p_DialBackground;

	Paint p_DialMajorMarker;
	Paint p_DialMinorMarker;
	Paint p_DialText;
	Paint p_DialTextLarge;
	Paint p_DialSmallText;

	Paint p_DialBorder;
	Paint p_DialBorder2;
	Paint p_MeterBackground;

	Paint p_DialColourMarkerGreen;
	Paint p_DialColourMarkerGreen2;
	Paint p_DialColourMarkerOrange;
	Paint p_DialColourMarkerGrey;

	Paint p_Info_dis;
	Paint p_Info_hl;
	Paint p_Info_hl2;

	Paint p_SPLText;
	Paint p_SPLText2;
	Paint p_SPLText3;
	Paint p_SPLText4;
	Paint p_SPLText_hl;


	Paint p_GraphBorder;
	Paint p_GraphBorder2;
	Paint p_GraphBackground;
	Paint p_GraphBorderAxisLine;

	Paint p_ListBackground;
	Paint p_List_Text;
	Paint p_List_Text2;
	Paint p_List_Text3;
	Paint p_List_Text4;
	Paint p_List_Text5;
	Paint p_List_Text5Small;

	Paint p_List_Text3b;
	Paint p_List_Text4b;
	Paint p_List_Text5_b;
	Paint p_List_Text5Small_b;
	Paint p_List_Text5_c;
	Paint p_List_Text5Small_c;

	Paint p_OL2_Background;
	Paint p_OL2_Text;
	Paint p_OL2_Text_Arrow;
	Paint p_OL2_Text_hl;
	Paint p_OL2_Text_Arrow_hl;
	Paint p_OL2Line;

	Paint p_List_bg;
	Paint p_list_bars;
	Paint p_ListSideBar;
	Paint p_ListSideBar_bg;

	Paint p_PlotList_bg;
	Paint p_PlotList_Text;
	Paint p_PlotList_Text2;
	Paint p_PlotList_Text2Small;

	Paint p_PlotList_Text_Channel;
	Paint p_PlotList_Text_ChannelSmall;

	Paint p_PlotList_Text_Tick;
	Paint p_PlotList_bg2;
	Paint p_PlotList_bg3;
	Paint p_PlotList_tickbox;
	Paint p_PlotList_tickbox_dis;
	Paint p_PlotList_Text_dis;
	Paint p_PlotList_Text2_dis;
	Paint p_PlotList_Text2Small_dis;
	Paint p_PlotList_Text_Channel_dis;

	Paint p_list_bars_c1;
	Paint p_list_bars_c2;
	Paint p_list_bars_c3;

	Paint p_maxneedle;

	Paint p_MainGraphLine;
	Paint p_MainGraphTitleText;
	Paint p_MainGraphTitleText2;
	Paint p_MainGraphText;
	Paint p_MainGraphText2;

	Paint p_TimeGraphLine;
	Paint p_TimeGraphTitleText;
	Paint p_TimeGraphTitleText2;
	Paint p_TimeGraphText;
	Paint p_TimeGraphText2;

	Paint p_ChannelBackground;
	Paint p_ChannelGraphLine;
	Paint p_ChannelGraphTitleText;
	Paint p_ChannelGraphTitleText2;
	Paint p_ChannelGraphTitleText3;
	Paint p_ChannelGraphText;
	Paint p_ChannelGraphText_y;
	Paint p_ChannelGraphText2;
	Paint p_ChannelGraphWifiText;

	Paint p_OctavesFill;
	Paint p_OctaveAxisLine;
	Paint p_OctaveAxisLine2;

	// Bitmaps
	Bitmap bm_background;
	/**
	 * Needle image scaled to BigNeedle_Width by BigNeedle_Height. It is drawn rotated about the
	 * needle centre for the live value, and through p_maxneedle for the min and max markers.
	 */
	Bitmap bm_bigNeedle;
	Bitmap bm_channel;
	Bitmap bm_channel_hl;
	Bitmap bm_clear;
	Bitmap bm_graph;
	Bitmap bm_graph_hl;
	Bitmap bm_info;
	Bitmap bm_info_hl;
	Bitmap bm_list;
	Bitmap bm_list_hl;
	Bitmap bm_meter;
	Bitmap bm_meter_hl;
	Bitmap bm_pause;
	Bitmap bm_pause_hl;
	Bitmap bm_tg_settings;

	//Variables: Extra dimensions
	int halfWindowWidth;

	//Variables:   Toast
	Toast toast;

	int dpi;
	/**
	 * Half of halfWindowWidth: beyond this many pixels from a channel centre the channel-graph
	 * curve starts to fade.
	 */
	float quarterWindowWidth;
	float Dial_Height, Dial_Width, Dial_Left, Dial_Top;			// Dimensions of the dial
	float DialVelocity; 		// Dial scrolling velocity

	float Gauge_Height, Gauge_Width, Gauge_Left, Gauge_Top;
	float Meter_Height, Meter_Width, Meter_Left, Meter_Top;
	float TimeGraph_Height, TimeGraph_Width, TimeGraph_Left, TimeGraph_Top, TimeGraph_Bottom;
	float TimeGraphTextSize;

	/**
	 * dB ranges captured by graph_touch_start when each gesture begins. Pan and pinch are computed
	 * from these fixed bases rather than from the changing displayed range, so the change does not
	 * compound from frame to frame.
	 */
	float EnddBS, StartdBS;
	float MainGraph_EnddBS, MainGraph_StartdBS;
	float ChannelGraph_EnddBS, ChannelGraph_StartdBS;


	float SPLText_X;
	float SPLText_Y;
	float SPLText_Y2;
	float SPLText_Y3;
	float SPLTextSize;
	float SPLTextSize2;
	float DialTextSize;
	float DialTextLargeSize;
	float cc_LinkSpeedTextSize;


	float DIALText_X;
	float DIALText_Y;
	float DIAL_Outer_Radius;
	float DurationText_X;

	float Digi_Height, Digi_Width, Digi_Left, Digi_Top;   // Dimensions of the Digital readout

	float MainGraph_Height, MainGraph_Width, MainGraph_Left, MainGraph_Top, MainGraph_Bottom;
	float MainGraphTextSize;

	float ChannelGraph_Height, ChannelGraph_Width, ChannelGraph_Left, ChannelGraph_Top, ChannelGraph_Bottom, ChannelGraph_Right;
	float ChannelGraph_Mid_X;
	float ChannelGraphPixels_per_MHz;
	float ChannelGraphTextSize;

	float DISPLAY_Height, DISPLAY_Width;		// Outer limits of the display


	float BigNeedle_Height, BigNeedle_Width, BigNeedle_YOffset;
	float BigNeedleHalfWidth;
	Matrix matrixBigNeedle;
	float Needle_CenterX, Needle_CenterY;

	float Button_CG_Settings_Left,Button_CG_Settings_Top ,Button_CG_Settings_Width ,Button_CG_Settings_Height;
	float Button_TG_Settings_Left,Button_TG_Settings_Top ,Button_TG_Settings_Width ,Button_TG_Settings_Height;
	float Button_MG_Settings_Left,Button_MG_Settings_Top ,Button_MG_Settings_Width ,Button_MG_Settings_Height;

	float Button_Graph_Left,Button_Graph_Top ,Button_Graph_Width ,Button_Graph_Height;
	float Button_List_Left,Button_List_Top ,Button_List_Width ,Button_List_Height;
	float Button_Meter_Left,Button_Meter_Top ,Button_Meter_Width ,Button_Meter_Height;
	float Button_Channel_Left,Button_Channel_Top ,Button_Channel_Width ,Button_Channel_Height;

	float Button_Pause_Left,Button_Pause_Top ,Button_Pause_Width ,Button_Pause_Height;
	float Button_Clear_Left,Button_Clear_Top ,Button_Clear_Width ,Button_Clear_Height;
	float Button_Info_Left,Button_Info_Top ,Button_Info_Width ,Button_Info_Height;


	float CC_AddressX, CC_AddressY, CC_IPAddressX, CC_IPAddressY, CC_SSIDX, CC_SSIDY, CC_MACX, CC_MACY, CC_LinkSpeedX, CC_LinkSpeedY;
	float CC_FreqX, CC_FreqY;


	//Densities
	int OL_Options_PixelsPerRow;
	int OL2_Options_PixelsPerRow;
	int OL3_Options_PixelsPerRow;
	int OL4_Options_PixelsPerRow;
	int List_Bar_delta;

	// Workers
	Canvas canvas;
	Thread WifiThread;
	Thread loadThread;

	// Data Constants
	final static int TimeGraphHistory_Length = 200;
	final static int MainGraphHistory_Length = 200;
	/**
	 * Slots per network array. Scan results beyond it are dropped, and List and PlotList stop
	 * growing once they reach it.
	 */
	final static int MaxConnections = 1500;
	/**
	 * Pointer ids at or above this are not tracked for graph gestures.
	 */
	final static int max_touches = 20;
	/**
	 * Loading progress count at which the spinner is a full circle.
	 */
	final static int maxloadingprogress = 17;
	final static int maxwindowhalfsize = 800;

	// Plot colours
	final static int PlotList_colors = 12;

	float PlotList_DX1, PlotList_DX2, PlotList_DX3, PlotList_DX_Text;
	float PlotList_DY1, PlotList_DY2;
	float PlotList_LineHeight;

	float PlotList_DY_Text, PlotList_DY_Text_Tick;
	float Plot_List_DX_TickB1, Plot_List_DX_TickB2, Plot_List_DX_TickB3, Plot_List_DY_TickB1, Plot_List_DY_TickB2, Plot_List_Tick_startX;

	float PlotList_TextSize, PlotList_TextSizeTick, PlotList_TextSize2;
	long PlotList_Touch_StartTime;

	// List Dimensions
	float  List_DX1, List_DY1, List_DX2, List_DY2, List_DX_Text, List_DY_Text, List_DX2_Text, List_DY2_Text, List_DY3_Text, List_DY4_Text, List_DY5_Text, List_DX3;
	float List_TextSize, List_TextSize2, List_SubLineHeight, List_LineHeight;
	float List_Block1_Left, List_Block1_Top, List_Block1_Right, List_Block1_Bottom, List_Block1_Height;
	float List_Bars_Height, List_Bars_Bottom;
	int List_no_bars;

	float Graph_Block1_Top, Graph_Block1_Bottom, Graph_Block1_Left, Graph_Block1_Right;
	float Graph_Block2_Top, Graph_Block2_Bottom, Graph_Block2_Left, Graph_Block2_Right;

	float Meter_Block1_Top, Meter_Block2_Top, Meter_Block3_Top ;
	float Meter_Block1_Bottom,Meter_Block2_Bottom, Meter_Block3_Bottom ;
	float Meter_Block1_Left,Meter_Block2_Left, Meter_Block3_Left ;
	float Meter_Block1_Mid1, Meter_Block1_Mid2;
	float Meter_Block1_Right, Meter_Block2_Right, Meter_Block3_Right ;

	float Channel_Block1_Top, Channel_Block2_Top;
	float Channel_Block1_Bottom, Channel_Block2_Height,Channel_Block2_Bottom ;
	float Channel_Block1_Left, Channel_Block2_Left ;
	float Channel_Block1_Right, Channel_Block2_Right ;

	//Options List 2 Constants
	float OL2_Speed_TextStartX, OL2_AutoScale_TextStartX, OL2_Options_TextStartX;
	float OL3_Speed_TextStartX, OL3_AutoScale_TextStartX, OL3_Options_TextStartX;
	float OL4_AutoScale_TextStartX, OL4_Labels_TextStartX, OL4_Options_TextStartX;

	float OL_Options_TextSze, OL2_Options_TextSze, OL3_Options_TextSze, OL3__Options_TextSze, OL4_Options_TextSze, OL4__Options_TextSze;
	float OL2_Speed_Left, OL2_Speed_Top, OL2_Speed_Width, OL2Height;
	float OL2_AutoScale_Left, OL2_AutoScale_Top, OL2_AutoScale_Width;
	float OL2_Options_Left, OL2_Options_Top, OL2_Options_Width;
	float OL3_Speed_Left, OL3_Speed_Top, OL3_Speed_Width, OL3Height;
	float OL3_AutoScale_Left, OL3_AutoScale_Top, OL3_AutoScale_Width;
	float OL3_Options_Left, OL3_Options_Top, OL3_Options_Width;
	float OL4_Labels_Left, OL4_Labels_Top, OL4_Labels_Width, OL4_AutoScale_Left, OL4_AutoScale_Top, OL4_AutoScale_Width, OL4_Options_Left, OL4_Options_Top, OL4_Options_Width, OL4Height;

	float OL2_Speed_PixelsPerRow, OL2_AutoScale_PixelsPerRow;
	float OL3_Speed_PixelsPerRow, OL3_AutoScale_PixelsPerRow;
	float OL4_AutoScale_PixelsPerRow, OL4_Labels_PixelsPerRow;

	// Constants
	final static float Dial_HalfRange_dB =30;	// The total range of the Dial is twice this 
    
    /**
     * Builds an Adjust configuration for the production environment from ctx and starts the SDK
     * with it.
     */
    private static void Init(final Context ctx){
	    final String appToken = "YOUR_ADJUST_APP_TOKEN";
	    final String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
	    final AdjustConfig config = new AdjustConfig(ctx, appToken, environment);
	    Adjust.onCreate(config);
	}
    
    /**
     * Sets up a title-less, always-on window and records the display size and density that
     * init_graphics reads, clears the histories, then starts loading graphics on a separate thread
     * before creating the drawing surface. The surface shows a spinner until Graphicsloaded is
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
   		super.onCreate(savedInstanceState);
   		
   		requestWindowFeature(Window.FEATURE_NO_TITLE);
   		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dpi=getResources().getDisplayMetrics().densityDpi;
        DISPLAY_Width=getResources().getDisplayMetrics().widthPixels;
        DISPLAY_Height=getResources().getDisplayMetrics().heightPixels;
   		
   		// Every history slot and network slot starts empty.
   		for (int i=0;i<TimeGraphHistory_Length;i++)
   		{
   			TimeGraphData[i]=0;
   		}
   		
   		for (int j=0;j<MaxConnections;j++)
   		{
   			for (int i=0;i<MainGraphHistory_Length;i++)
   			{
   				MainGraphData[i][j]=0;
   			}
   		}
   		
   		for (int j=0;j<MaxConnections;j++)
   		{
   			// -160 is the floor the smoothed channel-graph level decays to for absent networks, so
   			// new rows start there and rise toward their first reading.
   			PlotList_ChannelLevel[j]=-160.0f;
   		}
   		
   		// Both times start equal so the first frame's deltatime is small rather than the whole
   		// time since the epoch.
   		currenttime = lasttime = System.currentTimeMillis();
   		List_LastTouchtime = currenttime;
   		
   		// Must come after the display size is stored, since the load thread's init_graphics reads
   		// DISPLAY_Width and DISPLAY_Height.
   		load_thread();
   		
   		ourSurfaceView= new GraphicsSurface(this);
   		ourSurfaceView.setOnTouchListener(this);
        setContentView(ourSurfaceView);
    }
    
    /**
     * Restarts drawing, settles background time into TotalPausedTime, reloads settings, turns
     * Wi-Fi on if needed, registers for scan results, starts the first scan and the worker thread,
     * and resets button, drag and touch state that a pause may have cut off.
     */
    @Override
    protected void onResume() 
    {
        super.onResume();
        
        Adjust.onResume();
    	
        // Starts a new drawing thread; onPause joined the previous one.
        ourSurfaceView.resume();
        
		//record total paused time
		if (PAUSEDforPause)
		{
			PAUSEDforPause = false;
			// Background time counts as paused so SPLtime covers only measuring time; leaving the
			// app for 30 s adds 30000 ms.
			TotalPausedTime = TotalPausedTime + (System.currentTimeMillis() - PauseStartTime);
		}
		
		init_prefs();
		
		wifi_M=(WifiManager)getSystemService(Context.WIFI_SERVICE);
		// With Wi-Fi off, this asks to turn it on and leaves WifiEnabled false. A scan that fails
		// while it comes up leaves WifiScanning false, so the worker thread tries again after
		// minScanTime.
		if (wifi_M.isWifiEnabled() == false)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Wifi Not Enabled -> Turning On", Toast.LENGTH_LONG);
	    	toast.setGravity(Gravity.CENTER, 0, 0);
	    	toast.show();
			wifi_M.setWifiEnabled(true);
		}
		else
		{
			WifiEnabled = true;
		}
		
		
		//start scanning
		registerReceiver(wifiReceiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		LastScanStartTime = System.currentTimeMillis(); 
		// The return value marks a scan as pending; the receiver clears the mark when results
		// arrive.
		WifiScanning = wifi_M.startScan();
		
		//get current connection details
		LastCCStartTime = System.currentTimeMillis(); 
		// LastCCStartTime is set to now, so the worker thread makes the first real read a little
		// over 120 ms later.
		getCurrentConnectionDetails(true); //true skips reading the connection details here
		
		//Start the WIFI thread to process the wifi information
		wifi_thread();
		
		//set the states of the buttons
		Button_GraphSettings1_Pressed = false;
		Button_GraphSettings2_Pressed = false;
		Button_GraphSettings3_Pressed = false;
		Button_Clear_Pressed = false;
		
		PlotListTouched = false;
		ListTouched = false;
		
		// Gesture bases start from the ranges shown now. The channel graph's bases are first set
		// by graph_touch_start, which runs before any gesture reads them.
		StartdBS = OctaveGraph_MindB;
		EnddBS = OctaveGraph_MaxdB; 
		
		
		MainGraph_StartdBS = MainGraph_OctaveGraph_MindB;
		MainGraph_EnddBS = MainGraph_OctaveGraph_MaxdB;
		
		
		
		for (int i=0;i<max_touches;i++)
		{
			touched[i] = false;
		}
		
		
		ResumeDone = true;

        
    }
    
    
    
    
    
    
    /**
     * Stops the drawing thread first so nothing draws during teardown, unregisters the receiver,
     * notes the pause start unless the user had already paused, saves settings, then stops the
     * worker thread and waits for it and for the load thread.
     */
    @Override
    protected void onPause() 
    {
        super.onPause();
        
        ourSurfaceView.pause(); 
        
        Adjust.onPause();
               
        // Pairs with the registerReceiver in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(wifiReceiver);
        
        if (PAUSED == false)
        {
        	PauseStartTime = System.currentTimeMillis();
        	PAUSEDforPause = true;
        }
        
        //Save the settings
        set_prefs();
        
        
        //shut down the thread
        if (WifiThreadStarted)
        {
        	// Clearing the flag makes the worker loop exit after at most one 25 ms sleep, so the
        	// join returns soon after.
        	WifiThreadStarted = false;
        	if (WifiThread != null)
        	{
        		try
        		{
        			WifiThread.join(); 
        		}catch (InterruptedException e) {
        			e.printStackTrace(); 
        		}
        		WifiThread = null; 
        	}
        }
        
        
        // Waits for loading to finish; on a first start the load thread may still be decoding
        // bitmaps here.
        if (loadThread.isAlive())
        {
        	try
             {
        		loadThread.join();
             }catch (InterruptedException e) {
                 e.printStackTrace();
             }
        }
		
    }
    
    
    
    
    
    /**
     * Runs on the main thread for each scan-results broadcast. While not paused it rebuilds WFN
     * from the scan, merges it into PlotList and List, zeroes the level of networks the scan
     * missed and stores one history column. WifiScanning is cleared even while paused so the
     * worker thread keeps scanning.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver(){
    	
    	@Override
    	public void onReceive(Context context, Intent intent){
    		
    		String action = intent.getAction();

    		if ( WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action) )
    		{
    			if (PAUSED == false)
    			{
		    		List<ScanResult> wifiScanList = wifi_M.getScanResults();
		    		int i;
		    	    
		    		//get wifi info
		    		WFN_Connections = 0;
		    		for(i = 0; i < wifiScanList.size(); i++)
		    		{
		    			//Keep a list of all the names and levels etc of all of the networks which have been scanned
		    			for (int j=0;j<PlotList_ItemCount;j++)
		    			{
		    				// Cleared on every pass, but each updatePlotList call marks again
		    				// every network copied so far, so after the last pass the flags match
		    				// the whole scan.
		    				PlotList_Found[j] = false; 
		    			}
		    			
		    			// The WFN, List and PlotList arrays hold MaxConnections slots; scan results beyond
		    			// that are dropped and not counted in WFN_Connections.
		    			if (i < MaxConnections)
		    			{
			    			WFN_Name[i] = wifiScanList.get(i).SSID; 
			    			WFN_Address[i] = wifiScanList.get(i).BSSID;
			    			WFN_Freq[i] = wifiScanList.get(i).frequency;
			    			WFN_Level[i] = wifiScanList.get(i).level;
			    			WFN_Capabilities[i] = wifiScanList.get(i).capabilities;
			    	    		    	    	
			    			// The connection's frequency and channel come from its scan entry;
			    			// while CC_Address is null no entry matches and both keep their last
			    			// values.
			    			if (WFN_Address[i].equals( CC_Address))
			    			{
			    				//get the channel and freq
			    				CC_Freq = WFN_Freq[i];
			    				CC_Channel = freq_to_channel(CC_Freq);
			    			}
			    			
			    			WFN_Connections++;
			    			
			    			// Sorting after each entry keeps WFN strongest-first before
			    			// updatePlotList walks it, so new PlotList rows are appended in that
			    			// order before the channel sort.
			    			orderWFN();
			    			
			    			updatePlotList();
		    			}
		    	   	}
		    		
		    		
		    		// List is merged once, after the whole scan is in WFN.
		    		updateList();
		    		
		    		
		    		//networks not seen in this scan drop to level 0
		        	for (i=0; i<PlotList_ItemCount; i++)
		    		{
		        		if (PlotList_Found[i] == false)
		        		{
		        			PlotList_Level[i] = 0; 
		        		}
		    		}
		        	
		        	
		        	// Stores one history column from PlotList_Level after absent networks were set
		        	// to 0, so their lines break at this scan.
		        	updatemaingraph();
    			}
    			
    			WifiScanning = false; 
    		}
    	   
    	}
    	
    	
    	
    	// Exchange sort of the first WFN_Connections entries by level, strongest first, moving all
    	// five parallel arrays together. For levels -70, -50, -60, the first pass gives -50, -70,
    	// -60 and the second gives -50, -60, -70. Two equal levels are not swapped with each
    	// other.
    	private void orderWFN()
    	{
    		int i,j;
    		String temp_name;
			String temp_address;
			int temp_level;
			int temp_freq;
			String temp_cap; 
				
			if (WFN_Connections > 1)
			{
	    		for (i=0;i<(WFN_Connections-1);i++)
				{
					for (j=i+1;j<WFN_Connections;j++)
					{
						boolean swap = false;
						if (WFN_Level[j]>WFN_Level[i]) swap = true;
						    
						   if (swap==true)
						   {
						   		temp_name = WFN_Name[i];
								temp_address = WFN_Address[i]; 
								temp_level = WFN_Level[i];
								temp_freq = WFN_Freq[i]; 
								temp_cap = WFN_Capabilities[i];
							   
								WFN_Name[i] = WFN_Name[j]; 
								WFN_Address[i] = WFN_Address[j]; 
								WFN_Level[i] = WFN_Level[j];
								WFN_Freq[i] = WFN_Freq[j];
								WFN_Capabilities[i] = WFN_Capabilities[j];
								
								WFN_Name[j] = temp_name; 
								WFN_Address[j] = temp_address; 
								WFN_Level[j] = temp_level;
								WFN_Freq[j] = temp_freq;
								WFN_Capabilities[j] = temp_cap;
						   }
					}
				}
			}
    	}

    	
    	
    };
    
    
    /**
     * Matches each WFN entry to a List row by BSSID. A match updates that row's level and channel
     * and marks it found; an unmatched entry is appended with its name, frequency, capabilities
     * and an encryption summary. Rows not matched in this scan end with level 0. The search is
     * linear, so n networks against m rows take n × m comparisons.
     */
    private void updateList()
	{
    	int i,j;
    	boolean found;
    	
    	// Found flags are rebuilt from this scan alone.
    	for (i=0; i<List_ItemCount; i++)
		{
    		List_Found[i] = false; 
		}
		
		//Also, add any new devices
		if (WFN_Connections > 0)
		{
	    	for (i=0; i<WFN_Connections; i++)
			{
	    		found = false;
	    		
	    		if (List_ItemCount > 0)
	    		{
		    		for (j=0; j<List_ItemCount; j++)
		    		{
		    			if (found == false)
		    			{
			    			//If it's a matching address
				    		if (WFN_Address[i].equals(List_Address[j]))
							{
				    			found = true;
				    			List_Level[j] = WFN_Level[i];
				    			List_Channel[j] = freq_to_channel(WFN_Freq[i]);
				    			List_Found[j] = true; 
							}
		    			}
		    		}
	    		}
	    		
	    		
	    		// Rows are only appended, never removed; List_ItemCount grows across scans up to
	    		// the MaxConnections slots, and a new network finds no row once they are full.
	    		if (found == false && List_ItemCount < MaxConnections)
	    		{
	    			//add to the bottom of the list
	    			List_Name[List_ItemCount] = WFN_Name[i];
	    			List_Address[List_ItemCount] = WFN_Address[i]; 
	    			List_Level[List_ItemCount] = WFN_Level[i];
	    			List_Freq[List_ItemCount] = WFN_Freq[i];
	    			
	    			
	    			List_Channel[List_ItemCount] = freq_to_channel(WFN_Freq[i]);
	    			
	    			List_Capabilities[List_ItemCount] = WFN_Capabilities[i];
	    			
	    			List_Channel[List_ItemCount] = freq_to_channel(WFN_Freq[i]);
	    			  			
	    			//build a readable encryption string from the capabilities entry
	    			String isplit[] = WFN_Capabilities[i].split("]");
	    			  
	    			boolean encryption_found = false;
	    			String encrypt = ""; 
	    			int iLength = isplit.length;
	    			for (int k=0;k<iLength;k++)
	    			{
	    				// WPA3 and WPA2 are tested before WPA because both contain "WPA"; in the
	    				// other order every WPA2 or WPA3 token would read as WPA.
	    				if (isplit[k].contains( "WPA3"))
	    				{
	    					if (encryption_found == true) encrypt = encrypt + ", ";
	    					encryption_found = true;
	    					encrypt = encrypt + "WPA3";
	    				}else
	    				{
	    					if (isplit[k].contains( "WPA2"))
		    				{
	    						if (encryption_found == true) encrypt = encrypt + ", ";
		    					encryption_found = true;
		    					encrypt = encrypt + "WPA2";
		    				}else
		    				{
		    					if (isplit[k].contains( "WPA"))
			    				{
		    						if (encryption_found == true) encrypt = encrypt + ", ";
			    					encryption_found = true;
			    					encrypt = encrypt + "WPA";
			    				}else
			    				{
			    					if (isplit[k].contains( "WEP"))
				    				{
			    						if (encryption_found == true) encrypt = encrypt + ", ";
				    					encryption_found = true;
				    					encrypt = encrypt + "WEP";
				    				}
			    				}
		    				}
	    				}
	    			}
	    			      	
	    			List_Encryption[List_ItemCount] = encrypt;
	    			
	    			List_Found[List_ItemCount] = true;
	    			
	    			List_ItemCount++;
	    		}
			}
		}
		
		
		for (i=0; i<List_ItemCount; i++)
		{
    		if (List_Found[i] == false)
    		{
    			List_Level[i] = 0; 
    		}
		}
		
	}
	
	
	
	
	/**
	 * Same BSSID merge as updateList for the plot list. Matches get level, channel and the found
	 * flag; new networks are appended visible with the next palette colour, and the list is then
	 * sorted by channel. Clearing the found flags is left to the receiver.
	 */
	private void updatePlotList()
	{
    	int i,j;
    	boolean found;
    	
    	
		//Also, add any new devices
		if (WFN_Connections > 0)
		{
	    	for (i=0; i<WFN_Connections; i++)
			{
	    		found = false;
	    		
	    		if (PlotList_ItemCount > 0)
	    		{
		    		for (j=0; j<PlotList_ItemCount; j++)
		    		{
		    			if (found == false)
		    			{
			    			//If it's a matching address
				    		if (WFN_Address[i].equals( PlotList_Address[j]))
							{
				    			found = true;
				    			PlotList_Level[j] = WFN_Level[i];
				    			PlotList_Channel[j] = freq_to_channel(WFN_Freq[i]);
				    			PlotList_Found[j] = true; 
							}
		    			}
		    		}
	    		}
	    		
	    		
	    		
	    		if (found == false && PlotList_ItemCount < MaxConnections)
	    		{
	    			//add to the bottom of the list
	    			PlotList_Name[PlotList_ItemCount] = WFN_Name[i];
	    			PlotList_Address[PlotList_ItemCount] = WFN_Address[i]; 
	    			PlotList_Level[PlotList_ItemCount] = WFN_Level[i];
	    			PlotList_Channel[PlotList_ItemCount] = freq_to_channel(WFN_Freq[i]);
	    			
	    			PlotList_Visible[PlotList_ItemCount] = true;
	    			
	    			//set the colour
	    			int index = PlotList_ItemCount%PlotList_colors;  
	    			if (index>PlotList_colors) index = 0;
	    			PlotList_Red[PlotList_ItemCount] = PlotList_RedC[index];
	    			PlotList_Green[PlotList_ItemCount] = PlotList_GreenC[index];
	    			PlotList_Blue[PlotList_ItemCount] = PlotList_BlueC[index];
	    			
	    			PlotList_Found[PlotList_ItemCount] = true;
	    			
	    			PlotList_ItemCount++;
	    			
	    			// Sorting after each addition keeps rows grouped by channel; colour,
	    			// visibility and the found flag are swapped along with each row.
	    			orderPlotListByChannel();
	    		}
			}
		}
		
	}
    
	/**
	 * Exchange sort by ascending channel over all nine parallel PlotList arrays. A row moves ahead
	 * when its channel is lower and not negative, or when the row in front is negative and it is
	 * positive. freq_to_channel gives 0 for frequencies outside its table, so those rows gather at
	 * the top: channels 6, 0, 11 sort to 0, 6, 11.
	 */
	private void orderPlotListByChannel()
	{
    	int i,j;
    	
    	if (PlotList_ItemCount > 1)
		{
    		for (i=0;i<(PlotList_ItemCount-1);i++)
			{
				for (j=i+1;j<PlotList_ItemCount;j++)
				{
					boolean swap = false;
					if ((PlotList_Channel[j]<PlotList_Channel[i]) &&
							(PlotList_Channel[j]>=0)) swap = true; 
					if ((PlotList_Channel[i]<0) && (PlotList_Channel[j]>0)) swap = true; 
							
					   
					   
					   
					   if (swap==true)
					   {
					   		String temp_name = PlotList_Name[i];
							String temp_address = PlotList_Address[i]; 
							int temp_level = PlotList_Level[i];
							int temp_channel = PlotList_Channel[i];
							boolean temp_vis = PlotList_Visible[i];
							boolean temp_found = PlotList_Found[i];
							int temp_red = PlotList_Red[i];
							int temp_green = PlotList_Green[i];
							int temp_blue = PlotList_Blue[i]; 
						   
							PlotList_Name[i] = PlotList_Name[j]; 
							PlotList_Address[i] = PlotList_Address[j]; 
							PlotList_Level[i] = PlotList_Level[j];
							PlotList_Channel[i] = PlotList_Channel[j];
							PlotList_Visible[i] = PlotList_Visible[j];
							PlotList_Found[i] = PlotList_Found[j];
							PlotList_Red[i] = PlotList_Red[j];
							PlotList_Green[i] = PlotList_Green[j];
							PlotList_Blue[i] = PlotList_Blue[j]; 
							
							
							PlotList_Name[j] = temp_name; 
							PlotList_Address[j] = temp_address; 
							PlotList_Level[j] = temp_level;
							PlotList_Channel[j] = temp_channel;
							PlotList_Visible[j] = temp_vis;
							PlotList_Found[j] = temp_found;
							PlotList_Red[j] = temp_red;
							PlotList_Green[j] = temp_green;
							PlotList_Blue[j] = temp_blue;
							
					   }
				}
			}
		}
	}
  
    
    
    
    /**
     * With skip false, reads WifiInfo once into the CC_ fields, and when a BSSID is reported feeds
     * the RSSI into the running average, min and max and appends it to the time graph. The worker
     * thread passes PAUSED as skip, so nothing changes while paused. The first reading after start
     * or the clear button restarts the average and its timer and sets TotalPausedTime to 0.
     */
    private void getCurrentConnectionDetails(boolean skip)
    {	
		if (skip == false)
		{
			WifiInfo wInfo = wifi_M.getConnectionInfo();
	    	//Also, get the details of the current connection
	    	CC_Address = wInfo.getBSSID();
	    	CC_IPAddress = wInfo.getIpAddress();
	    	
	    	// Each shift takes the next octet from the low end: 0x0100A8C0 formats as 192.168.0.1.
	    	CC_IPAddressString = String.format("%d.%d.%d.%d",
                    (CC_IPAddress & 0xff),
                    (CC_IPAddress >> 8 & 0xff),
                    (CC_IPAddress >> 16 & 0xff),
                    (CC_IPAddress >> 24 & 0xff)); 
	    	
	    	
	    	CC_LinkSpeed = wInfo.getLinkSpeed();
	    	CC_SSID = wInfo.getSSID();
	    	CC_MAC = wInfo.getMacAddress();
	    	CC_NetworkId = wInfo.getNetworkId();
	    	CC_Rssi = wInfo.getRssi();
	    	CC_HiddenSSID = wInfo.getHiddenSSID();
	    	if (CC_Address!=null)
	    	{
	    		if (firstRSSIMeasurementDone == false)
	    		{
	    			SPLaveragesum = 0.0f;
	    			SPLaveragecount = 0;
	    			SPLAveragingstarttime = System.currentTimeMillis();
	    			TotalPausedTime = 0;
	    			
	    			// Min and max start at this first reading so values from before a clear do not
	    			// linger.
	    			SPLmax = SPLmin = CC_Rssi;
	    		}
	    		SPLvalue = CC_Rssi;
	    		SPLaveragesum = SPLaveragesum + SPLvalue;
	    		SPLaveragecount++;
	    		// Running mean over every reading since the restart; -60 then -62 gives -61.0.
	    		SPLaverage = SPLaveragesum / SPLaveragecount;
	    		if (SPLvalue<SPLmin) SPLmin= SPLvalue;
	    		if (SPLvalue>SPLmax) SPLmax= SPLvalue;
	    		// Runs on the worker thread and may wait here for the drawing thread to release
	    		// updating_time_graph.
	    		updatetimegraph(); 
	    		
	    		firstRSSIMeasurementDone = true;
	    	}
	    	
	    	SupplicantState supState = wInfo.getSupplicantState();
	    	if (supState.equals(SupplicantState.ASSOCIATED))
        	{
        		
        	}
        	 
        	WifiInfo.getDetailedStateOf(supState);
		}
    }
	
	
	//Graphics loaded flag
	boolean Graphicsloaded = false;
	/**
	 * Graphicsloaded, set last by the load thread, switches the drawing thread from the spinner to
	 * the screens; loadingprogress drives the spinner, which is full at maxloadingprogress.
	 */
	int loadingprogress = 0;
	
	
	
 //Overlay 3
	int OL3_SelectedOption = -1;
	int OL3_Speed_SelectedOption = -1;
	int OL3_AutoScale_SelectedOption = -1;
	
	/**
	 * Channel-graph menu state on the same scheme as the time-graph menu, with two rows: 0
	 * autoscale and 1 labels.
	 */
	boolean OL4options_Open = false;
	float OL4options_PC = 0; 
	int OL4_SelectedOption = -1; 
	int OL4_AutoScale_SelectedOption = -1; 
	int OL4_Labels_SelectedOption = -1;
	
	
	boolean ResumeDone = false;

    /**
     * Starts the worker thread, which polls every 25 ms. It starts a scan when more than
     * minScanTime has passed and none is pending, and reads the connection when more than 120 ms
     * have passed since the last read. It runs until WifiThreadStarted is cleared.
     */
    private void wifi_thread(){
        WifiThreadStarted = true;
        WifiThread = new Thread(new Runnable(){
            public void run(){
                boolean EXIT = false;
                while(!EXIT){
                    if(WifiThreadStarted){
                        long ctime = System.currentTimeMillis();
                        if(ctime - LastScanStartTime > minScanTime && WifiScanning == false){
                            LastScanStartTime = System.currentTimeMillis();
                            WifiScanning = wifi_M.startScan();
                        }
                        if(ctime - LastCCStartTime > minCurrentNetworkInterval){
                            LastCCStartTime = System.currentTimeMillis();
                            // PAUSED as the skip argument leaves the statistics and time graph
                            // untouched while paused.
                            getCurrentConnectionDetails(PAUSED);
                        }
                        try{Thread.sleep(25);}catch (InterruptedException e) {}
                    }else{
                        EXIT = true;
                    }
                }
            }
        });
        WifiThread.setPriority(Thread.NORM_PRIORITY);
        WifiThread.start();
    }

    /**
     * Maps a 2.4 GHz centre frequency to its channel by open ranges of ±2 MHz around each centre,
     * ±4 MHz for channel 14: 2437 lies between 2435 and 2439 and gives 6. Any other value,
     * including 5 GHz frequencies and the gaps between ranges, gives 0.
     */
    private int freq_to_channel(int freq){
        int ch = 0;
        if(freq > 2410 && freq < 2414){ch = 1;}
        if(freq > 2415 && freq < 2419){ch = 2;}
        if(freq > 2420 && freq < 2424){ch = 3;}
        if(freq > 2425 && freq < 2429){ch = 4;}
        if(freq > 2430 && freq < 2434){ch = 5;}
        if(freq > 2435 && freq < 2439){ch = 6;}
        if(freq > 2440 && freq < 2444){ch = 7;}
        if(freq > 2445 && freq < 2449){ch = 8;}
        if(freq > 2450 && freq < 2454){ch = 9;}
        if(freq > 2455 && freq < 2459){ch = 10;}
        if(freq > 2460 && freq < 2464){ch = 11;}
        if(freq > 2465 && freq < 2469){ch = 12;}
        if(freq > 2470 && freq < 2474){ch = 13;}
        if(freq > 2480 && freq < 2488){ch = 14;}
        return ch;
    }
    /**
     * Inverse of freq_to_channel for channels 1 to 14: 2412 MHz plus 5 MHz per channel up to 13,
     * and 2484 MHz for 14; any other channel gives 0.
     */
    private int channel_to_freq(int ch){
        int freq = 0;
        if(ch == 1){freq = 2412;}
        if(ch == 2){freq = 2417;}
        if(ch == 3){freq = 2422;}
        if(ch == 4){freq = 2427;}
        if(ch == 5){freq = 2432;}
        if(ch == 6){freq = 2437;}
        if(ch == 7){freq = 2442;}
        if(ch == 8){freq = 2447;}
        if(ch == 9){freq = 2452;}
        if(ch == 10){freq = 2457;}
        if(ch == 11){freq = 2462;}
        if(ch == 12){freq = 2467;}
        if(ch == 13){freq = 2472;}
        if(ch == 14){freq = 2484;}
        return freq;
    }
    /**
     * Appends SPLvalue to the time-graph ring after waiting for the drawing thread to leave it. At
     * speeds 0 and 1 every reading is stored; at speed 2 four readings are summed and their mean
     * stored, so -60, -62, -61, -65 store -62. Any other speed value stores nothing.
     */
    private void updatetimegraph(){
        while(updating_time_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_time_data = true;
        if(TimeGraphUpdateSpeed == 0 || TimeGraphUpdateSpeed == 1){
            TimeGraphData[TimeGraphHistory_ptr] = SPLvalue;
            TimeGraphHistory_ptr++;
            TimeGraphDataCount ++;
            // Wrapping at 200 makes the pointer name the oldest slot once the ring is full.
            if(TimeGraphHistory_ptr >= TimeGraphHistory_Length){
                TimeGraphHistory_ptr = 0;
            }
        }else{
            if(TimeGraphUpdateSpeed == 2){
                TimeGraphSPLsum += SPLvalue;
                TimeGraphSubCount++;
                if(TimeGraphSubCount >= TimeGraphSubCountMax){
                    TimeGraphSubCount = 0;
                    TimeGraphData[TimeGraphHistory_ptr] = TimeGraphSPLsum / TimeGraphSubCountMax;
                    TimeGraphSPLsum = 0;
                    TimeGraphHistory_ptr++;
                    TimeGraphDataCount ++;
                    if(TimeGraphHistory_ptr >= TimeGraphHistory_Length){
                        TimeGraphHistory_ptr = 0;
                    }
                }
            }
        }
        updating_time_data = false;
    }
    /**
     * Writes the current level of every PlotList row into the next history column, on every scan
     * at speeds 0 and 1 and on every second scan at speed 2, after waiting for the drawing thread.
     * Called from the receiver on the main thread.
     */
    private void updatemaingraph(){
        while(updating_main_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_main_data = true;
        if(MainGraphUpdateSpeed == 0 || MainGraphUpdateSpeed == 1){
            for(int i=0;i<PlotList_ItemCount;i++){
                MainGraphData[MainGraphHistory_ptr][i] = PlotList_Level[i];
            }
            MainGraphHistory_ptr++;
            MainGraphDataCount ++;
            if(MainGraphHistory_ptr >= MainGraphHistory_Length){
                MainGraphHistory_ptr = 0;
            }
        }else{
            MainGraphSubCount++;
            if(MainGraphSubCount >= MainGraphSubCountMax){
                for(int i=0;i<PlotList_ItemCount;i++){
                    MainGraphData[MainGraphHistory_ptr][i] = PlotList_Level[i];
                }
                MainGraphHistory_ptr++;
                MainGraphDataCount ++;
                MainGraphSubCount = 0;
                if(MainGraphHistory_ptr >= MainGraphHistory_Length){
                    MainGraphHistory_ptr = 0;
                }
            }
        }
        updating_main_data = false;
    }
    @Override
    public void onBackPressed(){
        // Finishes the activity; onPause then stops the drawing and worker threads and saves
        // settings.
        finish();
    }

    /**
     * Empties the time-graph ring and resets speed-2 averaging under the same handshake as
     * updatetimegraph; runs when the menu's Clear row is released.
     */
    private void clearGraph(){
        while(updating_time_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_time_data = true;
        TimeGraphHistory_ptr = 0;
        TimeGraphDataCount = 0;
        TimeGraphSubCount = 0;
        TimeGraphSubCountMax = 4;
        TimeGraphSPLsum = 0;
        for(int i=0;i<TimeGraphHistory_Length;i++){
            TimeGraphData[i] = 0;
        }
        updating_time_data = false;
    }
    /**
     * Handles a touch on the time-graph menu; ttype is 0 for down, 1 for move and 2 for release.
     * It acts only once the menu is over half slid in: left of the menu column it picks rows of
     * the open submenu, right of it it selects a menu row, and Clear acts only on release. A down
     * anywhere else closes the menu.
     */
    private void  action_options_touch2(float x, float y, int ttype){
        boolean touch_in_menu = false;
        if(OL2options_PC > 50){
            if(x <= OL2_Options_Left){
                if(SelectedOption2 == 0){//Time Graph update speed
                    if(x > OL2_Speed_Left && x < OL2_Speed_Left + OL2_Speed_Width){
                        if(y > OL2_Speed_Top && y < OL2_Speed_Top + (OL2_Speed_PixelsPerRow * 3)){
                            // Row from the distance below the submenu top: with 90 px rows, a
                            // touch 200 px down gives row 2, Fast.
                            int newso = (int)Math.floor((y - OL2_Speed_Top) / OL2_Speed_PixelsPerRow);
                            if(newso >= 0 && newso < 3){
                                if(newso != OL2_Speed_SelectedOption){
                                    OL2_Speed_SelectedOption = newso;
                                    // Slow maps to speed 2 (averaged), Normal to 1, and Fast to 0,
                                    // which shows only the newest 100 samples.
                                    if(OL2_Speed_SelectedOption == 0){//Slow
                                        TimeGraphUpdateSpeed = 2;
                                    }
                                    if(OL2_Speed_SelectedOption == 1){//Normal
                                        TimeGraphUpdateSpeed = 1;
                                    }
                                    if(OL2_Speed_SelectedOption == 2){//Fast
                                        TimeGraphUpdateSpeed = 0;
                                    }
                                }
                            }
                            touch_in_menu = true;
                        }
                    }
                }
                if(SelectedOption2 == 1){//Time Graph Auto Scale
                    if(x > OL2_AutoScale_Left && x < OL2_AutoScale_Left + OL2_AutoScale_Width){
                        if(y > OL2_AutoScale_Top && y < OL2_AutoScale_Top + (OL2_AutoScale_PixelsPerRow * 2)){
                            int newso = (int)Math.floor((y - OL2_AutoScale_Top) / OL2_AutoScale_PixelsPerRow);
                            if(newso >= 0 && newso < 2){
                                if(newso != OL2_AutoScale_SelectedOption){
                                    OL2_AutoScale_SelectedOption = newso;
                                }
                            }
                            // Applied on every touch in the submenu, so autoscale always follows
                            // the highlighted row.
                            if(OL2_AutoScale_SelectedOption == 0){//On
                                autoscale = true;
                            }
                            if(OL2_AutoScale_SelectedOption == 1){//Off
                                autoscale = false;
                            }
                            touch_in_menu = true;
                        }
                    }
                }
            }else{
                if(x > OL2_Options_Left){//click on one of the options
                    if(y < OL2_Options_Top){
                        // Rows count up from the menu bottom. With 90 px rows, 10 px above
                        // OL2_Options_Top gives 2 - 0 = 2 (Clear) and 200 px above gives 2 - 2 = 0
                        // (Speed); 300 px above gives -1, above the menu, which closes it on a
                        // down.
                        int newso = 2-(int)Math.floor((OL2_Options_Top - y) / OL2_Options_PixelsPerRow);

                        if(newso < 0 && ttype == 0){
                            OL2options_Open = false;
                        }
                        // A row outside 0 to 2 leaves no option selected, so dragging off the menu
                        // hides its submenu.
                        if(newso < 0 || newso >= 3){newso = -1;}
                        SelectedOption2 = newso;
                        touch_in_menu = true;
                        // Clearing on release rather than on down lets a finger pass over Clear
                        // without erasing the graph.
                        if(ttype == 2 && SelectedOption2 == 2){//CLEAR
                            clearGraph();
                        }
                    }
                }
            }
        }
        if(!touch_in_menu){
            if(ttype == 0){
                OL2options_Open = false;
            }
        }
    }
    /**
     * Empties the history columns of the current PlotList rows and resets the subsample counter
     * under the main-graph handshake; runs when Clear in the history-graph menu is released.
     */
    private void clearMainGraph(){
        while(updating_main_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_main_data = true;
        MainGraphHistory_ptr = 0;
        MainGraphDataCount = 0;
        MainGraphSubCount = 0;
        MainGraphSubCountMax = 2;
        MainGraphSPLsum = 0;
        for(int j=0;j<PlotList_ItemCount;j++){
            for(int i=0;i<MainGraphHistory_Length;i++){
                MainGraphData[i][j] = 0;
            }
        }
        updating_main_data = false;
    }
    /**
     * Same row logic as action_options_touch2 for the history-graph menu, setting
     * MainGraphUpdateSpeed and MainGraph_autoscale and clearing through clearMainGraph.
     */
    private void  action_options_touch3(float x, float y, int ttype){
        boolean touch_in_menu = false;
        if(OL3options_PC > 50){
            if(x <= OL3_Options_Left){
                if(OL3_SelectedOption == 0){//Main Graph update speed
                    if(x > OL3_Speed_Left && x < OL3_Speed_Left + OL3_Speed_Width){
                        if(y > OL3_Speed_Top && y < OL3_Speed_Top + (OL3_Speed_PixelsPerRow * 3)){
                            int newso = (int)Math.floor((y - OL3_Speed_Top) / OL3_Speed_PixelsPerRow);
                            if(newso >= 0 && newso < 3){
                                if(newso != OL3_Speed_SelectedOption){
                                    OL3_Speed_SelectedOption = newso;
                                    if(OL3_Speed_SelectedOption == 0){//Slow
                                        MainGraphUpdateSpeed = 2;
                                    }
                                    if(OL3_Speed_SelectedOption == 1){//Normal
                                        MainGraphUpdateSpeed = 1;
                                    }
                                    if(OL3_Speed_SelectedOption == 2){//Fast
                                        MainGraphUpdateSpeed = 0;
                                    }
                                }
                            }
                            touch_in_menu = true;
                        }
                    }
                }
                if(OL3_SelectedOption == 1){//Main Graph Auto Scale
                    if(x > OL3_AutoScale_Left && x < OL3_AutoScale_Left + OL3_AutoScale_Width){
                        if(y > OL3_AutoScale_Top && y < OL3_AutoScale_Top + (OL3_AutoScale_PixelsPerRow * 2)){
                            int newso = (int)Math.floor((y - OL3_AutoScale_Top) / OL3_AutoScale_PixelsPerRow);
                            if(newso >= 0 && newso < 2){
                                if(newso != OL3_AutoScale_SelectedOption){
                                    OL3_AutoScale_SelectedOption = newso;
                                }
                            }
                            if(OL3_AutoScale_SelectedOption == 0){//On
                                MainGraph_autoscale = true;
                            }
                            if(OL3_AutoScale_SelectedOption == 1){//Off
                                MainGraph_autoscale = false;
                            }
                            touch_in_menu = true;
                        }
                    }
                }
            }else{
                if(x > OL3_Options_Left){//click on one of the options
                    if(y < OL3_Options_Top){
                        int newso = 2-(int)Math.floor((OL3_Options_Top - y) / OL3_Options_PixelsPerRow);

                        if(newso < 0 && ttype == 0){
                            OL3options_Open = false;
                        }
                        if(newso < 0 || newso >= 3){newso = -1;}
                        OL3_SelectedOption = newso;
                        touch_in_menu = true;
                        if(ttype == 2 && OL3_SelectedOption == 2){
                            clearMainGraph();
                        }
                    }
                }
            }
        }
        if(!touch_in_menu){
            if(ttype == 0){
                OL3options_Open = false;
            }
        }
    }

    /**
     * Channel-graph menu with two rows, 0 autoscale and 1 labels, and no clear. A submenu choice
     * takes effect only when it changes the highlighted row.
     */
    private void  action_options_touch4(float x, float y, int ttype){
        boolean touch_in_menu = false;
        if(OL4options_PC > 50){
            if(x <= OL4_Options_Left){
                if(OL4_SelectedOption == 0){//Channel Graph Auto Scale
                    if(x > OL4_AutoScale_Left && x < OL4_AutoScale_Left + OL4_AutoScale_Width){
                        if(y > OL4_AutoScale_Top && y < OL4_AutoScale_Top + (OL4_AutoScale_PixelsPerRow * 2)){
                            int newso = (int)Math.floor((y - OL4_AutoScale_Top) / OL4_AutoScale_PixelsPerRow);
                            if(newso >= 0 && newso < 2){
                                if(newso != OL4_AutoScale_SelectedOption){
                                    OL4_AutoScale_SelectedOption = newso;
                                    if(OL4_AutoScale_SelectedOption == 0){//On
                                        ChannelGraph_autoscale = true;
                                    }
                                    if(OL4_AutoScale_SelectedOption == 1){//Off
                                        ChannelGraph_autoscale = false;
                                    }
                                }
                            }
                            touch_in_menu = true;
                        }
                    }
                }
                if(OL4_SelectedOption == 1){//Channel Graph Draw Labels
                    if(x > OL4_Labels_Left && x < OL4_Labels_Left + OL4_Labels_Width){
                        if(y > OL4_Labels_Top && y < OL4_Labels_Top + (OL4_Labels_PixelsPerRow * 2)){
                            int newso = (int)Math.floor((y - OL4_Labels_Top) / OL4_Labels_PixelsPerRow);
                            if(newso >= 0 && newso < 2){
                                if(newso != OL4_Labels_SelectedOption){
                                    OL4_Labels_SelectedOption = newso;
                                    if(OL4_Labels_SelectedOption == 0){//On
                                        ChannelGraph_drawlabels = true;
                                    }
                                    if(OL4_Labels_SelectedOption == 1){//Off
                                        ChannelGraph_drawlabels = false;
                                    }
                                }
                            }
                            touch_in_menu = true;
                        }
                    }
                }
            }else{
                if(x > OL4_Options_Left){//click on one of the options
                    if(y < OL4_Options_Top){
                        // With two rows the bottom row is 1: 10 px above OL4_Options_Top gives 1
                        // (Labels), and one row higher gives 0 (Autoscale).
                        int newso = 1-(int)Math.floor((OL4_Options_Top - y) / OL4_Options_PixelsPerRow);

                        if(newso < 0 && ttype == 0){
                            OL4options_Open = false;
                        }
                        if(newso < 0 || newso >= 2){newso = -1;}
                        OL4_SelectedOption = newso;
                        touch_in_menu = true;

                    }
                }
            }
        }
        if(!touch_in_menu){
            if(ttype == 0){
                OL4options_Open = false;
            }
        }
    }
    /**
     * Builds layout, paints and bitmaps off the main thread in that order, since paints take text
     * sizes and bitmaps take pixel sizes that init_graphics computes. Graphicsloaded is set last,
     * so the drawing thread uses none of them before they all exist.
     */
    private void load_thread(){
        loadThread = new Thread(new Runnable(){
            public void run(){
                init_graphics();
                loadingprogress++;
                init_paints();
                loadingprogress++;
                generateBitmaps();

                Graphicsloaded = true;
            }
        });
        loadThread.start();
    }

    /**
     * Shows the info dialog: a header row with a tappable line that, while GOOGLE is true, starts
     * an ACTION_VIEW intent on a store search URI, and a WebView loading the guide page bundled in
     * the assets. Called from onTouch on the main thread.
     */
    public void interlink(){
        AlertDialog.Builder db = new AlertDialog.Builder(this);
        LinearLayout ll = new LinearLayout(this);
        TextView tv = new TextView(this);
        TextView tv4 = new TextView(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll2 = new LinearLayout(this);
        ll2.setOrientation(LinearLayout.HORIZONTAL);

        tv.setText("Info");
        tv.setTextSize(20);
        tv.setPadding(4, 0, 4, 2);
        ll2.addView(tv);

        TextView tv_i_0 = new TextView (this); // link to more apps from the same publisher
        tv_i_0.setText("    Tap here for more apps from Examplesoft");
        tv_i_0.setTextColor(Color.rgb(2, 150, 250));
        tv_i_0.setTextSize(12);
        tv_i_0.setPadding(4, 0, 4, 8);
        ll2.addView(tv_i_0);

        tv_i_0.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (GOOGLE){
                    Intent intent = new Intent (android.content.Intent.ACTION_VIEW);
                    intent.setData(Uri.parse ("market://search?q=pub:examplesoft"));
                    startActivity(intent);
                }
            }
        });
        ll.addView(ll2);

        tv4.setText("A brief guide to this app follows:");
        tv4.setTextSize(12);
        tv4.setPadding( 4, 2, 4, 8);

        WebView wv = new WebView(this);
        ll.addView(tv4);
        ll.addView(wv);
        wv.loadUrl("file:///android_asset/index_wifi.html");
        db.setView(ll);
        db.create().show();
    }
	
	/**
	 * Computes every position and size from the display. The meter area is a 960 × 1600 reference
	 * frame scaled to fit and centred; the other regions are fractions of it or of the readout
	 * area inside it. It also fills the channel x positions and the channel-curve window, and runs
	 * once on the load thread before paints and bitmaps.
	 */
	private void init_graphics() {


	    // Meter stuff: fit the 960 x 1600 reference layout to the display
		if ((DISPLAY_Height / 1600.0f) < (DISPLAY_Width / 960.0f)) {
			Meter_Top = 0.0f;
			Meter_Height = DISPLAY_Height;

			Meter_Width = DISPLAY_Height / 1600.0f * 960.0f;
			Meter_Left = 0.5f * (DISPLAY_Width - Meter_Width);

		} else {

			Meter_Left = 0.0f;
			Meter_Width = DISPLAY_Width;

			Meter_Height = DISPLAY_Width / 960.0f * 1600.0f;
			Meter_Top = 0.5f * (DISPLAY_Height - Meter_Height);

		}

		// Digi_* is the readout area inside the meter frame; most screen blocks below are
		// fractions of it.
		Digi_Height = 0.76375f * Meter_Height;
		Digi_Top = Meter_Top + 0.104375f * Meter_Height;
		Digi_Width = 0.7291667f * Meter_Width;
		Digi_Left = Meter_Left + 0.13541667f * Meter_Width;

		Gauge_Height = 0.34f * Meter_Height;
		Gauge_Top = Meter_Top + 0.10375f * Meter_Height;
		Gauge_Width = 0.70625f * Meter_Width;
		Gauge_Left = Meter_Left + 0.146875f * Meter_Width;

		Needle_CenterX = Meter_Left + Meter_Width * 0.5f;
		Needle_CenterY = (int) (Meter_Top + 0.4425f * Meter_Height);

		// The needle's length is 60% of the gauge width, and its half-width is 12 px for every 600
		// px of gauge width.
		BigNeedle_Height = (int) (0.6f * Gauge_Width);
		BigNeedleHalfWidth = (int) (Gauge_Width / 600.0f * 12.0f);
		BigNeedle_Width = BigNeedleHalfWidth * 2.0f;
		// Chosen so that BigNeedle_Height + BigNeedle_YOffset equals Needle_CenterY - Gauge_Top:
		// the rotation pivot used when drawing lands on the needle centre once the bitmap is moved
		// to Gauge_Top.
		BigNeedle_YOffset = (int) (Needle_CenterY - Gauge_Top - BigNeedle_Height);
		matrixBigNeedle = new Matrix();

		SPLTextSize = Gauge_Height * 0.11f;
		SPLTextSize2 = Gauge_Height * 0.075f;

		SPLText_X = Gauge_Left + Gauge_Width * 0.5f;
		SPLText_Y = Gauge_Top + Gauge_Height * 0.67f;
		SPLText_Y2 = Gauge_Top + Gauge_Height * 0.76f;
		SPLText_Y3 = Gauge_Top + Gauge_Height * 0.86f;
		DurationText_X = Gauge_Left + Gauge_Width * 0.75f;
		DialTextSize = Gauge_Height * 0.085f;
		

		// Connection Condition stuff

		CC_SSIDX = Digi_Left + Digi_Width * 0.05f;
		CC_SSIDY = Digi_Top + Digi_Height * 0.451f;

		CC_AddressX = Digi_Left + Digi_Width * 0.05f;
		CC_AddressY = Digi_Top + Digi_Height * 0.487f;

		CC_LinkSpeedX = Digi_Left + Digi_Width * 0.05f;
		CC_LinkSpeedY = Digi_Top + Digi_Height * 0.523f;

		CC_IPAddressX = Digi_Left + Digi_Width * 0.05f;
		CC_IPAddressY = Digi_Top + Digi_Height * 0.559f;

		CC_FreqX = Digi_Left + Digi_Width * 0.05f;
		CC_FreqY = Digi_Top + Digi_Height * 0.595f;
		
		cc_LinkSpeedTextSize  = Gauge_Height * 0.062f;
		 DialTextLargeSize = Gauge_Height * 0.1f;

		 DIALText_X = Gauge_Left + Gauge_Width * 0.73f ;
		 DIALText_Y = Gauge_Top + Gauge_Height * 0.5f ;


		 
		// ////////////////////////////////////////////////
		// TIME TO SET THE GRAPH VIEW
		// ////////////////////////////////////////////////

		Dial_Top = (int) (Meter_Top + 0.11f * Meter_Height);
		Dial_Height = (int) (0.21125f * Meter_Height) ;
		Dial_Left = (int) (Meter_Left + 0.16666667f * Meter_Width);
		Dial_Width = (int) (0.666666667f * Meter_Width);
		
		// Radius from the needle centre to the dial's upper edge; dial marks and labels sit at
		// fractions of it.
		DIAL_Outer_Radius = (int) (Needle_CenterY- (Meter_Top + 0.11625f * Meter_Height));
		
		

		Meter_Block1_Top = (Dial_Top);
		Meter_Block1_Mid2 = (Dial_Top + Dial_Height * 0.020f);
		Meter_Block1_Mid1 = (Dial_Top + Dial_Height * 0.850f);
		
		Meter_Block1_Bottom = (Digi_Top + Digi_Height * 0.400f);
		Meter_Block1_Left = (Digi_Left + Digi_Width * 0.015f);
		Meter_Block1_Right = (Digi_Left + Digi_Width * 0.985f);

		Meter_Block2_Left = (Digi_Left + Digi_Width * 0.015f);
		Meter_Block2_Right = (Digi_Left + Digi_Width * 0.985f);
		Meter_Block2_Top = (Digi_Top + Digi_Height * 0.415f);
		Meter_Block2_Bottom = (Digi_Top + Digi_Height * 0.608f);

		Meter_Block3_Left = (Digi_Left + Digi_Width * 0.015f);
		Meter_Block3_Right = (Digi_Left + Digi_Width * 0.985f);
		Meter_Block3_Top = (Digi_Top + Digi_Height * 0.623f);
		Meter_Block3_Bottom = (Digi_Top + Digi_Height * 0.99f);



		// /////////////////////////////////////////////////////
		// Time Graph Stuff
		// /////////////////////////////////////////////////////
		TimeGraphTextSize = Digi_Height * 0.022f;
		// The graph leaves three text heights on the left for dB labels and three at the bottom
		// for the time label.
		TimeGraph_Left = Meter_Block3_Left  + 3.0f *  TimeGraphTextSize ;
		TimeGraph_Width =   Meter_Block3_Right - Meter_Block3_Left - 3.5f  * TimeGraphTextSize ;
		TimeGraph_Top =   Meter_Block3_Top + 1.0f * TimeGraphTextSize ;
		TimeGraph_Height= Meter_Block3_Bottom - Meter_Block3_Top - 3.0f * TimeGraphTextSize ;
		TimeGraph_Bottom = TimeGraph_Top + TimeGraph_Height ;
	

		Button_Clear_Width = (int) (0.16666667f * Meter_Width);
		Button_Clear_Height = (int) (0.0475f * Meter_Height);
		Button_Clear_Left = Meter_Block1_Right -Button_Clear_Width ;
		Button_Clear_Top = Meter_Block1_Bottom- Button_Clear_Height ;

		Button_TG_Settings_Width = (int) (0.15625f * Meter_Width);
		Button_TG_Settings_Height = (int) (0.06875f * Meter_Height);
		Button_TG_Settings_Left = Meter_Block3_Right- Button_TG_Settings_Width ;
		Button_TG_Settings_Top = Meter_Block3_Top ;

		
		// //////////////////////////////////////////////////////////////////
		// define the option buttons on the graph
		// ///////////////////////////////////////////////////////////////////
		
		 OL_Options_PixelsPerRow = (int) (Meter_Height * 90.0f / 1600.0f) ;
		 OL_Options_TextSze = OL_Options_PixelsPerRow * 0.5f ;		 
	
		 
		 // These are the on /off buttons on the graph page ..		 
		 OL2_Options_PixelsPerRow = (int) (Meter_Height * 90.0f / 1600.0f);		
		 OL2_Options_TextSze = OL2_Options_PixelsPerRow * 0.5f ;		
         OL2_Options_Width = OL2_Options_PixelsPerRow * 3.3f ; // 90 high 3.3 rows high (leave a bit off the width)
         OL2_Options_Left = Meter_Block3_Right - OL2_Options_Width - OL2_Options_PixelsPerRow *0.0f ;  
         OL2_Options_TextStartX = OL2_Options_TextSze * 1.4f ;         
                 
         // The three-row menu ends three rows below the settings button, so it hangs just under
         // it; the speed submenu lines up with the top row and the autoscale submenu with the
         // second.
         OL2_Options_Top = Button_TG_Settings_Top + Button_TG_Settings_Height + 3 * OL2_Options_PixelsPerRow  ;        
         
         OL2_Speed_Top = OL2_Options_Top -  3 * OL2_Options_PixelsPerRow  ;
         OL2_Speed_Width = OL2_Options_PixelsPerRow * 2.8f  ;
         OL2_Speed_PixelsPerRow = OL2_Options_PixelsPerRow ;         
         // Submenus sit left of the menu column with a gap of 0.15 rows; the touch handlers test
         // these same rectangles.
         OL2_Speed_Left  = OL2_Options_Left - OL2_Speed_Width - OL2_Options_PixelsPerRow *0.15f ;
         OL2_Speed_TextStartX = OL2_Speed_Left + OL2_Options_TextSze ;         

         OL2_AutoScale_Top = OL2_Options_Top -  2 * OL2_Options_PixelsPerRow ;
         OL2_AutoScale_Width = OL2_Options_PixelsPerRow * 1.8f  ;
         OL2_AutoScale_PixelsPerRow = OL2_Options_PixelsPerRow ;         
         OL2_AutoScale_Left  = OL2_Options_Left - OL2_AutoScale_Width - OL2_Options_PixelsPerRow *0.15f ;        
         OL2_AutoScale_TextStartX = OL2_AutoScale_Left + OL2_Options_TextSze ;         


		 // ///////////////////////////////////////////////////
		 // Now for the Channel Graph
		 // //////////////////////////////////////////////////

		Channel_Block1_Top = (Dial_Top);	
		Channel_Block1_Bottom = (Digi_Top + Digi_Height * 0.600f);
		Channel_Block1_Left = (Digi_Left + Digi_Width * 0.015f);
		Channel_Block1_Right = (Digi_Left + Digi_Width * 0.985f);

		Channel_Block2_Left = (Digi_Left + Digi_Width * 0.015f);
		Channel_Block2_Right = (Digi_Left + Digi_Width * 0.985f);
		Channel_Block2_Top = (Digi_Top + Digi_Height * 0.615f);
		Channel_Block2_Bottom = (Digi_Top + Digi_Height * 0.990f);
		
		Channel_Block2_Height = Channel_Block2_Bottom - Channel_Block2_Top ;
		
		
		// /////////////////////////////////////////////////////
		// Channel Graph Stuff
		// /////////////////////////////////////////////////////
		ChannelGraphTextSize = Digi_Height * 0.022f;
		ChannelGraph_Left = Channel_Block1_Left  + 3.0f *  ChannelGraphTextSize ;
		ChannelGraph_Width = Channel_Block1_Right - Channel_Block1_Left - 3.5f  * ChannelGraphTextSize ;
		ChannelGraph_Right = ChannelGraph_Left + ChannelGraph_Width  ;
		ChannelGraph_Top =   Channel_Block1_Top + 1.0f * ChannelGraphTextSize ;
		ChannelGraph_Height= Channel_Block1_Bottom - Channel_Block1_Top - 4.0f * ChannelGraphTextSize ;
		ChannelGraph_Bottom = ChannelGraph_Top + ChannelGraph_Height ;		
		ChannelGraph_Mid_X = ChannelGraph_Left + ChannelGraph_Width * 0.5f ;



		Button_CG_Settings_Width = (int) (0.15625f * Meter_Width);
		Button_CG_Settings_Height = (int) (0.06875f * Meter_Height);
		Button_CG_Settings_Left = Channel_Block1_Right- Button_CG_Settings_Width ;
		Button_CG_Settings_Top = Channel_Block1_Top ;
		
		// ChannelGraphMaxFreq and ChannelGraphMinFreq must differ.
		ChannelGraphPixels_per_MHz = ChannelGraph_Width  / (ChannelGraphMaxFreq - ChannelGraphMinFreq) ;
		float channel_freq ;

		// Centre and +/- 11 MHz edges of the 14 channels
		for (int i = 0; i < 14; i++) {
			channel_freq = channel_to_freq(i + 1);
			ChannelGraphChannel_X[i] = ChannelGraph_Left
					+ (channel_freq - ChannelGraphMinFreq)
					* ChannelGraphPixels_per_MHz;
			ChannelGraphChannel_Low_X[i] = ChannelGraph_Left
					+ (channel_freq - 11.f - ChannelGraphMinFreq)
					* ChannelGraphPixels_per_MHz;
			ChannelGraphChannel_High_X[i] = ChannelGraph_Left
					+ (channel_freq + 11.f - ChannelGraphMinFreq)
					* ChannelGraphPixels_per_MHz;

		}    
	
		
		// Calculate the window function (cubed Hann) over half the channel width
		halfWindowWidth = (int) Math.round(11.0f * ChannelGraphPixels_per_MHz) ;
		quarterWindowWidth  = halfWindowWidth * 0.5f ;
		
		// Caps the loop so window[] needs at most maxwindowhalfsize entries.
		if (halfWindowWidth > maxwindowhalfsize)
			halfWindowWidth = maxwindowhalfsize ;
		for (int i = 0; i < halfWindowWidth; i++)
		{
			// A Hann window over 2N - 1 points, cubed: window[0] is 0 and it climbs to nearly 1 at
			// N - 1. The channel curve subtracts 30 × window[j] dB at j pixels from the centre, so
			// it falls from the full level at the centre to about 30 dB lower 11 MHz out; cubing
			// keeps values near the centre small, so the top stays flat.
			float value = (float) (0.5 * (1.0 - Math.cos(2.0f * 3.1415927f * i / (((float) (halfWindowWidth + halfWindowWidth)) - 1.0f)))) ;
			window [i] =value * value *value ;
			
		}
		
		
		// /////////////////////////////////////////////////////
		// Define the OL4 buttons for the channel page 
		// ///////////////////////////////////////////////////////
				
	    OL4_Options_TextSze = OL_Options_PixelsPerRow * 0.5f ;

		 // These are the on /off buttons on the graph page ..		 
	    OL4_Options_PixelsPerRow = (int) (Meter_Height * 90.0f / 1600.0f);		
	    OL4_Options_TextSze = OL4_Options_PixelsPerRow * 0.5f ;		
	    OL4_Options_Width = OL4_Options_PixelsPerRow * 3.3f ; // 90 high 3.3 rows high (leave a bit off the width)
	    OL4_Options_Left = Meter_Block3_Right - OL4_Options_Width - OL4_Options_PixelsPerRow *0.0f ;  
	    OL4_Options_TextStartX = OL4_Options_TextSze * 1.4f ;         
	            
	    // Two rows ending two rows under the channel settings button; the autoscale submenu lines
	    // up with the top row and the labels submenu with the second.
	    OL4_Options_Top = Button_CG_Settings_Top + Button_CG_Settings_Height + 2 * OL4_Options_PixelsPerRow  ;        
	           
	    OL4_AutoScale_Top = OL4_Options_Top -  2 * OL4_Options_PixelsPerRow ;
	    OL4_AutoScale_Width = OL4_Options_PixelsPerRow * 1.8f  ;
	    OL4_AutoScale_PixelsPerRow = OL4_Options_PixelsPerRow ;         
	    OL4_AutoScale_Left  = OL4_Options_Left - OL4_AutoScale_Width - OL4_Options_PixelsPerRow *0.15f ;        
	    OL4_AutoScale_TextStartX = OL4_AutoScale_Left + OL4_Options_TextSze ;         

	    
	    OL4_Labels_Top = OL4_Options_Top -  1 * OL4_Options_PixelsPerRow ;
	    OL4_Labels_Width = OL4_Options_PixelsPerRow * 1.8f  ;
	    OL4_Labels_PixelsPerRow = OL4_Options_PixelsPerRow ;         
	    OL4_Labels_Left  = OL4_Options_Left - OL4_Labels_Width - OL4_Options_PixelsPerRow *0.15f ;        
	    OL4_Labels_TextStartX = OL4_Labels_Left + OL4_Options_TextSze ;
	    

		// ///////////////////////////////////////////////////
		// Now for the Graph
		// //////////////////////////////////////////////////

		Graph_Block1_Top = (Dial_Top);	
		Graph_Block1_Bottom = (Digi_Top + Digi_Height * 0.600f);
		Graph_Block1_Left = (Digi_Left + Digi_Width * 0.015f);
		Graph_Block1_Right = (Digi_Left + Digi_Width * 0.985f);

		Graph_Block2_Left = (Digi_Left + Digi_Width * 0.015f);
		Graph_Block2_Right = (Digi_Left + Digi_Width * 0.985f);
		Graph_Block2_Top = (Digi_Top + Digi_Height * 0.615f);
		Graph_Block2_Bottom = (Digi_Top + Digi_Height * 0.990f);
		
		
		
		
		// /////////////////////////////////////////////////////
		// Main Graph Stuff
		// /////////////////////////////////////////////////////
		MainGraphTextSize = (dpi/160) * 13;
		MainGraph_Left = Graph_Block1_Left  + 3.0f *  MainGraphTextSize ;
		MainGraph_Width = Graph_Block1_Right - Graph_Block1_Left - 3.5f  * MainGraphTextSize ;
		MainGraph_Top =   Graph_Block1_Top + 1.0f * MainGraphTextSize ;
		MainGraph_Height= Graph_Block1_Bottom - Graph_Block1_Top - 3.0f * MainGraphTextSize ;
		MainGraph_Bottom = MainGraph_Top + MainGraph_Height ;
	

		
		Button_MG_Settings_Width = (int) (0.15625f * Meter_Width);
		Button_MG_Settings_Height = (int) (0.06875f * Meter_Height);
		Button_MG_Settings_Left = Graph_Block1_Right- Button_MG_Settings_Width ;
		Button_MG_Settings_Top = Graph_Block1_Top ;

	
		// //////////////////////////////////////////////////////////////////
		// define the option buttons on the main graph
		// ///////////////////////////////////////////////////////////////////
		
		 OL3_Options_TextSze = OL_Options_PixelsPerRow * 0.5f ;		 
	
		 
		 // These are the on /off buttons on the graph page ..		 
		 OL3_Options_PixelsPerRow = (int) (Meter_Height * 90.0f / 1600.0f);		
		 OL3_Options_TextSze = OL3_Options_PixelsPerRow * 0.5f ;		
         OL3_Options_Width = OL3_Options_PixelsPerRow * 3.3f ; // 90 high 3.3 rows high (leave a bit off the width)
         OL3_Options_Left = Meter_Block3_Right - OL3_Options_Width - OL3_Options_PixelsPerRow *0.0f ;  
         OL3_Options_TextStartX = OL3_Options_TextSze * 1.4f ;         
                 
         OL3_Options_Top = Button_MG_Settings_Top + Button_MG_Settings_Height + 3 * OL3_Options_PixelsPerRow  ;        
         
         OL3_Speed_Top = OL3_Options_Top -  3 * OL3_Options_PixelsPerRow  ;
         OL3_Speed_Width = OL3_Options_PixelsPerRow * 2.8f  ;
         OL3_Speed_PixelsPerRow = OL3_Options_PixelsPerRow ;         
         OL3_Speed_Left  = OL3_Options_Left - OL3_Speed_Width - OL3_Options_PixelsPerRow *0.15f ;
         OL3_Speed_TextStartX = OL3_Speed_Left + OL3_Options_TextSze ;         

         OL3_AutoScale_Top = OL3_Options_Top -  2 * OL3_Options_PixelsPerRow ;
         OL3_AutoScale_Width = OL3_Options_PixelsPerRow * 1.8f  ;
         OL3_AutoScale_PixelsPerRow = OL3_Options_PixelsPerRow ;         
         OL3_AutoScale_Left  = OL3_Options_Left - OL3_AutoScale_Width - OL3_Options_PixelsPerRow *0.15f ;        
         OL3_AutoScale_TextStartX = OL3_AutoScale_Left + OL3_Options_TextSze ;
        		 

		
		// List Stuff

		List_Block1_Top = (Dial_Top);
		List_Block1_Bottom = (Digi_Top + Digi_Height * 0.99f);
		List_Block1_Left = (Digi_Left + Digi_Width * 0.015f);
		List_Block1_Right = (Digi_Left + Digi_Width * 0.985f);

		List_Block1_Height = List_Block1_Bottom - List_Block1_Top ;
		// Each list entry is 16% of the readout height, split into sublines of 23% of that for
		// name, address, frequency and encryption.
		List_LineHeight = Digi_Height * 0.16f;
		List_SubLineHeight = List_LineHeight * 0.23f;
		List_TextSize = List_SubLineHeight * 0.8f;
		List_TextSize2 = List_SubLineHeight * 0.65f;

		List_Offset = 0.0f;
		List_DX_Text = List_LineHeight * 0.1f;
		List_DY_Text = List_SubLineHeight * 1.1f;
		List_DY2_Text = List_SubLineHeight * 2.1f;
		List_DY3_Text = List_SubLineHeight * 3.05f;
		List_DY4_Text = List_SubLineHeight * 4.0f;

		List_DY5_Text = List_SubLineHeight * 3.6f;
		List_Bars_Bottom = List_SubLineHeight * 2.5f;
		List_Bars_Height = List_SubLineHeight * 2.0f;

		List_DX1 = List_LineHeight * 0.05f;
		List_DX3 = (List_Block1_Right - List_Block1_Left)
				- List_LineHeight * 0.05f;
		List_DX2 = List_DX3 - List_LineHeight * 1.0f;
		List_DX2_Text = List_DX2 + (List_DX3 - List_DX2) * 0.5f;

		List_DY1 = List_LineHeight * 0.05f;
		List_DY2 = List_LineHeight * 1;

		// Nine bars, matching the nine levels asked of calculateSignalLevel in draw_list_line.
		List_no_bars = 9;

		// Nine bars and eight gaps of one bar width each take 17 widths in the level box, and
		// dividing by 19 leaves room around them: a 190 px box less a 20 px subline gives 170 / 19
		// = 8 px per bar.
		List_Bar_delta = (int) java.lang.Math.floor((int) (List_DX3 - List_DX2
				- List_SubLineHeight)   / ((2 * List_no_bars) + 1));


		// Set up button values for different screens

		Button_Info_Width = (int) (0.110416666f * Meter_Width);
		Button_Info_Height = (int) (0.0625f * Meter_Height);
		Button_Info_Left = (int) (Meter_Left + 0.78750f * Meter_Width);
		Button_Info_Top = (int) (Meter_Top + 0.0375f * Meter_Height);

		Button_Pause_Width = (int) (0.110416666f * Meter_Width);
		Button_Pause_Height = (int) (0.0625f * Meter_Height);
		Button_Pause_Left = (int) (Meter_Left + 0.6770833f * Meter_Width);
		Button_Pause_Top = (int) (Meter_Top + 0.0375f * Meter_Height);

		Button_Meter_Width = (int) (0.197916667f * Meter_Width);
		Button_Meter_Height = (int) (0.0812500f * Meter_Height);

		Button_Meter_Left = (int) (Meter_Left + 0.104166664f * Meter_Width);
		Button_Meter_Top = (int) (Meter_Top + 0.875f * Meter_Height);

		Button_Channel_Width = (int) (0.197916667f * Meter_Width);
		Button_Channel_Height = (int) (0.0812500f * Meter_Height);

		
		Button_Channel_Left = (int) (Meter_Left + 0.302083340f * Meter_Width);
		Button_Channel_Top = (int) (Meter_Top + 0.875f * Meter_Height);


		Button_Graph_Width = (int) (0.197916667f * Meter_Width);
		Button_Graph_Height = (int) (0.0812500f * Meter_Height);
		Button_Graph_Left = (int) (Meter_Left + 0.5f * Meter_Width);
		Button_Graph_Top = (int) (Meter_Top + 0.875f * Meter_Height);

		Button_List_Width = (int) (0.197916667f * Meter_Width);
		Button_List_Height = (int) (0.0812500f * Meter_Height);
		Button_List_Left = (int) (Meter_Left + 0.6979167f * Meter_Width);
		Button_List_Top = (int) (Meter_Top + 0.875f * Meter_Height);
		
		
		// Plot list (physical connection list) for the chart page

		PlotList_LineHeight = Digi_Height * 0.05f;
		PlotList_TextSize = PlotList_LineHeight * 0.6f;
		PlotList_TextSize2 = PlotList_LineHeight * 0.4f;
		PlotList_TextSizeTick = PlotList_LineHeight * 0.7f;

		PlotList_Offset = 0.0f;
		
		PlotList_DX1 = PlotList_LineHeight * 0.1f;
		PlotList_DX2 = (Graph_Block1_Right - Graph_Block1_Left)- PlotList_LineHeight * 0.1f;
		PlotList_DX3 = (Graph_Block1_Right - Graph_Block1_Left)- PlotList_LineHeight * 1.05f;
		
		PlotList_DY1 = PlotList_LineHeight * 0.1f;
		PlotList_DY2 = PlotList_LineHeight * 1.0f;
		
		PlotList_DX_Text = PlotList_LineHeight * 0.3f; 		
		PlotList_DY_Text = PlotList_LineHeight * 0.75f;
		PlotList_DY_Text_Tick = PlotList_LineHeight * 0.8f;

		Plot_List_DX_TickB1 = (Graph_Block1_Right - Graph_Block1_Left)- PlotList_LineHeight * 0.8f;
		Plot_List_DX_TickB2 = (Graph_Block1_Right - Graph_Block1_Left)- PlotList_LineHeight * 0.3f;
		Plot_List_DX_TickB3 = (Graph_Block1_Right - Graph_Block1_Left)- PlotList_LineHeight * 0.55f;
		
		Plot_List_DY_TickB1 = PlotList_LineHeight * 0.3f;
		Plot_List_DY_TickB2 = PlotList_LineHeight * 0.8f;

		// Left edge of the tick-box column: onTouch treats taps at or right of it as visibility
		// toggles.
		Plot_List_Tick_startX = Graph_Block2_Right - PlotList_LineHeight * 1.2f ;

	} // End of init_graphics 


	/**
	 * Decodes each drawable and scales it to the size init_graphics set for it, raising
	 * loadingprogress after each so the spinner advances; the background counts as three steps.
	 */
	private void generateBitmaps(){
		//Generate and load bitmaps to be displayed in the layout.
		bm_background = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.background),
				(int) Meter_Width, (int) Meter_Height, true
		);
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
    
     
    
    /**
     * Creates every Paint from sizes set by init_graphics, so it must run after it. Dial mark
     * strokes scale with density: 3 × 480 / 160 = 9 px for major marks at 480 dpi. p_OL2_Text,
     * p_PlotList_Text, p_MainGraphLine, p_ChannelGraphLine, p_ChannelGraphWifiText and p_fadeLine
     * are recoloured or faded while drawing, so their settings here are only starting values.
     */
    private void init_paints()
    {

 p_SPLText = new Paint();
        p_SPLText.setColor(Color.rgb(97, 175, 186));
        p_SPLText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText.setTextSize(SPLTextSize);
        
        p_SPLText_hl = new Paint();
        p_SPLText_hl.setColor(Color.rgb(68,210,231));
        p_SPLText_hl.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText_hl.setTextSize(SPLTextSize);
        
         p_SPLText2 = new Paint();
        p_SPLText2.setColor(Color.rgb(110, 200, 155));
        p_SPLText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText2.setTextSize(SPLTextSize2);
        
        p_SPLText3 = new Paint();
        p_SPLText3.setColor(Color.rgb(100, 160, 180));
        p_SPLText3.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText3.setTextSize(SPLTextSize2);
        
        p_SPLText4 = new Paint();
        p_SPLText4.setColor(Color.rgb(140, 170, 140));
        p_SPLText4.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText4.setTextSize(SPLTextSize2);
        
        p_DialBackground = new Paint();
        p_DialBackground.setColor(Color.rgb(210, 210, 210));
        p_DialBackground.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_MeterBackground = new Paint();
        p_MeterBackground.setColor(Color.rgb(40, 40, 40));
        p_MeterBackground.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_ChannelBackground = new Paint();
        p_ChannelBackground.setColor(Color.rgb(40, 40, 40));
        p_ChannelBackground.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_GraphBackground = new Paint();
        p_GraphBackground.setColor(Color.rgb(40, 40, 40));
        p_GraphBackground.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_ListBackground = new Paint();
        p_ListBackground.setColor(Color.rgb(40, 40, 40));
        p_ListBackground.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_DialBorder = new Paint();
        p_DialBorder.setColor(Color.argb(200, 150, 150, 155));
        p_DialBorder.setStrokeWidth(1);
        p_DialBorder.setStyle(Paint.Style.STROKE);
        
        p_DialBorder2 = new Paint();
        p_DialBorder2.setColor(Color.argb(50, 150, 150, 155));
        p_DialBorder2.setStrokeWidth(3);
        p_DialBorder2.setStyle(Paint.Style.STROKE);
        
        //Dial marks
        p_DialMajorMarker = new Paint();
        p_DialMajorMarker.setColor(Color.argb(255, 50, 50, 50));
        p_DialMajorMarker.setStrokeWidth((int) Math.ceil(3.0f*dpi/160.0f));

        p_DialMinorMarker = new Paint();
        p_DialMinorMarker.setColor(Color.argb(255, 0, 0, 0));
        p_DialMinorMarker.setStrokeWidth((int) Math.ceil(2.0f*dpi/160.0f));
        
        //CC SSID
        p_cc_SSID = new Paint();
        p_cc_SSID.setColor(Color.rgb(250, 125, 125));
        p_cc_SSID.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_SSID.setTextSize(cc_LinkSpeedTextSize);
        
        //CC Address
        p_cc_Address = new Paint();
        p_cc_Address.setColor(Color.rgb(150, 150, 150));
        p_cc_Address.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_Address.setTextSize(cc_LinkSpeedTextSize);
        
         //CC Link Speed
        p_cc_LinkSpeed = new Paint();
        p_cc_LinkSpeed.setColor(Color.rgb(150, 150, 150));
        p_cc_LinkSpeed.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_LinkSpeed.setTextSize(cc_LinkSpeedTextSize);
        
        //CC LS2
        p_cc_LinkSpeed2 = new Paint();
        p_cc_LinkSpeed2.setColor(Color.rgb(250, 225, 105));
        p_cc_LinkSpeed2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_LinkSpeed2.setTextSize(cc_LinkSpeedTextSize);
        
        //CC IP
        p_cc_IPAddress = new Paint();
        p_cc_IPAddress.setColor(Color.rgb(150, 150, 150));
        p_cc_IPAddress.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_IPAddress.setTextSize(cc_LinkSpeedTextSize);
        
        //CC IP2
        p_cc_IPAddress2 = new Paint();
        p_cc_IPAddress2.setColor(Color.rgb(200, 200, 200));
        p_cc_IPAddress2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_IPAddress2.setTextSize(cc_LinkSpeedTextSize);
        
        //CC MacAddrs
        p_cc_MAC = new Paint();
        p_cc_MAC.setColor(Color.rgb(150, 150, 150));
        p_cc_MAC.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_MAC.setTextSize(cc_LinkSpeedTextSize);
        
         //CC Freq
        p_cc_freq = new Paint();
        p_cc_freq.setColor(Color.rgb(150, 180, 150));
        p_cc_freq.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_freq.setTextSize(cc_LinkSpeedTextSize);
        
         //CC Freq2
        p_cc_freq2 = new Paint();
        p_cc_freq2.setColor(Color.rgb(120,200,120));
        p_cc_freq2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_freq2.setTextSize(cc_LinkSpeedTextSize);
        
         //CC Channel
        p_cc_channel = new Paint();
        p_cc_channel.setColor(Color.rgb(150, 150, 150));
        p_cc_channel.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_channel.setTextSize(cc_LinkSpeedTextSize);
        
        //CC channel2
        p_cc_channel2 = new Paint();
        p_cc_channel2.setColor(Color.rgb(250, 225, 125));
        p_cc_channel2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_cc_channel2.setTextSize(cc_LinkSpeedTextSize);
        
        p_DialText = new Paint();
        p_DialText.setColor(Color.argb(255, 0, 20, 0));
        p_DialText.setTextSize((int)DialTextSize);
        
        p_DialSmallText = new Paint();
        p_DialSmallText.setColor(Color.argb(255, 0, 20, 0));
        p_DialSmallText.setTextSize((int)DialTextSize*0.9f);
        p_DialSmallText.setTextScaleX(0.8f);
        

        // A ColorMatrix rotation of 90 degrees about channel axis 1 (green) shifts the hues of the
        // needle image for the min and max markers, and alpha 100 makes them faint beside the live
        // needle.
        ColorMatrix xcm5 = new ColorMatrix();
        xcm5.reset();
        xcm5.setRotate(1, 90);
        ColorMatrixColorFilter xcf5 = new ColorMatrixColorFilter(xcm5);
        
        p_maxneedle = new Paint();
        p_maxneedle.setColorFilter( xcf5 );
        p_maxneedle.setAlpha( 100 );

        p_DialTextLarge = new Paint();
        p_DialTextLarge.setColor(Color.argb(255, 0, 20, 0));
        p_DialTextLarge.setTextSize((int)DialTextLargeSize);

        p_OctavesFill = new Paint();
        p_OctavesFill.setColor(Color.argb(255, 0, 0, 0));
        p_OctavesFill.setStrokeWidth(1);
        p_OctavesFill.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_GraphBorder = new Paint();
        p_GraphBorder.setColor(Color.rgb(140, 140, 140));
        p_GraphBorder.setStrokeWidth(1);
        p_GraphBorder.setStyle(Paint.Style.STROKE);
        
        p_GraphBorder2 = new Paint();
        p_GraphBorder2.setColor(Color.argb(120, 120, 140,120));
        p_GraphBorder2.setStrokeWidth(3);
        p_GraphBorder2.setStyle(Paint.Style.STROKE);

        p_TimeGraphText = new Paint();
        p_TimeGraphText.setColor(Color.rgb(120, 145, 175)); 
        p_TimeGraphText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_TimeGraphText.setTextSize(TimeGraphTextSize);
        
        p_TimeGraphText2 = new Paint();
        p_TimeGraphText2.setColor(Color.rgb(120, 145, 175));
        p_TimeGraphText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_TimeGraphText2.setTextSize(TimeGraphTextSize*0.8f);
        
        p_TimeGraphTitleText = new Paint();
        p_TimeGraphTitleText.setColor(Color.rgb(68,210,231));
        p_TimeGraphTitleText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_TimeGraphTitleText.setTextSize(TimeGraphTextSize);
        
        p_TimeGraphTitleText2 = new Paint();
        p_TimeGraphTitleText2.setColor(Color.rgb(68,210,231));
        p_TimeGraphTitleText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_TimeGraphTitleText2.setTextSize(TimeGraphTextSize*1.5f);

        p_OctaveAxisLine = new Paint();
        p_OctaveAxisLine.setColor(Color.argb(120, 120, 140, 200));
        p_OctaveAxisLine.setStrokeWidth(1);
        p_OctaveAxisLine.setStyle(Paint.Style.STROKE);
        
        p_OctaveAxisLine2 = new Paint();
        p_OctaveAxisLine2.setColor(Color.argb(60, 120, 140, 200));
        p_OctaveAxisLine2.setStrokeWidth(1);
        p_OctaveAxisLine2.setStyle(Paint.Style.STROKE);

        p_GraphBorderAxisLine = new Paint();
        p_GraphBorderAxisLine.setColor(Color.rgb(120, 140, 200));
        p_GraphBorderAxisLine.setStrokeWidth(1);
        p_GraphBorderAxisLine.setStyle(Paint.Style.STROKE);
        
        p_TimeGraphLine = new Paint();
        p_TimeGraphLine.setColor(Color.rgb(255, 255, 255));
        p_TimeGraphLine.setStyle(Paint.Style.STROKE);
        p_TimeGraphLine.setStrokeWidth(2);
        
          p_fadeLine = new Paint();
        p_fadeLine.setColor(Color.rgb(40, 40, 40));
        p_fadeLine.setStrokeWidth(1);
        p_fadeLine.setStyle(Paint.Style.STROKE);
        
        p_MainGraphText = new Paint();
        p_MainGraphText.setColor(Color.rgb(120, 145, 175)); 
        p_MainGraphText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_MainGraphText.setTextSize(MainGraphTextSize);
        
        p_MainGraphText2 = new Paint();
        p_MainGraphText2.setColor(Color.rgb(120, 145, 175));
        p_MainGraphText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_MainGraphText2.setTextSize(MainGraphTextSize*0.8f);
        
         p_MainGraphTitleText = new Paint();
        p_MainGraphTitleText.setColor(Color.rgb(68,210,231));
        p_MainGraphTitleText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_MainGraphTitleText.setTextSize(MainGraphTextSize);
        
         p_MainGraphTitleText2 = new Paint();
        p_MainGraphTitleText2.setColor(Color.rgb(68,210,231));
        p_MainGraphTitleText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_MainGraphTitleText2.setTextSize(MainGraphTextSize*1.5f);
        
        p_MainGraphLine = new Paint();
        p_MainGraphLine.setColor(Color.rgb(255, 255, 255));
        p_MainGraphLine.setStyle(Paint.Style.STROKE);
        p_MainGraphLine.setStrokeWidth(2);
        
        p_ChannelGraphText = new Paint();
        p_ChannelGraphText.setColor(Color.rgb(120, 145, 175)); 
        p_ChannelGraphText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphText.setTextSize(ChannelGraphTextSize);
        
        p_ChannelGraphText_y = new Paint();
        p_ChannelGraphText_y.setColor(Color.rgb(180, 180, 120)); 
        p_ChannelGraphText_y.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphText_y.setTextSize(ChannelGraphTextSize);
        
        p_ChannelGraphText2 = new Paint();
        p_ChannelGraphText2.setColor(Color.rgb(120, 145, 175));
        p_ChannelGraphText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphText2.setTextSize(ChannelGraphTextSize*0.8f);
        
         p_ChannelGraphTitleText = new Paint();
        p_ChannelGraphTitleText.setColor(Color.rgb(68,210,231));
        p_ChannelGraphTitleText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphTitleText.setTextSize(ChannelGraphTextSize);
        
         p_ChannelGraphTitleText2 = new Paint();
        p_ChannelGraphTitleText2.setColor(Color.rgb(68,210,231));
        p_ChannelGraphTitleText2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphTitleText2.setTextSize(ChannelGraphTextSize*1.5f);
        
        p_ChannelGraphTitleText3 = new Paint();
        p_ChannelGraphTitleText3.setColor(Color.rgb(226,226,39));
        p_ChannelGraphTitleText3.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphTitleText3.setTextSize(ChannelGraphTextSize);
        
        
        p_ChannelGraphLine = new Paint();
        p_ChannelGraphLine.setColor(Color.rgb(255, 255, 255));
        p_ChannelGraphLine.setStyle(Paint.Style.STROKE);
        p_ChannelGraphLine.setStrokeWidth(2);
        
        p_ChannelGraphWifiText = new Paint();
        p_ChannelGraphWifiText.setColor(Color.rgb(255, 255, 255));
        p_ChannelGraphWifiText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_ChannelGraphWifiText.setTextSize(ChannelGraphTextSize);
        
          // Hue rotation about axis 0 for p_Info_hl; the same matrix object is reset and reused
          // below for p_Info_hl2 and p_Info_dis.
          ColorMatrix cm = new ColorMatrix();
		  cm.reset();
		  cm.setRotate( 0, 90 );
		  ColorMatrixColorFilter cf = new ColorMatrixColorFilter( cm );
		  p_Info_hl = new Paint();
		  p_Info_hl.setColorFilter( cf );
		  p_Info_hl.setAlpha( 100 );

        p_OL2_Text = new Paint();
        p_OL2_Text.setColor(Color.argb(255, 222, 222, 222));
        p_OL2_Text.setTextSize(OL_Options_TextSze);
        p_OL2_Text.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_OL2_Text_hl = new Paint();
        p_OL2_Text_hl.setColor(Color.argb(255, 78, 226, 239));
        p_OL2_Text_hl.setTextSize(OL_Options_TextSze);
        p_OL2_Text_hl.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_OL2_Background = new Paint();
        p_OL2_Background.setColor(Color.argb(235, 105, 185, 192));
        p_OL2_Background.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_OL2_Text_Arrow = new Paint();
        p_OL2_Text_Arrow.setColor(Color.argb(255, 222, 222, 222)); 
        p_OL2_Text_Arrow.setTextSize(OL_Options_TextSze*0.75f);
        p_OL2_Text_Arrow.setStyle(Paint.Style.STROKE);
        
        p_OL2_Text_Arrow_hl = new Paint();
        p_OL2_Text_Arrow_hl.setColor(Color.argb(255, 78, 226, 239)); 
        p_OL2_Text_Arrow_hl.setTextSize(OL_Options_TextSze*0.75f);
        p_OL2_Text_Arrow_hl.setStyle(Paint.Style.STROKE);
        

		
         p_OL2Line = new Paint();
        p_OL2Line.setColor(Color.argb(200, 50, 110, 120));
        p_OL2Line.setStrokeWidth(1);
        p_OL2Line.setStyle(Paint.Style.STROKE);
      
       p_PlotList_Text = new Paint();
        p_PlotList_Text.setColor(Color.argb(255, 78, 226, 239)); 
        p_PlotList_Text.setTextSize(PlotList_TextSize);
        p_PlotList_Text.setStyle(Paint.Style.FILL_AND_STROKE);
        
       p_PlotList_Text2 = new Paint();
        p_PlotList_Text2.setColor(Color.rgb(78, 170, 93)); 
        p_PlotList_Text2.setTextSize(PlotList_TextSize);
        p_PlotList_Text2.setStyle(Paint.Style.FILL_AND_STROKE);
        
       p_PlotList_Text2Small = new Paint();
        p_PlotList_Text2Small.setColor(Color.rgb(78, 170, 93)); 
        p_PlotList_Text2Small.setTextSize(PlotList_TextSize2);
        p_PlotList_Text2Small.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_PlotList_Text_dis = new Paint();
        p_PlotList_Text_dis.setColor(Color.rgb(120, 120, 120)); 
        p_PlotList_Text_dis.setTextSize(PlotList_TextSize);
        p_PlotList_Text_dis.setStyle(Paint.Style.FILL_AND_STROKE);
        
       p_PlotList_Text2_dis = new Paint();
        p_PlotList_Text2_dis.setColor(Color.rgb(120, 120, 120)); 
        p_PlotList_Text2_dis.setTextSize(PlotList_TextSize);
        p_PlotList_Text2_dis.setStyle(Paint.Style.FILL_AND_STROKE);
        
       p_PlotList_Text2Small_dis = new Paint();
        p_PlotList_Text2Small_dis.setColor(Color.rgb(120, 120, 120)); 
        p_PlotList_Text2Small_dis.setTextSize(PlotList_TextSize2);
        p_PlotList_Text2Small_dis.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_PlotList_Text_Channel = new Paint();
        p_PlotList_Text_Channel.setColor(Color.rgb(226,226,39)); 
        p_PlotList_Text_Channel.setTextSize(PlotList_TextSize);
        p_PlotList_Text_Channel.setStyle(Paint.Style.FILL_AND_STROKE);

        p_PlotList_Text_Channel_dis = new Paint();
        p_PlotList_Text_Channel_dis.setColor(Color.argb(50, 226, 226, 39)); 
        p_PlotList_Text_Channel_dis.setTextSize(PlotList_TextSize);
        p_PlotList_Text_Channel_dis.setStyle(Paint.Style.FILL_AND_STROKE);

         p_PlotList_Text_ChannelSmall = new Paint();
        p_PlotList_Text_ChannelSmall.setColor(Color.rgb(226,226,39)); 
        p_PlotList_Text_ChannelSmall.setTextSize(PlotList_TextSize2);
        p_PlotList_Text_ChannelSmall.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_PlotList_tickbox = new Paint();
        p_PlotList_tickbox.setColor(Color.rgb(150,150,150)); 
        p_PlotList_tickbox.setStrokeWidth(2);
        p_PlotList_tickbox.setStyle(Paint.Style.STROKE);
        
        p_PlotList_tickbox_dis = new Paint();
        p_PlotList_tickbox_dis.setColor(Color.rgb(120,120,120)); 
        p_PlotList_tickbox_dis.setStrokeWidth(2);
        p_PlotList_tickbox_dis.setStyle(Paint.Style.STROKE);
        
        p_PlotList_Text_Tick = new Paint();
        p_PlotList_Text_Tick.setColor(Color.rgb(240,240,240)); 
        p_PlotList_Text_Tick.setTextSize(PlotList_TextSizeTick);
        p_PlotList_Text_Tick.setStyle(Paint.Style.STROKE);
        

        p_PlotList_bg = new Paint();
        p_PlotList_bg.setColor(Color.rgb(70, 70, 70));
        p_PlotList_bg.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_PlotList_bg2 = new Paint();
        p_PlotList_bg2.setColor(Color.rgb(90,90,90));
        p_PlotList_bg2.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_PlotList_bg3 = new Paint();
        p_PlotList_bg3.setColor(Color.rgb(80, 80, 80));
        p_PlotList_bg3.setStyle(Paint.Style.FILL_AND_STROKE);
        
      
        
         p_List_Text = new Paint();
        p_List_Text.setColor(Color.rgb(250,125,125));
        p_List_Text.setTextSize(List_TextSize);
        p_List_Text.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_List_Text2 = new Paint();
        p_List_Text2.setColor(Color.argb(255, 160, 160, 160)); 
        p_List_Text2.setTextSize(List_TextSize);
        p_List_Text2.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text3 = new Paint();
        p_List_Text3.setColor(Color.rgb(78,170,93)); 
        p_List_Text3.setTextSize(List_TextSize);
        p_List_Text3.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_List_Text3b = new Paint();
        p_List_Text3b.setColor(Color.rgb(120,200,120)); 
        p_List_Text3b.setStyle(Paint.Style.FILL_AND_STROKE);
        p_List_Text3b.setTextSize(List_TextSize2);
        
        p_List_Text4 = new Paint();
        p_List_Text4.setColor(Color.rgb(226,226,39)); 
        p_List_Text4.setTextSize(List_TextSize);
        p_List_Text4.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_List_Text4b = new Paint();
        p_List_Text4b.setColor(Color.rgb(180,180,120)); 
        p_List_Text4b.setTextSize(List_TextSize);
        p_List_Text4b.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text5 = new Paint();
        p_List_Text5.setColor(Color.rgb(78,170,93));
        p_List_Text5.setTextSize(List_TextSize);
        p_List_Text5.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text5Small = new Paint();
        p_List_Text5Small.setColor(Color.rgb(78,170,93));
        p_List_Text5Small.setTextSize(List_TextSize2);
        p_List_Text5Small.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text5_b = new Paint();
        p_List_Text5_b.setColor(Color.rgb(190,165,55));
        p_List_Text5_b.setTextSize(List_TextSize);
        p_List_Text5_b.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text5Small_b = new Paint();
        p_List_Text5Small_b.setColor(Color.rgb(190,165,55));
        p_List_Text5Small_b.setTextSize(List_TextSize2);
        p_List_Text5Small_b.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_List_Text5_c = new Paint();
        p_List_Text5_c.setColor(Color.rgb(180,180,180));
        p_List_Text5_c.setTextSize(List_TextSize);
        p_List_Text5_c.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_List_Text5Small_c = new Paint();
        p_List_Text5Small_c.setColor(Color.rgb(180,180,180));
        p_List_Text5Small_c.setTextSize(List_TextSize2);
        p_List_Text5Small_c.setStyle(Paint.Style.FILL_AND_STROKE);
        
          p_list_bars = new Paint();
        p_list_bars.setColor(Color.rgb(110, 110, 110)); 
        p_list_bars.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_list_bars_c1 = new Paint();
        p_list_bars_c1.setColor(Color.rgb(170, 170, 170)); 
        p_list_bars_c1.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_list_bars_c2 = new Paint();
        p_list_bars_c2.setColor(Color.rgb(210, 175, 50));
        p_list_bars_c2.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_list_bars_c3 = new Paint();
        p_list_bars_c3.setColor(Color.rgb(100, 220, 100)); 
        p_list_bars_c3.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_DialColourMarkerGreen = new Paint();
        p_DialColourMarkerGreen.setColor(Color.rgb(70,160,70));
        p_DialColourMarkerGreen.setStyle(Paint.Style.FILL_AND_STROKE);
        p_DialColourMarkerGreen.setStrokeWidth(  (int) Math.ceil( 2.0f * dpi / 240.0f )  );
        
        p_DialColourMarkerGreen2 = new Paint();
        p_DialColourMarkerGreen2.setColor(Color.rgb(100,200,100));
        p_DialColourMarkerGreen2.setStyle(Paint.Style.FILL_AND_STROKE);
        p_DialColourMarkerGreen2.setStrokeWidth(  (int) Math.ceil( 2.0f * dpi / 240.0f )  );
        
        p_DialColourMarkerOrange = new Paint();
        p_DialColourMarkerOrange.setColor(Color.rgb(210, 175, 50));
        p_DialColourMarkerOrange.setStyle(Paint.Style.FILL_AND_STROKE);
        p_DialColourMarkerOrange.setStrokeWidth(  (int) Math.ceil( 2.0f * dpi / 240.0f )  );
        
        p_DialColourMarkerGrey = new Paint();
        p_DialColourMarkerGrey.setColor(Color.rgb(170,170,170));
        p_DialColourMarkerGrey.setStyle(Paint.Style.FILL_AND_STROKE);
        p_DialColourMarkerGrey.setStrokeWidth(  (int) Math.ceil( 2.0f * dpi / 240.0f )  );
        
        
        p_List_bg = new Paint();
        p_List_bg.setColor(Color.rgb(10, 10, 10));
        p_List_bg.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_bg = new Paint();
        p_bg.setColor(Color.rgb(0, 0, 0));
        p_bg.setStyle(Paint.Style.FILL_AND_STROKE);

        p_bg_line = new Paint();
        p_bg_line.setColor(Color.rgb(40, 40, 40));
        p_bg_line.setStrokeWidth(2);
        p_bg_line.setStyle(Paint.Style.FILL_AND_STROKE);
        
        p_ListSideBar = new Paint();
        p_ListSideBar.setColor(Color.rgb(40,140,180));
        p_ListSideBar.setStyle(Paint.Style.FILL_AND_STROKE);
        
         p_ListSideBar_bg = new Paint();
        p_ListSideBar_bg.setColor(Color.rgb(50, 60, 80));
        p_ListSideBar_bg.setStyle(Paint.Style.FILL_AND_STROKE);
        
        cm.reset();
        cm.setRotate(0, 90);
        // p_Info_hl2 draws pressed settings and clear buttons with this hue rotation at full
        // alpha.
        ColorMatrixColorFilter zcf2 = new ColorMatrixColorFilter(cm);
        p_Info_hl2 = new Paint();
        p_Info_hl2.setColorFilter(zcf2);
        
        cm.reset();
        // Saturation 0 turns the image greyscale.
        cm.setSaturation(0);
        ColorMatrixColorFilter zcf3 = new ColorMatrixColorFilter(cm);
        p_Info_dis = new Paint();
        p_Info_dis.setColorFilter(zcf3);
        p_Info_dis.setAlpha( 100 );

    }

    /**
     * Writes the current defaults for any missing key, then reads every key back, so a first run
     * stores the defaults and later runs restore the saved graph speeds, autoscale choices and
     * label setting.
     */
    private void init_prefs()
    {
        //fetches the "prefs" shared preferences
        //initializes shared preferences if they don't exist
        //loads data into the preference variables
        prefs = getSharedPreferences("prefs", 0);
        SharedPreferences.Editor editor= prefs.edit();
        if (!prefs.contains("RunCount"))        {editor.putInt("RunCount",RunCount);}
        if (!prefs.contains("TimeGraphUpdateSpeed")){editor.putInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);}
        if (!prefs.contains("autoscale")){editor.putBoolean("autoscale",autoscale);}
        if (!prefs.contains("MainGraphUpdateSpeed")){editor.putInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);}
        if (!prefs.contains("MainGraph_autoscale")){editor.putBoolean("MainGraph_autoscale",MainGraph_autoscale);}
        if (!prefs.contains("ChannelGraph_autoscale")){editor.putBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);}
        if (!prefs.contains("ChannelGraph_drawlabels")){editor.putBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);}
        // commit writes before returning, so the reads below see the defaults on a first run.
        editor.commit();
        RunCount = prefs.getInt("RunCount",RunCount);
        TimeGraphUpdateSpeed = prefs.getInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);
        autoscale = prefs.getBoolean("autoscale",autoscale);
        MainGraphUpdateSpeed = prefs.getInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);
        MainGraph_autoscale = prefs.getBoolean("MainGraph_autoscale",MainGraph_autoscale);
        ChannelGraph_autoscale = prefs.getBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);
        ChannelGraph_drawlabels = prefs.getBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);
    }
    /**
     * Saves every setting that init_prefs reads; called from onPause.
     */
    private void set_prefs()
    {
        //call when needed to save preferences
        SharedPreferences.Editor editor= prefs.edit();
        editor.putInt("RunCount",RunCount);
        editor.putInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);
        editor.putBoolean("autoscale",autoscale);
        editor.putInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);
        editor.putBoolean("MainGraph_autoscale",MainGraph_autoscale);
        editor.putBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);
        editor.putBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);
        editor.commit();

    }

	//displays various graphs
	public class GraphicsSurface
	extends SurfaceView implements Runnable {
		/**
		 * Drawing thread, replaced by a new one on each resume.
		 */
		Thread ourThread = null;
		boolean isRunning = false;

		SurfaceHolder ourHolder;

		public GraphicsSurface(Context context) {
			super(context);
		       ourHolder = getHolder();
		}
		
		/**
		 * Stops the run loop and waits for the drawing thread to end; the loop body runs once, and
		 * an interrupt only prints a trace. It needs a prior resume, which creates ourThread.
		 */
		public void pause() {
			isRunning = false;
			while (true) {
				try {
					ourThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		/**
		 * Starts a fresh drawing thread each time, as a Thread that has finished cannot be started
		 * again.
		 */
		public void resume() {
			isRunning = true;
			ourThread = new Thread(this);
			ourThread.start();
		}

    // ---------------------------------------------------------------------
    // INNER CLASSES
    // ---------------------------------------------------------------------

        @Override
        public void run() {

            // Each frame is paced to at least 10 ms, advances the level, dial and needle
            // animations by the elapsed time, draws the shown screen, then puts the frame bitmap
            // and the navigation buttons on top. Before loading finishes it draws the spinner
            // instead.
            while(isRunning) {
                if(ourHolder.getSurface().isValid())
                {

                    currenttime = System.currentTimeMillis();
                    if(currenttime - lasttime < 10)//Ensure that not more than
                    {//100 screen frames are drawn per second.
                        try { Thread.sleep(10); } catch (InterruptedException e) { }
                        currenttime= System.currentTimeMillis();
                    }
                    deltatime = (currenttime - lasttime); //time in ms per screen frame
                    float deltat = 0.001f*deltatime;//time in seconds per screen frame
                    lasttime = currenttime;

                    if(Graphicsloaded) {
                        currenttime = System.currentTimeMillis();
                        canvas = ourHolder.lockCanvas();
                        canvas.drawRGB(0, 0, 0);


                        /**  For list and graph views */
                        for(int i=0; i<PlotList_ItemCount; i++) {

                            // Eases each row's channel-graph level toward its last scanned level,
                            // or toward -160 when level 0 marks the network absent. Each frame
                            // closes 2 × deltat of the gap, capped at the whole gap, so a 20 dB
                            // gap shrinks by 2 dB over a 50 ms frame.
                            float dif = (PlotList_Level[i] - PlotList_ChannelLevel[i]);
                            if(PlotList_Level[i] == 0) {
                                dif = -160 - PlotList_ChannelLevel[i];
                            }
                            if(dif>0) {
                                float delta = 2*deltat*dif;
                                if((delta > (dif))) { delta = dif; }
                                PlotList_ChannelLevel[i] += delta;
                            }
                            else if(dif<0) {
                                float delta = 2*deltat*dif;
                                if((delta < (dif))) { delta = dif; }
                                PlotList_ChannelLevel[i] += delta;
                            }
                        }

                        //Check if dial-center needs to move to (higher or lower) target:
                        if(SPLvalue>(Dial_Center_dB+24)) {
                            // New target centre: the reading rounded up to a multiple of 10, less
                            // 30. For -15 dBm with centre -50, -15 is above -26, ceil(-1.5) = -1,
                            // and the target becomes -40, leaving the needle at 25 degrees.
                            float dialt = (float) (Math.round(10*Math.ceil(0.1f*SPLvalue) - 30));
                            if(dialt>Dial_Target_Center_dB) { Dial_Target_Center_dB = dialt; }
                        }
                        if(SPLvalue<(Dial_Center_dB-24)) {
                            // The same for low readings: -85 dBm with centre -50 is below -74,
                            // floor(-8.5) = -9, so the target becomes -90 + 30 = -60.
                            float dialt = (float) (Math.round(10*Math.floor(0.1f*SPLvalue) + 30));
                            // This branch only ever lowers the target.
                            if(dialt<Dial_Target_Center_dB) { Dial_Target_Center_dB = dialt; }
                        }

                        //Move dial-center to target (if needed):
                        if(Dial_Target_Center_dB != Dial_Center_dB) {
                            // Speed is twice the remaining gap per second but at least 10 dB/s,
                            // and the step is clipped at the target so the centre stops exactly on
                            // it.
                            DialVelocity = (2*(Dial_Target_Center_dB-Dial_Center_dB));
                            if(Math.abs(DialVelocity)<10) { DialVelocity = Math.signum(DialVelocity)*10; }
                            if(Dial_Center_dB<Dial_Target_Center_dB) {
                                Dial_Center_dB += DialVelocity*deltat;
                                if(Dial_Center_dB>Dial_Target_Center_dB) { Dial_Center_dB = Dial_Target_Center_dB; }
                            }
                            else {
                                Dial_Center_dB += DialVelocity*deltat;
                                if(Dial_Center_dB<Dial_Target_Center_dB) { Dial_Center_dB = Dial_Target_Center_dB; }
                            }
                        }


                        //Move Meter-needle to (changed) measurement value:
                        TargetNeedleAngle = SPLvalue-Dial_Center_dB;
                        // One dB of difference from the dial centre is one degree of needle turn,
                        // clipped to ±35.
                        if(TargetNeedleAngle>35) { TargetNeedleAngle=35; }//35 -> +35 degrees in the moving needle meter
                        if(TargetNeedleAngle<-35) { TargetNeedleAngle=-35; }//-35 -> -35 degrees in the moving needle meter
                        if(TargetNeedleAngle != CurrentNeedleAngle) {
                            // Needle speed is eight times the remaining angle per second, at least
                            // 20 degrees per second, and each step is clipped at the target like
                            // the dial's.
                            NeedleVelocity = (8*(TargetNeedleAngle-CurrentNeedleAngle));
                            if(Math.abs(NeedleVelocity)<20) { NeedleVelocity = Math.signum(NeedleVelocity)*20; }
                            if(CurrentNeedleAngle<TargetNeedleAngle) {
                                CurrentNeedleAngle += NeedleVelocity*deltat;
                                if(CurrentNeedleAngle>TargetNeedleAngle) { CurrentNeedleAngle = TargetNeedleAngle; }
                            }
                            else {
                                CurrentNeedleAngle += NeedleVelocity*deltat;
                                if(CurrentNeedleAngle<TargetNeedleAngle) { CurrentNeedleAngle = TargetNeedleAngle; }
                            }
                        }

                        /** OVERLAY TEXT ETC */
                        if(Screen == 0){
                            // draw meter
                            drawdial();

                            // draw max and min needles in meter
                            if((SPLmin-Dial_Center_dB)>-40) {
                                matrixBigNeedle.reset();
                                // Rotate about the needle's base point in bitmap coordinates, then
                                // move the bitmap so that point lands on the needle centre.
                                matrixBigNeedle.postRotate(SPLmin-Dial_Center_dB, BigNeedleHalfWidth, (BigNeedle_Height+BigNeedle_YOffset));
                                matrixBigNeedle.postTranslate(Needle_CenterX - BigNeedleHalfWidth, Gauge_Top);
                                canvas.drawBitmap(bm_bigNeedle, matrixBigNeedle, p_maxneedle);
                            }
                            if((SPLmax-Dial_Center_dB)<40) {
                                matrixBigNeedle.reset();
                                matrixBigNeedle.postRotate(SPLmax-Dial_Center_dB, BigNeedleHalfWidth, (BigNeedle_Height+BigNeedle_YOffset));
                                matrixBigNeedle.postTranslate(Needle_CenterX - BigNeedleHalfWidth, Gauge_Top);
                                canvas.drawBitmap(bm_bigNeedle, matrixBigNeedle, p_maxneedle);
                            }

                            // draw main needle in meter
                            matrixBigNeedle.reset();
                            matrixBigNeedle.postRotate(CurrentNeedleAngle, BigNeedleHalfWidth, (BigNeedle_Height+BigNeedle_YOffset));
                            matrixBigNeedle.postTranslate(Needle_CenterX - BigNeedleHalfWidth, Gauge_Top);
                            canvas.drawBitmap(bm_bigNeedle, matrixBigNeedle, null);

                            // draw dial border in meter
                            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1, p_DialBorder2);
                            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1, p_DialBorder);
                            // draw meter background
                            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Mid1,Meter_Block1_Right,Meter_Block1_Bottom, p_MeterBackground);

                            // Left unchanged while paused, so the shown time stops with the
                            // readings.
                            if(firstRSSIMeasurementDone && !PAUSED) {SPLtime = 0.001f*((System.currentTimeMillis()-SPLAveragingstarttime)-TotalPausedTime);}

                            String NA_Text = " dBm";

                            String SPL_String = "RSSI = ";
                            String SPL_Value = "  ";
                            // The value is blank when not connected; the line is centred on its
                            // full width and drawn in three parts so the number can use the
                            // highlight paint.
                            if(CC_Address != null){SPL_Value = String.valueOf(CC_Rssi);}
                            String SPL_String2 = NA_Text;
                            String FullString = SPL_String + SPL_Value + SPL_String2;
                            float FullStringOffset = 0.5f*p_SPLText.measureText(FullString);
                            float Offset1 = p_SPLText.measureText(SPL_String);
                            float Offset2 = p_SPLText_hl.measureText(SPL_Value);

                            canvas.drawText(SPL_String, SPLText_X-FullStringOffset, SPLText_Y, p_SPLText);
                            canvas.drawText(SPL_Value, SPLText_X-FullStringOffset + Offset1, SPLText_Y, p_SPLText_hl);
                            canvas.drawText(SPL_String2, SPLText_X-FullStringOffset + Offset1 + Offset2, SPLText_Y, p_SPLText);

                            // draw max-min text string
                            if(firstRSSIMeasurementDone)
                            {
                                String maxmintext = "Max = "+ String.valueOf(Math.round(SPLmax))+NA_Text;
                                maxmintext += ",  Min = " + String.valueOf(Math.round(SPLmin))+NA_Text;
                                canvas.drawText(maxmintext,SPLText_X-(0.5f*p_SPLText3.measureText(maxmintext)),SPLText_Y2, p_SPLText3);
                                String avtext = "Av. = "+ String.format(Locale.getDefault(), "%.1f", SPLaverage) + NA_Text;
                                String avsectext = "";
                                // One decimal under 10 s, whole seconds from then on.
                                if(SPLtime<10) {
                                    avsectext += "  ( "+ String.format(Locale.getDefault(), "%.1f", SPLtime)+" s )";
                                }
                                else {
                                    avsectext += "  ( "+ String.valueOf((int)Math.floor(SPLtime))+" s )";
                                }
                                float FS2offset1 = p_SPLText2.measureText(avtext);
                                canvas.drawText(avtext, CC_LinkSpeedX, SPLText_Y3, p_SPLText2);
                                canvas.drawText(avsectext, CC_LinkSpeedX + FS2offset1, SPLText_Y3, p_SPLText4);
                            }
                            else
                            {
                                String maxmintext = "Max =     ";
                                maxmintext += NA_Text;
                                maxmintext += ",  Min =     ";
                                maxmintext += NA_Text;
                                canvas.drawText(maxmintext,SPLText_X-(0.5f*p_SPLText3.measureText(maxmintext)),SPLText_Y2, p_SPLText3);
                            }
                            if(Button_Clear_Pressed)
                            {
                                canvas.drawBitmap(bm_clear, Button_Clear_Left, Button_Clear_Top, p_Info_hl2);
                                if((System.currentTimeMillis()-Button_Clear_Presstime)>Button_Clear_PressDuration){ Button_Clear_Pressed = false;  }
                            }
                            else
                            {
                                if(firstRSSIMeasurementDone)
                                {
                                    canvas.drawBitmap(bm_clear, Button_Clear_Left, Button_Clear_Top, null);
                                }
                            }

                            // draw meter background
                            canvas.drawRect(Meter_Block2_Left,Meter_Block2_Top,Meter_Block2_Right,Meter_Block2_Bottom, p_MeterBackground);


                            // Each part of a line starts after the measured width of the text
                            // before it.
                            if(CC_Address != null) {// draw Wifi Connection Info
                                canvas.drawText("Connected to ", CC_SSIDX,CC_SSIDY, p_cc_Address);
                                float Offset = p_cc_Address.measureText("Connected to ");
                                String ssidname = CC_SSID;
                                if(fake) {ssidname = fakenames[0];}
                                if(ssidname!=null) {canvas.drawText(ssidname, CC_SSIDX + Offset,CC_SSIDY, p_cc_SSID);}
                                String macaddress = CC_Address;
                                if(fake) {macaddress = fakemacs[0];}
                                canvas.drawText("Mac = " + macaddress, CC_AddressX,CC_AddressY, p_cc_Address);
                                String tempstring = "Link Speed = ";
                                canvas.drawText(tempstring, CC_LinkSpeedX,CC_LinkSpeedY, p_cc_Address);
                                tempstring = String.valueOf(CC_LinkSpeed);
                                Offset = p_cc_LinkSpeed.measureText("Link Speed = ");
                                canvas.drawText(tempstring, CC_LinkSpeedX+Offset,CC_LinkSpeedY, p_cc_LinkSpeed2);
                                Offset += p_cc_LinkSpeed2.measureText(tempstring);
                                tempstring = " Mbps";
                                canvas.drawText(tempstring, CC_LinkSpeedX+Offset,CC_LinkSpeedY, p_cc_LinkSpeed);
                                tempstring = "IP address = ";
                                canvas.drawText(tempstring, CC_IPAddressX,CC_IPAddressY, p_cc_IPAddress);
                                canvas.drawText(CC_IPAddressString, CC_IPAddressX+p_cc_IPAddress.measureText(tempstring),CC_IPAddressY, p_cc_IPAddress2);
                                if(CC_Freq > 0)   //Frequency info
                                {
                                    tempstring = String.valueOf(CC_Freq);
                                    String SIstring = " MHz";
                                    canvas.drawText("Frequency = ", CC_FreqX,CC_FreqY, p_cc_IPAddress);
                                    Offset = p_cc_freq.measureText("Frequency = ");
                                    canvas.drawText(tempstring, CC_FreqX + Offset,CC_FreqY, p_cc_freq2);
                                    Offset += p_cc_freq.measureText(tempstring);
                                    canvas.drawText(SIstring, CC_FreqX + Offset,CC_FreqY, p_cc_LinkSpeed);
                                    Offset += p_cc_freq.measureText(SIstring);
                                    if(CC_Channel > 0)//Wifi channel info
                                    {
                                        tempstring = "    Ch ";
                                        String SIstring2 = String.valueOf(CC_Channel);
                                        canvas.drawText(tempstring, CC_FreqX + Offset,CC_FreqY, p_cc_channel);
                                        Offset += p_cc_channel.measureText(tempstring);
                                        canvas.drawText(SIstring2, CC_FreqX + Offset,CC_FreqY, p_cc_channel2);
                                        Offset += p_cc_channel.measureText(SIstring2);
                                        String SIstring3 = "";
                                        canvas.drawText(SIstring3, CC_FreqX + Offset,CC_FreqY, p_cc_channel);
                                    }
                                }
                            }// draw Wifi Connection Info:

                            else{canvas.drawText("Not connected to a wifi network", CC_AddressX,CC_AddressY, p_cc_Address);}


                            canvas.drawRect(Meter_Block3_Left,Meter_Block3_Top,Meter_Block3_Right,Meter_Block3_Bottom, p_MeterBackground);

                            // The settings button and menu are drawn after the graph so they cover
                            // it.
                            drawtimegraph();
                            if(Button_GraphSettings1_Pressed) {
                                canvas.drawBitmap(bm_tg_settings, Button_TG_Settings_Left, Button_TG_Settings_Top, p_Info_hl2);
                                if((System.currentTimeMillis()-Button_GraphSettings1_Presstime)>Button_GraphSettings1_PressDuration){ Button_GraphSettings1_Pressed = false;  }
                            }
                            else {canvas.drawBitmap(bm_tg_settings, Button_TG_Settings_Left, Button_TG_Settings_Top, null);}

                            timegraph_overlay();
                        }// draw meter and overlay:

                        else if(Screen == 1) {

                            // The plot list is drawn before the graph block, so rows scrolled past
                            // the list top are covered by the graph background drawn next.
                            canvas.drawRect(Channel_Block2_Left,Channel_Block2_Top, Channel_Block2_Right,Channel_Block2_Bottom, p_ChannelBackground);
                            draw_plot_list(Screen);
                            canvas.drawRect(Channel_Block1_Left,Channel_Block1_Top,Channel_Block1_Right,Channel_Block1_Bottom, p_ChannelBackground);
                            draw_channel_graph();

                            if(Button_GraphSettings2_Pressed) {
                                canvas.drawBitmap(bm_tg_settings, Button_CG_Settings_Left, Button_CG_Settings_Top, p_Info_hl2);
                                if((System.currentTimeMillis()-Button_GraphSettings2_Presstime)>Button_GraphSettings2_PressDuration){ Button_GraphSettings2_Pressed = false;  }
                            }
                            else {
                                canvas.drawBitmap(bm_tg_settings, Button_CG_Settings_Left, Button_CG_Settings_Top, null);
                            }

                            channelgraph_overlay();

                        }// channel graph and overlay:

                        else if(Screen == 2) {
                            canvas.drawRect(Graph_Block2_Left,Graph_Block2_Top, Graph_Block2_Right,Graph_Block2_Bottom, p_GraphBackground);
                            draw_plot_list(Screen);
                            canvas.drawRect(Graph_Block1_Left,Graph_Block1_Top,Graph_Block1_Right,Graph_Block1_Bottom, p_GraphBackground);
                            drawmaingraph();

                            if(Button_GraphSettings3_Pressed) {
                                canvas.drawBitmap(bm_tg_settings, Button_MG_Settings_Left, Button_MG_Settings_Top, p_Info_hl2);
                                if((System.currentTimeMillis()-Button_GraphSettings3_Presstime)>Button_GraphSettings3_PressDuration){ Button_GraphSettings3_Pressed = false;  }
                            }
                            else {
                                canvas.drawBitmap(bm_tg_settings, Button_MG_Settings_Left, Button_MG_Settings_Top, null);
                            }

                            maingraph_overlay();

                        }// main graph and overlay:

                        else if(Screen == 3) {
                            canvas.drawRect(List_Block1_Left,List_Block1_Top,List_Block1_Right,List_Block1_Bottom, p_ListBackground);
                            draw_list();
                            // The list scroll bar appears only while dragging, and only when the
                            // list is longer than the view.
                            if(ListTouched) {
                                if(List_MaxOffset > 0) {
                                    canvas.drawRect(Digi_Left,List_Block1_Top,List_Block1_Left,List_Block1_Bottom, p_ListSideBar_bg);
                                    // Thumb position and length are shares of the list length plus
                                    // the view height: MaxOffset 500, a 1000 px view and offset
                                    // 250 put the thumb top one sixth down and make it two thirds
                                    // long.
                                    float List_OffsetRatio = List_Offset/(List_MaxOffset + List_Block1_Height);
                                    float List_HeightRatio = List_Block1_Height/(List_MaxOffset + List_Block1_Height);
                                    canvas.drawRect(Digi_Left,
                                            List_Block1_Top + List_Block1_Height*List_OffsetRatio,
                                            List_Block1_Left,
                                            List_Block1_Top + (List_OffsetRatio+List_HeightRatio)*List_Block1_Height, p_ListSideBar);
                                }
                            }
                        }// list and scroll bar:

                        if(PlotListTouched && ((Screen==1)||(Screen==2))) {
                            if(PlotList_MaxOffset > 0) {
                                canvas.drawRect(Digi_Left,Channel_Block2_Top,Channel_Block2_Left,Channel_Block2_Bottom, p_ListSideBar_bg);
                                float PlotList_OffsetRatio = PlotList_Offset/(PlotList_MaxOffset + Channel_Block2_Height);
                                float PlotList_HeightRatio = Channel_Block2_Height/(PlotList_MaxOffset + Channel_Block2_Height);
                                canvas.drawRect(Digi_Left,
                                        Channel_Block2_Top + Channel_Block2_Height*PlotList_OffsetRatio,
                                        Channel_Block2_Left,
                                        Channel_Block2_Top + (PlotList_OffsetRatio+PlotList_HeightRatio)*Channel_Block2_Height, p_ListSideBar);
                            }
                        }// plot list scroll bar:

                        // The frame bitmap is drawn after the screen content, so it covers it
                        // wherever it is opaque; the buttons then go on top.
                        canvas.drawBitmap(bm_background, Meter_Left, Meter_Top, null);
                        if(PAUSED) { canvas.drawBitmap(bm_pause_hl, Button_Pause_Left, Button_Pause_Top, null);}
                        else { canvas.drawBitmap(bm_pause, Button_Pause_Left, Button_Pause_Top, null); }

                        if(Button_Info_Pressed)
                        {
                            canvas.drawBitmap(bm_info_hl, Button_Info_Left, Button_Info_Top, null);
                            if((System.currentTimeMillis()-Button_Info_Presstime)>Button_Info_PressDuration)
                            {
                                Button_Info_Pressed = false;
                            }
                        }
                        else { canvas.drawBitmap(bm_info, Button_Info_Left, Button_Info_Top, null); }

                        if(Screen==0) { canvas.drawBitmap(bm_meter_hl, Button_Meter_Left, Button_Meter_Top, null);}
                        else { canvas.drawBitmap(bm_meter, Button_Meter_Left, Button_Meter_Top, null); }

                        if(Screen==1) { canvas.drawBitmap(bm_channel_hl, Button_Channel_Left, Button_Channel_Top, null);}
                        else { canvas.drawBitmap(bm_channel, Button_Channel_Left, Button_Channel_Top, null); }

                        if(Screen==2) { canvas.drawBitmap(bm_graph_hl, Button_Graph_Left, Button_Graph_Top, null);}
                        else { canvas.drawBitmap(bm_graph, Button_Graph_Left, Button_Graph_Top, null); }

                        if(Screen==3) { canvas.drawBitmap(bm_list_hl, Button_List_Left, Button_List_Top, null);}
                        else { canvas.drawBitmap(bm_list, Button_List_Left, Button_List_Top, null); }

                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                    else //we are still loading
                    {
                        Paint p_Title2 = new Paint();
                        p_Title2.setColor(Color.argb(255,255,255,250));
                        p_Title2.setTextSize(DISPLAY_Width*0.11f);
                        p_Title2.setStrokeWidth(1);
                        Paint p_ScoreBoard = new Paint();
                        p_ScoreBoard.setColor(Color.argb(255,220,210,190));
                        p_ScoreBoard.setStrokeWidth(5);
                        canvas = ourHolder.lockCanvas();
                        canvas.drawRGB(0, 0, 0);

                        float a = 0;
                        // The spinner fills in proportion to loading progress, with maxloadingprogress meaning a
                        // full circle. For example, 8.5 gives 180 degrees. It is capped at 360.
                        float maxangle = (loadingprogress*360f)/maxloadingprogress;
                        if(maxangle>360) {maxangle=360;}
                        while(a<maxangle)
                        {
                            int colr2 = (int) (50 + 150*a/360);
                            if((maxangle>120)&&(a < (maxangle-120)*1.5f)) {colr2 = (int) (104 + 150*a/360);}
                            p_ScoreBoard.setAlpha(colr2);
                            float angle = (float) (((a-90) / 180) * Math.PI);
                            float d = (float) (DISPLAY_Width * 0.3f * Math.cos(angle));
                            float e = (float) (DISPLAY_Width * 0.3f * Math.sin(angle));
                            canvas.drawLine(DISPLAY_Width * 0.5f + d, DISPLAY_Height * 0.5f + e,DISPLAY_Width * 0.5f + d * 0.7f, DISPLAY_Height * 0.5f + e * 0.7f, p_ScoreBoard);//Draw the line
                            a += 1.0f;
                        }
                        // Draw "Loading" text
                        float LoadTextOffset = 0.5f*p_Title2.measureText("Loading");
                        path.reset();
                        a = 0;//0 = no rotation
                        float x = (float) (LoadTextOffset * Math.cos(a));
                        float y = (float) (LoadTextOffset * Math.sin(a));
                        path.moveTo((DISPLAY_Width * 0.5f)-x, (DISPLAY_Height * 0.5f)-y);
                        path.lineTo((DISPLAY_Width * 0.5f)+x, (DISPLAY_Height * 0.5f)+y);
                        canvas.drawTextOnPath("Loading", path,0,DISPLAY_Width*0.04f,p_Title2);
                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
		 /**
		  * Draws the List rows that fall in the list block, starting with the row at the scroll
		  * offset and shifted up by the part of it scrolled away, then paints black over
		  * everything outside the block to hide overflow. With 100 px rows and offset 250, drawing
		  * starts at row 2, 50 px above the block top. With no rows it shows the empty message.
		  */
		 private void draw_list()
		 {		
			 float top, bottom, offset, lefty;
			 int i, istart, imax;
			 
			 top 	= List_Block1_Top;
			 bottom = List_Block1_Bottom;		 	
				 
			 // Display elements from list that are in view
			 
			 offset = List_LineHeight * List_ItemCount;		
			 
			 // Scrolling may continue until only 90% of the block is still filled with rows.
			 List_MaxOffset = offset - 0.9f * (bottom - top);
			 if(List_MaxOffset<0)
			 {
				 List_MaxOffset = 0;				
			 }
			 
			 // An offset past the new maximum is pulled back 1 px per frame rather than at once.
			 if(List_Offset > List_MaxOffset)
			 {
				 List_Offset = List_Offset - 1;
			 }
			 
			 istart = (int)Math.floor(List_Offset/List_LineHeight);
			 if(istart<0)
			 {
				 istart = 0;				
			 }
		 
			 i = istart;
			 imax = i;
			 lefty = top  - (List_Offset % List_LineHeight);
			 
			 while((lefty < bottom) && (i < List_ItemCount))
			 {
				 draw_list_line(List_Block1_Left, lefty, i);
	 
				 lefty += List_LineHeight;
				 i += 1;
				 imax = i;
			 }
			 
			 // imax stays at istart when no row was drawn.
			 if(imax <= istart)
			 {
				 canvas.drawText("No wifi networks found yet", List_Block1_Left + List_DX_Text, lefty + List_DY2_Text, p_List_Text2);
			 }
			 
			 canvas.drawRect(List_Block1_Left, 0, List_Block1_Right, List_Block1_Top, p_bg);
			 
			 canvas.drawRect(List_Block1_Right, 0, DISPLAY_Width, DISPLAY_Height, p_bg);
			 
			 canvas.drawRect(List_Block1_Left, List_Block1_Bottom, List_Block1_Right, DISPLAY_Height, p_bg);
		 }
		 
		 
			/**
			 * Draws List row i at (x, y): name, BSSID, frequency with channel, and encryption on
			 * the left, and the level in dBm above nine signal bars in the right-hand box. Rows
			 * not seen in the last scan show no level and unlit bars.
			 */
			private void draw_list_line(float x, float y, int i)
			 {		
				 float ch, offset, offset2, offset3;
				 String s, s1;
				 String str, str2;
	
				 canvas.drawRect(x + List_DX1, y + List_DY1, x + List_DX2, y + List_DY2, p_List_bg);
	
				 s = List_Name[i];
				 if (fake) {s = fakenames[i % fakenames.length]; }
				 canvas.drawText(s, x + List_DX_Text, y + List_DY_Text, p_List_Text);	
	
				 s1 = List_Address[i];
				 if (fake) {s1 = fakemacs[i % fakemacs.length]; }
				 canvas.drawText(s1, x + List_DX_Text, y + List_DY2_Text, p_List_Text2);				
	
	
				 ch = List_Channel[i];
	
				 str = String.valueOf(List_Freq[i]);
				 offset = p_List_Text3.measureText(str);
	 				 
				 str2 = " MHz";
	
				 canvas.drawText(str, x + List_DX_Text, y + List_DY3_Text, p_List_Text3);
				 canvas.drawText(str2, x + List_DX_Text + offset, y + List_DY3_Text, p_List_Text3b);
				 
				 offset2 = offset + p_List_Text3b.measureText(str2 + "     " );
				 				 
				 if(ch>0){
					 str = "(channel ";
					 str2 = String.valueOf(List_Channel[i]);
					 canvas.drawText(str, x + List_DX_Text + offset2, y + List_DY3_Text, p_List_Text4b);
					 offset2 = offset2 + p_List_Text4b.measureText(str);
					 canvas.drawText(str2, x + List_DX_Text + offset2, y + List_DY3_Text, p_List_Text4);
					 offset3 = p_List_Text4.measureText(str2);
					 canvas.drawText(")", x + List_DX_Text + offset2 + offset3, y + List_DY3_Text, p_List_Text4b);
				 }				 
	
				 canvas.drawText(List_Encryption[i], x + List_DX_Text, y + List_DY4_Text, p_List_Text2);				
	
				 // Draw signal strength list box
				 canvas.drawRect(x + List_DX2, y + List_DY1, x + List_DX3, y + List_DY2, p_List_bg);
				 
				 str = String.valueOf(List_Level[i]);
				 offset = p_List_Text5.measureText(str);
				 str2 = " dBm";
				 float offset_dbm = p_List_Text5Small.measureText(str2);
	
				 offset3 = 0.5f * (offset + offset_dbm);
				 
				 int power = 0;
				 if(List_Found[i])
				 {
					// Buckets the RSSI into 0 to 8 for nine bars; 0 to 2 use the _c paints, 3 and
					// 4 the _b paints, and 5 and up the plain ones, for text and bars alike.
					power = WifiManager.calculateSignalLevel(List_Level[i],List_no_bars);
					
					if (power < 3) 
					{
						canvas.drawText(str, x + List_DX2_Text - offset3, y + List_DY5_Text, p_List_Text5_c);
						canvas.drawText(str2, x + List_DX2_Text - offset3 + offset, y + List_DY5_Text, p_List_Text5Small_c);			
					}
					else if (power < 5)
					{
						canvas.drawText(str, x + List_DX2_Text - offset3, y + List_DY5_Text, p_List_Text5_b);
						canvas.drawText(str2, x + List_DX2_Text - offset3 + offset, y + List_DY5_Text, p_List_Text5Small_b);
					}
					else
					{
						canvas.drawText(str, x + List_DX2_Text - offset3, y + List_DY5_Text, p_List_Text5);
						canvas.drawText(str2, x + List_DX2_Text - offset3 + offset, y + List_DY5_Text, p_List_Text5Small);
					}
				}

	
				 // Draw power bars
				 float x2, deltay, yt, ymax;
				 // Bars are centred in the box: nine bars and eight gaps are 17 bar widths, so the
				 // first starts 8.5 widths left of the centre.
				 x2 = (int) (x + List_DX2_Text - List_Bar_delta * (List_no_bars * 2 -1 ) * 0.5f);
				 // Bar k is (k + 1) × deltay tall, so with 11 steps of height the tallest bar
				 // takes 9/11 of List_Bars_Height.
				 deltay = List_Bars_Height / (2.0f+List_no_bars); 

				 ymax = List_Bars_Bottom;
	
				 yt = ymax - deltay;				 
				 
				 for(int bar=0; bar< List_no_bars; bar++)
				 {
					 
					 if(List_Found[i])
					 {					 					 
						 // Bars 0 to power are lit, so power 4 lights five bars.
						 if(power < bar)
						 {
							 canvas.drawRect(x2, y + yt, x2 + List_Bar_delta, y + List_Bars_Bottom, p_list_bars);
						 }
						 else if(power < 3)
						 {
							 canvas.drawRect(x2, y + yt, x2 + List_Bar_delta, y + List_Bars_Bottom, p_list_bars_c1);
						 }
						 else if(power < 5)
						 {
							 canvas.drawRect(x2, y + yt, x2 + List_Bar_delta, y + List_Bars_Bottom, p_list_bars_c2);							 	
						 }
						 else
						 {
							 canvas.drawRect(x2, y + yt, x2 + List_Bar_delta, y + List_Bars_Bottom, p_list_bars_c3);							 	
						 }	
					 }
					 else
					 {
						 canvas.drawRect(x2, y + yt, x2 + List_Bar_delta, y + List_Bars_Bottom, p_list_bars);					 
					 }
					 
					 yt = yt - deltay;
					 x2 = x2 + (List_Bar_delta + List_Bar_delta);
				 }		 
			 }
		 
		 /**
		  * Same scroll and overflow scheme as draw_list for the plot list in the lower block of
		  * screen 1 or 2; any other screen value leaves the block empty at the origin.
		  */
		 private void draw_plot_list(int Scrn)
		 {		
			 float top, bottom, offset, leftx, lefty, right;
			 int i, istart;
			 
			 leftx = 0;
			 right = 0;
			 top = 0;
			 bottom = 0;		
			 
			 if(Scrn==1)
			 {				 
				 leftx = Channel_Block2_Left;
				 right = Channel_Block2_Right;
				 top = Channel_Block2_Top;
				 bottom = Channel_Block2_Bottom;									 				 
			 }
			 else if(Scrn==2)
			 {				 
				 leftx = Graph_Block2_Left;
				 right = Graph_Block2_Right;
				 top = Graph_Block2_Top;
				 bottom = Graph_Block2_Bottom;									 				 
			 }
			 
			 // Display elements from list that are in view
			 
			 offset = PlotList_LineHeight * PlotList_ItemCount;		
			 
			 PlotList_MaxOffset = offset - 0.9f * (bottom - top);
			 if(PlotList_MaxOffset<0)
			 {
				 PlotList_MaxOffset = 0;				
			 }
			 
			 if(PlotList_Offset > PlotList_MaxOffset)
			 {
				 PlotList_Offset = PlotList_Offset - 1;
			 }
			 
			 istart = (int)Math.floor(PlotList_Offset/PlotList_LineHeight);
			 if(istart<0)
			 {
				 istart = 0;				
			 }
		 
			 i = istart;
			 lefty = top - (PlotList_Offset%PlotList_LineHeight);
			 
			 while((lefty < bottom) && (i < PlotList_ItemCount))
			 {
				 draw_plot_list_line(leftx, lefty, i);
	 
				 lefty += PlotList_LineHeight;
				 i += 1;
			 }
			 
			 // Clip around for towards top of screen
			 canvas.drawRect(leftx, top - PlotList_LineHeight, Digi_Left + Digi_Width, top, p_bg);

			 
			 // Clip around right side of list
			 canvas.drawRect(right, top , Digi_Left + Digi_Width, bottom, p_bg);
			 
			 // Clip around bottom of list			 
			 canvas.drawRect(leftx, bottom, Digi_Left + Digi_Width, Digi_Top + Digi_Height + 2.0f, p_bg);
		 }
		 
			/**
			 * Draws plot-list row i: a channel box for channels 1 to 14, the name in the row's
			 * colour or grey when hidden, the level in dBm right-aligned unless it is 0, and a
			 * tick box with a check mark while the row is visible.
			 */
			private void draw_plot_list_line(float x, float y, int i)
			 {				 
				 int ch;
				 String str;
				 float channelWidth, sl1, sr1, sl2, sr2, sl3, offset;			
				 
				 ch = PlotList_Channel[i];
				 
				 if((ch>0) && (ch<15))
				 {
					 str = String.valueOf(ch);
					 channelWidth = p_PlotList_Text_Channel.measureText(str);				 
					
					 sl1 = x + PlotList_DX_Text;
					 sr1 = sl1 + channelWidth + PlotList_LineHeight * 0.2f;
					
					 sl2 = y + PlotList_DY1;
					 sr2 = y + PlotList_DY2;
					
					 sl3 = x + PlotList_DX3;						 
					
					 // Draw Graph number box
					 canvas.drawRect(x + PlotList_DX1, sl2, sr1, sr2, p_PlotList_bg2);
					
					 // Draw Graph Name
					 canvas.drawRect(sr1, sl2, sl3, sr2, p_PlotList_bg);	
					
					 canvas.drawLine(sr1, y + PlotList_DY1, sr1, y + PlotList_DY2, p_bg_line);
							
					if(PlotList_Visible[i])
					{
						canvas.drawText(str, x + PlotList_DX_Text, y + PlotList_DY_Text, p_PlotList_Text_Channel);
						 
						// p_PlotList_Text is shared, so its colour is set for each row just before
						// the name is drawn.
						p_PlotList_Text.setColor(Color.rgb(PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
						String s = PlotList_Name[i];
						if (fake) {s = fakenames[i % fakenames.length]; }
						canvas.drawText(s, x + PlotList_DX_Text + channelWidth + PlotList_LineHeight * 0.4f, y + PlotList_DY_Text, p_PlotList_Text);						
					}
					else
					{						 
						canvas.drawText(str, x + PlotList_DX_Text, y + PlotList_DY_Text, p_PlotList_Text_Channel_dis);
						 
						String s = PlotList_Name[i];
						if (fake) {s = fakenames[i % fakenames.length]; }
						canvas.drawText(s, x + PlotList_DX_Text + channelWidth + PlotList_LineHeight * 0.4f, y + PlotList_DY_Text, p_PlotList_Text_dis);						
					}
				}
				else
				{
					sl1 = x + PlotList_DX_Text + PlotList_LineHeight * 0.2f;						 
					sl3 = x + PlotList_DX3;
					
					sl2 = y + PlotList_DY1;
					sr2 = y + PlotList_DY2;
						
					// Draw Graph Name
					canvas.drawRect(sl1, sl2, sl3, sr2, p_PlotList_bg);	
					
					canvas.drawLine(sl1, y + PlotList_DY1, sl1, y + PlotList_DY2, p_bg_line);
				}
								
				str = String.valueOf(PlotList_Level[i]);				
			    offset = p_PlotList_Text2.measureText(str);
				// Level 0 marks a network missing from the last scan, so no number is shown.
				if(PlotList_Level[i]!=0)
				{
					String str2 = " dBm";						
				    float offset2 = p_PlotList_Text2Small.measureText(str2);
				    offset2 = offset2 + PlotList_LineHeight * 0.15f;

					 if(PlotList_Visible[i])
					 {
						 canvas.drawText(str, x + PlotList_DX3 - offset - offset2, y + PlotList_DY_Text, p_PlotList_Text2);
						 canvas.drawText(str2, x + PlotList_DX3 - offset2, y + PlotList_DY_Text, p_PlotList_Text2Small);
					 }
					 else
					 {
						 canvas.drawText(str, x + PlotList_DX3 - offset - offset2, y + PlotList_DY_Text, p_PlotList_Text2_dis);
						 canvas.drawText(str2, x + PlotList_DX3 - offset2, y + PlotList_DY_Text, p_PlotList_Text2Small_dis);												 
					 }
				 }			
								 
				sr1 = x + PlotList_DX2;
								
				sl2 = y + PlotList_DY1;
				sr2 = y + PlotList_DY2;
				
				canvas.drawRect(sl3, sl2, sr1, sr2, p_PlotList_bg3);
				
				canvas.drawLine(sl3, y + PlotList_DY1, sl3, y + PlotList_DY2, p_bg_line);
				
				// Draw Tick Box
			    if(PlotList_Visible[i])
				{
					canvas.drawRect(x + Plot_List_DX_TickB1, y + Plot_List_DY_TickB1, x + Plot_List_DX_TickB2, y + Plot_List_DY_TickB2, p_PlotList_tickbox);
					
					str = "\u2714";
					offset = p_PlotList_Text_Tick.measureText(str);
					canvas.drawText(str, x + Plot_List_DX_TickB3 - 0.5f*offset, y + PlotList_DY_Text_Tick, p_PlotList_Text_Tick);				 					 
				}
				else
				{							
					canvas.drawRect(x + Plot_List_DX_TickB1, y + Plot_List_DY_TickB1, x + Plot_List_DX_TickB2, y + Plot_List_DY_TickB2, p_PlotList_tickbox_dis);							 										
				 }								 			 
			}

    /**
     * The overlay methods draw into the canvas field, so it must hold the current frame's canvas
     * before they run.
     */
        // Draws the time graph options menu, sliding it in or out, and the submenu of the selected option.
        private void timegraph_overlay() {
            // The percent moves 0.2 per millisecond, so 100 takes 0.5 s; reaching 0 drops the
            // selection so a reopened menu starts with no submenu.
            if (OL2options_Open) {
                    OL2options_PC += 0.2f * deltatime;
                    if (OL2options_PC > 100)
                        OL2options_PC = 100;
            } else {
                if (OL2options_PC > 0) {
                    OL2options_PC -= 0.2f * deltatime;
                    if (OL2options_PC < 0) {
                        OL2options_PC = 0;
                        SelectedOption2 = -1;
                    }
                }
            }
            float pcheight;
            float voffset;
            if (OL2options_PC > 0) {
                // The panel slides in over the first half of the percentage, with pcheight
                // reaching 100 at 50, and the text fades in over the second half, from alpha 5 at
                // 50 to 255 at 100.
                pcheight = OL2options_PC * 2;
                if (pcheight > 100)
                    pcheight = 100;
                OL2Height = OL2_Options_PixelsPerRow * 3;
                // left moves from one panel width right of the column to the column itself; x2 is
                // clipped to the readout's right edge.
                float left = OL2_Options_Left + OL2_Options_Width * (1 - 0.01f * pcheight), x2 = left + OL2_Options_Width;
                if (x2 > Digi_Left + Digi_Width)
                    x2 = Digi_Left + Digi_Width;
                canvas.drawRect(left, OL2_Options_Top - OL2Height, x2, OL2_Options_Top, p_OL2_Background);
                float vtoffset;
                if (OL2options_PC > 50) {
                    p_OL2_Text.setAlpha((int) (255.0f - ((100.0f - OL2options_PC) / 50.0f) * 250.0f));
                    vtoffset = OL2_Options_PixelsPerRow * 0.7f;
                    float vtoffset2 = OL2_Options_PixelsPerRow * 0.65f;
                    voffset = OL2_Options_Top - OL2Height;
                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(OL2_Options_Left, voffset, left + OL2_Options_Width, voffset, p_OL2Line);
                        if (i == SelectedOption2) {
                            canvas.drawText(OptionTitles2[i], OL2_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text_hl);
                            // Only Speed and Autoscale have submenus, so Clear gets no arrow.
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL2_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow_hl);
                        } else {
                            canvas.drawText(OptionTitles2[i], OL2_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL2_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow);
                        }
                        voffset += OL2_Options_PixelsPerRow;
                    }
                }
            }
            // Submenus show only when the menu is wanted open and at least 90% in, so they vanish
            // as soon as it starts to close.
            if (OL2options_Open && OL2options_PC >= 90) {
                if (SelectedOption2 == 0) {
                    canvas.drawRect(OL2_Speed_Left, OL2_Speed_Top, OL2_Speed_Left + OL2_Speed_Width, OL2_Speed_Top + OL2_Speed_PixelsPerRow * 3.0f, p_OL2_Background);
                    float vtoffset = OL2_Speed_PixelsPerRow * 0.7f;
                    voffset = OL2_Speed_Top;
                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(OL2_Speed_Left, voffset, OL2_Speed_Left + OL2_Speed_Width, voffset, p_OL2Line);
                        if (i == OL2_Speed_SelectedOption)
                            canvas.drawText(OL2_Speed_Text[i], OL2_Speed_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL2_Speed_Text[i], OL2_Speed_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL2_Speed_PixelsPerRow;
                    }
                    canvas.drawLine(OL2_Speed_Left, voffset, OL2_Speed_Left + OL2_Speed_Width, voffset, p_OL2Line);
                }
                if (SelectedOption2 == 1) {
                    canvas.drawRect(OL2_AutoScale_Left, OL2_AutoScale_Top, OL2_AutoScale_Left + OL2_AutoScale_Width, OL2_AutoScale_Top + OL2_AutoScale_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL2_AutoScale_PixelsPerRow * 0.7f;
                    voffset = OL2_AutoScale_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL2_AutoScale_Left, voffset, OL2_AutoScale_Left + OL2_AutoScale_Width, voffset, p_OL2Line);
                        if (i == OL2_AutoScale_SelectedOption)
                            canvas.drawText(OL2_AutoScale_Text[i], OL2_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL2_AutoScale_Text[i], OL2_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL2_AutoScale_PixelsPerRow;
                    }
                    canvas.drawLine(OL2_AutoScale_Left, voffset, OL2_AutoScale_Left + OL2_AutoScale_Width, voffset, p_OL2Line);
                }
            }
        }


        // Draws the channel graph options menu, sliding it in or out, and the submenu of the selected option.
        private void channelgraph_overlay() {
            // Same slide, fade and submenu scheme as timegraph_overlay for the two-row
            // channel-graph menu.
            if (OL4options_Open) {
                    OL4options_PC += 0.2f * deltatime;
                    if (OL4options_PC > 100)
                        OL4options_PC = 100;
            } else {
                if (OL4options_PC > 0) {
                    OL4options_PC -= 0.2f * deltatime;
                    if (OL4options_PC < 0) {
                        OL4options_PC = 0;
                        OL4_SelectedOption = -1;
                    }
                }
            }
            float pcheight;
            float voffset;
            if (OL4options_PC > 0) {
                pcheight = OL4options_PC * 2;
                if (pcheight > 100)
                    pcheight = 100;
                OL4Height = OL4_Options_PixelsPerRow * 2;
                float left = OL4_Options_Left + OL4_Options_Width * (1 - 0.01f * pcheight), x2 = left + OL4_Options_Width;
                if (x2 > Digi_Left + Digi_Width)
                    x2 = Digi_Left + Digi_Width;
                canvas.drawRect(left, OL4_Options_Top - OL4Height, x2, OL4_Options_Top, p_OL2_Background);
                float vtoffset, vtoffset2;
                if (OL4options_PC > 50) {
                    p_OL2_Text.setAlpha((int) (255.0f - ((100.0f - OL4options_PC) / 50.0f) * 250.0f));
                    vtoffset = OL4_Options_PixelsPerRow * 0.7f;
                    vtoffset2 = OL4_Options_PixelsPerRow * 0.65f;
                    voffset = OL4_Options_Top - OL4Height;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_Options_Left, voffset, left + OL4_Options_Width, voffset, p_OL2Line);
                        if (i == OL4_SelectedOption) {
                            canvas.drawText(OL4_OptionTitles[i], OL4_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text_hl);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL4_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow_hl);
                        } else {
                            canvas.drawText(OL4_OptionTitles[i], OL4_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL4_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow);
                        }
                        voffset += OL4_Options_PixelsPerRow;
                    }
                }
            }
            if (OL4options_Open && OL4options_PC >= 90) {
                if (OL4_SelectedOption == 0) {
                    canvas.drawRect(OL4_AutoScale_Left, OL4_AutoScale_Top, OL4_AutoScale_Left + OL4_AutoScale_Width, OL4_AutoScale_Top + OL4_AutoScale_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL4_AutoScale_PixelsPerRow * 0.7f;
                    voffset = OL4_AutoScale_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_AutoScale_Left, voffset, OL4_AutoScale_Left + OL4_AutoScale_Width, voffset, p_OL2Line);
                        if (i == OL4_AutoScale_SelectedOption)
                            canvas.drawText(OL4_AutoScale_Text[i], OL4_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL4_AutoScale_Text[i], OL4_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL4_AutoScale_PixelsPerRow;
                    }
                    canvas.drawLine(OL4_AutoScale_Left, voffset, OL4_AutoScale_Left + OL4_AutoScale_Width, voffset, p_OL2Line);
                }
                if (OL4_SelectedOption == 1) {
                    canvas.drawRect(OL4_Labels_Left, OL4_Labels_Top, OL4_Labels_Left + OL4_Labels_Width, OL4_Labels_Top + OL4_Labels_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL4_Labels_PixelsPerRow * 0.7f;
                    voffset = OL4_Labels_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_Labels_Left, voffset, OL4_Labels_Left + OL4_Labels_Width, voffset, p_OL2Line);
                        if (i == OL4_Labels_SelectedOption)
                            canvas.drawText(OL4_Labels_Text[i], OL4_Labels_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL4_Labels_Text[i], OL4_Labels_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL4_Labels_PixelsPerRow;
                    }
                    canvas.drawLine(OL4_Labels_Left, voffset, OL4_Labels_Left + OL4_Labels_Width, voffset, p_OL2Line);
                }
            }
        }



    //
    //  ############################################################################################################
    //
    //
    //                      SURFACE THREAD
    //
    //
    //  ############################################################################################################
    //

        private void maingraph_overlay()
        {

            // Same slide, fade and submenu scheme as timegraph_overlay for the three-row
            // history-graph menu.
            if(OL3options_Open) {OL3options_PC+=0.2f*deltatime;if(OL3options_PC>100) {OL3options_PC=100;}}
            else {if(OL3options_PC>0) {OL3options_PC-=0.2f*deltatime;if(OL3options_PC<0) {OL3options_PC=0;OL3_SelectedOption=-1;}}}

            float voffset,vtoffset;
            float vtoffset2;
            float pcheight;

            if(OL3options_PC>0)
            {
                int i;

                pcheight=OL3options_PC*2.0f;if(pcheight>100) {pcheight=100;}

                OL3Height=OL3_Options_PixelsPerRow*3;

                float left=OL3_Options_Left+OL3_Options_Width*(1.0f-0.01f*pcheight);
                float x2=left+OL3_Options_Width;if(x2>Digi_Left+Digi_Width) {x2=Digi_Left+Digi_Width;}

                canvas.drawRect(left,OL3_Options_Top-OL3Height,x2,OL3_Options_Top,p_OL2_Background);

                if(OL3options_PC>50)
                {
                    p_OL2_Text.setAlpha((int)(255-((100-OL3options_PC)/50)*250));

                    vtoffset=OL3_Options_PixelsPerRow*0.70f;
                    vtoffset2=OL3_Options_PixelsPerRow*0.65f;
                    voffset=OL3_Options_Top-OL3Height;
                    for(i=0;i<3;i++)
                    {
                        canvas.drawLine(OL3_Options_Left,voffset,left+OL3_Options_Width,voffset,p_OL2Line);
                        if(i==OL3_SelectedOption)
                        {
                            canvas.drawText(OL3_OptionTitles[i],OL3_Options_TextStartX+left,voffset+vtoffset,p_OL2_Text_hl);
                            if(i<2) {canvas.drawText("\u25c0",OL3_Options_TextSze*0.20f+left,voffset+vtoffset2,p_OL2_Text_Arrow_hl);}
                        }
                        else
                        {
                            canvas.drawText(OL3_OptionTitles[i],OL3_Options_TextStartX+left,voffset+vtoffset,p_OL2_Text);
                            if(i<2) {canvas.drawText("\u25c0",OL3_Options_TextSze*0.20f+left,voffset+vtoffset2,p_OL2_Text_Arrow);}
                        }

                        voffset+=OL3_Options_PixelsPerRow;
                    }
                }

            }

            if(OL3options_Open&&OL3options_PC>=90)
            {

                // OPTION BRANCH OPEN...

                int i;

                if(OL3_SelectedOption==0)
                {

                    // SPEED

                    canvas.drawRect(OL3_Speed_Left,OL3_Speed_Top,OL3_Speed_Left+OL3_Speed_Width,
                            OL3_Speed_Top+OL3_Speed_PixelsPerRow*3,p_OL2_Background);

                    vtoffset=OL3_Speed_PixelsPerRow*0.70f;
                    voffset=OL3_Speed_Top;
                    for(i=0;i<3;i++)
                    {
                        canvas.drawLine(OL3_Speed_Left,voffset,OL3_Speed_Left+OL3_Speed_Width,voffset,p_OL2Line);
                        if(i==OL3_Speed_SelectedOption)
                        {
                            canvas.drawText(OL3_Speed_Text[i],OL3_Speed_TextStartX,voffset+vtoffset,p_OL2_Text_hl);
                        }
                        else
                        {
                            canvas.drawText(OL3_Speed_Text[i],OL3_Speed_TextStartX,voffset+vtoffset,p_OL2_Text);
                        }
                        voffset+=OL3_Speed_PixelsPerRow;
                    }

                    canvas.drawLine(OL3_Speed_Left,voffset,OL3_Speed_Left+OL3_Speed_Width,voffset,p_OL2Line);

                }

                if(OL3_SelectedOption==1)
                {

                    // AUTOSCALE

                    canvas.drawRect(OL3_AutoScale_Left,OL3_AutoScale_Top,OL3_AutoScale_Left+OL3_AutoScale_Width,
                            OL3_AutoScale_Top+OL3_AutoScale_PixelsPerRow*2,p_OL2_Background);

                    vtoffset=OL3_AutoScale_PixelsPerRow*0.70f;
                    voffset=OL3_AutoScale_Top;
                    for(i=0;i<2;i++)
                    {

                        canvas.drawLine(OL3_AutoScale_Left,voffset,OL3_AutoScale_Left+OL3_AutoScale_Width,voffset,p_OL2Line);
                        if(i==OL3_AutoScale_SelectedOption)
                        {
                            canvas.drawText(OL3_AutoScale_Text[i],OL3_AutoScale_TextStartX,voffset+vtoffset,p_OL2_Text_hl);
                        }
                        else
                        {
                            canvas.drawText(OL3_AutoScale_Text[i],OL3_AutoScale_TextStartX,voffset+vtoffset,p_OL2_Text);
                        }
                        voffset+=OL3_AutoScale_PixelsPerRow;
                    }

                    canvas.drawLine(OL3_AutoScale_Left,voffset,OL3_AutoScale_Left+OL3_AutoScale_Width,voffset,p_OL2Line);

                }
            }

        }


        /**
         * Draws the RSSI history: settles the dB range from the gesture or autoscale, clamps it,
         * draws the grid and labels, then the line from the newest sample at the right edge
         * leftward, one sample per dx. The buffer is read under the time-graph handshake.
         */
        private void drawtimegraph()
        {
            int i;

            float dx,dy,x1,x2,y1,y2;

            String label;

            // Pan and pinch rebuild the range from the gesture-start range every frame. Pinch
            // scales by ymf, the start finger gap over the current gap, each at least 20 px,
            // around the dB under the fingers' midpoint: range -100 to -20, midpoint halfway
            // (centre -60) and gap 100 to 200 px give ymf 0.5 and range -80 to -40.
            if(!autoscale&&touched_in_graph_count>0)
            {

                float ymf,toffset,centr,tyc;

                ymf=1;tyc=0.5f;
                float tyc2=0;
                if(touched_in_graph_count==2)
                {
                    float deltasy=Math.abs(touch2_sy-touch1_sy);if(deltasy<20) {deltasy=20;}
                    float newdsy=Math.abs(touch2_y-touch1_y);if(newdsy<20) {newdsy=20;}
                    ymf=deltasy/newdsy;

                    tyc=((touch2_y+touch1_y)*0.5f-TimeGraph_Top)/TimeGraph_Height;
                }

                if(touched_in_graph_count==1)
                {
                    // One finger pans: dragging down by half the graph height raises the range by
                    // half its span, so the trace follows the finger down.
                    tyc2=(touch1_y-touch1_sy)/TimeGraph_Height;
                }
                toffset=(EnddBS-StartdBS)*tyc2;
                centr=StartdBS+(EnddBS-StartdBS)*(1-tyc);
                OctaveGraph_MindB=centr+toffset-(centr-StartdBS)*ymf;
                OctaveGraph_MaxdB=centr+toffset+(EnddBS-centr)*ymf;
            }


            // DRAW TIME GRAPH ---------------------------------------------


            if(autoscale)
            {
                // Autoscale finds the extreme samples among those shown, rounds them outward to 10
                // dB, then moves each limit only when it cuts off data or leaves more than 15 dB
                // spare. Samples from -62 to -48 give -70 and -40, so a range of -100 to -20
                // becomes -70 to -40.
                float Max=-1000;
                float Min=1000;
                int count,ptr;

                count=TimeGraphHistory_Length;
                if(TimeGraphUpdateSpeed==0) {count=100;}

                // TimeGraphHistory_ptr is the slot after the newest sample. Walk backwards from
                // ptr-1, wrapping at 200.
                ptr = TimeGraphHistory_ptr;
                ptr--;
                if(ptr<0) {ptr+=TimeGraphHistory_Length;}

                // Before the ring fills, only the written slots are scanned.
                if(TimeGraphDataCount<count) {count=TimeGraphDataCount;}

                while(count>0)
                {
                    if(TimeGraphData[ptr]>Max) {Max=TimeGraphData[ptr];}
                    if(TimeGraphData[ptr]<Min) {Min=TimeGraphData[ptr];}

                    ptr--;
                    if(ptr<0) {ptr+=TimeGraphHistory_Length;}
                    count--;
                }

                // round
                Min=(int)(10*Math.floor(0.1f*Min));
                Max=(int)(10*Math.ceil(0.1f*Max));

                if(OctaveGraph_MindB>Min) {OctaveGraph_MindB=Min-10;}
                if(OctaveGraph_MaxdB<Max) {OctaveGraph_MaxdB=Max+10;}

                // correct if limits too large
                if(OctaveGraph_MindB>Min) {OctaveGraph_MindB=Min-10;}
                if(OctaveGraph_MindB<Min-15) { OctaveGraph_MindB=Min;}

                if(OctaveGraph_MaxdB>Max+15) {OctaveGraph_MaxdB=Max;}
                if(OctaveGraph_MaxdB<Max) {OctaveGraph_MaxdB=Max+10;}

            }

            // Whatever set the range, it is kept within -150 to 50 dB and between 10 and 200 dB
            // wide.
            if(OctaveGraph_MaxdB>50) {OctaveGraph_MaxdB=50;}
            if(OctaveGraph_MindB<-150) {OctaveGraph_MindB=-150;}
            float octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;
            if(octaverange>200) {OctaveGraph_MindB=OctaveGraph_MaxdB-200; octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;}
            if(octaverange<10) {OctaveGraph_MindB=OctaveGraph_MaxdB-10; octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;}


            canvas.drawRect(TimeGraph_Left,TimeGraph_Top,TimeGraph_Left+TimeGraph_Width,TimeGraph_Top+TimeGraph_Height,p_OctavesFill);
            canvas.drawRect(TimeGraph_Left,TimeGraph_Top,TimeGraph_Left+TimeGraph_Width,TimeGraph_Bottom,p_GraphBorderAxisLine);


            // Pixels per 10 dB; gridlines and labels start at the first multiple of 10 at or above
            // the bottom, -90 for a bottom of -95.
            dy=TimeGraph_Height*10/octaverange;

            i=(int)(Math.ceil(OctaveGraph_MindB/10)*10);
            y1=TimeGraph_Bottom-(i-OctaveGraph_MindB)/octaverange*TimeGraph_Height;

            while(i<=OctaveGraph_MaxdB)
            {
                label=String.valueOf(i);
                canvas.drawText(label,TimeGraph_Left-p_TimeGraphText.measureText(label)-5,TimeGraphTextSize*0.35f+y1,p_TimeGraphText);
                i+=10;
                canvas.drawLine(TimeGraph_Left,y1,TimeGraph_Left+TimeGraph_Width,y1,p_OctaveAxisLine);
                y1-=dy;
            }

            label="dBm";

            float offset=p_TimeGraphTitleText2.measureText(label)*0.5f;

            x1=Meter_Block3_Left+(int)(TimeGraphTextSize*1.0f);
            x2=Meter_Block3_Left+(int)(TimeGraphTextSize*2.0f);
            float x3=Meter_Block3_Left+TimeGraphTextSize*1.4f;

            y1=(int)(TimeGraph_Top+TimeGraph_Height*0.5f);


            // fading bar behind the vertical axis label
            int alpha=0;
            // Fade strip behind the vertical title: alpha starts at 0 at its right edge and rises
            // by 255 / width per pixel leftward, so a 20 px strip steps by 12.
            int deltaAlpha=(int)Math.floor(255/(x2-x1));
            while(x2>x1)
            {
                p_fadeLine.setAlpha(alpha);
                canvas.drawLine(x2,y1-offset-2,x2,y1+offset+2,p_fadeLine);
                x2--;
                alpha+=deltaAlpha;
            }

            path.reset();
            // The path runs from bottom to top, so the title reads upward along the axis.
            path.moveTo(x3,y1+offset);
            path.lineTo(x3,y1-offset*1.1f);

            canvas.drawTextOnPath(label,path,0,0,p_TimeGraphTitleText2);

            label="Time \u27a0 ";
            canvas.drawText(label,TimeGraph_Left+TimeGraph_Width-p_TimeGraphText.measureText(label),
                    TimeGraph_Bottom+TimeGraphTextSize*1.4f,p_TimeGraphTitleText);


            // wait until the history buffer is not being written
            while(updating_time_data)
            {
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException ie)
                {
                }
            }

            updating_time_graph=true;


            int count,ptr;
            count=TimeGraphHistory_Length;
            if(TimeGraphUpdateSpeed==0) {count=100;}
            // Samples are dx apart with two spare steps: 200 samples over 600 px gives about 2.97
            // px.
            dx=TimeGraph_Width/(count+2.0f);

            ptr=TimeGraphHistory_ptr;
            ptr--;
            if(ptr<0) {ptr+=TimeGraphHistory_Length;}

            x1=TimeGraph_Left+TimeGraph_Width-dx;

            y1=TimeGraph_Bottom-TimeGraph_Height*((TimeGraphData[ptr]-OctaveGraph_MindB)/octaverange);
            if(y1<=TimeGraph_Top) {y1=TimeGraph_Top;}
            if(y1>TimeGraph_Bottom) {y1=TimeGraph_Bottom;}
            // Each segment runs on to the next older sample.
            ptr--;
            if(ptr<0) {ptr+=TimeGraphHistory_Length;}


            // With fewer samples than the view holds, the newest is drawn count × dx from the
            // left, so a new trace grows from the left edge: 50 samples put it at 50 dx.
            if(TimeGraphDataCount<count)
            {
                count=TimeGraphDataCount;
                x1=TimeGraph_Left+count*dx;
            }


            // count points make count - 1 segments.
            count--;


            while(count>0)
            {

                x2=x1-dx;

                y2=TimeGraph_Bottom-TimeGraph_Height*((TimeGraphData[ptr]-OctaveGraph_MindB)/octaverange);
                if(y2<=TimeGraph_Top) {y2=TimeGraph_Top;}
                if(y2>TimeGraph_Bottom) {y2=TimeGraph_Bottom;}

                canvas.drawLine(x1,y1,x2,y2,p_TimeGraphLine);

                y1=y2;
                x1=x2;

                ptr--;
                if(ptr<0) {ptr+=TimeGraphHistory_Length;}
                count--;
            }

            updating_time_graph=false;
        }

        /**
         * Draws the scrolling dial face for 36 dB either side of the centre: coloured strength
         * marks, a major mark with a label every 10 dB, a minor mark every 2 dB, and the unit.
         * Each dB is one degree, with the centre straight up at angle -90 on the canvas.
         */
        private void drawdial()
        {
            // Rounds the centre to the nearest half dB before the integer halving; centre -50
            // gives -86 to -14.
            int  dial_min_display = Math.round(2*Dial_Center_dB)/2 - 36,dial_max_display = dial_min_display + 72;
            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1,p_DialBackground);
            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Top,Dial_Left,Meter_Block1_Mid1,p_MeterBackground);
            canvas.drawRect(Dial_Left+Dial_Width,Dial_Top,Meter_Block1_Right,Meter_Block1_Mid1,p_MeterBackground);
            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Top,Dial_Left+Dial_Width,Meter_Block1_Mid2,p_MeterBackground);

            // coloured signal-strength markers along the dial
            for (int dial_angle_s = dial_min_display;dial_angle_s<=dial_max_display;dial_angle_s++) {
                float angle = dial_angle_s - Dial_Center_dB - 90;
                float x1 = ((float) (Needle_CenterX + Math.cos(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.76));
                float x2 = ((float) (Needle_CenterX + Math.cos(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.72));
                float y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.76));
                float y2 = ((float) (Needle_CenterY + Math.sin(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.72));

                // Colour bands by absolute level: below -83 grey, -83 to -72 the orange paint, -71
                // to -51 green, -50 to -11 the lighter green, and nothing above -11.
                if (dial_angle_s < -83){
                    canvas.drawLine(x1,y1,x2,y2,p_DialColourMarkerGrey);
                } else if (dial_angle_s <= -11) {
                    if (dial_angle_s > -51)
                    {
                        canvas.drawLine(x1,y1,x2,y2,p_DialColourMarkerGreen2);
                    } else if (dial_angle_s > -72)
                    {
                        canvas.drawLine(x1,y1,x2,y2,p_DialColourMarkerGreen);
                    } else
                    {
                        canvas.drawLine(x1,y1,x2,y2,p_DialColourMarkerOrange);
                    }
                }
            }

            float hwp; // half the width of the label text
            String buffer;
            for (int dial_angle_s = dial_min_display;dial_angle_s<=dial_max_display;dial_angle_s++) {
                if ((dial_angle_s % 10) == 0) {
                    angle = dial_angle_s - Dial_Center_dB - 90;

                    y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.98));
                    canvas.drawLine((float) (Needle_CenterX + Math.cos(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.98), y1,
                            (float) (Needle_CenterX + Math.cos(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.9),
                            (float) (Needle_CenterY + Math.sin(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.9),
                            p_DialMajorMarker);
                    buffer = String.valueOf(dial_angle_s);
                    path.reset();
                    // Labels of three digits, such as -100, use the smaller, narrower paint.
                    if (Math.abs(dial_angle_s)>=100) {
                        hwp = p_DialSmallText.measureText(buffer) * 0.5f;
                    } else {
                        hwp = p_DialText.measureText(buffer) * 0.5f;
                    }
                    x1 = ((float) (Needle_CenterX + Math.cos(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.82f));
                    y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * Math.PI) * DIAL_Outer_Radius * 0.82f));
                    // The label runs along a short path through the label point, across the mark's
                    // direction, so numbers lie tangent to the arc.
                    float dx = (float) (-hwp * Math.sin(angle / 180f * Math.PI));
                    //noinspection SuspiciousNameCombination
                    float dy = (float) (hwp * Math.cos(angle / 180f * Math.PI));
                    path.moveTo(x1 - dx, y1 - dy);
                    path.lineTo(1.2f * dx + x1, 1.2f * dy + y1);
                    if (Math.abs(dial_angle_s)>=100) {
                        canvas.drawTextOnPath(buffer, path, 1.0f, 1.0f + DialTextSize * 0.2f, p_DialSmallText);
                    } else {
                        canvas.drawTextOnPath(buffer, path, 1.0f, 1.0f + DialTextSize * 0.25f, p_DialText);
                    }
                }
                else if ((dial_angle_s / 2)*2 == dial_angle_s) {
                    angle = dial_angle_s - Dial_Center_dB - 90;

                    y1 = ((float) (Needle_CenterY + Math.sin( angle /180f*Math.PI) * DIAL_Outer_Radius * 0.98));
                    canvas.drawLine((float) (Needle_CenterX + Math.cos(angle/ 180f*Math.PI) * DIAL_Outer_Radius * 0.98), y1,
                            (float) (Needle_CenterX + Math.cos(angle/180f*Math.PI) * DIAL_Outer_Radius * 0.93),
                            (float) (Needle_CenterY + Math.sin(angle/180f*Math.PI) * DIAL_Outer_Radius * 0.93),
                            p_DialMinorMarker);

                }
            }

            buffer = ("dBm");
            canvas.drawText(buffer,DIALText_X-p_DialTextLarge.measureText(buffer)*0.5f,DIALText_Y,p_DialTextLarge);
        }

        /**
         * Draws the level history of each visible plot-list row in its colour, using the pan,
         * pinch, autoscale and grid scheme of drawtimegraph but with the top capped at 0 dB.
         * Stored zeros from scans that missed a network, and values below -150, break a row's
         * line. History is read under the main-graph handshake.
         */
        private void drawmaingraph()
        {
            float MainGraph_OctaveGraph_Range;
            float x1,y1,x2,tyc,centr,toffset;
            String buffer;
            int val,count,length;

            if ((MainGraph_autoscale == false) && ( touched_in_graph_count > 0))
            {
                float ymf=1;

                tyc = 0.5f;
                toffset = 0;
                if (touched_in_graph_count == 2) { // changing vertical axes (and range)
                    float deltasy = Math.abs(touch2_sy - touch1_sy);
                    if (deltasy < 20)
                        deltasy = 20;
                    float newdsy = Math.abs(touch2_y - touch1_y);
                    if (newdsy < 20)
                        newdsy = 20;
                    ymf = deltasy / newdsy;
                    tyc = ((touch2_y + touch1_y) * 0.5f - MainGraph_Top) / MainGraph_Height;
                }

                if (touched_in_graph_count == 1) { // scroll graph
                    toffset = (touch1_y - touch1_sy)/MainGraph_Height;
                }


                toffset = (MainGraph_EnddBS-MainGraph_StartdBS)*toffset;
                centr = MainGraph_StartdBS + (MainGraph_EnddBS-MainGraph_StartdBS) * (1 - tyc);
                MainGraph_OctaveGraph_MindB = centr + toffset - (centr - MainGraph_StartdBS)*ymf;
                MainGraph_OctaveGraph_MaxdB = centr + toffset + (MainGraph_EnddBS - centr)*ymf;

            }

            if (MainGraph_autoscale)
            {
                float max = -1000, min = 1000;
                length = MainGraphHistory_Length;
                if (MainGraphUpdateSpeed == 0)
                    length = 100;

                count = length;
                int pos = MainGraphHistory_ptr - 1;
                if (pos < 0)
                    pos += MainGraphHistory_Length;
                if (MainGraphDataCount < length)
                    count = MainGraphDataCount;
                while (count >0)
                {
                    for (int i = 0; i<PlotList_ItemCount; i++) {
                        // Autoscale looks only at visible rows' real readings, leaving out the
                        // zeros of absent networks.
                        if ((MainGraphData[pos][i]<0) && (PlotList_Visible[i]))
                        {
                            if (MainGraphData[pos][i] > max)
                                max = MainGraphData[pos][i];
                            if (MainGraphData[pos][i] < min)
                                min = MainGraphData[pos][i];
                        }
                    }
                    pos --;
                    if (pos < 0)
                        pos += MainGraphHistory_Length;
                    count--;
                }

                min = (int) (10f * Math.floor(min*0.1f));
                max = (int) (10f * Math.ceil(max*0.1f));
                if (MainGraph_OctaveGraph_MindB > min)
                    MainGraph_OctaveGraph_MindB = min - 10;
                if (MainGraph_OctaveGraph_MaxdB < max)
                    MainGraph_OctaveGraph_MaxdB = max + 10;

                if (MainGraph_OctaveGraph_MindB > min)
                    MainGraph_OctaveGraph_MindB = min - 10;
                if (MainGraph_OctaveGraph_MindB < (min - 15.0f))
                    MainGraph_OctaveGraph_MindB = min;

                if (MainGraph_OctaveGraph_MaxdB > (15.0f + max))
                    MainGraph_OctaveGraph_MaxdB = max;
                if (MainGraph_OctaveGraph_MaxdB < max)
                    MainGraph_OctaveGraph_MaxdB = max + 10;
            }

            // Levels are negative dBm, so the top is capped at 0.
            if (MainGraph_OctaveGraph_MaxdB > 0)
                MainGraph_OctaveGraph_MaxdB = 0; // sanity

            if (MainGraph_OctaveGraph_MindB < -150)
                MainGraph_OctaveGraph_MindB = -150; // sanity

            MainGraph_OctaveGraph_Range = MainGraph_OctaveGraph_MaxdB - MainGraph_OctaveGraph_MindB;

            if (MainGraph_OctaveGraph_Range > 200)
            {
                MainGraph_OctaveGraph_MindB = MainGraph_OctaveGraph_MaxdB - 200;
                MainGraph_OctaveGraph_Range = MainGraph_OctaveGraph_MaxdB - MainGraph_OctaveGraph_MindB;
            }

            if (MainGraph_OctaveGraph_Range < 10)
            {
                MainGraph_OctaveGraph_MindB = MainGraph_OctaveGraph_MaxdB - 10;
                MainGraph_OctaveGraph_Range = MainGraph_OctaveGraph_MaxdB - MainGraph_OctaveGraph_MindB;
            }

            canvas.drawRect(MainGraph_Left,MainGraph_Top,MainGraph_Left+MainGraph_Width,MainGraph_Top+MainGraph_Height,p_OctavesFill);
            canvas.drawRect(MainGraph_Left,MainGraph_Top,MainGraph_Left+MainGraph_Width,MainGraph_Bottom,p_GraphBorderAxisLine);

            float dy = 10*MainGraph_Height/MainGraph_OctaveGraph_Range;

            val = (int)(Math.ceil(MainGraph_OctaveGraph_MindB/10f)*10.0f);
            y1= MainGraph_Bottom-(val-MainGraph_OctaveGraph_MindB)/MainGraph_OctaveGraph_Range*MainGraph_Height;

            while (val <= MainGraph_OctaveGraph_MaxdB)
            {
                String str;
                str = String.valueOf(val);
                canvas.drawText(str,
                        MainGraph_Left - p_MainGraphText.measureText(str) - 5,
                        y1+MainGraphTextSize*0.35f, p_MainGraphText);
                val += 10;

                canvas.drawLine(MainGraph_Left,y1,MainGraph_Left + MainGraph_Width,y1,p_OctaveAxisLine);
                y1 -= dy;
            }

            buffer = ("dBm");
            float hwp = p_MainGraphTitleText2.measureText(buffer) * 0.5f;

            x1 = Graph_Block1_Left+(int)(MainGraphTextSize*1f);
            x2 = Graph_Block1_Left+(int)(MainGraphTextSize*2f);

            float x3 = Graph_Block1_Left + MainGraphTextSize*1.4f;
            y1 = (int) (MainGraph_Top + MainGraph_Height*0.5f);
            int deltaalpha = (int) Math.floor(255.0f/(x2-x1));
            int alph = 0;
            while (x2>x1) {
                p_fadeLine.setAlpha(alph);
                canvas.drawLine(x2, y1 - hwp - 2, x2, y1 + hwp + 2, p_fadeLine);
                x2 -= 1;
                alph+=deltaalpha;
            }

            // vertical axis title drawn along a path
            path.reset();
            path.moveTo(x3,y1+hwp);
            path.lineTo(x3,y1-hwp*1.1f);
            canvas.drawTextOnPath(buffer,path,0,0,p_MainGraphTitleText2);

            buffer = ("Time \u27A0 ");
            canvas.drawText(buffer,MainGraph_Left + MainGraph_Width - p_MainGraphText.measureText(buffer),MainGraph_Bottom+MainGraphTextSize*1.4f,p_MainGraphTitleText);

            while (updating_main_data)
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ex) {
                }
            updating_main_graph = true;
            int pos;
            float dx;
            boolean ldraw;
            for (int i = 0; i<List_ItemCount; i++) {
                if (PlotList_Visible[i]) {
                    p_MainGraphLine.setColor(Color.rgb(PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));

                    length = MainGraphHistory_Length;
                    if (MainGraphUpdateSpeed == 0)
                        length = 100;
                    dx = MainGraph_Width / (2 + length);
                    count = length;
                    pos = MainGraphHistory_ptr - 1;
                    if (pos < 0)
                        pos += MainGraphHistory_Length;
                    x1 = MainGraph_Left + MainGraph_Width - dx;
                    boolean draw = true;
                    y1 = MainGraph_Bottom - MainGraph_Height * ((MainGraphData[pos][i] - MainGraph_OctaveGraph_MindB) / MainGraph_OctaveGraph_Range);
                    // ldraw tells whether the newer end of the next segment is a real reading.
                    ldraw = (MainGraphData[pos][i] < 0) && (MainGraphData[pos][i] >= -150);
                    if (y1 <= MainGraph_Top)
                        y1 = MainGraph_Top;
                    if (y1 > MainGraph_Bottom)
                        y1 = MainGraph_Bottom;
                    // Each segment runs on to the next older sample.
                    pos--;
                    if (pos < 0)
                        pos += MainGraphHistory_Length;

                    if (MainGraphDataCount < length) {
                        count = MainGraphDataCount;
                        x1 = MainGraph_Left + count * dx;
                    }
                    count--;
                    while (count > 0) {
                        x2 = x1 - dx;
                        float y2 = MainGraph_Bottom - MainGraph_Height * ((MainGraphData[pos][i] - MainGraph_OctaveGraph_MindB) / MainGraph_OctaveGraph_Range);
                        if (y2 <= MainGraph_Top)
                            y2 = MainGraph_Top;
                        if (y2 > MainGraph_Bottom)
                            y2 = MainGraph_Bottom;

                        // A segment is drawn only when both its ends are real readings, so gaps
                        // appear where a network was missing.
                        if ((MainGraphData[pos][i] >= 0) || (MainGraphData[pos][i] < -150))
                            draw = false;

                        if (draw && ldraw) {
                            canvas.drawLine(x1, y1, x2, y2, p_MainGraphLine);
                        }
                        ldraw = draw;
                        draw = true;

                        y1 = y2;
                        x1 = x2;
                        pos--;
                        if (pos < 0)
                            pos += MainGraphHistory_Length;
                        count--;
                    }
                }
            }
            updating_main_graph = false;
        }  

	/*********************************************************************************************************/
	/*********************************************************************************************************/
	
   
  
    
            private void draw_channel_graph() {
            	// Draws each visible network as a bell-shaped curve over its channel, peaking at
            	// its smoothed level and falling about 30 dB at ±11 MHz, with optional name
            	// labels. The dB range follows gestures or autoscale as in the other graphs but
            	// must span at least 30 dB.
            	float ymf=1;
            	 
            	float tyc=0.5f;
            	float ttoffset = 0;
            	float centr;
            	
            	// zoom (two touches) or shift (one touch) of the dB range
            	if (!ChannelGraph_autoscale && touched_in_graph_count>0)  {
            		float toffset;
            		float deltasy;
            		float newdsy;
            		if (touched_in_graph_count==2) {
            			deltasy=Math.abs(touch2_sy-touch1_sy); 
            			if (deltasy<20) deltasy=20;
            			newdsy=Math.abs(touch2_y-touch1_y);
            			if (newdsy<20) newdsy=20;
            			ymf=deltasy/newdsy;
            			tyc=((touch2_y+touch1_y)*0.5f-ChannelGraph_Top)/ChannelGraph_Height;
            		}
            		if (touched_in_graph_count==1) {
                		ttoffset=touch1_y-touch1_sy;
            		}
            		toffset=(ChannelGraph_EnddBS-ChannelGraph_StartdBS)*(ttoffset/ChannelGraph_Height);
                	centr=ChannelGraph_StartdBS+(ChannelGraph_EnddBS-ChannelGraph_StartdBS)*(1.0f-tyc);
                	ChannelGraph_OctaveGraph_MindB=centr+toffset-(centr-ChannelGraph_StartdBS)*ymf;
        			ChannelGraph_OctaveGraph_MaxdB=centr+toffset+(ChannelGraph_EnddBS-centr)*ymf;
            	}
            	
            	// Autoscale bounds are the lowest smoothed level less 30, to fit the skirts, and
            	// the highest plus 5 for labels when shown, then the same outward rounding with 25
            	// dB of slack. With no visible levels, min is 970 and max below -900, which falls
            	// back to -120 to -40.
            	if (ChannelGraph_autoscale) {
            		float min=1000;
            		float max=-1000;
            		for (int i=0;i<PlotList_ItemCount;i++) {
            			if (PlotList_Visible[i] && PlotList_ChannelLevel[i]!=0) {
            				if (PlotList_ChannelLevel[i]<min) min=PlotList_ChannelLevel[i];
            				if (PlotList_ChannelLevel[i]>max) max=PlotList_ChannelLevel[i];
            			}
            		}
            		if (ChannelGraph_drawlabels) {
            			max=max+5;
            		} 
            		min=min-30;
            		if (max<-900 && min>900) {min=-120;max=-40;}
            		min=(int)(10*Math.floor(min*0.1f));
            		max=(int)(10*Math.ceil(max*0.1f));
            		if (ChannelGraph_OctaveGraph_MindB>min) ChannelGraph_OctaveGraph_MindB=min-10;
            		if (ChannelGraph_OctaveGraph_MaxdB<max) ChannelGraph_OctaveGraph_MaxdB=max+10;
            		if (ChannelGraph_OctaveGraph_MindB>min) ChannelGraph_OctaveGraph_MindB=min-10;
            		if (ChannelGraph_OctaveGraph_MindB<min-25) ChannelGraph_OctaveGraph_MindB=min;
            		if (ChannelGraph_OctaveGraph_MaxdB>max+25) ChannelGraph_OctaveGraph_MaxdB=max;
            		if (ChannelGraph_OctaveGraph_MaxdB<max) ChannelGraph_OctaveGraph_MaxdB=max+10;
            	}
            	
            	if (ChannelGraph_OctaveGraph_MaxdB>0) ChannelGraph_OctaveGraph_MaxdB=0;
            	if (ChannelGraph_OctaveGraph_MindB<-150) ChannelGraph_OctaveGraph_MindB=-150;
            	float octaverange=ChannelGraph_OctaveGraph_MaxdB-ChannelGraph_OctaveGraph_MindB;
            	if (octaverange>200) { ChannelGraph_OctaveGraph_MindB=ChannelGraph_OctaveGraph_MaxdB-200; octaverange=ChannelGraph_OctaveGraph_MaxdB-ChannelGraph_OctaveGraph_MindB;}
            	// Widens to 30 dB downward; if that passes -150, the bottom stays at -150 and the
            	// top is raised to at least -120, keeping the 30 dB span.
            	if (octaverange<30) {
            		ChannelGraph_OctaveGraph_MindB=ChannelGraph_OctaveGraph_MaxdB-30;
            		if (ChannelGraph_OctaveGraph_MindB<-150) {
            			ChannelGraph_OctaveGraph_MindB=-150;
            			if (ChannelGraph_OctaveGraph_MaxdB<-120) ChannelGraph_OctaveGraph_MaxdB=-120;
            		}
            		
            		octaverange=ChannelGraph_OctaveGraph_MaxdB-ChannelGraph_OctaveGraph_MindB;
            	}
            	// fill background
            	canvas.drawRect(ChannelGraph_Left,ChannelGraph_Top,ChannelGraph_Left+ChannelGraph_Width,ChannelGraph_Top+ChannelGraph_Height,  p_OctavesFill);
            	
            	// draw border
            	canvas.drawRect(ChannelGraph_Left,ChannelGraph_Top,ChannelGraph_Left+ChannelGraph_Width,ChannelGraph_Bottom,  p_GraphBorderAxisLine);
            	
            	// draw vertical dB axis
            	float dy=ChannelGraph_Height*10.0f/octaverange;//height of 10 dB
            	int val=(int)(10.0*Math.ceil(ChannelGraph_OctaveGraph_MindB/10.0f));
            	float y1= ChannelGraph_Bottom-(val-ChannelGraph_OctaveGraph_MindB)/octaverange*ChannelGraph_Height;
            	String str;
            	
            	while (val<=ChannelGraph_OctaveGraph_MaxdB) {
            		str=String.valueOf(val);
            		canvas.drawText(str,ChannelGraph_Left-p_ChannelGraphText.measureText(str)-5,ChannelGraphTextSize*0.35f+y1, p_ChannelGraphText);
            		val=(int)(val+10.0f);
            		canvas.drawLine(ChannelGraph_Left,y1,ChannelGraph_Left+ChannelGraph_Width,y1,p_OctaveAxisLine);
            		y1=y1-dy;
            	}


             	str="dBm";
             	float offset=p_ChannelGraphTitleText2.measureText(str)*0.5f;
            	float x1=Channel_Block1_Left+(int)(ChannelGraphTextSize*1.0f);
            	float x2=Channel_Block1_Left+(int)(ChannelGraphTextSize*2.0f);
            	float x3=Channel_Block1_Left+(ChannelGraphTextSize*1.4f);
            	y1=(int)(ChannelGraph_Top+ChannelGraph_Height*0.5f);
            	int deltaalpha=(int) Math.floor(255.0f/(x2-x1));
            	int alph=0;
            	while (x2>x1){
            		p_fadeLine.setAlpha(alph);
            		canvas.drawLine(x2,y1-offset-2,x2,y1+offset+2,p_fadeLine);
            		x2=x2-1;
            		alph=alph+deltaalpha;
            	}
            	
            	// vertical "dBm" title
            	path.reset();
            	path.moveTo(x3,y1+offset); 
            	path.lineTo(x3,y1-1.1f*offset);
            	
            	
            	canvas.drawTextOnPath(str,path, 0, 0, p_ChannelGraphTitleText2);  
            	
            	// draw channel axis
            	int i;
            		// Vertical guide lines at the 14 channel centres, numbered 1 to 14 below them.
            		for (i=0; i<14;i++) {
                		canvas.drawLine(ChannelGraphChannel_X[i],ChannelGraph_Top,ChannelGraphChannel_X[i],ChannelGraph_Bottom+ChannelGraphTextSize*0.2f,p_OctaveAxisLine2);
            		}
            		
            	for (i=0; i<14;i++) {
            		str=String.valueOf(i+1);
            		canvas.drawText(str,ChannelGraphChannel_X[i]-p_ChannelGraphText_y.measureText(str)*0.5f,ChannelGraph_Bottom+ChannelGraphTextSize*1.3f, p_ChannelGraphText_y);
            	}
            	str="Channel";
        		canvas.drawText(str,ChannelGraph_Mid_X-p_ChannelGraphTitleText3.measureText(str)*0.5f,ChannelGraph_Bottom+ChannelGraphTextSize*2.5f, p_ChannelGraphTitleText3);
        		while (updating_Channel_data) {
        			try{
    					Thread.sleep(1);
    				} catch(InterruptedException ie){} 
        		
        		}
        		updating_Channel_graph=true;
            	// DRAW CURVES
            	for (i=0; i<List_ItemCount;i++) {
            		if (PlotList_Visible[i]) {
            			// Curves whose level is below the bottom of the range are skipped
            			// entirely.
            			if (PlotList_ChannelLevel[i]>ChannelGraph_OctaveGraph_MindB) {            		
            				p_ChannelGraphLine.setColor(Color.argb(255, PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
			            	int chi=PlotList_Channel[i]-1;
			            	// Channels outside 1 to 14, such as 0 for unknown frequencies, get no
			            	// curve or label.
			            	if (chi>=0 && chi<=13){ 
			
                				// Starts at the peak, since window[0] is 0.
                				y1= ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-30*window[0]-ChannelGraph_OctaveGraph_MindB)/octaverange);
			            		
			                	float center=ChannelGraphChannel_X[chi];
			                	float left=center;
			                	float right=center;
			                	float y2;
			                	/***************************************************************************************************************/
			                	int j;
			                	j=1;
			                	// Steps outward one pixel at a time on both sides, each step
			                	// drawing a segment from the previous point to the new one on the
			                	// left and on the right.
			                	while (j<halfWindowWidth) {
			                		y2=ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-30*window[j]-ChannelGraph_OctaveGraph_MindB)/octaverange);
			                 		
			                		x2=center-j;
			                		float x4=center+j;
			                		// fade out the outer part of the curve
			            			alph=255;
			            			if (j>quarterWindowWidth) {
				            				// Beyond a quarter window, alpha falls from 255 to 85
				            				// at the edge: with halfWindowWidth 110 and quarter
				            				// 55, j = 82 gives about 171.
				            				alph=(int) ((halfWindowWidth-j)/quarterWindowWidth*170.0f+85.0f);
			            				if (alph<0) alph=0;
			            				if (alph>255) alph=255;
			            			} 
			            			p_ChannelGraphLine.setAlpha(alph);
			                		// A segment is drawn only when its new end is above the bottom
			                		// and its old end below the top.
			                		if (y2<ChannelGraph_Bottom && y1>ChannelGraph_Top) {
				                		if (x2>ChannelGraph_Left) canvas.drawLine(left,y1,x2,y2,p_ChannelGraphLine);// left side
				                		if (x4<ChannelGraph_Right) canvas.drawLine(right,y1,x4,y2,p_ChannelGraphLine);// right side
			                		}
			                		y1=y2;
			                		left=x2;
			                		right=x4;
			                		
			                		j=j+1;
			                	} 
			            	}
			            	//text labels
			            	if (PlotList_Name[i]!=null ) {
			            		if (chi>=0 && chi<=13 && ChannelGraph_drawlabels){
					            	str=PlotList_Name[i];
					            	if (fake) str=fakenames[i % fakenames.length];
					            	p_ChannelGraphWifiText.setColor(Color.rgb(PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
					            	float strwidth=p_ChannelGraphWifiText.measureText(str); 
			            			offset=strwidth*0.5f;
			            			y1=ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-ChannelGraph_OctaveGraph_MindB)/octaverange)-ChannelGraphTextSize*0.3f;
			            			float x0=ChannelGraphChannel_X[chi]-offset;
			            			if (x0<ChannelGraph_Left) x0=ChannelGraph_Left;
			            			// Labels are centred on the channel but kept within the
			            			// graph's width.
			            			if ((x0+offset+offset)>(ChannelGraph_Left+ChannelGraph_Width)) x0=ChannelGraph_Left+ChannelGraph_Width-offset-offset;
			            			if (y1<ChannelGraph_Bottom && y1>ChannelGraph_Top)canvas.drawText(str,x0,y1, p_ChannelGraphWifiText); }
			            		}
			                	/***************************************************************************************************************/
            			}
	            		}
            		}
            	updating_Channel_graph=false;
           }
	}
	
	//touch events on the surface: tabs, pause, info, the shown screen's settings button and options
	//menu, then its clear button, lists and graph
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// index and id name the pointer this event is about; for ACTION_MOVE they refer to the
		// first pointer, so moves read every pointer further down.
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		float x = event.getX(index);
		float y = event.getY(index);
		long now = System.currentTimeMillis();

		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
		{
			// The first matching target wins, so the order sets priority: tabs, pause and info,
			// then the shown screen's settings button, which toggles its menu before an open menu
			// can take the touch.
			if (inside(x, y, Button_Meter_Left, Button_Meter_Top, Button_Meter_Width, Button_Meter_Height)) {Screen = 0;}
			else if (inside(x, y, Button_Channel_Left, Button_Channel_Top, Button_Channel_Width, Button_Channel_Height)) {Screen = 1;}
			else if (inside(x, y, Button_Graph_Left, Button_Graph_Top, Button_Graph_Width, Button_Graph_Height)) {Screen = 2;}
			else if (inside(x, y, Button_List_Left, Button_List_Top, Button_List_Width, Button_List_Height)) {Screen = 3;}
			else if (inside(x, y, Button_Pause_Left, Button_Pause_Top, Button_Pause_Width, Button_Pause_Height))
			{
				// Paused time is left out of the averaging time, as in onPause / onResume.
				if (PAUSED)
				{
					PAUSED = false;
					// A 5 s pause adds 5000 ms, which SPLtime then leaves out.
					TotalPausedTime = TotalPausedTime + (now - PauseStartTime);
				}
				else
				{
					PAUSED = true;
					PauseStartTime = now;
				}
			}
			else if (inside(x, y, Button_Info_Left, Button_Info_Top, Button_Info_Width, Button_Info_Height))
			{
				Button_Info_Pressed = true;
				Button_Info_Presstime = now;
				interlink();
			}
			else if (Screen == 0 && inside(x, y, Button_TG_Settings_Left, Button_TG_Settings_Top, Button_TG_Settings_Width, Button_TG_Settings_Height))
			{
				Button_GraphSettings1_Pressed = true;
				Button_GraphSettings1_Presstime = now;
				OL2options_Open = !OL2options_Open;
			}
			else if (Screen == 1 && inside(x, y, Button_CG_Settings_Left, Button_CG_Settings_Top, Button_CG_Settings_Width, Button_CG_Settings_Height))
			{
				Button_GraphSettings2_Pressed = true;
				Button_GraphSettings2_Presstime = now;
				OL4options_Open = !OL4options_Open;
			}
			else if (Screen == 2 && inside(x, y, Button_MG_Settings_Left, Button_MG_Settings_Top, Button_MG_Settings_Width, Button_MG_Settings_Height))
			{
				Button_GraphSettings3_Pressed = true;
				Button_GraphSettings3_Presstime = now;
				OL3options_Open = !OL3options_Open;
			}
			else if (options_touch(x, y, 0)) {}
			else if (Screen == 0 && inside(x, y, Button_Clear_Left, Button_Clear_Top, Button_Clear_Width, Button_Clear_Height))
			{
				// The next reading starts the statistics again.
				Button_Clear_Pressed = true;
				Button_Clear_Presstime = now;
				firstRSSIMeasurementDone = false;
			}
			else if (Screen == 3 && inside(x, y, List_Block1_Left, List_Block1_Top, List_Block1_Right - List_Block1_Left, List_Block1_Height))
			{
				ListTouched = true;
				// Scrolling is relative to where the drag began: ACTION_MOVE sets the offset to
				// the start offset less the finger's travel.
				List_Touch_Start_Y = y;
				List_Touch_Start_Offset = List_Offset;
			}
			else if ((Screen == 1 || Screen == 2) && inside(x, y, Channel_Block2_Left, Channel_Block2_Top, Channel_Block2_Right - Channel_Block2_Left, Channel_Block2_Height))
			{
				// The plot list stands at the same place on both screens; its tick boxes are its
				// right-hand column.
				if (x >= Plot_List_Tick_startX)
				{
					// Row under the finger in list coordinates: with 40 px rows, offset 30 and a
					// tap 25 px below the block top, floor(55 / 40) gives row 1.
					int i = (int) Math.floor((y - Channel_Block2_Top + PlotList_Offset) / PlotList_LineHeight);
					if (i >= 0 && i < PlotList_ItemCount) {PlotList_Visible[i] = !PlotList_Visible[i];}
				}
				else
				{
					PlotListTouched = true;
					PlotList_Touch_Start_Y = y;
					PlotList_Touch_Start_Offset = PlotList_Offset;
				}
			}
			else if (id < max_touches && ((Screen == 0 && inside(x, y, TimeGraph_Left, TimeGraph_Top, TimeGraph_Width, TimeGraph_Height))
					|| (Screen == 1 && inside(x, y, ChannelGraph_Left, ChannelGraph_Top, ChannelGraph_Width, ChannelGraph_Height))
					|| (Screen == 2 && inside(x, y, MainGraph_Left, MainGraph_Top, MainGraph_Width, MainGraph_Height))))
			{
				// Marked before graph_touch_start so the new pointer is counted; at most two graph
				// pointers take part.
				touched_in_graph[id] = true;
				graph_touch_start(event, -1);
			}
		}
		else if (action == MotionEvent.ACTION_MOVE)
		{
			// Uses the first pointer's position; while a menu is open it takes the move, and
			// nothing else scrolls or pans.
			if (!options_touch(event.getX(), event.getY(), 1))
			{
				if (ListTouched)
				{
					// Dragging up by 100 px scrolls 100 px further down the list, clamped to 0
					// through List_MaxOffset.
					List_Offset = List_Touch_Start_Offset - (event.getY() - List_Touch_Start_Y);
					if (List_Offset > List_MaxOffset) {List_Offset = List_MaxOffset;}
					if (List_Offset < 0) {List_Offset = 0;}
				}
				if (PlotListTouched)
				{
					PlotList_Offset = PlotList_Touch_Start_Offset - (event.getY() - PlotList_Touch_Start_Y);
					if (PlotList_Offset > PlotList_MaxOffset) {PlotList_Offset = PlotList_MaxOffset;}
					if (PlotList_Offset < 0) {PlotList_Offset = 0;}
				}
				for (int p = 0; p < event.getPointerCount(); p++)
				{
					int pid = event.getPointerId(p);
					if (pid < max_touches && touched_in_graph[pid])
					{
						// Moves only update current positions; the draw methods compare them with
						// the start positions on each frame.
						if (touchedindex[pid] == 1) {touch1_x = event.getX(p); touch1_y = event.getY(p);}
						if (touchedindex[pid] == 2) {touch2_x = event.getX(p); touch2_y = event.getY(p);}
					}
				}
			}
		}
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL)
		{
			// A release goes to an open menu first, which is where Clear takes effect.
			options_touch(x, y, 2);
			// A last finger up or a cancel ends all drags and graph gestures; a secondary finger
			// up drops only that pointer.
			if (action != MotionEvent.ACTION_POINTER_UP)
			{
				ListTouched = false;
				PlotListTouched = false;
				for (int i = 0; i < max_touches; i++) {touched_in_graph[i] = false;}
			}
			else if (id < max_touches) {touched_in_graph[id] = false;}
			// The fingers left on the graph go on from where the graph is now.
			graph_touch_start(event, index);
		}
		return true;
	}

	private boolean inside(float x, float y, float left, float top, float width, float height)
	{
		// Half-open test: the left and top edges count as inside, the right and bottom edges do
		// not.
		return x >= left && x < left + width && y >= top && y < top + height;
	}

	// While the shown screen's options menu is open, it takes every touch.
	private boolean options_touch(float x, float y, int ttype)
	{
		// Each screen has its own menu: 0 the time graph (OL2), 1 the channel graph (OL4), 2 the
		// history graph (OL3); screen 3 has none.
		if (Screen == 0 && OL2options_Open) {action_options_touch2(x, y, ttype); return true;}
		if (Screen == 1 && OL4options_Open) {action_options_touch4(x, y, ttype); return true;}
		if (Screen == 2 && OL3options_Open) {action_options_touch3(x, y, ttype); return true;}
		return false;
	}

	// Starts a pan (one finger) or zoom (two fingers) of the graphs from the fingers now on the
	// graph, leaving out the pointer at index leaving, and from the dB ranges now shown.
	private void graph_touch_start(MotionEvent event, int leaving)
	{
		// After a pinch, lifting one finger leaves a count of 1, and the remaining finger's
		// current spot becomes the start of a pan, so the range does not jump. p indexes pointers
		// within the event, while touchedindex is keyed by pointer id.
		touched_in_graph_count = 0;
		for (int p = 0; p < event.getPointerCount() && touched_in_graph_count < 2; p++)
		{
			int pid = event.getPointerId(p);
			if (p != leaving && pid < max_touches && touched_in_graph[pid])
			{
				touched_in_graph_count++;
				touchedindex[pid] = touched_in_graph_count;
				if (touched_in_graph_count == 1) {touch1_x = touch1_sx = event.getX(p); touch1_y = touch1_sy = event.getY(p);}
				else {touch2_x = touch2_sx = event.getX(p); touch2_y = touch2_sy = event.getY(p);}
			}
		}
		// All three graphs' bases are captured whichever screen is shown, because each draw method
		// reads only its own pair.
		StartdBS = OctaveGraph_MindB;
		EnddBS = OctaveGraph_MaxdB;
		MainGraph_StartdBS = MainGraph_OctaveGraph_MindB;
		MainGraph_EnddBS = MainGraph_OctaveGraph_MaxdB;
		ChannelGraph_StartdBS = ChannelGraph_OctaveGraph_MindB;
		ChannelGraph_EnddBS = ChannelGraph_OctaveGraph_MaxdB;
	}
}
