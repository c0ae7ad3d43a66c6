package com.zennora.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class HardActivity extends BaseActivity
	implements View.OnTouchListener
{
    //preference variables
    SharedPreferences prefs;
    int RunCount = 0;
    int TimeGraphUpdateSpeed = 1;
    boolean autoscale = false;
    int MainGraphUpdateSpeed = 1;
    boolean MainGraph_autoscale = false;
    boolean ChannelGraph_autoscale = false;
    boolean ChannelGraph_drawlabels = true;

    private void init_prefs()
    {
        //fetches the "prefs" shared preferences
        //initializes shared preferences if they don't exist
        //loads data into the preference variables
        prefs = getSharedPreferences("prefs", 0);
        SharedPreferences.Editor editor= prefs.edit();
        if (!prefs.contains("RunCount"))        {editor.putInt("RunCount",RunCount);}
        if (!prefs.contains("TimeGraphUpdateSpeed")){editor.putInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);}
        if (!prefs.contains("autoscale")){editor.putBoolean("autoscale",autoscale);}
        if (!prefs.contains("MainGraphUpdateSpeed")){editor.putInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);}
        if (!prefs.contains("MainGraph_autoscale")){editor.putBoolean("MainGraph_autoscale",MainGraph_autoscale);}
        if (!prefs.contains("ChannelGraph_autoscale")){editor.putBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);}
        if (!prefs.contains("ChannelGraph_drawlabels")){editor.putBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);}
        // commit writes synchronously, so the reads below see the seeded keys. After it every key
        // exists, so the field initializers only act as first-run defaults.
        editor.commit();
        RunCount = prefs.getInt("RunCount",RunCount);
        TimeGraphUpdateSpeed = prefs.getInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);
        autoscale = prefs.getBoolean("autoscale",autoscale);
        MainGraphUpdateSpeed = prefs.getInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);
        MainGraph_autoscale = prefs.getBoolean("MainGraph_autoscale",MainGraph_autoscale);
        ChannelGraph_autoscale = prefs.getBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);
        ChannelGraph_drawlabels = prefs.getBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);
    }
    /**
     * Needs init_prefs to have run first, since it uses prefs. It writes every field back,
     * overwriting the stored values.
     */
    private void set_prefs()
    {
        //call when needed to save preferences
        SharedPreferences.Editor editor= prefs.edit();
        editor.putInt("RunCount",RunCount);
        editor.putInt("TimeGraphUpdateSpeed",TimeGraphUpdateSpeed);
        editor.putBoolean("autoscale",autoscale);
        editor.putInt("MainGraphUpdateSpeed",MainGraphUpdateSpeed);
        editor.putBoolean("MainGraph_autoscale",MainGraph_autoscale);
        editor.putBoolean("ChannelGraph_autoscale",ChannelGraph_autoscale);
        editor.putBoolean("ChannelGraph_drawlabels",ChannelGraph_drawlabels);
        editor.commit();

    }

	//displays various graphs
	public class GraphicsSurface
	extends SurfaceView implements Runnable {
		Thread ourThread = null;
		boolean isRunning = false;

		SurfaceHolder ourHolder;

		public GraphicsSurface(Context context) {
			super(context);
		       ourHolder = getHolder();
		}
		
		public void pause() {
			// Cleared before the join, which waits for the thread started in resume.
			isRunning = false;
			// The loop body runs once: an interrupted join is logged and not retried.
			while (true) {
				try {
					ourThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
			}
		}

		public void resume() {
			isRunning = true;
			// A new Thread is made on each resume because a finished Thread cannot be started
			// again.
			ourThread = new Thread(this);
			ourThread.start();
		}

	}
	
	//touch events are not consumed
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event for other handlers.
		return false;
	}
}
