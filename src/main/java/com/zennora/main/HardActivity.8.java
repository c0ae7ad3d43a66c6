package com.zennora.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;
import java.util.Locale;

public class HardActivity extends BaseActivity implements View.OnTouchListener
{
    float BigNeedleHalfWidth;
    float BigNeedle_Height;
    float BigNeedle_YOffset;
    float Button_CG_Settings_Left;
    float Button_CG_Settings_Top;
    float Button_Channel_Left;
    float Button_Channel_Top;
    float Button_Clear_Left;
    boolean Button_Clear_Pressed;
    long Button_Clear_Presstime;
    float Button_Clear_Top;
    boolean Button_GraphSettings1_Pressed;
    long Button_GraphSettings1_Presstime;
    boolean Button_GraphSettings2_Pressed;
    long Button_GraphSettings2_Presstime;
    boolean Button_GraphSettings3_Pressed;
    long Button_GraphSettings3_Presstime;
    float Button_Graph_Left;
    float Button_Graph_Top;
    float Button_Info_Left;
    boolean Button_Info_Pressed;
    long Button_Info_Presstime;
    float Button_Info_Top;
    float Button_List_Left;
    float Button_List_Top;
    float Button_MG_Settings_Left;
    float Button_MG_Settings_Top;
    float Button_Meter_Left;
    float Button_Meter_Top;
    float Button_Pause_Left;
    float Button_Pause_Top;
    float Button_TG_Settings_Left;
    float Button_TG_Settings_Top;
    String CC_Address;
    float CC_AddressX;
    float CC_AddressY;
    float CC_FreqX;
    float CC_FreqY;
    String CC_IPAddressString;
    float CC_IPAddressX;
    float CC_IPAddressY;
    int CC_LinkSpeed;
    float CC_LinkSpeedX;
    float CC_LinkSpeedY;
    int CC_Rssi;
    String CC_SSID;
    float CC_SSIDX;
    float CC_SSIDY;
    float Channel_Block1_Bottom;
    float Channel_Block1_Left;
    float Channel_Block1_Right;
    float Channel_Block1_Top;
    float Channel_Block2_Bottom;
    float Channel_Block2_Height;
    float Channel_Block2_Left;
    float Channel_Block2_Right;
    float Channel_Block2_Top;
    float DISPLAY_Height;
    float DISPLAY_Width;
    float DialVelocity;
    float Dial_Left;
    float Dial_Width;
    float Digi_Left;
    float Gauge_Top;
    float Graph_Block1_Bottom;
    float Graph_Block1_Left;
    float Graph_Block1_Right;
    float Graph_Block1_Top;
    float Graph_Block2_Bottom;
    float Graph_Block2_Left;
    float Graph_Block2_Right;
    float Graph_Block2_Top;
    float List_Block1_Bottom;
    float List_Block1_Height;
    float List_Block1_Left;
    float List_Block1_Right;
    float List_Block1_Top;
    float List_Offset;
    float Meter_Block1_Bottom;
    float Meter_Block1_Left;
    float Meter_Block1_Mid1;
    float Meter_Block1_Mid2;
    float Meter_Block1_Right;
    float Meter_Block2_Bottom;
    float Meter_Block2_Left;
    float Meter_Block2_Right;
    float Meter_Block2_Top;
    float Meter_Block3_Bottom;
    float Meter_Block3_Left;
    float Meter_Block3_Right;
    float Meter_Block3_Top;
    float Meter_Left;
    float Meter_Top;
    float NeedleVelocity;
    float Needle_CenterX;
    int PlotList_ItemCount;
    float PlotList_Offset;
    long SPLAveragingstarttime;
    float SPLText_X;
    float SPLText_Y;
    float SPLText_Y2;
    float SPLText_Y3;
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
    Canvas canvas;
    long currenttime;
    float deltatime;
    long lasttime;
    Matrix matrixBigNeedle;
    Paint p_ChannelBackground;
    Paint p_DialBorder;
    Paint p_DialBorder2;
    Paint p_GraphBackground;
    Paint p_Info_hl2;
    Paint p_ListBackground;
    Paint p_ListSideBar;
    Paint p_ListSideBar_bg;
    Paint p_MeterBackground;
    Paint p_SPLText;
    Paint p_SPLText2;
    Paint p_SPLText3;
    Paint p_SPLText4;
    Paint p_SPLText_hl;
    Paint p_cc_Address;
    Paint p_cc_IPAddress;
    Paint p_cc_IPAddress2;
    Paint p_cc_LinkSpeed;
    Paint p_cc_LinkSpeed2;
    Paint p_cc_SSID;
    Paint p_cc_channel;
    Paint p_cc_channel2;

    // ---------------------------------------------------------------------
    // INNER CLASSES
    // ---------------------------------------------------------------------

    public class GraphicsSurface extends SurfaceView implements Runnable
    {

        public GraphicsSurface(Context context)
        {
            super(context);
        }


        @Override
        public void run() {

            while(isRunning) {
                if(ourHolder.getSurface().isValid())
                {

                    currenttime = System.currentTimeMillis();
                    if(lasttime - currenttime < 10)//Ensure that not more than
                    {//100 screen frames are drawn per second.
                        try { Thread.sleep(10); } catch (InterruptedException e) { }
                        // The time is read again after sleeping so the frame delta includes the
                        // sleep.
                        currenttime= System.currentTimeMillis();
                    }
                    // The delta is measured from the previous frame. For example, 16 ms gives
                    // deltat = 0.016 s.
                    deltatime = (currenttime - lasttime); //time in ms per screen frame
                    float deltat = 0.001f*deltatime;//time in seconds per screen frame
                    lasttime = currenttime;

                    // Until the graphics are loaded, only the loading spinner below is drawn.
                    if(Graphicsloaded) {
                        currenttime = System.currentTimeMillis();
                        canvas = ourHolder.lockCanvas();
                        // Clears to black each frame because nothing keeps the previous frame's
                        // content.
                        canvas.drawRGB(0, 0, 0);


                        /**  For list and graph views */
                        for(int i=0; i<PlotList_ItemCount; i++) {

                            // Smooths each plotted channel level toward its latest reading at a
                            // rate of twice the remaining gap per second. For example, a reading
                            // of -60 shown at -80 with deltat 0.05 s moves by 2, to -78.
                            float dif = (PlotList_Level[i] - PlotList_ChannelLevel[i]);
                            // A reading of 0 counts as no signal, so the shown level sinks toward
                            // -160 instead of rising toward 0.
                            if(PlotList_Level[i] == 0) {
                                dif = -160 - PlotList_ChannelLevel[i];
                            }
                            if(dif>0) {
                                float delta = 2*deltat*dif;
                                // Caps the step at the gap so the level never overshoots the
                                // reading. With a 0.6 s frame and a gap of 20 the step would be
                                // 24, so it is held to 20.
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
                            // The reading is more than 24 above the dial centre, so the centre
                            // target moves up. The reading is rounded up to a multiple of 10 and
                            // then lowered by 30. For example, -41 gives ceil(-4.1)*10 - 30 = -70,
                            // which leaves the needle at +29 degrees.
                            float dialt = (float) (Math.round(10*Math.ceil(0.1f*SPLvalue) - 30));
                            // This branch only ever raises the target.
                            if(dialt>Dial_Target_Center_dB) { Dial_Target_Center_dB = dialt; }
                        }
                        if(SPLvalue<(Dial_Center_dB-24)) {
                            // The mirror case rounds down and adds 30. For example, -87 gives
                            // floor(-8.7)*10 + 30 = -60, a needle angle of -27.
                            float dialt = (float) (Math.round(10*Math.floor(0.1f*SPLvalue) + 30));
                            Dial_Target_Center_dB = dialt;
                            if(dialt<Dial_Target_Center_dB) { Dial_Target_Center_dB = dialt; }
                        }

                        //Move dial-center to target (if needed):
                        if(Dial_Target_Center_dB != Dial_Center_dB) {
                            // The dial moves at twice the remaining distance per second, with a
                            // floor of 10 dB/s so it still arrives in finite time. A gap of 30
                            // gives 60 dB/s, while a gap of 3 is raised to 10.
                            DialVelocity = (2*(Dial_Target_Center_dB-Dial_Center_dB));
                            if(Math.abs(DialVelocity)<10) { DialVelocity = Math.signum(DialVelocity)*10; }
                            if(Dial_Center_dB<Dial_Target_Center_dB) {
                                Dial_Center_dB += DialVelocity*deltat;
                                // Snaps to the target if this frame's step passed it.
                                if(Dial_Center_dB>Dial_Target_Center_dB) { Dial_Center_dB = Dial_Target_Center_dB; }
                            }
                            else {
                                Dial_Center_dB += DialVelocity*deltat;
                                if(Dial_Center_dB<Dial_Target_Center_dB) { Dial_Center_dB = Dial_Target_Center_dB; }
                            }
                        }


                        //Move Meter-needle to (changed) measurement value:
                        TargetNeedleAngle = SPLvalue-Dial_Center_dB;
                        // The needle turns one degree per dB away from the dial centre, and its
                        // travel is limited to plus or minus 35 degrees.
                        if(TargetNeedleAngle>35) { TargetNeedleAngle=35; }//35 -> +35 degrees in the moving needle meter
                        if(TargetNeedleAngle<-35) { TargetNeedleAngle=-35; }//-35 -> -35 degrees in the moving needle meter
                        if(TargetNeedleAngle != CurrentNeedleAngle) {
                            // Same scheme as the dial but faster: eight times the remaining angle
                            // per second, with at least 20 degrees per second.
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
                                // The one matrix is reused for every needle, so it must be reset
                                // each time or the transforms would add up.
                                matrixBigNeedle.reset();
                                // Rotation is applied first, about the needle's pivot in bitmap
                                // coordinates. The translation then puts the bitmap's horizontal
                                // middle on Needle_CenterX. Swapping the order would need the
                                // pivot given in screen coordinates.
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
                            // The main needle is drawn after the min and max needles so it sits on
                            // top of them.
                            canvas.drawBitmap(bm_bigNeedle, matrixBigNeedle, null);

                            // draw dial border in meter
                            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1, p_DialBorder2);
                            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1, p_DialBorder);
                            // draw meter background
                            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Mid1,Meter_Block1_Right,Meter_Block1_Bottom, p_MeterBackground);

                            // Averaging time in seconds is the time since averaging started minus
                            // the total paused time. For example, 65000 ms elapsed with 5000 ms
                            // paused gives 60.0 s. It stays frozen while paused or before the
                            // first measurement.
                            if(firstRSSIMeasurementDone && !PAUSED) {SPLtime = 0.001f*((System.currentTimeMillis()-SPLAveragingstarttime)-TotalPausedTime);}

                            String NA_Text = " dBm";

                            String SPL_String = "RSSI = ";
                            String SPL_Value = "  ";
                            // With no connection the value stays blank, so only the label and unit
                            // show.
                            if(CC_Address != null){SPL_Value = String.valueOf(CC_Rssi);}
                            String SPL_String2 = NA_Text;
                            String FullString = SPL_String + SPL_Value + SPL_String2;
                            // The whole string is centred on SPLText_X, then drawn in three
                            // pieces. Each piece starts where the previous ones end, as measured
                            // with the paint that draws them.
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
                                // Under 10 s one decimal is shown (7.25 shows as 7.3, with the
                                // locale's decimal mark). From 10 s on, whole seconds are shown,
                                // so 42.9 shows as 42.
                                if(SPLtime<10) {
                                    avsectext += "  ( "+ String.format(Locale.getDefault(), "%.1f", SPLtime)+" s )";
                                }
                                else {
                                    avsectext += "  ( "+ String.valueOf((int)Math.floor(SPLtime))+" s )";
                                }
                                float FullStringOffset2 = (0.5f*p_SPLText2.measureText(avtext)) + (0.5f*p_SPLText4.measureText(avsectext));
                                float FS2offset1 = p_SPLText2.measureText(avtext);
                                // The average line is left-aligned at the link speed column rather
                                // than centred.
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
                                // The Clear highlight lasts 250 ms after a press and is cleared
                                // here by the draw loop. When not pressed, the button appears only
                                // once a measurement exists.
                                if((System.currentTimeMillis()-Button_Clear_Presstime)>250){ Button_Clear_Pressed = false;  }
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


                            if(CC_Address != null) {// draw Wifi Connection Info
                                canvas.drawText("Connected to ", CC_SSIDX,CC_SSIDY, p_cc_Address);
                                float Offset = p_cc_Address.measureText("Connected to ");
                                String ssidname = CC_SSID;
                                // When fake is set, the first entries of fakenames and fakemacs
                                // are shown in place of the real SSID and MAC.
                                if(fake) {ssidname = fakenames[0];}
                                // The SSID may be null even while an address is known, so it is
                                // drawn only when present.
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
                                // The frequency line is drawn only for a positive frequency, and
                                // the channel is appended only for a positive channel.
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

                            drawtimegraph();
                            if(Button_GraphSettings1_Pressed) {
                                canvas.drawBitmap(bm_tg_settings, Button_TG_Settings_Left, Button_TG_Settings_Top, p_Info_hl2);
                                // The settings highlight lasts 200 ms after a press.
                                if((System.currentTimeMillis()-Button_GraphSettings1_Presstime)>200){ Button_GraphSettings1_Pressed = false;  }
                            }
                            else {canvas.drawBitmap(bm_tg_settings, Button_TG_Settings_Left, Button_TG_Settings_Top, null);}

                            // The overlay is drawn after the graph so it lands on top.
                            timegraph_overlay();
                        }// draw meter and overlay:

                        else if(Screen == 1) {

                            // Order matters here: the plot list is drawn first, then the graph
                            // block background paints over any list drawing that falls inside
                            // block 1, then the graph.
                            canvas.drawRect(Channel_Block2_Left,Channel_Block2_Top, Channel_Block2_Right,Channel_Block2_Bottom, p_ChannelBackground);
                            draw_plot_list(Screen);
                            canvas.drawRect(Channel_Block1_Left,Channel_Block1_Top,Channel_Block1_Right,Channel_Block1_Bottom, p_ChannelBackground);
                            draw_channel_graph();

                            if(Button_GraphSettings2_Pressed) {
                                canvas.drawBitmap(bm_tg_settings, Button_CG_Settings_Left, Button_CG_Settings_Top, p_Info_hl2);
                                if((System.currentTimeMillis()-Button_GraphSettings2_Presstime)>200){ Button_GraphSettings2_Pressed = false;  }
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
                                if((System.currentTimeMillis()-Button_GraphSettings3_Presstime)>200){ Button_GraphSettings3_Pressed = false;  }
                            }
                            else {
                                canvas.drawBitmap(bm_tg_settings, Button_MG_Settings_Left, Button_MG_Settings_Top, null);
                            }

                            maingraph_overlay();

                        }// main graph and overlay:

                        else if(Screen == 3) {
                            canvas.drawRect(List_Block1_Left,List_Block1_Top,List_Block1_Right,List_Block1_Bottom, p_ListBackground);
                            draw_list();
                            if(ListTouched) {
                                // The bar is shown only while the list is touched and its content
                                // is taller than the block.
                                if(List_MaxOffset > 0) {
                                    canvas.drawRect(Digi_Left,List_Block1_Top,List_Block1_Left,List_Block1_Bottom, p_ListSideBar_bg);
                                    // The scroll thumb spans offset/total to
                                    // (offset+visible)/total of the bar, where total = max offset
                                    // + visible height. For example, a height of 400, max offset
                                    // 600 and offset 300 put the thumb from 120 to 280 below the
                                    // top.
                                    float List_OffsetRatio = List_Offset/(List_MaxOffset + List_Block1_Height);
                                    float List_HeightRatio = List_Block1_Height/(List_MaxOffset + List_Block1_Height);
                                    canvas.drawRect(Digi_Left,
                                            List_Block1_Top + List_Block1_Height*List_OffsetRatio,
                                            List_Block1_Left,
                                            List_Block1_Top + (List_OffsetRatio+List_HeightRatio)*List_Block1_Height, p_ListSideBar);
                                }
                            }
                        }// list and scroll bar:

                        // Screens 1 and 2 both use the Channel_Block2 geometry for the plot list
                        // scroll bar.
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

                        // The background bitmap is drawn over the screen content, and the buttons
                        // after it so they stay visible.
                        canvas.drawBitmap(bm_background, Meter_Left, Meter_Top, null);
                        if(PAUSED) { canvas.drawBitmap(bm_pause_hl, Button_Pause_Left, Button_Pause_Top, null);}
                        else { canvas.drawBitmap(bm_pause, Button_Pause_Left, Button_Pause_Top, null); }

                        if(Button_Info_Pressed)
                        {
                            canvas.drawBitmap(bm_info_hl, Button_Info_Left, Button_Info_Top, null);
                            // The Info highlight is held for 2000 ms, longer than the other
                            // buttons.
                            if((System.currentTimeMillis()-Button_Info_Presstime)>2000)
                            {
                                Button_Info_Pressed = false;
                            }
                        }
                        else { canvas.drawBitmap(bm_info, Button_Info_Left, Button_Info_Top, null); }

                        // The tab for the current screen gets the highlighted bitmap.
                        if(Screen==0) { canvas.drawBitmap(bm_meter_hl, Button_Meter_Left, Button_Meter_Top, null);}
                        else { canvas.drawBitmap(bm_meter, Button_Meter_Left, Button_Meter_Top, null); }

                        if(Screen==1) { canvas.drawBitmap(bm_channel_hl, Button_Channel_Left, Button_Channel_Top, null);}
                        else { canvas.drawBitmap(bm_channel, Button_Channel_Left, Button_Channel_Top, null); }

                        if(Screen==2) { canvas.drawBitmap(bm_graph_hl, Button_Graph_Left, Button_Graph_Top, null);}
                        else { canvas.drawBitmap(bm_graph, Button_Graph_Left, Button_Graph_Top, null); }

                        if(Screen==3) { canvas.drawBitmap(bm_list_hl, Button_List_Left, Button_List_Top, null);}
                        else { canvas.drawBitmap(bm_list, Button_List_Left, Button_List_Top, null); }

                        // Every lockCanvas must be paired with this post, or the surface stays
                        // locked.
                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                    else //we are still loading
                    {
                        // These paints are built again on every loading frame.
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
                        // The spinner fills in proportion to loading progress, with 17 meaning a
                        // full circle. For example, 8.5 gives 180 degrees. It is capped at 360.
                        float maxangle = (loadingprogress*360f)/17f;
                        if(maxangle>360) {maxangle=360;}
                        while(a<maxangle)
                        {
                            // Alpha rises from 50 to 200 around the circle. Once more than 120
                            // degrees are drawn, the earlier ticks get 54 more. For example, at a
                            // = 180 with maxangle 300, 180 < 270, so the alpha is 179 instead of
                            // 125.
                            int colr2 = (int) (50 + 150*a/360);
                            if((maxangle>120)&&(a < (maxangle-120)*1.5f)) {colr2 = (int) (104 + 150*a/360);}
                            p_ScoreBoard.setAlpha(colr2);
                            // Converts degrees to radians with 0 at twelve o'clock. Because screen
                            // y grows downward, ticks advance clockwise.
                            float angle = (float) (((a-90) / 180) * Math.PI);
                            // Each tick runs inward from radius 0.3 of the width to 70 percent of
                            // that.
                            float d = (float) (DISPLAY_Width * 0.3f * Math.cos(angle));
                            float e = (float) (DISPLAY_Width * 0.3f * Math.sin(angle));
                            canvas.drawLine(DISPLAY_Width * 0.5f + d, DISPLAY_Height * 0.5f + e,DISPLAY_Width * 0.5f + d * 0.7f, DISPLAY_Height * 0.5f + e * 0.7f, p_ScoreBoard);//Draw the line
                            a += 1.0f;
                        }
                        // Draw "Loading" text
                        float LoadTextOffset = 0.5f*p_Title2.measureText("Loading");
                        path.reset();
                        a = 0;//0 = no rotation
                        // The path is a horizontal segment exactly as long as the text, centred on
                        // the screen. A nonzero a would tilt it.
                        float x = (float) (LoadTextOffset * Math.cos(a));
                        float y = (float) (LoadTextOffset * Math.sin(a));
                        path.moveTo((DISPLAY_Width * 0.5f)-x, (DISPLAY_Height * 0.5f)-y);
                        path.lineTo((DISPLAY_Width * 0.5f)+x, (DISPLAY_Height * 0.5f)+y);
                        // The positive vertical offset moves the text below the path.
                        canvas.drawTextOnPath("Loading", path,0,DISPLAY_Width*0.04f,p_Title2);
                        ourHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
