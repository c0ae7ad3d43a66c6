package com.zennora.main;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public class HardActivity extends BaseActivity implements View.OnTouchListener {
    Canvas canvas;
    Path path  = new Path();

    int List_ItemCount,PlotList_ItemCount;
    boolean[] PlotList_Visible  = new boolean[1500];
    int[] PlotList_Red  = new int[1500];
    int[] PlotList_Green  = new int[1500];
    int[] PlotList_Blue  = new int[1500];
    /**
     * This is the value shown at the top of the dial; the dial spans 36 dB either side of it.
     */
    float Dial_Center_dB = -50;
    float DIALText_X,DIALText_Y;

    float Meter_Block1_Left,Meter_Block1_Right,Meter_Block1_Top,Meter_Block1_Mid1,
            Meter_Block1_Mid2,Graph_Block1_Left;
    float Dial_Width,Dial_Top,Dial_Left,DIAL_Outer_Radius;
    float Needle_CenterX,Needle_CenterY;
    float MainGraph_Left,MainGraph_Bottom,MainGraph_Top,MainGraph_Width,MainGraph_Height;
    float DialTextSize,MainGraphTextSize;
    float MainGraph_EnddBS,MainGraph_StartdBS;

    // shared working values for placing the dial's tick labels
    float angle;
    float x1,y1;

    Paint p_MeterBackground, p_DialSmallText, p_DialText, p_DialTextLarge, p_DialBackground, p_DialMajorMarker,
            p_OctavesFill, p_OctaveAxisLine, p_MainGraphText, p_MainGraphTitleText, p_MainGraphLine,
            p_GraphBorderAxisLine, p_MainGraphTitleText2, p_DialMinorMarker, p_DialColourMarkerGrey,
            p_DialColourMarkerGreen,p_DialColourMarkerGreen2,p_DialColourMarkerOrange,p_fadeLine;

    /**
     * A value of 0 narrows the graph and the autoscale window to the latest 100 samples; any other
     * value uses all 200.
     */
    int MainGraphUpdateSpeed = 1;

    float[][] MainGraphData = new float[200][1500]; // ring buffer: 200 history samples for each of up to 1500 plots
    /**
     * Readers take ptr - 1 as the newest history row, wrapping below 0 to 199.
     */
    int MainGraphHistroy_ptr = 0;
    int MainGraphDataCount = 0;
    boolean updating_main_graph  = false;
    boolean updating_main_data  = false;
    float MainGraph_OctaveGraph_MindB = -100,MainGraph_OctaveGraph_MaxdB = -20;
    boolean MainGraph_autoscale = false;
    int touched_in_graph_count = 0;

    float touch1_y,touch1_sy, touch2_y,touch2_sy;

    public class GraphicsSurface extends SurfaceView implements Runnable {

        private void drawdial()
        {
            // The window is 73 whole-dB steps, 36 either side of the centre. round(2c)/2 uses
            // integer division, so it truncates toward zero. With Dial_Center_dB at -50,
            // round(-100)/2 is -50, so the window runs from -86 to -14.
            int  dial_min_display = (int) (Math.round(2*Dial_Center_dB)/2) - 36,dial_max_display = dial_min_display + 72;
            canvas.drawRect(Dial_Left,Meter_Block1_Mid2,Dial_Left+Dial_Width,Meter_Block1_Mid1,p_DialBackground);
            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Top,Dial_Left,Meter_Block1_Mid1,p_MeterBackground);
            canvas.drawRect(Dial_Left+Dial_Width,Dial_Top,Meter_Block1_Right,Meter_Block1_Mid1,p_MeterBackground);
            canvas.drawRect(Meter_Block1_Left,Meter_Block1_Top,Dial_Left+Dial_Width,Meter_Block1_Mid2,p_MeterBackground);

            // coloured signal-strength markers along the dial
            for (int dial_angle_s = dial_min_display;dial_angle_s<=dial_max_display;dial_angle_s++) {
                // The dial turns one degree per dB. Subtracting 90 puts Dial_Center_dB straight
                // up, because canvas y grows downward. A value 10 dB above the centre sits 10
                // degrees clockwise.
                float angle = dial_angle_s - Dial_Center_dB - 90;
                float x1 = ((float) (Needle_CenterX + Math.cos(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.76));
                float x2 = ((float) (Needle_CenterX + Math.cos(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.72));
                float y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.76));
                float y2 = ((float) (Needle_CenterY + Math.sin(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.72));

                // The colour bands are grey below -83, orange from -83 to -72, green from -71 to
                // -51, and the second green from -50 to -11. Nothing is drawn above -11.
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

                    y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.98));
                    canvas.drawLine((float) (Needle_CenterX + Math.cos(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.98), y1,
                            (float) (Needle_CenterX + Math.cos(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.9),
                            (float) (Needle_CenterY + Math.sin(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.9),
                            p_DialMajorMarker);
                    buffer = String.valueOf(dial_angle_s);
                    path.reset();
                    // Three-digit labels such as -100 use the smaller paint.
                    if (Math.abs(dial_angle_s)>=100) {
                        hwp = p_DialSmallText.measureText(buffer) * 0.5f;
                    } else {
                        hwp = p_DialText.measureText(buffer) * 0.5f;
                    }
                    x1 = ((float) (Needle_CenterX + Math.cos(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.82f));
                    y1 = ((float) (Needle_CenterY + Math.sin(angle / 180f * 3.141592653589793) * DIAL_Outer_Radius * 0.82f));
                    // (dx, dy) is the tangent to the dial at this angle, half the label width
                    // long. The path runs from -1 to +1.2 of it around the label point, so the
                    // text sits roughly centred on its tick and turns with the dial.
                    float dx = (float) (-hwp * Math.sin(angle / 180f * 3.141592653589793));
                    //noinspection SuspiciousNameCombination
                    float dy = (float) (hwp * Math.cos(angle / 180f * 3.141592653589793));
                    path.moveTo(x1 - dx, y1 - dy);
                    path.lineTo(1.2f * dx + x1, 1.2f * dy + y1);
                    if (Math.abs(dial_angle_s)>=100) {
                        canvas.drawTextOnPath(buffer, path, 1.0f, 1.0f + DialTextSize * 0.2f, p_DialSmallText);
                    } else {
                        canvas.drawTextOnPath(buffer, path, 1.0f, 1.0f + DialTextSize * 0.25f, p_DialText);
                    }
                }
                else if (((int) (dial_angle_s / 2)*2 == dial_angle_s)) {
                    angle = dial_angle_s - Dial_Center_dB - 90;

                    y1 = ((float) (Needle_CenterY + Math.sin( angle /180f*3.141592653589793) * DIAL_Outer_Radius * 0.98));
                    canvas.drawLine((float) (Needle_CenterX + Math.cos(angle/ 180f*3.141592653589793) * DIAL_Outer_Radius * 0.98), y1,
                            (float) (Needle_CenterX + Math.cos(angle/180f*3.141592653589793) * DIAL_Outer_Radius * 0.93),
                            (float) (Needle_CenterY + Math.sin(angle/180f*3.141592653589793) * DIAL_Outer_Radius * 0.93),
                            p_DialMinorMarker);

                }
            }

            buffer = ("dBm");
            canvas.drawText(buffer,DIALText_X-p_DialTextLarge.measureText(buffer)*0.5f,DIALText_Y,p_DialTextLarge);
        }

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
                    // Finger spacings are floored at 20 px, so a near-zero spacing cannot divide
                    // by zero or blow up the scale. Spreading the fingers gives ymf below 1, which
                    // zooms in.
                    float deltasy = Math.abs(touch2_sy - touch1_sy);
                    if (deltasy < 20)
                        deltasy = 20;
                    float newdsy = Math.abs(touch2_y - touch1_y);
                    if (newdsy < 20)
                        newdsy = 20;
                    ymf = deltasy / newdsy;
                    // tyc is the pinch midpoint as a fraction of the graph height from the top; it
                    // is 0.5 otherwise.
                    tyc = ((touch2_y + touch1_y) * 0.5f - MainGraph_Top) / MainGraph_Height;
                }

                if (touched_in_graph_count == 1) { // scroll graph
                    toffset = (touch1_y - touch1_sy)/MainGraph_Height;
                }


                // toffset is a fraction of the graph height until here and becomes dB on this
                // line. centr is the dB value under the touch point, with EnddBS at the top. Both
                // bounds are rebuilt from StartdBS/EnddBS every frame, so a held gesture does not
                // compound. Example: Start -100, End -20, fingers that began 100 px apart and are
                // now 200 px apart at mid-height give ymf 0.5 and centr -60, so the range becomes
                // -80 to -40.
                toffset = (MainGraph_EnddBS-MainGraph_StartdBS)*toffset;
                centr = MainGraph_StartdBS + (MainGraph_EnddBS-MainGraph_StartdBS) * (1 - tyc);
                MainGraph_OctaveGraph_MindB = centr + toffset - (centr - MainGraph_StartdBS)*ymf;
                MainGraph_OctaveGraph_MaxdB = centr + toffset + (MainGraph_EnddBS - centr)*ymf;

            }

            if (MainGraph_autoscale)
            {
                float max = -1000, min = 1000;
                length = 200;
                if (MainGraphUpdateSpeed == 0)
                    length = 100;

                count = length;
                int pos = MainGraphHistroy_ptr - 1;
                if (pos < 0)
                    pos += 200;
                // The scan runs newest to oldest over at most the stored sample count. Only
                // negative values of visible plots count toward the range.
                if (MainGraphDataCount < length)
                    count = MainGraphDataCount;
                while (count >0)
                {
                    for (int i = 0; i<PlotList_ItemCount; i++) {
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
                        pos += 200;
                    count--;
                }

                // Both ends are rounded outward to multiples of 10: -73.2 gives -80 and -41.5
                // gives -40.
                min = (int) (10f * Math.floor(min*0.1f));
                max = (int) (10f * Math.ceil(max*0.1f));
                // These steps add hysteresis. A bound moves only when data crosses it, and then it
                // jumps 10 dB past the rounded data. It also moves when its slack exceeds 15 dB,
                // and then it snaps to the rounded data. With min at -80, a MindB of -85 stays,
                // -100 becomes -80, and -75 becomes -90.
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

            // These clamps run before the range limits below, and those limits move only MindB. So
            // MindB can still end up under -150 when the range is widened to 10 dB.
            if (MainGraph_OctaveGraph_MaxdB > 0)
                MainGraph_OctaveGraph_MaxdB = 0; // sanity

            if (MainGraph_OctaveGraph_MindB < -150)
                MainGraph_OctaveGraph_MindB = -150; // sanity

            MainGraph_OctaveGraph_Range = MainGraph_OctaveGraph_MaxdB - MainGraph_OctaveGraph_MindB;

            // The range is kept between 10 and 200 dB by moving MindB only.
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

            // dy is the pixel step for each 10 dB.
            float dy = 10*MainGraph_Height/MainGraph_OctaveGraph_Range;

            // The first gridline is the lowest multiple of 10 at or above MindB: for -85,
            // ceil(-8.5)*10 gives -80.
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
            // Alpha rises by this step per column, moving leftward from x2. The strip fades from
            // transparent at x2 to nearly opaque at x1; a 20 px strip gives a step of 12 and ends
            // at 228.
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
            // The path runs upward, so the title reads bottom to top.
            path.moveTo(x3,y1+hwp);
            path.lineTo(x3,y1-hwp*1.1f);
            canvas.drawTextOnPath(buffer,path,0,0,p_MainGraphTitleText2);

            buffer = ("Time \u27A0 ");
            canvas.drawText(buffer,MainGraph_Left + MainGraph_Width - p_MainGraphText.measureText(buffer),MainGraph_Bottom+MainGraphTextSize*1.4f,p_MainGraphTitleText);

            // This loop polls every millisecond while the data side is updating and ignores
            // interrupts. It then raises updating_main_graph until the plots are drawn.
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

                    length = 200;
                    if (MainGraphUpdateSpeed == 0)
                        length = 100;
                    // The newest sample sits one step in from the right edge, and older ones run
                    // leftward; the 2 extra steps leave margins. With fewer samples than the
                    // window, the trace is anchored so its oldest point lands one step in from the
                    // left edge.
                    dx = MainGraph_Width / (2 + length);
                    count = length;
                    pos = MainGraphHistroy_ptr - 1;
                    if (pos < 0)
                        pos += 200;
                    x1 = MainGraph_Left + MainGraph_Width - dx;
                    boolean draw = true;
                    y1 = MainGraph_Bottom - MainGraph_Height * ((MainGraphData[pos][i] - MainGraph_OctaveGraph_MindB) / MainGraph_OctaveGraph_Range);
                    // A sample counts only when it is below 0 and at least -150. A segment is
                    // drawn only when both of its ends count, so zero, positive or very low values
                    // leave gaps.
                    ldraw = (MainGraphData[pos][i] < 0) && (MainGraphData[pos][i] >= -150);
                    // y is clamped to the plot area, so out-of-range values run along the border.
                    if (y1 <= MainGraph_Top)
                        y1 = MainGraph_Top;
                    if (y1 > MainGraph_Bottom)
                        y1 = MainGraph_Bottom;

                    if (MainGraphDataCount < length) {
                        count = MainGraphDataCount;
                        x1 = MainGraph_Left + count * dx;
                    }
                    // count samples make count - 1 segments.
                    count--;
                    while (count > 0) {
                        x2 = x1 - dx;
                        float y2 = MainGraph_Bottom - MainGraph_Height * ((MainGraphData[pos][i] - MainGraph_OctaveGraph_MindB) / MainGraph_OctaveGraph_Range);
                        if (y2 <= MainGraph_Top)
                            y2 = MainGraph_Top;
                        if (y2 > MainGraph_Bottom)
                            y2 = MainGraph_Bottom;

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
                            pos += 200;
                        count--;
                    }
                }
            }
            updating_main_graph = false;
        }
    }
}
