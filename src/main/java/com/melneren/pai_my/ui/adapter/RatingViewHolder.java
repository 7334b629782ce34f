/*
 * Holds the six RatingBars, the name, the intro and the photo of a vw_rating row, so
 * StarLogAdapter can reuse rows without repeated lookups.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.widget.RatingBar;

public class RatingViewHolder {
    TextView intro;
    TextView name;
    ImageView photo;
    RatingBar ratingFive;
    RatingBar ratingFour;
    RatingBar ratingOne;
    RatingBar ratingSix;
    RatingBar ratingThree;
    RatingBar ratingTwo;
    
    public RatingViewHolder(View view) {
        // StarLogAdapter fills rating1 through rating6 from getYq, getNc, getWy, getWl, getXqx and
        // getZkw.
        this.ratingOne = (RatingBar) view.findViewById(R.id.rating1);
        this.ratingTwo = (RatingBar) view.findViewById(R.id.rating2);
        this.ratingThree = (RatingBar) view.findViewById(R.id.rating3);
        this.ratingFour = (RatingBar) view.findViewById(R.id.rating4);
        this.ratingFive = (RatingBar) view.findViewById(R.id.rating5);
        this.ratingSix = (RatingBar) view.findViewById(R.id.rating6);
        // setClickable(false) is applied only to ratingOne and ratingTwo.
        this.ratingOne.setClickable(false);
        this.ratingTwo.setClickable(false);
        this.name = (TextView) view.findViewById(R.id.name);
        this.intro = (TextView) view.findViewById(R.id.intro);
        this.photo = (ImageView) view.findViewById(R.id.photo);
    }
}
