// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use. No renderer of the library is rebuilt:
// the views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as a bar from the zero line, in its data set's colour, with its value above.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = (pixelX(1f) - pixelX(0f)) * mData.getBarWidth() / 2f;
        float base = pixelBase();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float x = pixelX(entry.getX());
                float top = pixelY(entry.getY());
                mPaint.setColor(set.getColor());
                canvas.drawRect(x - halfWidth, Math.min(top, base), x + halfWidth, Math.max(top, base), mPaint);
                canvas.drawText(formatValue(entry.getY()), x, Math.min(top, base) - dp(3), mPaint);
            }
        }
    }
}
