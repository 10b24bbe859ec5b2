package com.solnovex.gallery.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnovex.gallery.R;

/**
 * Click handler that hides the soft keyboard and addTextCard, styleLayout, patternLayout, colorLayout and blurLayout, then toggles sizeLayout.
 */
class SizeTabListener implements View.OnClickListener {
    final TextButtonListener parent;

    SizeTabListener(TextButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // These five are set to GONE on every click, so none of them stays shown alongside sizeLayout.
        this.parent.editActivity.hideSoftKeyboard(EditActivity.textEdit);
        this.parent.editActivity.addTextCard.setVisibility(View.GONE);
        this.parent.editActivity.styleLayout.setVisibility(View.GONE);
        this.parent.editActivity.patternLayout.setVisibility(View.GONE);
        this.parent.editActivity.colorLayout.setVisibility(View.GONE);
        this.parent.editActivity.blurLayout.setVisibility(View.GONE);
        // With empty text in textSticker, sizeLayout keeps its current state, but the five views above are still
        // hidden.
        if (this.parent.editActivity.textSticker.getText().length() != 0) {
            Animation animation;
            // Only GONE counts as hidden here. An INVISIBLE sizeLayout takes the slide-out branch and
            // ends up GONE.
            if (this.parent.editActivity.sizeLayout.getVisibility() == View.GONE) {
                animation = AnimationUtils.loadAnimation(this.parent.editActivity, R.anim.move_top);
                this.parent.editActivity.sizeLayout.startAnimation(animation);
                this.parent.editActivity.sizeLayout.setVisibility(View.VISIBLE);
                return;
            }
            animation = AnimationUtils.loadAnimation(this.parent.editActivity, R.anim.move_bottom);
            this.parent.editActivity.sizeLayout.startAnimation(animation);
            this.parent.editActivity.sizeLayout.setVisibility(View.GONE);
        }
    }
}
