package com.zennora.main;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

/**
 * Single activity that holds all state for the meter, graph, list and channel screens, and
 * receives touches for them through View.OnTouchListener.
 */
public class HardActivity extends BaseActivity implements View.OnTouchListener{

	// Variables
	String CC_SSID;
	String CC_MAC;
	int CC_Rssi;
	String CC_IPAddressString;
	String CC_Address;
	int CC_LinkSpeed;
	int CC_IPAddress;
	int CC_NetworkId;
	boolean CC_HiddenSSID;

	// Variables: Debugging
	Boolean GOOGLE = true;
	Boolean fake = false; 		// Set to "true" for fake data for all wifi functions
	/**
	 * fakenames and fakemacs both have 10 entries, and the same index pairs a name with a MAC, so
	 * the two lists must keep the same length and order.
	 */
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
	boolean PAUSEDforPause = false;

	// Variables: Wifi
	Boolean WifiEnabled = false;
	WifiManager wifi_M;
	WifiInfo wInfo;
	Boolean WifiScanning = false;
	boolean WifiThreadStarted = false;

	// Variables: Frequency & Channel
	int CC_Freq=0;            // Frequency of current connection
	int CC_Channel=0;         // Channel of the current connection

	// Variables: Data
	int WFN_Connections = 0;		// No. of connections
	/**
	 * The WFN arrays are indexed in step with each other, and only the first WFN_Connections
	 * entries are meaningful.
	 */
	String [] WFN_Name = new String[MaxConnections]; 		// Names of connections
	String [] WFN_Address = new String[MaxConnections]; 	// Mac Addresses of connections
	int [] WFN_Freq = new int[MaxConnections]; 		    	// Frequency of conncetions
	int [] WFN_Level = new int[MaxConnections]; 			// dB level of the connections
	String [] WFN_Capabilities = new String[MaxConnections]; // Capabilities (encryption) of conncetions

	// Variables: Animation
	float Dial_Center_dB = -50;			// Current center (i.e. zero) point of the dial, in dB
	float Dial_Target_Center_dB = -50;	// Target center (i.e. zero) point of the dial, in dB
	float CurrentNeedleAngle = 0; 		// Current angle of needle
	float TargetNeedleAngle = 0; 		// Target angle of needle
	float NeedleVelocity;
	float SPLvalue = 0;
	/**
	 * Starting the maximum far below and the minimum far above any reading means the first sample
	 * replaces both.
	 */
	float SPLmax = -1000;
	float SPLmin = 1000;
	float SPLaverage = 0;
	float SPLaveragesum = 0;
	float SPLtime = 0;
	int SPLaveragecount = 0;
	long SPLAveragingstarttime;

	long lasttime;
	long currenttime;
	float deltatime;

	// Variables: Pausing

	long PauseStartTime = 0; 			// Time at which measurements were paused
	long TotalPausedTime = 0; 			// Total time for which dial and graphs have been paused
	boolean PAUSED = false; 			// Flag set while paused
	boolean firstRSSIMeasurementDone= false;  // Set once the first RSSI measurement is done

	// Variables: Timegraph
	int TimeGraphUpdateSpeed = 1; 		// Speed of update
	float [] TimeGraphData = new float [TimeGraphHistory_Length];
	/**
	 * Index into TimeGraphData; it must stay within 0 to TimeGraphHistory_Length - 1 (199).
	 */
	int TimeGraphHistroy_ptr=0;			//  pointer array 					
	int TimeGraphDataCount=0;
	int TimeGraphSubCount = 0;			// Counter for subsampling Time Graph Data
	/**
	 * Each plotted point averages 4 samples, so the 200-entry history covers 800 samples.
	 */
	int TimeGraphSubCountMax = 4; 		// Number of subsamples to average
	int TimeGraphSPLsum = 0;
	boolean updating_time_graph = false;
	boolean updating_time_data =false;

	/**
	 * Default vertical range of the time graph: 80 dB, from -100 to -20.
	 */
	float OctaveGraph_MindB = -100;
	float OctaveGraph_MaxdB = -20;
	boolean autoscale = false;

	// Variables: Main Graph
	int MainGraphUpdateSpeed = 1; 		// Speed of update
	/**
	 * This is 200 x 1500 = 300,000 floats, about 1.2 MB allocated for every instance of the
	 * activity, whether or not any networks are found.
	 */
	float [][] MainGraphData = new float [MainGraphHistory_Length][MaxConnections];
	/**
	 * Index into the first dimension of MainGraphData; it must stay within 0 to
	 * MainGraphHistory_Length - 1 (199).
	 */
	int MainGraphHistroy_ptr=0;			//  pointer array
	int MainGraphDataCount=0;
	int MainGraphSubCount = 0;			// Counter for subsampling Main Graph Data
	/**
	 * Each plotted point averages 2 samples, so the 200-entry history covers 400 samples.
	 */
	int MainGraphSubCountMax = 2; 		// Number of subsamples to average
	int MainGraphSPLsum = 0;
	boolean updating_main_graph = false;
	boolean updating_main_data =false;

	/**
	 * Default vertical range of the main graph: 80 dB, from -100 to -20.
	 */
	float MainGraph_OctaveGraph_MindB = -100;
	float MainGraph_OctaveGraph_MaxdB = -20;
	boolean MainGraph_autoscale = false;

	// Variables: Channel Graph
	float [] ChannelGraphData_Level = new float [MaxConnections];
	boolean updating_Channel_graph = false;
	boolean updating_Channel_data =false;

	/**
	 * Default vertical range of the channel graph: 90 dB, from -120 to -30.
	 */
	float ChannelGraph_OctaveGraph_MindB = -120;
	float ChannelGraph_OctaveGraph_MaxdB = -30;
	boolean ChannelGraph_autoscale = false;
	boolean ChannelGraph_drawlabels = true;

	/**
	 * Horizontal range of the channel graph: 2492 - 2402 = 90 MHz.
	 */
	float ChannelGraphMinFreq = 2402;
	float ChannelGraphMaxFreq = 2492;

	/**
	 * Length is PlotList_colors + 2, which is 14, so changing the colour count also resizes these
	 * three arrays.
	 */
	float [] ChannelGraphChannel_X = new float [PlotList_colors+2];
	float [] ChannelGraphChannel_Low_X = new float [PlotList_colors+2];
	float [] ChannelGraphChannel_High_X = new float [PlotList_colors+2];

	// Variables: Window buffer
	float [] window = new float [maxwindowhalfsize];

	// Variables: Touch
	float touch1_x,  touch1_y,  touch2_x,  touch2_y, touch1_sx, touch1_sy, touch2_sx, touch2_sy;
	float x1,  y1;
	/**
	 * The touch arrays are sized by max_touches, so at most 20 simultaneous touches can be
	 * tracked.
	 */
	boolean [] touched = new boolean [max_touches];
	int [] touchedindex = new int [max_touches];
	boolean [] touched_in_graph = new boolean [max_touches];
	int [] touched_graph_no = new int [max_touches];
	int touched_in_graph_count = 0;

	// Variables: Plot List Screen
	float PlotList_Touch_Start_Y, PlotList_Touch_Start_X;
	float PlotList_Offset;
	float PlotList_Touch_Start_Offset;
	int PlotList_ItemCount;
	float PlotList_MaxOffset = 0;

	/**
	 * The PlotList arrays are indexed in step with each other, so entry i in each describes the
	 * same network.
	 */
	String [] PlotList_Name = new String [MaxConnections]; 		// Names of connections
	String [] PlotList_Address = new String [MaxConnections]; 	// Mac Addresses of connections
	int [] PlotList_Channel = new int [MaxConnections];
	int [] PlotList_Level = new int [MaxConnections]; 			// dB level of the connections
	float [] PlotList_ChannelLevel = new float [MaxConnections];
	boolean [] PlotList_Visible = new boolean [MaxConnections];
	int [] PlotList_Red = new int [MaxConnections];
	int [] PlotList_Green = new int [MaxConnections];
	int [] PlotList_Blue = new int [MaxConnections];

	boolean [] PlotList_Found = new boolean [MaxConnections];
	boolean PlotListTouched = false;

	/**
	 * The three colour arrays are read in parallel, so index i in each gives one colour. Each must
	 * hold exactly PlotList_colors (12) entries.
	 */
	int [] PlotList_RedC   = {0xb5,0x19,0x29,0xd6,0x19,0xc1,0xd0,0x78,0x98,0x10,0x7e,0x46};
	int [] PlotList_GreenC = {0x56,0xc4,0x70,0xdc,0xa5,0x29,0x5f,0x50,0xc4,0xc8,0x51,0x78};
	int [] PlotList_BlueC  = {0x50,0x4a,0xd0,0x3c,0xae,0xb7,0x1b,0xae,0x19,0x9a,0x25,0x46};


	// Variables: List Screen
	float List_MaxOffset = 0;
	/**
	 * The List arrays are indexed in step with each other, so entry i in each describes the same
	 * network.
	 */
	String [] List_Name = new String [MaxConnections]; 		// Names of connections
	String [] List_Address = new String [MaxConnections]; 	// Mac Addresses of connections
	int [] List_Channel = new int [MaxConnections];
	int [] List_Level = new int [MaxConnections]; 			// dB level of the connections
	int [] List_Freq = new int [MaxConnections]; 			// Freq of the connections
	String [] List_Capabilities = new String [MaxConnections]; 		// Capabilites (e.g. Encryption) of the connections
	String [] List_Encryption = new String [MaxConnections]; 		// Encryption scheme of the connections

	boolean [] List_Found = new boolean [MaxConnections];
	boolean ListTouched = false;

	/**
	 * Two touches within 800 ms of each other count as a double click.
	 */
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

	boolean OL2options_Open =false;
	float OL2options_PC = 0;
	/**
	 * Rate per second at which OL2options_PC changes while the options list opens or closes.
	 */
	final static float OL2options_PCperSec=200; 
	final static int OL2_AutoScale_Options = 2;
	final static int OL2_Speed_Options = 3;
	/**
	 * Blank static finals: each must be assigned exactly once in a static initializer, or the
	 * class does not compile.
	 */
	final static String [] OL2_Speed_Text;
	final static String [] OL2_AutoScale_Text;
	final static int OptionRootCount2 = 3;

	int SelectedOption2 = -1;
	int OL2_Speed_SelectedOption = -1;
	int OL2_AutoScale_SelectedOption = -1;

	// Variables: Options List 3
	final static String []OL3_OptionTitles;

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

	// Variables: Touch Detection
	static final int Button_Clear_PressDuration = 250;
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
	 * Boxed Long, so it stays null until first assigned. Unboxing it before then throws
	 * NullPointerException.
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
	float quarterWindowWidth;
	float Dial_Height, Dial_Width, Dial_Left, Dial_Top;			// Dimensions of the dial
	float DialVelocity; 		// Dial scrolling velocity

	float Gauge_Height, Gauge_Width, Gauge_Left, Gauge_Top;
	float Meter_Height, Meter_Width, Meter_Left, Meter_Top;
	float TimeGraph_Height, TimeGraph_Width, TimeGraph_Left, TimeGraph_Top, TimeGraph_Bottom;
	float TimeGraphTextSize;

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
	float ChannelGraphMHz_per_Pixel;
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
	 * This sets the capacity of every per-network array in this class. Raising it grows
	 * MainGraphData by 200 floats per extra connection.
	 */
	final static int MaxConnections = 1500;
	final static int max_touches = 20;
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
}
