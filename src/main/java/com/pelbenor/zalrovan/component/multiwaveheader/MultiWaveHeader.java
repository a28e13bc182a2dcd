/*
 * Rebuilds its WavePath list whenever the view size changes, and redraws on every frame. Each wave
 * is shifted by the elapsed uptime, so the motion carries on from frame to frame.
 */
package com.pelbenor.zalrovan.component.multiwaveheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The run screen's water header: a few sine waves (WavePath) drifting sideways, drawn one over the other. */
public class MultiWaveHeader extends View {

    /**
     * Each row's first three values go straight into WavePath, and the fourth is divided by 3.
     * With integer division, 40 becomes 13.
     */
    private static final int[][] WAVES = {{0, 0, 0, 60}, {0, 6, 120, 40}, {0, 12, 240, 20}};

    private final List<WavePath> waves = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(80, 70, 140, 220));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        waves.clear();
        for (int[] wave : WAVES) {
            // The width is floored at 2 before it is quartered, so a zero-width view still gives
            // 0.5 here.
            waves.add(new WavePath(wave[0], wave[1], wave[2], Math.max(width, 2) / 4f, 0.5f, 2, height, wave[3] / 3));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        for (WavePath wave : waves) {
            // The offset grows by 1 pixel every 10 ms of uptime and wraps at the wave width.
            // Example: originOffset 0, width 100 and now 12345 give 1234.5 % 100 = 34.5.
            float offset = (wave.originOffset + now / 10f) % wave.width;
            canvas.save();
            canvas.translate(wave.originX - offset, wave.originY);
            canvas.drawPath(wave.path, paint);
            // A second copy, drawn one width to the right, fills the gap the first leaves as it
            // slides left.
            canvas.translate(wave.width, 0);
            canvas.drawPath(wave.path, paint);
            canvas.restore();
        }
        // Asks for the next frame right away, so the waves keep moving for as long as the view is
        // drawn.
        postInvalidateOnAnimation();
    }
}
