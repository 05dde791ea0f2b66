// Stand-in for the BGA progress bar (cn.bingoogolapple:bga-progressbar, not served): the platform
// ProgressBar, which keeps and draws the progress it is given; the library's own styles are not read.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    public BGAProgressBar(Context context) {
        super(context);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
