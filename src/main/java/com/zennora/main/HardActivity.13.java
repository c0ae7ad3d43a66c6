package com.zennora.main;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public class HardActivity extends BaseActivity implements View.OnTouchListener {

	int List_ItemCount;
	int PlotList_ItemCount;
	Canvas canvas;
	Paint p_ChannelGraphText;
	Paint p_ChannelGraphText_y;
	Paint p_ChannelGraphWifiText;
	Paint p_ChannelGraphLine;
	Paint p_OctaveAxisLine;
	Paint p_OctaveAxisLine2;
	Paint p_GraphBorderAxisLine;
	Paint p_fadeLine;
    Paint p_OctavesFill;
	float ChannelGraph_Mid_X;
	float ChannelGraph_Width;
	float ChannelGraph_Height;
	float ChannelGraph_EnddBS;
	float ChannelGraph_StartdBS;
	float ChannelGraph_Left;
	float ChannelGraph_Right;
	float ChannelGraph_Top;
	float ChannelGraph_Bottom;
	float Channel_Block1_Left;
	float ChannelGraphTextSize;
	Boolean fake=false;
	String[] fakenames={"NetHub 12345","Wifi 821","Epic wifi","Corner wifi","network A45X0","Wifi Hub 4","Wifi Hub 5","Wifi Hub 6","Wifi Hub 7","Wifi Hub 8"};


	boolean updating_Channel_graph=false;
	boolean updating_Channel_data=false;
    
	
	float ChannelGraph_OctaveGraph_MindB=-120;
	float ChannelGraph_OctaveGraph_MaxdB=-30;
	boolean ChannelGraph_autoscale=false;
	boolean ChannelGraph_drawlabels=true;
	
	
    Paint p_ChannelGraphTitleText2; 
    Paint p_ChannelGraphTitleText3; 
    
	int halfWindowWidth;
	
	float quarterWindowWidth;
	float touch1_y;
	float touch1_sy;
	float touch2_y;
	float touch2_sy;
	float[] ChannelGraphChannel_X=new float[14];//maps channel number to screen coordinates
	float[] window=new float[800];
	int touched_in_graph_count=0;

	String[] PlotList_Name=new String[1500];
	int[] PlotList_Channel=new int[1500];
	float[] PlotList_ChannelLevel=new float[1500]; 
	boolean[] PlotList_Visible=new boolean[1500]; 
	int[] PlotList_Red=new int[1500]; 
	int[] PlotList_Green=new int[1500]; 
	int[] PlotList_Blue=new int[1500]; 
	Path path= new Path();  

	/*********************************************************************************************************/
	/*********************************************************************************************************/
	
   
    public class GraphicsSurface extends SurfaceView   implements Runnable {  
    
            private void draw_channel_graph() {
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
            			// Two-finger zoom: ymf is the starting finger distance over the current
            			// one, so spreading the fingers gives ymf<1 and a narrower dB range. Both
            			// distances are floored at 20 px so fingers that nearly touch cannot blow
            			// the ratio up or divide by zero.
            			deltasy=Math.abs(touch2_sy-touch1_sy); 
            			if (deltasy<20) deltasy=20;
            			newdsy=Math.abs(touch2_y-touch1_y);
            			if (newdsy<20) newdsy=20;
            			ymf=deltasy/newdsy;
            			// tyc is the touch midpoint as a fraction of graph height, 0 at the top.
            			// With no zoom it stays 0.5, so scaling pivots on the middle.
            			tyc=((touch2_y+touch1_y)*0.5f-ChannelGraph_Top)/ChannelGraph_Height;
            		}
            		if (touched_in_graph_count==1) {
                		// One-finger drag: ttoffset is the vertical pixel shift since the touch
                		// began.
                		ttoffset=touch1_y-touch1_sy;
            		}
            		// Turns the pixel shift into dB. Example: a 90 dB range over 450 px with a 50
            		// px drag gives 10 dB.
            		toffset=(ChannelGraph_EnddBS-ChannelGraph_StartdBS)*(ttoffset/ChannelGraph_Height);
                	// Screen y grows downward, so the dB at the pivot uses 1-tyc. Example: start
                	// -120, end -30, tyc 0.5 gives -75.
                	centr=ChannelGraph_StartdBS+(ChannelGraph_EnddBS-ChannelGraph_StartdBS)*(1.0f-tyc);
                	// Both ends scale about the pivot and shift by toffset. Example: pivot -75,
                	// ymf 0.5, no drag gives -97.5..-52.5.
                	ChannelGraph_OctaveGraph_MindB=centr+toffset-(centr-ChannelGraph_StartdBS)*ymf;
        			ChannelGraph_OctaveGraph_MaxdB=centr+toffset+(ChannelGraph_EnddBS-centr)*ymf;
            	}
            	
            	if (ChannelGraph_autoscale) {
            		// 1000/-1000 mean no level was found. Zero levels count as "no reading" and
            		// are skipped.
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
            		// With nothing visible, min ends above 900 and max below -900, so a default
            		// range of -120..-40 is used.
            		if (max<-900 && min>900) {min=-120;max=-40;}
            		// Rounds outward to multiples of 10. Example: -73 becomes -80, -47 becomes
            		// -40.
            		min=(int)(10*Math.floor(min*0.1f));
            		max=(int)(10*Math.ceil(max*0.1f));
            		// Hysteresis. The lower bound is only moved when it leaves [min-25, min], and
            		// the upper bound when it leaves [max, max+25]. Small level changes therefore
            		// don't rescale every frame.
            		if (ChannelGraph_OctaveGraph_MindB>min) ChannelGraph_OctaveGraph_MindB=min-10;
            		if (ChannelGraph_OctaveGraph_MaxdB<max) ChannelGraph_OctaveGraph_MaxdB=max+10;
            		if (ChannelGraph_OctaveGraph_MindB>min) ChannelGraph_OctaveGraph_MindB=min-10;
            		if (ChannelGraph_OctaveGraph_MindB<min-25) ChannelGraph_OctaveGraph_MindB=min;
            		if (ChannelGraph_OctaveGraph_MaxdB>max+25) ChannelGraph_OctaveGraph_MaxdB=max;
            		if (ChannelGraph_OctaveGraph_MaxdB<max) ChannelGraph_OctaveGraph_MaxdB=max+10;
            	}
            	
            	// Final limits: top at most 0 dBm, bottom at least -150, span between 30 and 200
            	// dB. These hold whether the range came from touch or autoscale.
            	if (ChannelGraph_OctaveGraph_MaxdB>0) ChannelGraph_OctaveGraph_MaxdB=0;
            	if (ChannelGraph_OctaveGraph_MindB<-150) ChannelGraph_OctaveGraph_MindB=-150;
            	float octaverange=ChannelGraph_OctaveGraph_MaxdB-ChannelGraph_OctaveGraph_MindB;
            	if (octaverange>200) { ChannelGraph_OctaveGraph_MindB=ChannelGraph_OctaveGraph_MaxdB-200; octaverange=ChannelGraph_OctaveGraph_MaxdB-ChannelGraph_OctaveGraph_MindB;}
            	if (octaverange<30) {
            		ChannelGraph_OctaveGraph_MindB=ChannelGraph_OctaveGraph_MaxdB-30;
            		// When widening to 30 dB would pass -150, the bottom is pinned at -150 and the
            		// top is raised to -120 instead.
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
            	// First gridline is the lowest multiple of 10 not below the bottom. Example: -115
            	// gives -110.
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
            	// Alpha step so the fade goes from 0 to about 255 across the x1..x2 gap.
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
            		for (i=0; i<14;i++) {
                		canvas.drawLine(ChannelGraphChannel_X[i],ChannelGraph_Top,ChannelGraphChannel_X[i],ChannelGraph_Bottom+ChannelGraphTextSize*0.2f,p_OctaveAxisLine2);
            		}
            		
            	for (i=0; i<14;i++) {
            		str=String.valueOf(i+1);
            		canvas.drawText(str,ChannelGraphChannel_X[i]-p_ChannelGraphText_y.measureText(str)*0.5f,ChannelGraph_Bottom+ChannelGraphTextSize*1.3f, p_ChannelGraphText_y);
            	}
            	str="Channel";
        		canvas.drawText(str,ChannelGraph_Mid_X-p_ChannelGraphTitleText3.measureText(str)*0.5f,ChannelGraph_Bottom+ChannelGraphTextSize*2.5f, p_ChannelGraphTitleText3);
        		// Spins until updating_Channel_data is cleared, then holds updating_Channel_graph
        		// for the curve loop. The flag is cleared at the end.
        		while (updating_Channel_data) {
        			try{
    					Thread.sleep(1);
    				} catch(InterruptedException ie){} 
        		
        		}
        		updating_Channel_graph=true;
            	// DRAW CURVES
            	for (i=0; i<List_ItemCount;i++) {
            		if (PlotList_Visible[i]) {
            			if (PlotList_ChannelLevel[i]>ChannelGraph_OctaveGraph_MindB) {            		
            				p_ChannelGraphLine.setColor(Color.argb(255, PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
			            	// Channels 1..14 map to indices 0..13. Any other channel draws neither
			            	// curve nor label.
			            	int chi=PlotList_Channel[i]-1;
			            	if (chi>=0 && chi<=13){ 
			
                				// Curve height is the level minus 30*window[j] dB, one pixel per j
                				// from the centre, so a window value of 1 drops 30 dB.
                				y1= ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-30*window[0]-ChannelGraph_OctaveGraph_MindB)/octaverange);
			            		
			                	float center=ChannelGraphChannel_X[chi];
			                	float left=center;
			                	float right=center;
			                	float y2;
			                	/***************************************************************************************************************/
			                	int j;
			                	j=1;
			                	// The curve reaches halfWindowWidth-1 px each side, so window must
			                	// hold at least halfWindowWidth entries.
			                	while (j<halfWindowWidth) {
			                		y2=ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-30*window[j]-ChannelGraph_OctaveGraph_MindB)/octaverange);
			                 		
			                		x2=center-(float)j;
			                		float x4=center+j;
			                		// fade out the outer part of the curve
			            			alph=255;
			            			if (j>quarterWindowWidth) {
				            				// Alpha drops 170 per quarterWindowWidth pixels and
				            				// reaches 85 at j=halfWindowWidth. It is clamped to
				            				// 0..255.
				            				alph=(int) ((halfWindowWidth-j)/quarterWindowWidth*170.0f+85.0f);
			            				if (alph<0) alph=0;
			            				if (alph>255) alph=255;
			            			} 
			            			p_ChannelGraphLine.setAlpha(alph);
			                		// Segments lying wholly below the bottom or above the top are
			                		// skipped.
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
					            	if (fake) str=fakenames[i];
					            	p_ChannelGraphWifiText.setColor(Color.rgb(PlotList_Red[i], PlotList_Green[i], PlotList_Blue[i]));
					            	float strwidth=p_ChannelGraphWifiText.measureText(str); 
			            			offset=strwidth*0.5f;
			            			// The label sits 0.3 text heights above the peak level,
			            			// without the window offset.
			            			y1=ChannelGraph_Bottom-ChannelGraph_Height*((PlotList_ChannelLevel[i]-ChannelGraph_OctaveGraph_MindB)/octaverange)-ChannelGraphTextSize*0.3f;
			            			float x0=ChannelGraphChannel_X[chi]-offset;
			            			if (x0<ChannelGraph_Left) x0=ChannelGraph_Left;
			            			if ((x0+offset+offset)>(ChannelGraph_Left+ChannelGraph_Width)) x0=ChannelGraph_Left+ChannelGraph_Width-offset-offset;
			            			if (y1<ChannelGraph_Bottom && y1>ChannelGraph_Top)canvas.drawText(str,ChannelGraphChannel_X[chi]-offset,y1, p_ChannelGraphWifiText); }
			            		}
			                	/***************************************************************************************************************/
            			}
	            		}
            		}
            	updating_Channel_graph=false;
           } 
        
	}

    
}
