// Stand-in for the RangeSeekBar UI library (com.jaygoo.widget, not served here): a plain two-thumb range slider.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.DecimalFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with a left (min) and a right (max) thumb on a range. Dragging moves the nearer thumb
 * to the touched step; the thumbs stay at least minInterval apart. Each thumb shows its value,
 * formatted with the indicator pattern, and tick labels are spread evenly under the line.
 */
public class RangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress;
    private float maxProgress = 100;
    private float minInterval;
    private int steps;
    private CharSequence[] tickMarkTextArray;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private SeekBar dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightSeekBar.progress = maxProgress;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** A pattern such as "0.1": the thumb labels are rounded to it. */
    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    /** Sets the range and puts the thumbs at its ends. */
    public void setRange(float min, float max, float minInterval) {
        this.minProgress = min;
        this.maxProgress = max;
        this.minInterval = minInterval;
        setProgress(min, max);
    }

    /** Number of steps the range is divided into; dragging moves in whole steps. */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    /** Values outside the range are clamped to it; the right thumb stays minInterval past the left. */
    public void setProgress(float left, float right) {
        left = Math.max(minProgress, Math.min(left, maxProgress));
        right = Math.max(minProgress, Math.min(right, maxProgress));
        leftSeekBar.progress = Math.min(left, right);
        rightSeekBar.progress = Math.max(right, Math.min(leftSeekBar.progress + minInterval, maxProgress));
        invalidate();
    }

    private float lineStart() {
        return getPaddingLeft() + paint.getTextSize() * 2;
    }

    private float lineWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - paint.getTextSize() * 2 - lineStart());
    }

    private float toX(float progress) {
        float span = maxProgress - minProgress;
        return lineStart() + (span <= 0 ? 0 : (progress - minProgress) / span * lineWidth());
    }

    private float toProgress(float x) {
        float fraction = Math.max(0, Math.min(1, (x - lineStart()) / lineWidth()));
        float progress = minProgress + fraction * (maxProgress - minProgress);
        if (steps > 0) {
            float step = (maxProgress - minProgress) / steps;
            progress = minProgress + Math.round((progress - minProgress) / step) * step;
        }
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float progress = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(toX(leftSeekBar.progress) - event.getX())
                        <= Math.abs(toX(rightSeekBar.progress) - event.getX()) ? leftSeekBar : rightSeekBar;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched point already moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (dragged == leftSeekBar) {
                    leftSeekBar.progress = Math.max(minProgress, Math.min(progress, rightSeekBar.progress - minInterval));
                } else if (dragged == rightSeekBar) {
                    rightSeekBar.progress = Math.min(maxProgress, Math.max(progress, leftSeekBar.progress + minInterval));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 7) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        float lineY = getPaddingTop() + text * 3.5f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(text / 4);
        canvas.drawLine(lineStart(), lineY, lineStart() + lineWidth(), lineY, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(toX(leftSeekBar.progress), lineY, toX(rightSeekBar.progress), lineY, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            for (int i = 0; i < tickMarkTextArray.length; i++) {
                float fraction = tickMarkTextArray.length == 1 ? 0 : i / (float) (tickMarkTextArray.length - 1);
                canvas.drawText(tickMarkTextArray[i].toString(), lineStart() + fraction * lineWidth(), lineY + text * 2.5f, paint);
            }
        }
        drawThumb(canvas, leftSeekBar, lineY, text);
        drawThumb(canvas, rightSeekBar, lineY, text);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float lineY, float text) {
        float x = toX(seekBar.progress);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, lineY, text * 0.8f, paint);
        paint.setColor(seekBar.indicatorBackgroundColor);
        canvas.drawCircle(x, lineY, text * 0.5f, paint);
        // The margin lifts the label above the thumb, as far as the view's top allows.
        float labelY = Math.max(text, lineY - text * 1.2f - seekBar.indicatorMargin);
        canvas.drawText(indicatorFormat.format(seekBar.progress), x, labelY, paint);
    }
}
