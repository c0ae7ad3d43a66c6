package com.zennora.main;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * This activity holds the shared Paint objects and size settings used for on-screen drawing.
 */
public class HardActivity extends BaseActivity implements View.OnTouchListener
{
    
    /**
     * Every text size is copied into a Paint by value when init_paints runs. Changing one of these
     * fields later has no effect until init_paints is called again. Any size left at its default
     * of 0 yields text that does not show.
     */
    float DialTextSize, SPLTextSize, SPLTextSize2, DialTextLargeSize, MainGraphTextSize, TimeGraphTextSize, ChannelGraphTextSize, PlotList_TextSize, PlotList_TextSize2, PlotList_TextSizeTick, List_TextSize, List_TextSize2,cc_LinkSpeedTextSize, OL_Options_TextSze;

    //Composite Paint for info block
    Paint p_SPLText, p_SPLText2,  p_SPLText_hl, p_Info_hl, p_Info_hl2, p_Info_dis,  p_SPLText3, p_SPLText4;  
    Paint p_bg, p_bg_line;
    
    //List 
    Paint p_List_bg, p_List_Text, p_List_Text2, p_List_Text3, p_List_Text4, p_List_Text5, p_List_Text5Small, p_List_Text5_b, p_List_Text5Small_b, p_List_Text4b, p_List_Text3b, p_List_Text5_c, p_List_Text5Small_c;
    
    //1 Dial
    Paint p_DialBackground, p_DialText,p_DialSmallText, p_DialTextLarge, p_MeterBackground, p_OctavesFill, p_DialColourMarkerGreen,p_DialColourMarkerOrange,p_DialColourMarkerGrey, p_DialColourMarkerGreen2;
    Paint p_DialMajorMarker, p_DialMinorMarker;
    Paint p_DialBorder, p_DialBorder2, p_GraphBorder, p_GraphBorder2, p_OctaveAxisLine, p_OctaveAxisLine2, p_GraphBorderAxisLine, p_TimeGraphLine, p_fadeLine;
    Paint p_TimeGraphText, p_TimeGraphText2,p_TimeGraphTitleText,p_TimeGraphTitleText2;
    Paint p_MainGraphLine, p_MainGraphText, p_MainGraphText2,p_MainGraphTitleText,p_MainGraphTitleText2;
    Paint p_ChannelGraphText, p_ChannelGraphText2,p_ChannelGraphLine, p_ChannelGraphTitleText,p_ChannelGraphTitleText2,p_ChannelGraphTitleText3, p_ChannelGraphText_y, p_ChannelGraphWifiText;
    Paint p_ListBackground, p_ChannelBackground, p_GraphBackground,p_list_bars,p_list_bars_c1,p_list_bars_c2,p_list_bars_c3;
    Paint p_ListSideBar, p_ListSideBar_bg;
    Paint p_PlotList_Text,p_PlotList_Text2,p_PlotList_Text2Small,p_PlotList_Text2_dis, p_PlotList_Text2Small_dis, p_PlotList_Text_Channel,p_PlotList_Text_Channel_dis,p_PlotList_Text_ChannelSmall,p_PlotList_tickbox,p_PlotList_tickbox_dis, p_PlotList_Text_dis,p_PlotList_Text_Tick, p_PlotList_bg, p_PlotList_bg2, p_PlotList_bg3;
    
    //OL2
    Paint p_OL2_Background, p_OL2_Text, p_OL2_Text_hl,p_OL2Line, p_OL2_Text_Arrow, p_OL2_Text_Arrow_hl;
    
    //Connection Toggle
    Paint p_cc_SSID,p_cc_Address,p_cc_MAC, p_cc_LinkSpeed, p_cc_IPAddress,p_cc_channel, p_cc_freq, p_cc_LinkSpeed2, p_cc_IPAddress2,p_cc_channel2, p_cc_freq2;
    Paint p_maxneedle;
    
    
    /**
     * Stroke widths in init_paints are derived from dpi, so it must be set before that method
     * runs. While it is still 0, every dpi-scaled width comes out as 0.
     */
    int dpi;
    
     
    
    /**
     * This method builds a fresh Paint for every field on each call, replacing any earlier ones.
     * It reads dpi and the text-size fields, so those must be assigned first. Stroke widths other
     * than the dial marks and colour markers are fixed pixel values and do not follow dpi.
     */
    private void init_paints()
    {

 p_SPLText = new Paint();
        p_SPLText.setColor(Color.rgb(97, 175, 186));
        p_SPLText.setStyle(Paint.Style.FILL_AND_STROKE);
        p_SPLText.setTextSize(SPLTextSize);
        
        // This highlight uses the same cyan as the graph title paints, so highlighted info text
        // matches the titles.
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
        
        // Compared with p_DialBorder, this border is three times as wide and much more transparent
        // (alpha 50 against 200).
        p_DialBorder2 = new Paint();
        p_DialBorder2.setColor(Color.argb(50, 150, 150, 155));
        p_DialBorder2.setStrokeWidth(3);
        p_DialBorder2.setStyle(Paint.Style.STROKE);
        
        //Dial marks
        p_DialMajorMarker = new Paint();
        p_DialMajorMarker.setColor(Color.argb(255, 50, 50, 50));
        // The width scales with screen density against a 160 dpi baseline and is rounded up, so it
        // never falls below the baseline look. At 160 dpi it is 3, at 240 dpi it is 4.5 rounded up
        // to 5, and at 480 dpi it is 9.
        p_DialMajorMarker.setStrokeWidth((int) Math.ceil(3.0f*dpi/160.0f));

        p_DialMinorMarker = new Paint();
        p_DialMinorMarker.setColor(Color.argb(255, 0, 0, 0));
        // With the same 160 dpi baseline, this gives 2 at 160 dpi, 3 at 240 dpi and 4 at 320 dpi.
        p_DialMinorMarker.setStrokeWidth((int) Math.ceil(2.0f*dpi/160.0f));
        
        //CC SSID
        p_cc_SSID = new Paint();
        p_cc_SSID.setColor(Color.rgb(250, 125, 125));
        p_cc_SSID.setStyle(Paint.Style.FILL_AND_STROKE);
        // Every cc paint takes cc_LinkSpeedTextSize, whatever its name, so changing that one field
        // resizes the whole connection block.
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
        // The cast truncates rather than rounds, so a DialTextSize of 14.7 gives 14.
        p_DialText.setTextSize((int)DialTextSize);
        
        p_DialSmallText = new Paint();
        p_DialSmallText.setColor(Color.argb(255, 0, 20, 0));
        // The cast applies to DialTextSize before the multiply, so the result keeps a fraction.
        // For example, 14.7 becomes (int) 14, times 0.9, giving 12.6. That differs from
        // p_DialText, whose size is a whole number.
        p_DialSmallText.setTextSize((int)DialTextSize*0.9f);
        // A scale of 0.8 narrows each glyph to 80% width without changing its height, so longer
        // labels fit on the dial.
        p_DialSmallText.setTextScaleX(0.8f);
        

        // This rotates hue about the green axis (axis 1) by 90 degrees. p_maxneedle never gets a
        // colour of its own, so this filter only matters for what is drawn through it, such as
        // bitmaps. Its alpha of 100 out of 255 draws it at about 39% opacity.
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
        // The secondary and title variants are fixed ratios of one base size. For example, a
        // TimeGraphTextSize of 20 gives 16 here and 30 for p_TimeGraphTitleText2. The main and
        // channel graph paints follow the same 0.8 and 1.5 ratios.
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
        
          // Its colour matches p_GraphBackground and the other 40,40,40 backgrounds, so lines
          // drawn with it blend into those areas. Changing either colour breaks that match.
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
        
          // This is the same hue rotation as xcm5, but about the red axis (axis 0). Combined with
          // alpha 100, p_Info_hl draws a recoloured, partly transparent copy of its source.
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
        // STROKE style on text draws only the outline of each glyph, so the arrows look hollow,
        // unlike the filled OL2 text. They also use three quarters of OL_Options_TextSze.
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
        // Unlike the other disabled plot-list paints, which switch to grey 120, this one keeps the
        // channel yellow. It lowers only the alpha, to 50 out of 255, which is about 20% opacity.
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
        
        // STROKE text draws the tick mark as an outline at its own size, PlotList_TextSizeTick,
        // which is separate from the other plot-list sizes.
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
        // These colour markers scale against 240 dpi, not the 160 dpi used for the dial marks. At
        // 160 dpi the width is 1.33 rounded up to 2, at 240 dpi it is 2, and at 480 dpi it is 4.
        // If dpi is 0 the width becomes 0, which Android draws as a one-pixel hairline.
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

        // This uses the same 40,40,40 grey as the panel backgrounds, so on the black p_bg it marks
        // the panel edges.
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
        
        // Reusing cm here depends on each ColorMatrixColorFilter keeping its own copy of the
        // matrix when it is built. Resetting and rotating cm again therefore leaves the filters
        // already set on p_Info_hl unchanged. This rebuilds the same red-axis 90 degree rotation
        // for p_Info_hl2, but with no setAlpha call, so it draws at full opacity.
        cm.reset();
        cm.setRotate(0, 90);
        ColorMatrixColorFilter zcf2 = new ColorMatrixColorFilter(cm);
        p_Info_hl2 = new Paint();
        p_Info_hl2.setColorFilter(zcf2);
        
        // setSaturation(0) turns the matrix into a greyscale conversion, so p_Info_dis removes all
        // colour from what it draws. Its alpha of 100 out of 255 also fades the result to about
        // 39% opacity.
        cm.reset();
        cm.setSaturation(0);
        ColorMatrixColorFilter zcf3 = new ColorMatrixColorFilter(cm);
        p_Info_dis = new Paint();
        p_Info_dis.setColorFilter(zcf3);
        p_Info_dis.setAlpha( 100 );

    }
    
    
}
