// Stand-in for the BGAProgressBar library (cn.bingoogolapple.progressbar), written from the app's
// calls: a plain horizontal ProgressBar (max 100 unless the layout says otherwise); the app sets its progress only.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
