/*
 * Stand-in for per.wsj.library.AndRatingBar (AndRatingBar, not served). The layouts use it as a
 * star rating bar that data binding fills through RatingBarBindingAdapter.setRating, so it is a
 * RatingBar with the platform's stars; none of the library's own attributes are read.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
