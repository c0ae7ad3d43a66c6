package com.zennora.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress view of the signal boost run: after start() a white arc turns round the view, one turn
 * a second, for as long as the view is shown.
 */
public class TestView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();
	// Time of the last start(); -1 until then, and nothing is drawn.
	private long startTime = -1;

	public TestView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(12);
	}

	public void start() {
		startTime = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (startTime < 0) {
			return;
		}
		oval.set(12, 12, getWidth() - 12, getHeight() - 12);
		float angle = (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f;
		canvas.drawArc(oval, angle - 90, 90, false, paint);
		// A hidden view is not drawn, so the animation stops while it is hidden.
		invalidate();
	}
}
