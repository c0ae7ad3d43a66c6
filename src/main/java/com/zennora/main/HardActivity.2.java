package com.zennora.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import java.util.List;

public class HardActivity extends BaseActivity implements View.OnTouchListener {
	
	boolean PAUSEDforPause=false;
	
    boolean Button_Clear_Pressed;
    boolean Button_GraphSettings1_Pressed;
    boolean Button_GraphSettings2_Pressed;
    boolean Button_GraphSettings3_Pressed; 
    
    private static void Init(final Context ctx){
	    final String appToken = "YOUR_ADJUST_APP_TOKEN";
	    final String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
	    final AdjustConfig config = new AdjustConfig(ctx, appToken, environment);
	    Adjust.onCreate(config);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
   		super.onCreate(savedInstanceState);
   		
   		requestWindowFeature(Window.FEATURE_NO_TITLE);
   		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dpi=getResources().getDisplayMetrics().densityDpi;
        DISPLAY_Width=getResources().getDisplayMetrics().widthPixels;
        DISPLAY_Height=getResources().getDisplayMetrics().heightPixels;
   		
   		// 200 time samples per network slot; the 1500 slots match the sizes of the network arrays.
   		for (int i=0;i<200;i++)
   		{
   			TimeGraphData[i]=0;
   		}
   		
   		for (int j=0;j<1500;j++)
   		{
   			for (int i=0;i<200;i++)
   			{
   				MainGraphData[i][j]=0;
   			}
   		}
   		
   		for (int j=0;j<1500;j++)
   		{
   			// -160 is used as the starting channel level, below the -100 dB bottom of the graph
   			// ranges.
   			PlotList_ChannelLevel[j]=-160.0f;
   		}
   		
   		// Pause and touch timing are measured from this start.
   		currenttime = lasttime = System.currentTimeMillis();
   		List_LastTouchtime = currenttime;
   		
   		load_thread();
   		
   		ourSurfaceView= new GraphicsSurface(this);
   		ourSurfaceView.setOnTouchListener(this);
        setContentView(ourSurfaceView);
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume();
        
        Adjust.onResume(getApplication());
    	
        ourSurfaceView.resume();
        
		//record total paused time
		if (PAUSEDforPause)
		{
			PAUSEDforPause = false;
			TotalPausedTime = TotalPausedTime + (System.currentTimeMillis() - PauseStartTime);
		}
		
		init_prefs();
		
		wifi_M=(WifiManager)getSystemService(Context.WIFI_SERVICE);
		// WifiEnabled is set only when Wifi was already on; the branch that asks to turn it on
		// leaves the flag as it was.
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
		// startScan's boolean result is kept as the scanning flag; the receiver sets it back to
		// false when results arrive.
		WifiScanning = wifi_M.startScan();
		
		//get current connection details
		LastCCStartTime = System.currentTimeMillis(); 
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
		
		// Both graphs start each resume at their full configured dB range.
		StartdBS = OctaveGraph_MindB;
		EnddBS = OctaveGraph_MaxdB; 
		
		
		MainGraph_StartdBS = MainGraph_OctaveGraph_MindB;
		MainGraph_EnddBS = MainGraph_OctaveGraph_MaxdB;
		
		
		
		for (int i=0;i<20;i++)
		{
			touched[i] = false;
		}
		
		
		registerReceiver(wifiReceiver,new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		
		
		ResumeDone = true;

        
    }
    
    
    
    
    
    
    @Override
    protected void onPause() 
    {
        super.onPause();
        
        ourSurfaceView.pause(); 
        
        Adjust.onPause(getApplication());
               
        unregisterReceiver(wifiReceiver);
        
        // The pause start is only recorded when PAUSED is not set; onResume adds elapsed time only
        // if PAUSEDforPause was set here.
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
        	// The flag is cleared before the join, and the reference is nulled after it, so
        	// onResume starts from an empty WifiThread slot.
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
        
        
        // Blocks until the loading thread finishes before the activity is left paused.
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
    
    
    
    
    
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver(){
    	
    	@Override
    	public void onReceive(Context context, Intent intent){
    		
    		String action = intent.getAction();

    		if ( WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action) )
    		{
    			// While PAUSED, the results are ignored but WifiScanning is still cleared below.
    			if (PAUSED == false)
    			{
		    		List<ScanResult> wifiScanList = wifi_M.getScanResults();
		    		String[] wifis = new String[wifiScanList.size()];
		    		int i;
		    	    
		    		//get wifi info
		    		WFN_Connections = 0;
		    		for(i = 0; i < wifiScanList.size(); i++)
		    		{
		    			wifis[i] = wifiScanList.get(i).toString();
		    			
		    			//Keep a list of all the names and levels etc of all of the networks which have been scanned
		    			for (int j=0;j<PlotList_ItemCount;j++)
		    			{
		    				PlotList_Found[j] = false; 
		    			}
		    			
		    			// The WFN, List and PlotList arrays hold 1500 slots; scan results beyond
		    			// that are dropped and not counted in WFN_Connections.
		    			if (i < 1500)
		    			{
			    			WFN_Name[i] = wifiScanList.get(i).SSID; 
			    			WFN_Address[i] = wifiScanList.get(i).BSSID;
			    			WFN_Freq[i] = wifiScanList.get(i).frequency;
			    			WFN_Level[i] = wifiScanList.get(i).level;
			    			WFN_Capabilities[i] = wifiScanList.get(i).capabilities;
			    	    		    	    	
			    			// CC_Address is null when not connected, and equals(null) is false, so
			    			// CC_Freq and CC_Channel keep their old values then.
			    			if (WFN_Address[i].equals( CC_Address))
			    			{
			    				//get the channel and freq
			    				CC_Freq = WFN_Freq[i];
			    				CC_Channel = freq_to_channel(CC_Freq);
			    			}
			    			
			    			WFN_Connections++;
			    			
			    			// Re-sorts every stored entry by level after each insertion, so WFN is
			    			// strongest first at any point in the loop.
			    			orderWFN();
			    			
			    			updatePlotList();
		    			}
		    	   	}
		    		
		    		
		    		updateList();
		    		
		    		
		    		//networks not seen in this scan drop to level 0
		        	for (i=0; i<PlotList_ItemCount; i++)
		    		{
		        		if (PlotList_Found[i] == false)
		        		{
		        			PlotList_Level[i] = 0; 
		        		}
		    		}
		        	
		        	
		        	updatemaingraph();
    			}
    			
    			WifiScanning = false; 
    		}
    	   
    	}
    	
    	
    	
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
						// Exchange sort on level, descending; networks with equal levels are not
						// kept in scan order.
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
    
    
    private void updateList()
	{
    	int i,j;
    	boolean found;
    	
    	for (i=0; i<List_ItemCount; i++)
		{
    		List_Found[i] = false; 
		}
		
		//Also, add any new devices
		if (WFN_Connections > 0)
		{
	    	// Matching is by BSSID, so two access points sharing an SSID stay separate rows; only
	    	// the first matching row is updated.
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
	    		
	    		
	    		// Rows are only appended, never removed; List_ItemCount grows across scans and is
	    		// not checked against the 1500 slots here.
	    		if (found == false)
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
	    				// WPA3 and WPA2 are tested before WPA because "WPA" is a substring of
	    				// both; reordering the tests would label every WPA2 or WPA3 piece as plain
	    				// WPA.
	    				if (isplit[k].contains( "WPA3"))
	    				{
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
		
		
		// Rows not matched in this scan keep their place but show level 0.
		for (i=0; i<List_ItemCount; i++)
		{
    		if (List_Found[i] == false)
    		{
    			List_Level[i] = 0; 
    		}
		}
		
	}
	
	
	
	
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
	    		
	    		
	    		
	    		if (found == false)
	    		{
	    			//add to the bottom of the list
	    			PlotList_Name[PlotList_ItemCount] = WFN_Name[i];
	    			PlotList_Address[PlotList_ItemCount] = WFN_Address[i]; 
	    			PlotList_Level[PlotList_ItemCount] = WFN_Level[i];
	    			PlotList_Channel[PlotList_ItemCount] = freq_to_channel(WFN_Freq[i]);
	    			
	    			PlotList_Visible[PlotList_ItemCount] = true;
	    			
	    			//set the colour
	    			int index = PlotList_ItemCount%12;  
	    			if (index>12) index = 0;
	    			PlotList_Red[PlotList_ItemCount] = PlotList_RedC[index];
	    			PlotList_Green[PlotList_ItemCount] = PlotList_GreenC[index];
	    			PlotList_Blue[PlotList_ItemCount] = PlotList_BlueC[index];
	    			
	    			PlotList_Found[PlotList_ItemCount] = true;
	    			
	    			PlotList_ItemCount++;
	    			
	    			// Sorting runs after each append, so a network's colour travels with it and
	    			// stays fixed while its position changes.
	    			orderPlotListByChannel();
	    		}
			}
		}
		
	}
    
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
					// Sorts by channel ascending, with negative channels pushed behind positive
					// ones. A channel of 0 is never swapped past a negative entry, because the
					// second rule needs a channel above 0.
					if ((PlotList_Channel[j]<PlotList_Channel[i]) &&
							(PlotList_Channel[j]>=0)) swap = true; 
					if ((PlotList_Channel[i]<0) && (PlotList_Channel[j]>0)) swap = true; 
							
					   int c = PlotList_Channel[j]; 
					   int c2 = PlotList_Channel[i]; 
					   
					   
					   
					   if (swap==true)
					   {
					   		String temp_name = PlotList_Name[i];
							String temp_address = PlotList_Address[i]; 
							int temp_level = PlotList_Level[i];
							int temp_channel = PlotList_Channel[i];
							boolean temp_vis = PlotList_Visible[i];
							int temp_red = PlotList_Red[i];
							int temp_green = PlotList_Green[i];
							int temp_blue = PlotList_Blue[i]; 
						   
							PlotList_Name[i] = PlotList_Name[j]; 
							PlotList_Address[i] = PlotList_Address[j]; 
							PlotList_Level[i] = PlotList_Level[j];
							PlotList_Channel[i] = PlotList_Channel[j];
							PlotList_Visible[i] = PlotList_Visible[j];
							PlotList_Red[i] = PlotList_Red[j];
							PlotList_Green[i] = PlotList_Green[j];
							PlotList_Blue[i] = PlotList_Blue[j]; 
							
							
							PlotList_Name[j] = temp_name; 
							PlotList_Address[j] = temp_address; 
							PlotList_Level[j] = temp_level;
							PlotList_Channel[j] = temp_channel;
							PlotList_Visible[j] = temp_vis;
							PlotList_Red[j] = temp_red;
							PlotList_Green[j] = temp_green;
							PlotList_Blue[j] = temp_blue;
							
					   }
				}
			}
		}
	}
  
    
    
    
    private void getCurrentConnectionDetails(boolean WifiScannedDone)
    {	
		// Passing true skips everything, so no connection field is read.
		if (WifiScannedDone == false)
		{
			WifiInfo wInfo = wifi_M.getConnectionInfo();
	    	//Also, get the details of the current connection
	    	CC_Address = wInfo.getBSSID();
	    	CC_IPAddress = wInfo.getIpAddress();
	    	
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
	    	// Statistics and the time graph are only updated while a BSSID is reported.
	    	if (CC_Address!=null)
	    	{
	    		// The first reading with a BSSID resets the running sum, count, start time, paused
	    		// time and min/max, so earlier sentinel values never reach the average.
	    		if (firstRSSIMeasurementDone == false)
	    		{
	    			SPLaveragesum = 0.0f;
	    			SPLaveragecount = 0;
	    			SPLAveragingstarttime = System.currentTimeMillis();
	    			TotalPausedTime = 0;
	    			
	    			SPLmax = SPLmin = CC_Rssi;
	    		}
	    		SPLvalue = (float)CC_Rssi;
	    		SPLaveragesum = SPLaveragesum + SPLvalue;
	    		SPLaveragecount++;
	    		// Running mean of every RSSI sample since the first one; for example -50 then -60
	    		// gives -55.
	    		SPLaverage = SPLaveragesum / SPLaveragecount;
	    		if (SPLvalue<SPLmin) SPLmin= SPLvalue;
	    		if (SPLvalue>SPLmax) SPLmax= SPLvalue;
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
    
    
    
    float DISPLAY_Height, DISPLAY_Width;
	
	
	//Graphics loaded flag
	boolean Graphicsloaded = false;
	int loadingprogress = 0;
	Thread loadThread;
	
	Thread WifiThread;
	
	GraphicsSurface ourSurfaceView;
	
	WifiManager wifi_M; 
	WifiInfo wInfo;
	Long LastScanStartTime;
	boolean CC_HiddenSSID;
	Boolean WifiEnabled = false;
	Boolean WifiScanning= false;
	boolean WifiThreadStarted = false;
	
	//wifi details of current connection
	int CC_Channel = 0;
	int CC_Freq = 0;
	String CC_SSID;
	String CC_MAC;
	String CC_Address;
	int CC_IPAddress;
	String CC_IPAddressString;
	int CC_LinkSpeed;
	int CC_NetworkId;
	int CC_Rssi; 
	long LastCCStartTime;
	
	
	
	
	//Wifi Network List
	int WFN_Connections =0;
	String[] WFN_Name = new String[1500];
	String[] WFN_Address = new String[1500]; 
	int[] WFN_Freq = new int[1500];
	int[] WFN_Level = new int[1500];
	String[] WFN_Capabilities = new String[1500];
	
	
	
	//Current connection
	float SPLvalue = 0;
	/**
	 * Sentinels outside any RSSI value, so the first comparison always replaces them.
	 */
	float SPLmax = -1e3f;
	float SPLmin = 1e3f;
	float SPLaverage = 0, SPLaveragesum = 0; 
	int SPLaveragecount = 0;
	long SPLAveragingstarttime;
	
	int PlotList_ItemCount;
	
	
	//pause
	boolean PAUSED = false; 
	long TotalPausedTime = 0;
	long PauseStartTime = 0;
	
	
	long currenttime, lasttime; 
	
	
	//Main Window
		boolean firstRSSIMeasurementDone = false;
	    float[] TimeGraphData = new float[200];
	    
	    /**
	     * Graph range in dB, from -100 to -20.
	     */
	    float OctaveGraph_MindB = -100;
	    float OctaveGraph_MaxdB = -20; 
	
	static final String[] OL3_OptionTitles = new String[]{"Speed", "Autoscale", "Clear"};
	static final String[] OL3_Speed_Text = new String[]{"Slow", "Normal", "Fast"};
	static final String[] OL3_AutoScale_Text = new String[]{"On", "Off"};
	
	float[][] MainGraphData = new float[200][1500];
	float MainGraph_OctaveGraph_MindB = -100;
    float MainGraph_OctaveGraph_MaxdB = -20;
	
    
    //Plot List
    boolean[] touched = new boolean[20]; 
	String[] PlotList_Name = new String[1500];
	String[] PlotList_Address = new String[1500];
	int[] PlotList_Channel = new int[1500];
	int[] PlotList_Level = new int[1500];
	float[] PlotList_ChannelLevel = new float[1500]; 
	boolean[] PlotList_Visible = new boolean[1500]; 
	int[] PlotList_Red = new int[1500];
	int[] PlotList_Green = new int[1500];
	int[] PlotList_Blue = new int[1500];
	boolean[] PlotList_Found = new boolean[1500]; 
	
	boolean PlotListTouched = false; 
	
	//plot colour palette
	int[] PlotList_RedC = new int[]{181, 25, 41, 214, 25, 193, 208, 120, 152, 16, 126, 70};
		int[] PlotList_GreenC = new int[]{86, 196, 112, 220, 165, 41, 95, 80, 196, 200, 81, 120};
		int[] PlotList_BlueC = new int[]{80, 74, 208, 60, 174, 183, 27, 174, 25, 154, 37, 70};
		
		
    
  //List View
    int List_ItemCount;
    String[] List_Name = new String[1500];
	String[] List_Address = new String[1500];
	int[] List_Channel = new int[1500];
	int[] List_Level = new int[1500];
	int[] List_Freq = new int[1500];
	String[] List_Capabilities = new String[1500];
	String[] List_Encryption = new String[1500];
	boolean[] List_Found = new boolean[1500]; 
	long List_LastTouchtime;
    
	
	//Overlay 2
	static final String[] OptionTitles2 = new String[]{"Speed", "Autoscale", "Clear"};
	static final String[] OL2_Speed_Text = new String[]{"Slow", "Normal", "Fast"};
	static final String[] OL2_AutoScale_Text = new String[]{"On", "Off"};
	boolean ListTouched = false;
	
	
	float StartdBS, EnddBS;
	float MainGraph_StartdBS, MainGraph_EnddBS;
	
	
	
 //Overlay 3
	int OL3_SelectedOption = -1;
	int OL3_Speed_SelectedOption = -1;
	int OL3_AutoScale_SelectedOption = -1;
	int dpi;
	
	
	//Overlay 4
	
	static final String[] OL4_OptionTitles = new String[]{"Autoscale", "Labels"};
	
	boolean OL4options_Open = false;
	float OL4options_PC = 0; 
	int OL4_SelectedOption = -1; 
	int OL4_AutoScale_SelectedOption = -1; 
	int OL4_Labels_SelectedOption = -1; 
	
	Toast toast; 
	
	static final String[] OL4_AutoScale_Text = new String[]{"On", "Off"};
	static final String[] OL4_Labels_Text = new String[]{"On", "Off"};
	
	
	boolean ResumeDone = false;
	
}
