package com.zennora.main;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public class HardActivity extends BaseActivity implements View.OnTouchListener
{


    float OL3_Speed_PixelsPerRow=0;
    float OL3_Speed_TextStartX=0;
    float OL3_Speed_Left=0;
    float OL3_Speed_Top=0;
    float OL3_Speed_Width=0;

    float OL3_AutoScale_PixelsPerRow=0;
    float OL3_AutoScale_TextStartX=0;
    float OL3_AutoScale_Left=0;
    float OL3_AutoScale_Top=0;
    float OL3_AutoScale_Width=0;


    Paint p_TimeGraphLine;
    Paint p_OctaveAxisLine;
    Paint p_OctavesFill;
    Paint p_GraphBorderAxisLine;
    Paint p_TimeGraphTitleText;
    Paint p_fadeLine;
    Paint p_TimeGraphText;
    Paint p_TimeGraphTitleText2;

    /**
     * 0 selects the 100-sample window; any other value selects 200.
     */
    int TimeGraphUpdateSpeed=1;

    // ********************************************************************************************************************
    float TimeGraphData[]=new float[200];
    int TimeGraphHistroy_ptr=0;
    int TimeGraphDataCount=0;

    float TimeGraph_Height=0;
    float TimeGraph_Width=0;
    float TimeGraph_Left=0;
    float TimeGraph_Top=0;
    float TimeGraph_Bottom=0;

    float StartdBS;
    float EnddBS;

    boolean updating_time_graph=false;
    boolean updating_time_data=false;

    /**
     * The default visible range is -100 to -20 dBm.
     */
    float OctaveGraph_MindB=-100;
    float OctaveGraph_MaxdB=-20;


    float Meter_Block3_Left=0;
    float TimeGraphTextSize=0;
    float Digi_Left=0;
    float Digi_Width=0;

    float touch1_sy=0;
    float touch2_sy=0;
    float touch1_y=0;
    float touch2_y=0;

    boolean autoscale=false;
    int touched_in_graph_count=0;

    Canvas canvas;

    float deltatime;

    Path path=new Path();


// OPTION LEVEL 3 DEFINITIONS
//

boolean OL3options_Open=false;
float OL3options_PC=0;

float OL3_Options_Top=0;
float OL3_Options_Left=0;
float OL3_Options_Width=0;
float OL3Height=0;

Paint p_OL2_Background;
Paint p_OL2Line;
Paint p_OL2_Text;
Paint p_OL2_Text_hl;
Paint p_OL2_Text_Arrow;
Paint p_OL2_Text_Arrow_hl;

float OL3_Options_TextSze=0;
float OL3_Options_TextStartX=0;
int OL3_Options_PixelsPerRow=0;


/**
 * -1 means no row is selected.
 */
int OL3_SelectedOption=-1;
int OL3_Speed_SelectedOption=-1;
int OL3_AutoScale_SelectedOption=-1;

static final String[] OL3_OptionTitles;

static final String[] OL3_Speed_Text;

static final String[] OL3_AutoScale_Text;



    //
    //  ############################################################################################################
    //
    //
    //                      SURFACE THREAD
    //
    //
    //  ############################################################################################################
    //

    public class GraphicsSurface extends SurfaceView implements Runnable
    {


        private void maingraph_overlay()
        {

            // OL3options_PC animates from 0 to 100. Closing to 0 also clears the selected row.
            if(OL3options_Open) {OL3options_PC+=0.2f*deltatime;if(OL3options_PC>100) {OL3options_PC=100;}}
            else {if(OL3options_PC>0) {OL3options_PC-=0.2f*deltatime;if(OL3options_PC<0) {OL3options_PC=0;OL3_SelectedOption=-1;}}}

            float voffset,vtoffset;
            float vtoffset2;
            float pcheight;

            if(OL3options_PC>0)
            {
                int i;

                // The panel slides fully in by PC=50. From there the text fades in, with alpha
                // going from 5 at PC=50 to 255 at PC=100.
                pcheight=OL3options_PC*2.0f;if(pcheight>100) {pcheight=100;}

                OL3Height=OL3_Options_PixelsPerRow*3;

                // pcheight 0 puts the panel a full width to the right; pcheight 100 puts it at
                // OL3_Options_Left. Its right edge never passes Digi_Left+Digi_Width.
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
                            // Only rows 0 and 1 show an arrow. Those are the two rows that open a
                            // sub-panel below.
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

            // Sub-panels appear only once the main panel is nearly fully open.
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


        private void drawtimegraph()
        {
            int i;

            float dx,dy,x1,x2,y1,y2;

            String label;

            // Manual pan and zoom apply only while autoscale is off.
            if(!autoscale&&touched_in_graph_count>0)
            {

                float ymf,toffset,centr,tyc;

                ymf=1;tyc=0.5f;
                float tyc2=0;
                if(touched_in_graph_count==2)
                {
                    // Pinch zoom. Both finger spreads are floored at 20 px, so fingers that start
                    // or end close together cannot give a huge or infinite factor. ymf is start
                    // spread over current spread: 100 px widening to 200 px gives 0.5, halving the
                    // dB range.
                    float deltasy=Math.abs(touch2_sy-touch1_sy);if(deltasy<20) {deltasy=20;}
                    float newdsy=Math.abs(touch2_y-touch1_y);if(newdsy<20) {newdsy=20;}
                    ymf=deltasy/newdsy;

                    tyc=((touch2_y+touch1_y)*0.5f-TimeGraph_Top)/TimeGraph_Height;
                }

                if(touched_in_graph_count==1)
                {
                    tyc2=(touch1_y-touch1_sy)/TimeGraph_Height;
                }
                // Limits are always rebuilt from StartdBS/EnddBS rather than the current limits,
                // so repeated frames during one gesture do not compound. With a single finger, tyc
                // stays 0.5 and ymf 1. Dragging half the height over -100..-20 gives a toffset of
                // 40, so the range becomes -60..20.
                toffset=(EnddBS-StartdBS)*tyc2;
                centr=StartdBS+(EnddBS-StartdBS)*(1-tyc);
                OctaveGraph_MindB=centr+toffset-(centr-StartdBS)*ymf;
                OctaveGraph_MaxdB=centr+toffset+(EnddBS-centr)*ymf;
            }


            // DRAW TIME GRAPH ---------------------------------------------


            if(autoscale)
            {
                float Max=-1000;
                float Min=1000;
                int count,ptr;

                // The window covers 100 samples when TimeGraphUpdateSpeed is 0, otherwise 200. It
                // is cut to the number of samples stored so far.
                count=200;
                if(TimeGraphUpdateSpeed==0) {count=100;}

                // TimeGraphHistroy_ptr is the slot after the newest sample. Walk backwards from
                // ptr-1, wrapping at 200.
                ptr = TimeGraphHistroy_ptr;
                ptr--;
                if(ptr<0) {ptr+=200;}

                if(TimeGraphDataCount<count) {count=TimeGraphDataCount;}

                while(count>0)
                {
                    if(TimeGraphData[ptr]>Max) {Max=TimeGraphData[ptr];}
                    if(TimeGraphData[ptr]<Min) {Min=TimeGraphData[ptr];}

                    ptr--;
                    if(ptr<0) {ptr+=200;}
                    count--;
                }

                // round
                Min=(int)(10*Math.floor(0.1f*Min));
                Max=(int)(10*Math.ceil(0.1f*Max));

                // Hysteresis. A limit moves only when the data crosses it, and then by a 10 dB
                // margin. It snaps back to the data edge only when it is more than 15 dB away.
                // With data from -73 to -41, the range rounds to -80..-40.
                if(OctaveGraph_MindB>Min) {OctaveGraph_MindB=Min-10;}
                if(OctaveGraph_MaxdB<Max) {OctaveGraph_MaxdB=Max+10;}

                // correct if limits too large
                if(OctaveGraph_MindB>Min) {OctaveGraph_MindB=Min-10;}
                if(OctaveGraph_MindB<Min-15) { OctaveGraph_MindB=Min;}

                if(OctaveGraph_MaxdB>Max+15) {OctaveGraph_MaxdB=Max;}
                if(OctaveGraph_MaxdB<Max) {OctaveGraph_MaxdB=Max+10;}

            }

            // The range is kept within [-150, 50] and between 10 and 200 dB wide. Because it is
            // never below 10, the divisions by octaverange below stay finite.
            if(OctaveGraph_MaxdB>50) {OctaveGraph_MaxdB=50;}
            if(OctaveGraph_MindB<-150) {OctaveGraph_MindB=-150;}
            float octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;
            if(octaverange>200) {OctaveGraph_MindB=OctaveGraph_MaxdB-200; octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;}
            if(octaverange<10) {OctaveGraph_MindB=OctaveGraph_MaxdB-10; octaverange=OctaveGraph_MaxdB-OctaveGraph_MindB;}


            canvas.drawRect(TimeGraph_Left,TimeGraph_Top,TimeGraph_Left+TimeGraph_Width,TimeGraph_Top+TimeGraph_Height,p_OctavesFill);
            canvas.drawRect(TimeGraph_Left,TimeGraph_Top,TimeGraph_Left+TimeGraph_Width,TimeGraph_Bottom,p_GraphBorderAxisLine);


            dy=TimeGraph_Height*10/octaverange;

            // The first gridline is the lowest multiple of 10 at or above the minimum, so a
            // minimum of -73 gives -70.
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
            // The alpha step spreads 0..255 over the bar width. A 20 px bar gives steps of 12, so
            // alpha rises from 0 at the right edge to 228 at the left.
            int deltaAlpha=(int)Math.floor(255/(x2-x1));
            while(x2>x1)
            {
                p_fadeLine.setAlpha(alpha);
                canvas.drawLine(x2,y1-offset-2,x2,y1+offset+2,p_fadeLine);
                x2--;
                alpha+=deltaAlpha;
            }

            path.reset();
            // The path runs upward, so "dBm" reads bottom to top, centred on y1.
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
            count=200;
            if(TimeGraphUpdateSpeed==0) {count=100;}
            // The two spare dx keep the trace off the frame edges.
            dx=TimeGraph_Width/(count+2.0f);

            ptr=TimeGraphHistroy_ptr;
            ptr--;
            if(ptr<0) {ptr+=200;}

            x1=TimeGraph_Left+TimeGraph_Width-dx;

            y1=TimeGraph_Bottom-TimeGraph_Height*((TimeGraphData[ptr]-OctaveGraph_MindB)/octaverange);
            // Values outside the dB range are pinned to the graph border.
            if(y1<=TimeGraph_Top) {y1=TimeGraph_Top;}
            if(y1>TimeGraph_Bottom) {y1=TimeGraph_Bottom;}


            if(TimeGraphDataCount<count)
            {
                count=TimeGraphDataCount;
                // With fewer samples than the window, the newest sample sits at count*dx and the
                // trace ends one dx from the left edge.
                x1=TimeGraph_Left+count*dx;
            }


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
                if(ptr<0) {ptr+=200;}
                count--;
            }

            updating_time_graph=false;
        }
    }
}
