package com.solnovex.gallery.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnovex.gallery.R;
import com.solnovex.gallery.adapters.ColorAdapter;

/**
 * Works like EditActivity$4$13, but pa is the toggled view and oa is among the views hidden.
 */
class EditActivity$4$14 implements View.OnClickListener {
    final EditActivity$4 parent;

    EditActivity$4$14(EditActivity$4 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.this$0.hideSoftKeyboard(EditActivity.w);
        this.parent.this$0.ea.setVisibility(8);
        this.parent.this$0.qa.setVisibility(8);
        this.parent.this$0.oa.setVisibility(8);
        this.parent.this$0.sa.setVisibility(8);
        this.parent.this$0.ra.setVisibility(8);
        // Empty text in Q skips both the toggle and the adapter reset below.
        if (this.parent.this$0.Q.getText().length() != 0) {
            Animation animation;
            if (this.parent.this$0.pa.getVisibility() == 8) {
                animation = AnimationUtils.loadAnimation(this.parent.this$0, R.anim.move_top);
                this.parent.this$0.pa.startAnimation(animation);
                this.parent.this$0.pa.setVisibility(0);
            } else {
                animation = AnimationUtils.loadAnimation(this.parent.this$0, R.anim.move_bottom);
                this.parent.this$0.pa.startAnimation(animation);
                this.parent.this$0.pa.setVisibility(8);
            }
            // This runs whether pa opens or closes, so la gets a fresh ColorAdapter built from the
            // activity on every toggle.
            this.parent.this$0.la.setAdapter(new ColorAdapter(this.parent.this$0));
        }
    }
}
