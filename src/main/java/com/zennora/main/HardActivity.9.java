package com.zennora.main;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.view.SurfaceView;
import android.view.View;

public class HardActivity extends BaseActivity implements View.OnTouchListener{
	
	Paint 		p_bg, p_bg_line;
	Paint 		p_List_bg, p_List_Text, p_List_Text2, p_List_Text3, p_List_Text3b, p_List_Text4, p_List_Text4b, p_List_Text5, p_List_Text5Small, p_List_Text5_c, p_List_Text5Small_c, p_List_Text5_b, p_List_Text5Small_b, p_list_bars, p_list_bars_c1, p_list_bars_c2, p_list_bars_c3;		
	
	float DISPLAY_Width, DISPLAY_Height;
	
	Boolean fake = false;
	String[] fakenames = {
		"NetHub 12345",
		"Wifi 821",
		"Epic wifi",
		"Maple wifi",
		"network A45X0",
		"Wifi Hub 4",
		"Wifi Hub 5",
		"Wifi Hub 6",
		"Wifi Hub 7",
		"Wifi Hub 8",
	};
	
	float Digi_Left;
	float Digi_Top;
	float Digi_Width;
	float Digi_Height;
		
	Paint 		p_PlotList_bg, p_PlotList_bg2, p_PlotList_bg3, p_PlotList_Text, p_PlotList_Text2, p_PlotList_Text2Small, p_PlotList_Text2_dis, p_PlotList_Text2Small_dis, p_PlotList_Text_Channel, p_PlotList_Text_Channel_dis, p_PlotList_Text_dis;
	
	float PlotList_DX1, PlotList_DY1, PlotList_DX2, PlotList_DY2, PlotList_DX3, PlotList_DY_Text, PlotList_DX_Text, PlotList_LineHeight, PlotList_Offset, PlotList_MaxOffset = 0;
			
	int PlotList_ItemCount;

	/**
	 * Parallel arrays indexed by row; the item counts must stay at or below 1500.
	 */
	String[] PlotList_Name = new String[1500];
	int[] PlotList_Channel = new int[1500];
	int[] PlotList_Level = new int[1500];
	boolean[] PlotList_Visible = new boolean[1500];
	int[] PlotList_Red = new int[1500];
	int[] PlotList_Green = new int[1500];
	int[] PlotList_Blue = new int[1500];
	
	float List_Block1_Left;
	float List_Block1_Right;
	float List_Block1_Top;
	float List_Block1_Bottom;
	
	Paint p_PlotList_tickbox, p_PlotList_tickbox_dis, p_PlotList_Text_Tick;

	float Plot_List_DX_TickB1, Plot_List_DX_TickB2, Plot_List_DX_TickB3, Plot_List_DY_TickB1, Plot_List_DY_TickB2, PlotList_DY_Text_Tick;
		
	float Channel_Block2_Left;
	float Channel_Block2_Right;
	float Channel_Block2_Top;
	float Channel_Block2_Bottom;
	
	float Graph_Block2_Left;
	float Graph_Block2_Right;
	float Graph_Block2_Top;
	float Graph_Block2_Bottom;		
		
	float List_MaxOffset = 0;
	String[] List_Name = new String[1500];
	String[] List_Address = new String[1500];
	int[] List_Channel = new int[1500];
	int[] List_Level = new int[1500];
	int[] List_Freq = new int[1500];
	String[] List_Encryption = new String[1500];
	boolean[] List_Found = new boolean[1500];

	float List_LineHeight, List_DX1, List_DY1, List_DX2, List_DY2, List_DX3, List_DY_Text, List_DX_Text, List_DX2_Text, List_Bars_Bottom, List_Bars_Height, List_DY2_Text, List_DY3_Text, List_DY4_Text, List_DY5_Text, List_Offset;
	int List_ItemCount, List_no_bars, List_Bar_delta;
	
	Canvas canvas;
		
	public class GraphicsSurface extends SurfaceView implements Runnable
	{
		 private void draw_list()
		 {		
			 float top, bottom, offset, lefty;
			 int i, istart, imax;
			 
			 top 	= List_Block1_Top;
			 bottom = List_Block1_Bottom;		 	
				 
			 // Display elements from list that are in view
			 
			 offset = List_LineHeight * List_ItemCount;		
			 
			 // Maximum scroll leaves the last tenth of the view empty below the final row; e.g. 20
			 // rows of 50 px in a 400 px view give 1000 - 360 = 640.
			 List_MaxOffset = offset - 0.9f * (bottom - top);
			 if(List_MaxOffset<0)
			 {
				 List_MaxOffset = 0;				
			 }
			 
			 // A scroll position past the maximum moves back one pixel per draw rather than
			 // jumping, so a shrinking list eases back into place.
			 if(List_Offset > List_MaxOffset)
			 {
				 List_Offset = List_Offset - 1;
			 }
			 
			 // First visible row comes from the scroll position; e.g. offset 125 with 50 px rows
			 // starts at row 2, drawn 25 px above the top edge.
			 istart = (int)Math.floor(List_Offset/List_LineHeight);
			 if(istart<0)
			 {
				 istart = 0;				
			 }
		 
			 i = istart;
			 imax = i;
			 // Starting above the top by the remainder lets the first row show partly cut off
			 // while scrolling.
			 lefty = top  - (List_Offset % List_LineHeight);
			 
			 while((lefty < bottom) && (i < List_ItemCount))
			 {
				 draw_list_line(List_Block1_Left, lefty, i);
	 
				 lefty += List_LineHeight;
				 i += 1;
				 imax = i;
			 }
			 
			 // No row drawn means the list is empty or scrolled wholly past its end.
			 if(imax <= istart)
			 {
				 canvas.drawText("No wifi networks found yet", List_Block1_Left + List_DX_Text, lefty + List_DY2_Text, p_List_Text2);
			 }
			 
			 // Background strips are painted after the rows so they hide the parts of rows
			 // spilling above, right of and below the list area; moving them earlier would leave
			 // that spill visible.
			 canvas.drawRect(List_Block1_Left, 0, List_Block1_Right, List_Block1_Top, p_bg);
			 
			 canvas.drawRect(List_Block1_Right, 0, DISPLAY_Width, DISPLAY_Height, p_bg);
			 
			 canvas.drawRect(List_Block1_Left, List_Block1_Bottom, List_Block1_Right, DISPLAY_Height, p_bg);
		 }
		 
		 
			private void draw_list_line(float x, float y, int i)
			 {		
				 float ch, offset, offset2, offset3;
				 String s, s1;
				 String str, str2;
	
				 canvas.drawRect(x + List_DX1, y + List_DY1, x + List_DX2, y + List_DY2, p_List_bg);
	
				 s = List_Name[i];
				 if (fake) {s = fakenames[i]; }
				 canvas.drawText(s, x + List_DX_Text, y + List_DY_Text, p_List_Text);	
	
				 s1 = List_Address[i];
				 if (fake) {s1 = fakemacs[i]; }
				 canvas.drawText(s1, x + List_DX_Text, y + List_DY2_Text, p_List_Text2);				
	
	
				 ch = (float) List_Channel[i];
	
				 str = String.valueOf(List_Freq[i]);
				 offset = p_List_Text3.measureText(str);
	 				 
				 str2 = " MHz";
	
				 canvas.drawText(str, x + List_DX_Text, y + List_DY3_Text, p_List_Text3);
				 canvas.drawText(str2, x + List_DX_Text + offset, y + List_DY3_Text, p_List_Text3b);
				 
				 // Five spaces of gap separate the frequency from the channel text.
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
	
				 // Half the combined width of number and unit, so "-67 dBm" is centred on
				 // List_DX2_Text.
				 offset3 = 0.5f * (offset + offset_dbm);
				 
				 int power = 0;
				 // Colouring and the dBm text apply only to networks marked found; others get all
				 // bars in the plain paint.
				 if(List_Found[i])
				 {
					power = WifiManager.calculateSignalLevel(List_Level[i],List_no_bars);
					
					// calculateSignalLevel returns 0 to List_no_bars - 1; below 3, 3 to 4, and 5
					// up pick the three colour sets.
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
				 // The bars and the gaps between them span List_Bar_delta * (2n - 1), so starting
				 // half that left of the centre centres the group; e.g. 5 bars of 6 px span 54 px
				 // and start 27 px left. The int cast snaps to a whole pixel.
				 x2 = (int) (x + List_DX2_Text - List_Bar_delta * (List_no_bars * 2 -1 ) * 0.5f);
				 // Bar k stands (k + 1) * deltay tall; dividing by n + 2 leaves two steps of
				 // headroom above the tallest bar.
				 deltay = List_Bars_Height / (2.0f+List_no_bars); 

				 ymax = List_Bars_Bottom;
	
				 yt = ymax - deltay;				 
				 
				 for(int iii=0; iii< List_no_bars; iii++)
				 {
					 
					 if(List_Found[i])
					 {					 					 
						 // Bars with an index above the level stay unlit, so level p lights bars 0
						 // to p.
						 if(power < iii)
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
		  * Scrn 1 lays the list in the channel block, 2 in the graph block; any other value leaves
		  * all bounds at zero.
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
			 
			 offset = right - leftx;
			 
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
		 
			private void draw_plot_list_line(float x, float y, int i)
			 {				 
				 int ch;
				 String str;
				 float channelWidth, sl1, sr1, sl2, sr2, sl3, offset;			
				 
				 ch = PlotList_Channel[i];
				 
				 // The number box is drawn only for channels 1 to 14; other rows get a wider name
				 // box with no number.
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
						 
						// This paint is shared by all rows, so its colour is set again just before
						// each visible name is drawn.
						p_PlotList_Text.setColor(Color.rgb(PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
						String s = PlotList_Name[i];
						if (fake) {s = fakenames[i]; }
						canvas.drawText(s, x + PlotList_DX_Text + channelWidth + PlotList_LineHeight * 0.4f, y + PlotList_DY_Text, p_PlotList_Text);						
					}
					else
					{						 
						canvas.drawText(str, x + PlotList_DX_Text, y + PlotList_DY_Text, p_PlotList_Text_Channel_dis);
						 
						String s = PlotList_Name[i];
						if (fake) {s = fakenames[i]; }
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
				// A level of 0 suppresses the dBm reading.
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
				
				// sl3 was set in both branches above, so this level box always starts where the
				// name box ends.
				canvas.drawRect(sl3, sl2, sr1, sr2, p_PlotList_bg3);
				
				canvas.drawLine(sl3, y + PlotList_DY1, sl3, y + PlotList_DY2, p_bg_line);
				
				// Draw Tick Box
			    if(PlotList_Visible[i])
				{
					canvas.drawRect(x + Plot_List_DX_TickB1, y + Plot_List_DY_TickB1, x + Plot_List_DX_TickB2, y + Plot_List_DY_TickB2, p_PlotList_tickbox);
					
					// The tick is centred on Plot_List_DX_TickB3 by moving it left half its
					// measured width.
					str = "\u2714";
					offset = p_PlotList_Text_Tick.measureText(str);
					canvas.drawText(str, x + Plot_List_DX_TickB3 - 0.5f*offset, y + PlotList_DY_Text_Tick, p_PlotList_Text_Tick);				 					 
				}
				else
				{							
					canvas.drawRect(x + Plot_List_DX_TickB1, y + Plot_List_DY_TickB1, x + Plot_List_DX_TickB2, y + Plot_List_DY_TickB2, p_PlotList_tickbox_dis);							 										
				 }								 			 
			}
		}
	 
}
