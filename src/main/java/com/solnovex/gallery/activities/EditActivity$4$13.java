package com.solnovex.gallery.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnovex.gallery.R;

/**
 * Click handler that hides the soft keyboard and ea, qa, sa, pa and ra, then toggles oa.
 */
class EditActivity$4$13 implements View.OnClickListener {
    final EditActivity$4 parent;

    EditActivity$4$13(EditActivity$4 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // These five are set to GONE (8) on every click, so none of them stays shown alongside oa.
        this.parent.this$0.hideSoftKeyboard(EditActivity.w);
        this.parent.this$0.ea.setVisibility(8);
        this.parent.this$0.qa.setVisibility(8);
        this.parent.this$0.sa.setVisibility(8);
        this.parent.this$0.pa.setVisibility(8);
        this.parent.this$0.ra.setVisibility(8);
        // With empty text in Q, oa keeps its current state, but the five views above are still
        // hidden.
        if (this.parent.this$0.Q.getText().length() != 0) {
            Animation animation;
            // Only GONE counts as hidden here. An INVISIBLE (4) oa takes the slide-out branch and
            // ends up GONE.
            if (this.parent.this$0.oa.getVisibility() == 8) {
                animation = AnimationUtils.loadAnimation(this.parent.this$0, R.anim.move_top);
                this.parent.this$0.oa.startAnimation(animation);
                this.parent.this$0.oa.setVisibility(0);
                return;
            }
            animation = AnimationUtils.loadAnimation(this.parent.this$0, R.anim.move_bottom);
            this.parent.this$0.oa.startAnimation(animation);
            this.parent.this$0.oa.setVisibility(8);
        }
    }
}
