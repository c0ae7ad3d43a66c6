package com.zennora.main;
import android.graphics.Matrix;
import android.view.View;

/**
 * Activity that holds the screen geometry for the meter, graph, channel and list pages. Every
 * coordinate is absolute in display pixels unless it is named as an offset (DX/DY).
 */
public class HardActivity extends BaseActivity implements View.OnTouchListener {

	float DISPLAY_Width;
	float DISPLAY_Height;

	float Graph_Block1_Top;
	float Graph_Block1_Bottom;
	float Graph_Block1_Left;
	float Graph_Block1_Right;

	float Graph_Block2_Top;
	float Graph_Block2_Bottom;
	float Graph_Block2_Left;
	float Graph_Block2_Right;

	float MainGraphTextSize;
	float MainGraph_Left;
	float MainGraph_Top;
	float MainGraph_Width;
	float MainGraph_Bottom;
	float MainGraph_Height;

	float List_Block1_Top;
	float List_Block1_Bottom;
	float List_Block1_Left;
	float List_Block1_Right;
	float List_Block1_Height;
	
	float Channel_Block1_Top;
	float Channel_Block1_Bottom;
	float Channel_Block1_Left;
	float Channel_Block1_Right;

	float Channel_Block2_Top;
	float Channel_Block2_Bottom;
	float Channel_Block2_Left;
	float Channel_Block2_Right;
	float Channel_Block2_Height;
	
	float Meter_Block1_Top;
	float Meter_Block1_Bottom;
	float Meter_Block1_Left;
	float Meter_Block1_Right;
	float Meter_Block1_Mid1;
	float Meter_Block1_Mid2;

	float Meter_Block2_Top;
	float Meter_Block2_Bottom;
	float Meter_Block2_Left;
	float Meter_Block2_Right;

	float Meter_Block3_Top;
	float Meter_Block3_Bottom;
	float Meter_Block3_Left;
	float Meter_Block3_Right;

	// Meter stuff
	float Meter_Width, Meter_Height, Meter_Left, Meter_Top;

	float BigNeedle_Width, BigNeedle_Height, BigNeedle_YOffset,
			BigNeedleHalfWidth;

	float Gauge_Width, Gauge_Height, Gauge_Left, Gauge_Top;
	float Digi_Width, Digi_Height, Digi_Left, Digi_Top;
	float Dial_Width, Dial_Height, Dial_Left, Dial_Top, DIAL_Outer_Radius;

	float Needle_CenterX, Needle_CenterY;

	float SPLTextSize;

	float DurationText_X;

	float DialTextSize;

	float CC_SSIDX;
	float CC_SSIDY;

	float CC_AddressX;
	float CC_AddressY;

	float CC_LinkSpeedX;
	float CC_LinkSpeedY;

	float CC_IPAddressX;
	float CC_IPAddressY;

	float CC_FreqX;
	float CC_FreqY;
	
	float DialTextLargeSize;


	float DIALText_X;
	float DIALText_Y;

	int List_no_bars;
	int List_Bar_delta;
	float List_LineHeight;
	float List_SubLineHeight;
	float List_TextSize;
	float List_TextSize2;

	float List_DX_Text;
	float List_DY_Text;
	float List_DY2_Text;
	float List_DY3_Text;
	float List_DY4_Text;
	float List_DY5_Text;
	
	float List_DX1;
	float List_DX2;
	float List_DX3;
	float List_DX2_Text;

	float List_DY1;
	float List_DY2;

	float List_Offset;
	float List_Bars_Bottom;
	float List_Bars_Height;

	float Button_Info_Width;
	float Button_Info_Height;
	float Button_Info_Left;
	float Button_Info_Top;
	float Button_Pause_Width;
	float Button_Pause_Height;
	float Button_Pause_Left;
	float Button_Pause_Top;
	float Button_Meter_Width;
	float Button_Meter_Height;
	float Button_Meter_Left;
	float Button_Meter_Top;
	float Button_Channel_Width;
	float Button_Channel_Height;
	float Button_Channel_Left;
	float Button_Channel_Top;
	float Button_Graph_Width;
	float Button_Graph_Height;
	float Button_Graph_Left;
	float Button_Graph_Top;
	float Button_List_Width;
	float Button_List_Height;
	float Button_List_Left;
	float Button_List_Top;

	float Button_Clear_Width;
	float Button_Clear_Height;
	float Button_Clear_Left;
	float Button_Clear_Top;

	float Button_MG_Settings_Width;
	float Button_MG_Settings_Height;
	float Button_MG_Settings_Left;
	float Button_MG_Settings_Top;

	float Button_CG_Settings_Width;
	float Button_CG_Settings_Height;
	float Button_CG_Settings_Left;
	float Button_CG_Settings_Top;

	float Button_TG_Settings_Width;
	float Button_TG_Settings_Height;
	float Button_TG_Settings_Left;
	float Button_TG_Settings_Top;

	float OL2_AutoScale_Left;

	// /////////////////////////////////////////////////////
	// Channel Graph Variables
	// /////////////////////////////////////////////////////
	float ChannelGraph_Left;
	float ChannelGraph_Top;
	float ChannelGraph_Width;
	float ChannelGraph_Height;
	float ChannelGraph_Bottom;
	float ChannelGraph_Right;
	float ChannelGraph_Mid_X ;

	float ChannelGraphMHz_per_Pixel;
	float ChannelGraphTextSize ;
	
	/**
	 * Derives all layout fields from DISPLAY_Width and DISPLAY_Height, which must be set first.
	 * Steps depend on earlier ones (Meter, then Digi/Gauge, then blocks, then graphs and buttons),
	 * so keep this order.
	 */
	private void init_graphics() {


	    // Meter stuff: fit the 960 x 1600 reference layout to the display
		if ((DISPLAY_Height / 1600.0f) < (DISPLAY_Width / 960.0f)) {
			// The display is wider than 960:1600, so the meter fills the full height and is
			// centred horizontally. For example, 1200x1600 gives width 960 and left 120.
			Meter_Top = 0.0f;
			Meter_Height = DISPLAY_Height;

			Meter_Width = DISPLAY_Height / 1600.0f * 960.0f;
			Meter_Left = 0.5f * (DISPLAY_Width - Meter_Width);

		} else {

			// The display is taller than 960:1600, so the meter fills the full width and is
			// centred vertically. For example, 1080x1920 gives height 1800 and top 60.
			Meter_Left = 0.0f;
			Meter_Width = DISPLAY_Width;

			Meter_Height = DISPLAY_Width / 960.0f * 1600.0f;
			Meter_Top = 0.5f * (DISPLAY_Height - Meter_Height);

		}

		// Fractions of the 960 x 1600 reference: 0.76375*1600 = 1222 high, 0.104375*1600 = 167
		// down, 0.7291667*960 = 700 wide, 0.13541667*960 = 130 in.
		Digi_Height = 0.76375f * Meter_Height;
		Digi_Top = Meter_Top + 0.104375f * Meter_Height;
		Digi_Width = 0.7291667f * Meter_Width;
		Digi_Left = Meter_Left + 0.13541667f * Meter_Width;

		Gauge_Height = 0.34f * Meter_Height;
		Gauge_Top = Meter_Top + 0.10375f * Meter_Height;
		Gauge_Width = 0.70625f * Meter_Width;
		Gauge_Left = Meter_Left + 0.146875f * Meter_Width;

		Needle_CenterX = Meter_Left + Meter_Width * 0.5f;
		// Truncated to whole pixels, while Needle_CenterX keeps its fraction.
		Needle_CenterY = (int) (Meter_Top + 0.4425f * Meter_Height);

		BigNeedle_Height = (int) (0.6f * Gauge_Width);
		// Half width is 12 px per 600 px of gauge width. A 600 px gauge gives a 24 px wide, 360 px
		// high needle.
		BigNeedleHalfWidth = (int) (Gauge_Width / 600.0f * 12.0f);
		BigNeedle_Width = BigNeedleHalfWidth * 2.0f;
		// Distance from the gauge top down to the needle tip, so that tip plus height lands on
		// Needle_CenterY.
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
		// Connection rows are 0.036 of Digi_Height apart, from 0.451 to 0.595. They fit inside
		// Meter_Block2 (0.415 to 0.608).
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
		
		// Works out to 0.32625 * Meter_Height, about 522 px at the 1600 px reference height.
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
		// Margins in text-size units: 3 on the left, 0.5 on the right, 1 on top and 2 below the
		// graph.
		TimeGraph_Left = Meter_Block3_Left  + 3.0f *  TimeGraphTextSize ;
		TimeGraph_Width =   Meter_Block3_Right - Meter_Block3_Left - 3.5f  * TimeGraphTextSize ;
		TimeGraph_Top =   Meter_Block3_Top + 1.0f * TimeGraphTextSize ;
		TimeGraph_Height= Meter_Block3_Bottom - Meter_Block3_Top - 3.0f * TimeGraphTextSize ;
		TimeGraph_Bottom = TimeGraph_Top + TimeGraph_Height ;
	

		Button_Clear_Width = (int) (0.16666667f * Meter_Width);
		Button_Clear_Height = (int) (0.0475f * Meter_Height);
		// Anchored to the bottom-right corner of Meter_Block1.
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
		 // 90 px per row at the 1600 px reference height, so a 1600 px meter gives 90 px rows and
		 // 45 px text.
		 OL_Options_TextSze = OL_Options_PixelsPerRow * 0.5f ;		 
	
		 
		 // These are the on /off buttons on the graph page ..		 
		 OL2_Options_PixelsPerRow = (int) (Meter_Height * 90.0f / 1600.0f);		
		 OL2_Options_TextSze = OL2_Options_PixelsPerRow * 0.5f ;		
         OL2_Options_Width = OL2_Options_PixelsPerRow * 3.3f ; // 90 high 3.3 rows high (leave a bit off the width)
         // Meter_Block3_Right, Channel_Block1_Right and Graph_Block1_Right are the same value,
         // Digi_Left + 0.985 * Digi_Width. So this right-aligns with every page's blocks.
         OL2_Options_Left = Meter_Block3_Right - OL2_Options_Width - OL2_Options_PixelsPerRow *0.0f ;  
         // This is an offset from the box's own left edge. The Speed and AutoScale TextStartX
         // values below are absolute x positions.
         OL2_Options_TextStartX = OL2_Options_TextSze * 1.4f ;         
                 
         // Leaves three rows under the settings button. Speed takes the first row, which starts
         // right at the button's bottom, and AutoScale takes the second.
         OL2_Options_Top = Button_TG_Settings_Top + Button_TG_Settings_Height + 3 * OL2_Options_PixelsPerRow  ;        
         
         OL2_Speed_Top = OL2_Options_Top -  3 * OL2_Options_PixelsPerRow  ;
         OL2_Speed_Width = OL2_Options_PixelsPerRow * 2.8f  ;
         OL2_Speed_PixelsPerRow = OL2_Options_PixelsPerRow ;         
         // Speed and AutoScale boxes sit to the left of the options box, with a 0.15 row gap.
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
		
		// Width divided by the MHz span, so this is pixels per MHz despite the name.
		// ChannelGraphMaxFreq and ChannelGraphMinFreq must differ.
		ChannelGraphMHz_per_Pixel = ChannelGraph_Width  / (ChannelGraphMaxFreq - ChannelGraphMinFreq) ;
		float channel_freq ;

		// Centre and +/- 11 MHz edges of the 14 channels
		for (int i = 0; i < 14; i++) {
			channel_freq = (float) channel_to_freq(i + 1);
			ChannelGraphChannel_X[i] = ChannelGraph_Left
					+ (channel_freq - ChannelGraphMinFreq)
					* ChannelGraphMHz_per_Pixel;
			ChannelGraphChannel_Low_X[i] = ChannelGraph_Left
					+ (channel_freq - 11.f - ChannelGraphMinFreq)
					* ChannelGraphMHz_per_Pixel;
			ChannelGraphChannel_High_X[i] = ChannelGraph_Left
					+ (channel_freq + 11.f - ChannelGraphMinFreq)
					* ChannelGraphMHz_per_Pixel;

		}    
	
		
		// Calculate the window function (cubed Hann) over half the channel width
		halfWindowWidth = (int) Math.round(11.0f * ChannelGraphMHz_per_Pixel) ;
		// Taken before the clamp below, so it follows the unclamped width.
		quarterWindowWidth  = halfWindowWidth * 0.5f ;
		
		// Caps the loop so window[] needs at most 800 entries.
		if (halfWindowWidth > 800)
			halfWindowWidth = 800 ;
		for (int i = 0; i < halfWindowWidth; i++)
		{
			// Rising half of a Hann window of length 2*half. With half = 55, i = 0 gives 0 and i =
			// 54 gives about 0.9998. Cubing narrows the peak.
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
	            
	    // Only two rows are reserved here, for AutoScale and Labels, against three on the time
	    // graph page.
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
		// Same geometry as Channel_Block1/Channel_Block2.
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
		// Unlike the time and channel graphs, this margin unit scales with dpi rather than with
		// Digi_Height.
		MainGraph_Left = Graph_Block1_Left  + 3.0f *  MainGraphTextSize ;
		MainGraph_Width = Graph_Block1_Right - Graph_Block1_Left - 3.5f  * MainGraphTextSize ;
		MainGraph_Top =   Graph_Block1_Top + 1.0f * MainGraphTextSize ;
		// Leaves 2 text sizes below the graph, where the channel graph leaves 3.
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
                 
         // Same three-row layout as OL2, measured from the main graph settings button.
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

		// DX and DY values below are offsets from List_Block1_Left and a row's top, not absolute
		// positions.
		List_Block1_Height = List_Block1_Bottom - List_Block1_Top ;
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
		// DX2 to DX3 is one line height wide, the column that holds the bars.
		List_DX2 = List_DX3 - List_LineHeight * 1.0f;
		List_DX2_Text = List_DX2 + (List_DX3 - List_DX2) * 0.5f;

		List_DY1 = List_LineHeight * 0.05f;
		List_DY2 = List_LineHeight * 1;

		// Read only by the next statement, so changing it later does not resize List_Bar_delta.
		List_no_bars = 9;

		// Integer division over 2*9+1 = 19 slots, for 9 bars and 10 gaps. With a 200 px line
		// height, 200 - 46 = 154 gives 154/19 = 8 px.
		List_Bar_delta = (int) java.lang.Math.floor((int) (List_DX3 - List_DX2
				- List_SubLineHeight)   / ((2 * List_no_bars) + 1));


		// Set up button values for different screens

		Button_Info_Width = (int) (0.110416666f * Meter_Width);
		Button_Info_Height = (int) (0.0625f * Meter_Height);
		// Info and Pause share a row near the top-right of the meter.
		Button_Info_Left = (int) (Meter_Left + 0.78750f * Meter_Width);
		Button_Info_Top = (int) (Meter_Top + 0.0375f * Meter_Height);

		Button_Pause_Width = (int) (0.110416666f * Meter_Width);
		Button_Pause_Height = (int) (0.0625f * Meter_Height);
		Button_Pause_Left = (int) (Meter_Left + 0.6770833f * Meter_Width);
		Button_Pause_Top = (int) (Meter_Top + 0.0375f * Meter_Height);

		Button_Meter_Width = (int) (0.197916667f * Meter_Width);
		Button_Meter_Height = (int) (0.0812500f * Meter_Height);

		// The four bottom buttons are each 0.1979 wide, placed edge to edge from 0.1042 to 0.8958.
		// This is symmetric about the centre.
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
		// Offsets from Graph_Block1_Left.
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

		// Absolute x position, unlike the PlotList offsets above it.
		Plot_List_Tick_startX = Graph_Block2_Right - PlotList_LineHeight * 1.2f ;

	} // End of init_graphics 


	
}
