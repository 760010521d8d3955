// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use. No renderer of the library is rebuilt:
// the views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A chart with an x axis under the data and y axes at its sides: lays out the content area, draws
 * axes, grid lines, labels and legend, lets a tap pick the nearest entry for the marker, and leaves
 * the data itself to drawData.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    // Kept as set; this stand-in draws at a fixed scale.
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;

    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private float mYStep = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** x position on screen of an x value. */
    protected float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    /** y position on screen of a y value, scaled by the animation phase. */
    protected float pixelY(float y) {
        return mContent.bottom - (y * mPhaseY - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** y position on screen of the zero line (the y range always holds 0). */
    protected float pixelBase() {
        return mContent.bottom - (0f - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        computeYRange();
        float yLabelWidth = 0;
        int yLabels = Math.round((mYMax - mYMin) / mYStep) + 1;
        for (int i = 0; i < yLabels; i++) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(mYMin + i * mYStep)));
        }
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(8);
        }
        if (mXAxis.isEnabled()) {
            bottom -= dp(mXAxis.getTextSize()) + dp(6);
        }
        float maxValueText = 0;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            maxValueText = Math.max(maxValueText, dp(set.getValueTextSize()));
        }
        mContent.set(getPaddingLeft() + (mAxisLeft.isEnabled() ? yLabelWidth + dp(6) : dp(6)),
                getPaddingTop() + maxValueText + dp(8),
                getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? yLabelWidth + dp(6) : dp(6)),
                bottom);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mXMin = mData.getXMin() - 0.5f;
        mXMax = mData.getXMax() + 0.5f;

        drawYAxes(canvas, yLabels);
        drawXAxis(canvas);
        drawData(canvas);
        drawLegend(canvas);
        if (mMarker != null && mHighlighted != null) {
            mMarker.draw(canvas, pixelX(mHighlighted.getX()), pixelY(mHighlighted.getY()));
        }
    }

    // Round bounds and steps for the y labels, 0 always inside.
    private void computeYRange() {
        float min = Math.min(0f, mData.getYMin());
        float max = Math.max(0f, mData.getYMax());
        if (max <= min) {
            max = min + 1f;
        }
        int intervals = Math.max(1, mAxisLeft.getLabelCount() - 1);
        double raw = (max - min) / intervals;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        mYStep = (float) (nice * magnitude);
        mYMin = (float) (Math.floor(min / mYStep) * mYStep);
        mYMax = (float) (Math.ceil(max / mYStep) * mYStep);
        if (mYMax <= mYMin) {
            mYMax = mYMin + mYStep;
        }
    }

    private void drawYAxes(Canvas canvas, int yLabels) {
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float half = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < yLabels; i++) {
            float value = mYMin + i * mYStep;
            float y = mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
            if (mAxisLeft.isDrawGridLinesEnabled() && i > 0) {
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setColor(Color.GRAY);
            String label = mAxisLeft.getFormattedLabel(value);
            if (mAxisLeft.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.left - dp(4), y - half, mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.getFormattedLabel(value), mContent.right + dp(4), y - half, mPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        DataSet<? extends Entry> first = sets.get(0);
        int count = first.getEntryCount();
        // X labels sit only at entries of the first data set here, one every step entries. For
        // example, 12 entries with 6 labels gives a step of 2, so labels fall at entries 0, 2, 4
        // and so on. The library's x axis instead spaces its labels evenly over the axis range,
        // whether or not an entry lies there.
        int step = (int) Math.ceil(count / (double) mXAxis.getLabelCount());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i += Math.max(1, step)) {
            float x = pixelX(first.getEntryForIndex(i).getX());
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawText(mXAxis.getFormattedLabel(first.getEntryForIndex(i).getX()), x,
                        mContent.bottom + dp(4) - mPaint.ascent(), mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = getPaddingLeft() + dp(6);
        float y = getHeight() - getPaddingBottom() - dp(4) - size;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().length() == 0) {
                continue;
            }
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y, x + size, y + size, mPaint);
            x += size + dp(4);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x, y + size - mPaint.descent(), mPaint);
            x += mPaint.measureText(set.getLabel()) + dp(12);
        }
    }

    /**
     * Only lifting the finger does anything here: it picks an entry. The library's touch listener
     * also drags, flings and zooms the chart and can highlight while dragging. Here other gestures
     * are swallowed once data is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0 || mContent.width() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pick(event.getX());
            performClick();
        }
        return true;
    }

    // The entry nearest in x to a tap becomes the highlighted one; a second tap on it clears it.
    private void pick(float touchX) {
        Entry nearest = null;
        int nearestSet = -1;
        float distance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Only the distance in x counts here, and on a tie the earlier data set wins. Any
                // tap, however far away, picks something. The library's highlighter also weighs
                // the on-screen distance in y between data sets and ignores taps beyond a maximum
                // highlight distance.
                float d = Math.abs(pixelX(e.getX()) - touchX);
                if (d < distance) {
                    distance = d;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null || (mHighlighted != null && mHighlighted.getX() == nearest.getX()
                && mHighlighted.getDataSetIndex() == nearestSet)) {
            mHighlighted = null;
        } else {
            mHighlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mMarker != null) {
                mMarker.refreshContent(nearest, mHighlighted);
            }
        }
        invalidate();
    }
}
