// Stand-in for com.xl.ratingbar (not served): a read-only five-star bar showing a whole number of stars.
package com.xl.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MyRatingBar extends RatingBar {
    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleIndicator);
        setNumStars(5);
        setStepSize(1f);
    }

    public void setStar(int star) {
        setRating(star);
    }
}
