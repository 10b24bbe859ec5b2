package com.solnovex.gallery.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnovex.gallery.R;
import com.solnovex.gallery.adapters.ColorAdapter;

/**
 * Works like SizeTabListener, but colorLayout is the toggled view and sizeLayout is among the views hidden.
 */
class ColorTabListener implements View.OnClickListener {
    final TextButtonListener parent;

    ColorTabListener(TextButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.editActivity.hideSoftKeyboard(EditActivity.textEdit);
        this.parent.editActivity.addTextCard.setVisibility(View.GONE);
        this.parent.editActivity.styleLayout.setVisibility(View.GONE);
        this.parent.editActivity.sizeLayout.setVisibility(View.GONE);
        this.parent.editActivity.patternLayout.setVisibility(View.GONE);
        this.parent.editActivity.blurLayout.setVisibility(View.GONE);
        // Empty text in textSticker skips both the toggle and the adapter reset below.
        if (this.parent.editActivity.textSticker.getText().length() != 0) {
            Animation animation;
            if (this.parent.editActivity.colorLayout.getVisibility() == View.GONE) {
                animation = AnimationUtils.loadAnimation(this.parent.editActivity, R.anim.move_top);
                this.parent.editActivity.colorLayout.startAnimation(animation);
                this.parent.editActivity.colorLayout.setVisibility(View.VISIBLE);
            } else {
                animation = AnimationUtils.loadAnimation(this.parent.editActivity, R.anim.move_bottom);
                this.parent.editActivity.colorLayout.startAnimation(animation);
                this.parent.editActivity.colorLayout.setVisibility(View.GONE);
            }
            // This runs whether colorLayout opens or closes, so colorGrid gets a fresh ColorAdapter built from the
            // activity on every toggle.
            this.parent.editActivity.colorGrid.setAdapter(new ColorAdapter(this.parent.editActivity));
        }
    }
}
