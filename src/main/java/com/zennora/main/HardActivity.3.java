package com.zennora.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Activity that polls Wi‑Fi scans and connection details on a background thread and keeps graph
 * history buffers that its touch menus configure.
 */
public class HardActivity extends BaseActivity implements View.OnTouchListener {

    Boolean GOOGLE = true;

    WifiManager wifi_M;
    Boolean WifiScanning = false;
    Long LastScanStartTime;
    long LastCCStartTime;
    Thread WifiThread;
    boolean WifiThreadStarted = false;

    float SPLvalue = 0;

    boolean PAUSED = false;

    /**
     * Starts the polling loop. The loop keeps running while WifiThreadStarted is true, and
     * clearing the flag ends it within one 25 ms sleep. LastScanStartTime is a boxed Long, so it
     * must be assigned before this runs, or the first subtraction unboxes null and throws.
     */
    private void wifi_thread(){
        WifiThreadStarted = true;
        WifiThread = new Thread(new Runnable(){
            public void run(){
                boolean EXIT = false;
                while(!EXIT){
                    if(WifiThreadStarted){
                        long ctime = System.currentTimeMillis();
                        // A new scan starts at most once per second, and only while WifiScanning
                        // is false.
                        if(ctime - LastScanStartTime > 1000 && WifiScanning == false){
                            LastScanStartTime = System.currentTimeMillis();
                            // The result of startScan is stored, so a refused request leaves
                            // WifiScanning false and is tried again a second later.
                            WifiScanning = wifi_M.startScan();
                        }
                        // Connection details refresh roughly every 120 ms, independent of the scan
                        // timer. The current PAUSED value is passed each time.
                        if(ctime - LastCCStartTime > 120){
                            LastCCStartTime = System.currentTimeMillis();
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
     * Maps a 2.4 GHz frequency in MHz to a channel by a narrow window around each centre, for
     * example 2437 gives 6 and 2484 gives 14. Any value outside every window returns 0.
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
     * Inverse of freq_to_channel for channels 1 to 14. Centres step by 5 MHz from 2412, except 14
     * at 2484. Any other channel returns 0.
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
     * Appends SPLvalue to the 200-slot time-graph ring buffer. It first waits until
     * updating_time_graph is cleared, then raises updating_time_data while the buffer changes.
     */
    private void updatetimegraph(){
        while(updating_time_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_time_data = true;
        // Speeds 0 and 1 both store one sample per call. Only speed 2 averages.
        if(TimeGraphUpdateSpeed == 0 || TimeGraphUpdateSpeed == 1){
            TimeGraphData[TimeGraphHistroy_ptr] = SPLvalue;
            TimeGraphHistroy_ptr++;
            // TimeGraphDataCount keeps growing past 200 while the pointer wraps, so readers must
            // cap it at the buffer size.
            TimeGraphDataCount ++;
            if(TimeGraphHistroy_ptr >= 200){
                TimeGraphHistroy_ptr = 0;
            }
        }else{
            if(TimeGraphUpdateSpeed == 2){
                TimeGraphSPLsum += SPLvalue;
                TimeGraphSubCount++;
                if(TimeGraphSubCount >= TimeGraphSubCountMax){
                    TimeGraphSubCount = 0;
                    // Slow mode stores the mean of TimeGraphSubCountMax samples, for example 40,
                    // 40, 44 and 44 over 4 give 42.0.
                    TimeGraphData[TimeGraphHistroy_ptr] = (float)TimeGraphSPLsum / (float)TimeGraphSubCountMax;
                    TimeGraphSPLsum = 0;
                    TimeGraphHistroy_ptr++;
                    TimeGraphDataCount ++;
                    if(TimeGraphHistroy_ptr >= 200){
                        TimeGraphHistroy_ptr = 0;
                    }
                }
            }
        }
        updating_time_data = false;
    }
    /**
     * Stores a snapshot of the first PlotList_ItemCount levels into the 200-row ring buffer, using
     * the same wait-then-flag handshake as updatetimegraph. PlotList_ItemCount must not exceed
     * 1500, the row width.
     */
    private void updatemaingraph(){
        while(updating_main_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_main_data = true;
        if(MainGraphUpdateSpeed == 0 || MainGraphUpdateSpeed == 1){
            for(int i=0;i<PlotList_ItemCount;i++){
                MainGraphData[MainGraphHistroy_ptr][i] = PlotList_Level[i];
            }
            MainGraphHistroy_ptr++;
            MainGraphDataCount ++;
            if(MainGraphHistroy_ptr >= 200){
                MainGraphHistroy_ptr = 0;
            }
        }else{
            // Slow mode keeps only every MainGraphSubCountMax-th snapshot, with no averaging.
            MainGraphSubCount++;
            if(MainGraphSubCount >= MainGraphSubCountMax){
                for(int i=0;i<PlotList_ItemCount;i++){
                    MainGraphData[MainGraphHistroy_ptr][i] = PlotList_Level[i];
                }
                MainGraphHistroy_ptr++;
                MainGraphDataCount ++;
                MainGraphSubCount = 0;
                if(MainGraphHistroy_ptr >= 200){
                    MainGraphHistroy_ptr = 0;
                }
            }
        }
        updating_main_data = false;
    }
    @Override
    public void onBackPressed(){
        finish();
    }

    boolean updating_time_graph = false;
    boolean updating_time_data = false;
    int TimeGraphUpdateSpeed = 1;// 0 = fast 1 = normal 2 = slow
    float[] TimeGraphData = new float[200];
    int TimeGraphHistroy_ptr = 0;
    int TimeGraphDataCount = 0;
    int TimeGraphSubCount = 0;
    int TimeGraphSubCountMax = 4;
    int TimeGraphSPLsum = 0;
    boolean autoscale = false;

    int MainGraphUpdateSpeed = 1;// 0 = fast 1 = normal 2 = slow
    /**
     * 200 rows of 1500 floats, which is 300,000 values or about 1.2 MB allocated with the
     * activity.
     */
    float[][] MainGraphData = new float[200][1500];
    int MainGraphHistroy_ptr = 0;
    int MainGraphDataCount = 0;
    int MainGraphSubCount = 0;
    int MainGraphSubCountMax = 2;
    int MainGraphSPLsum = 0;
    boolean updating_main_graph = false;
    boolean updating_main_data = false;
    boolean MainGraph_autoscale = false;
    boolean ChannelGraph_autoscale = false;
    boolean ChannelGraph_drawlabels = true;

    int PlotList_ItemCount;
    int[] PlotList_Level = new int[1500];

    // graphic options menu
    boolean OL2options_Open = false;
    float OL2options_PC = 0;
    int SelectedOption2 = -1;
    int OL2_Speed_SelectedOption = -1;
    int OL2_AutoScale_SelectedOption = -1;
    float OL2_Options_Left;
    float OL2_Options_Top;
    int OL2_Options_PixelsPerRow;
    float OL2_Speed_Left;
    float OL2_Speed_Top;
    float OL2_Speed_Width;
    float OL2_Speed_PixelsPerRow;
    float OL2_AutoScale_Left;
    float OL2_AutoScale_Top;
    float OL2_AutoScale_Width;
    float OL2_AutoScale_PixelsPerRow;

    boolean OL3options_Open = false;
    float OL3options_PC = 0;
    int OL3_SelectedOption = -1;
    int OL3_Speed_SelectedOption = -1;
    int OL3_AutoScale_SelectedOption = -1;
    float OL3_Options_Left;
    float OL3_Options_Top;
    int OL3_Options_PixelsPerRow;
    float OL3_Speed_Left;
    float OL3_Speed_Top;
    float OL3_Speed_Width;
    float OL3_Speed_PixelsPerRow;
    float OL3_AutoScale_Left;
    float OL3_AutoScale_Top;
    float OL3_AutoScale_Width;
    float OL3_AutoScale_PixelsPerRow;

    boolean OL4options_Open = false;
    float OL4options_PC = 0;
    int OL4_SelectedOption = -1;
    int OL4_AutoScale_SelectedOption = -1;
    int OL4_Labels_SelectedOption = -1;
    float OL4_Options_Left;
    float OL4_Options_Top;
    int OL4_Options_PixelsPerRow;
    float OL4_AutoScale_Left;
    float OL4_AutoScale_Top;
    float OL4_AutoScale_Width;
    float OL4_AutoScale_PixelsPerRow;
    float OL4_Labels_Left;
    float OL4_Labels_Top;
    float OL4_Labels_Width;
    float OL4_Labels_PixelsPerRow;

    /**
     * Resets the time graph to empty, and restores the slow-mode divisor to its starting value of
     * 4.
     */
    private void clearGraph(){
        while(updating_time_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_time_data = true;
        TimeGraphHistroy_ptr = 0;
        TimeGraphDataCount = 0;
        TimeGraphSubCount = 0;
        TimeGraphSubCountMax = 4;
        TimeGraphSPLsum = 0;
        for(int i=0;i<200;i++){
            TimeGraphData[i] = 0;
        }
        updating_time_data = false;
    }
    /**
     * Handles touches on the time-graph options menu. Nothing responds until OL2options_PC exceeds
     * 50. A ttype of 0 outside the menu closes it, and a ttype of 2 on the third option clears the
     * graph.
     */
    private void  action_options_touch2(float x, float y, int ttype){
        boolean touch_in_menu = false;
        if(OL2options_PC > 50){
            // Touches at or left of OL2_Options_Left land in the submenu of the selected option.
            // Touches to the right land in the option column.
            if(x <= OL2_Options_Left){
                if(SelectedOption2 == 0){//Time Graph update speed
                    if(x > OL2_Speed_Left && x < OL2_Speed_Left + OL2_Speed_Width){
                        if(y > OL2_Speed_Top && y < OL2_Speed_Top + (OL2_Speed_PixelsPerRow * 3)){
                            int newso = (int)Math.floor((y - OL2_Speed_Top) / OL2_Speed_PixelsPerRow);
                            if(newso >= 0 && newso < 3){
                                if(newso != OL2_Speed_SelectedOption){
                                    OL2_Speed_SelectedOption = newso;
                                    // Rows are listed from slow to fast, so the row index maps to
                                    // the speed value in reverse.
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
                            // Unlike the speed rows, the autoscale state is reapplied on every
                            // touch inside the box, even when the row is unchanged.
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
                        // Rows are counted upward from OL2_Options_Top. With 60 px rows and a top
                        // of 600, y = 590 gives option 2 and y = 470 gives option 0. Anything
                        // above three rows goes negative.
                        int newso = 2-(int)Math.floor((OL2_Options_Top - y) / OL2_Options_PixelsPerRow);

                        if(newso < 0 && ttype == 0){
                            OL2options_Open = false;
                        }
                        // Out-of-range rows deselect every option instead of keeping the previous
                        // selection.
                        if(newso < 0 || newso >= 3){newso = -1;}
                        SelectedOption2 = newso;
                        touch_in_menu = true;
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
     * Only the first PlotList_ItemCount columns are zeroed. Columns past that keep old values
     * until reused.
     */
    private void clearMainGraph(){
        while(updating_main_graph){
            try{Thread.sleep(1);}catch (InterruptedException e) {}
        }
        updating_main_data = true;
        MainGraphHistroy_ptr = 0;
        MainGraphDataCount = 0;
        MainGraphSubCount = 0;
        MainGraphSubCountMax = 2;
        MainGraphSPLsum = 0;
        for(int j=0;j<PlotList_ItemCount;j++){
            for(int i=0;i<200;i++){
                MainGraphData[i][j] = 0;
            }
        }
        updating_main_data = false;
    }
    /**
     * Same layout and rules as action_options_touch2, applied to the main graph.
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
     * Channel-graph menu with two options and no clear action. Both settings change only when a
     * different row is chosen.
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
                        // Two rows, so counting starts from 1. With 60 px rows, y within 60 px
                        // above OL4_Options_Top gives option 1.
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
    boolean Graphicsloaded = false;
    int loadingprogress = 0;
    Thread loadThread;
    /**
     * Loads graphics off the UI thread. loadingprogress rises once after each of the first two
     * steps, and Graphicsloaded is set only after the bitmaps are generated, so readers should
     * test it before drawing.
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
     * Builds the info dialog: a header row with a store link, then a WebView showing the bundled
     * guide.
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
                // The link opens the store search only when GOOGLE is true. Otherwise a tap does
                // nothing.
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

}
