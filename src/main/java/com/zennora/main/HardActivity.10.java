package com.zennora.main;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

/**
 * Activity state for the time graph (OL2) and channel graph (OL4) option overlays: paints, layout
 * values, the open flags and slide progress, and the selected rows.
 */
public class HardActivity extends BaseActivity implements View.OnTouchListener {

    Paint p_OL2Line;
    Paint p_OL2_Background;
    Paint p_OL2_Text, p_OL2_Text_Arrow, p_OL2_Text_hl, p_OL2_Text_Arrow_hl;
    static final String[] OL2_AutoScale_Text;
    static final String[] OL4_AutoScale_Text;
    static final String[] OL4_Labels_Text;
    static final String[] OL2_Speed_Text;
    float OL2_Options_Left, OL2_Options_Top, OL2_Options_Width, OL2_Options_TextStartX, OL2_Options_TextSze;
    float OL2_Speed_Left, OL2_Speed_Top, OL2_Speed_Width, OL2_Speed_TextStartX;
    float OL2_AutoScale_Left, OL2_AutoScale_Top, OL2_AutoScale_Width, OL2_AutoScale_TextStartX;
    float OL4_Options_Left, OL4_Options_Top, OL4_Options_Width, OL4_Options_TextStartX, OL4_Options_TextSze;
    float OL4_AutoScale_Left, OL4_AutoScale_Top, OL4_AutoScale_Width, OL4_AutoScale_TextStartX;
    float OL4_Labels_Left, OL4_Labels_Top, OL4_Labels_Width, OL4_Labels_TextStartX;
    int OL2_Options_PixelsPerRow, OL4_Options_PixelsPerRow;
    float OL2_Speed_PixelsPerRow, OL2_AutoScale_PixelsPerRow;
    float OL4_AutoScale_PixelsPerRow, OL4_Labels_PixelsPerRow, Digi_Left, Digi_Width;
    static final String[] OL4_OptionTitles;
    static final String[] OptionTitles2;
    boolean OL2options_Open = false;
    boolean OL4options_Open = false;
    /**
     * Slide progress of each menu, kept within 0 to 100; 0 means fully hidden.
     */
    float OL2options_PC = 0;
    float OL4options_PC = 0;
    float OL2Height, OL4Height;
    /**
     * -1 means no row is selected, so no row is highlighted.
     */
    int SelectedOption2 = -1, OL2_Speed_SelectedOption = -1, OL2_AutoScale_SelectedOption = -1;
    int OL4_SelectedOption = -1, OL4_AutoScale_SelectedOption = -1, OL4_Labels_SelectedOption = -1;
    float deltatime;
    Canvas canvas;

    /**
     * The overlay methods draw into the canvas field, so it must hold the current frame's canvas
     * before they run.
     */
    public class GraphicsSurface extends SurfaceView implements Runnable {



        // Draws the time graph options menu, sliding it in or out, and the submenu of the selected option.
        private void timegraph_overlay() {
            if (OL2options_Open) {
                    // Progress moves 0.2 per unit of deltatime, so a full open or close takes 500
                    // units.
                    OL2options_PC += 0.2f * deltatime;
                    if (OL2options_PC > 100)
                        OL2options_PC = 100;
            } else {
                if (OL2options_PC > 0) {
                    OL2options_PC -= 0.2f * deltatime;
                    if (OL2options_PC < 0) {
                        OL2options_PC = 0;
                        // The selection is cleared only once the menu is fully closed, so the
                        // highlight stays visible while it slides out.
                        SelectedOption2 = -1;
                    }
                }
            }
            float pcheight;
            float voffset;
            if (OL2options_PC > 0) {
                // The slide uses the first half of the progress. By 50 the panel is fully in, and
                // the second half fades in the text.
                pcheight = OL2options_PC * 2;
                if (pcheight > 100)
                    pcheight = 100;
                OL2Height = OL2_Options_PixelsPerRow * 3;
                // At pcheight 0 the panel starts one full width to the right. At 100 it sits at
                // OL2_Options_Left. For example, width 200 and progress 25 give pcheight 50, so
                // left is OL2_Options_Left + 100.
                float left = OL2_Options_Left + OL2_Options_Width * (1 - 0.01f * pcheight), x2 = left + OL2_Options_Width;
                // The background never reaches past the right edge of the Digi area.
                if (x2 > Digi_Left + Digi_Width)
                    x2 = Digi_Left + Digi_Width;
                canvas.drawRect(left, OL2_Options_Top - OL2Height, x2, OL2_Options_Top, p_OL2_Background);
                float vtoffset;
                if (OL2options_PC > 50) {
                    // Alpha rises from 5 at progress 50 to 255 at 100; at 90 it is 205. Only
                    // p_OL2_Text is faded. The alpha stays on that shared paint, so the submenu
                    // rows drawn later in this frame use it too.
                    p_OL2_Text.setAlpha((int) (255.0f - ((100.0f - OL2options_PC) / 50.0f) * 250.0f));
                    vtoffset = OL2_Options_PixelsPerRow * 0.7f;
                    float vtoffset2 = OL2_Options_PixelsPerRow * 0.65f;
                    // The menu grows upward: its rows fill the space between OL2_Options_Top -
                    // OL2Height and OL2_Options_Top.
                    voffset = OL2_Options_Top - OL2Height;
                    for (int i = 0; i < 3; i++) {
                        // Text only draws past progress 50, where left always equals
                        // OL2_Options_Left. Lines and text therefore line up.
                        canvas.drawLine(OL2_Options_Left, voffset, left + OL2_Options_Width, voffset, p_OL2Line);
                        if (i == SelectedOption2) {
                            canvas.drawText(OptionTitles2[i], OL2_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text_hl);
                            // Only the first two rows have submenus, so only they get the arrow.
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL2_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow_hl);
                        } else {
                            canvas.drawText(OptionTitles2[i], OL2_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL2_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow);
                        }
                        voffset += OL2_Options_PixelsPerRow;
                    }
                }
            }
            // Submenus show only while the menu is open and nearly fully slid in. They vanish as
            // soon as a close begins, without sliding out.
            if (OL2options_Open && OL2options_PC >= 90) {
                if (SelectedOption2 == 0) {
                    canvas.drawRect(OL2_Speed_Left, OL2_Speed_Top, OL2_Speed_Left + OL2_Speed_Width, OL2_Speed_Top + OL2_Speed_PixelsPerRow * 3.0f, p_OL2_Background);
                    float vtoffset = OL2_Speed_PixelsPerRow * 0.7f;
                    voffset = OL2_Speed_Top;
                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(OL2_Speed_Left, voffset, OL2_Speed_Left + OL2_Speed_Width, voffset, p_OL2Line);
                        if (i == OL2_Speed_SelectedOption)
                            canvas.drawText(OL2_Speed_Text[i], OL2_Speed_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL2_Speed_Text[i], OL2_Speed_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL2_Speed_PixelsPerRow;
                    }
                    // N rows need N + 1 separators. This last line closes the bottom of the box.
                    canvas.drawLine(OL2_Speed_Left, voffset, OL2_Speed_Left + OL2_Speed_Width, voffset, p_OL2Line);
                }
                if (SelectedOption2 == 1) {
                    canvas.drawRect(OL2_AutoScale_Left, OL2_AutoScale_Top, OL2_AutoScale_Left + OL2_AutoScale_Width, OL2_AutoScale_Top + OL2_AutoScale_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL2_AutoScale_PixelsPerRow * 0.7f;
                    voffset = OL2_AutoScale_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL2_AutoScale_Left, voffset, OL2_AutoScale_Left + OL2_AutoScale_Width, voffset, p_OL2Line);
                        if (i == OL2_AutoScale_SelectedOption)
                            canvas.drawText(OL2_AutoScale_Text[i], OL2_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL2_AutoScale_Text[i], OL2_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL2_AutoScale_PixelsPerRow;
                    }
                    canvas.drawLine(OL2_AutoScale_Left, voffset, OL2_AutoScale_Left + OL2_AutoScale_Width, voffset, p_OL2Line);
                }
            }
        }


        // Draws the channel graph options menu, sliding it in or out, and the submenu of the selected option.
        private void channelgraph_overlay() {
            if (OL4options_Open) {
                    OL4options_PC += 0.2f * deltatime;
                    if (OL4options_PC > 100)
                        OL4options_PC = 100;
            } else {
                if (OL4options_PC > 0) {
                    // Uses the same 0.2-per-deltatime rate as the time graph menu, and clears the
                    // selection only at 0.
                    OL4options_PC -= 0.2f * deltatime;
                    if (OL4options_PC < 0) {
                        OL4options_PC = 0;
                        OL4_SelectedOption = -1;
                    }
                }
            }
            float pcheight;
            float voffset;
            if (OL4options_PC > 0) {
                pcheight = OL4options_PC * 2;
                if (pcheight > 100)
                    pcheight = 100;
                // Two rows, drawn upward from OL4_Options_Top like the time graph menu.
                OL4Height = OL4_Options_PixelsPerRow * 2;
                float left = OL4_Options_Left + OL4_Options_Width * (1 - 0.01f * pcheight), x2 = left + OL4_Options_Width;
                if (x2 > Digi_Left + Digi_Width)
                    x2 = Digi_Left + Digi_Width;
                canvas.drawRect(left, OL4_Options_Top - OL4Height, x2, OL4_Options_Top, p_OL2_Background);
                float vtoffset, vtoffset2;
                if (OL4options_PC > 50) {
                    // Sets the alpha of the same p_OL2_Text paint the time graph menu uses.
                    // Whichever overlay runs later in a frame decides the alpha that paint keeps.
                    p_OL2_Text.setAlpha((int) (255.0f - ((100.0f - OL4options_PC) / 50.0f) * 250.0f));
                    vtoffset = OL4_Options_PixelsPerRow * 0.7f;
                    vtoffset2 = OL4_Options_PixelsPerRow * 0.65f;
                    voffset = OL4_Options_Top - OL4Height;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_Options_Left, voffset, left + OL4_Options_Width, voffset, p_OL2Line);
                        if (i == OL4_SelectedOption) {
                            canvas.drawText(OL4_OptionTitles[i], OL4_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text_hl);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL4_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow_hl);
                        } else {
                            canvas.drawText(OL4_OptionTitles[i], OL4_Options_TextStartX + left, voffset + vtoffset, p_OL2_Text);
                            if (i < 2)
                                canvas.drawText("\u25C0", (OL4_Options_TextSze * 0.2f) + left, voffset + vtoffset2, p_OL2_Text_Arrow);
                        }
                        voffset += OL4_Options_PixelsPerRow;
                    }
                }
            }
            // Like the time graph menu, its submenus need progress of at least 90 and the menu
            // still open.
            if (OL4options_Open && OL4options_PC >= 90) {
                if (OL4_SelectedOption == 0) {
                    canvas.drawRect(OL4_AutoScale_Left, OL4_AutoScale_Top, OL4_AutoScale_Left + OL4_AutoScale_Width, OL4_AutoScale_Top + OL4_AutoScale_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL4_AutoScale_PixelsPerRow * 0.7f;
                    voffset = OL4_AutoScale_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_AutoScale_Left, voffset, OL4_AutoScale_Left + OL4_AutoScale_Width, voffset, p_OL2Line);
                        if (i == OL4_AutoScale_SelectedOption)
                            canvas.drawText(OL4_AutoScale_Text[i], OL4_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL4_AutoScale_Text[i], OL4_AutoScale_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL4_AutoScale_PixelsPerRow;
                    }
                    canvas.drawLine(OL4_AutoScale_Left, voffset, OL4_AutoScale_Left + OL4_AutoScale_Width, voffset, p_OL2Line);
                }
                if (OL4_SelectedOption == 1) {
                    canvas.drawRect(OL4_Labels_Left, OL4_Labels_Top, OL4_Labels_Left + OL4_Labels_Width, OL4_Labels_Top + OL4_Labels_PixelsPerRow * 2.0f, p_OL2_Background);
                    float vtoffset = OL4_Labels_PixelsPerRow * 0.7f;
                    voffset = OL4_Labels_Top;
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(OL4_Labels_Left, voffset, OL4_Labels_Left + OL4_Labels_Width, voffset, p_OL2Line);
                        if (i == OL4_Labels_SelectedOption)
                            canvas.drawText(OL4_Labels_Text[i], OL4_Labels_TextStartX, voffset + vtoffset, p_OL2_Text_hl);
                        else
                            canvas.drawText(OL4_Labels_Text[i], OL4_Labels_TextStartX, voffset + vtoffset, p_OL2_Text);
                        voffset += OL4_Labels_PixelsPerRow;
                    }
                    canvas.drawLine(OL4_Labels_Left, voffset, OL4_Labels_Left + OL4_Labels_Width, voffset, p_OL2Line);
                }
            }
        }
    }
}
