/*
 * Opens a full-screen dialog for composing a text sticker and wires up all of its controls. The
 * dialog's views are looked up and stored in fields of the shared EditActivity, and each listener
 * below reads those fields when it fires. Typed text moves from the input field to the textSticker
 * preview when Done is pressed. The size, colour, style, pattern and blur panels then change the
 * preview's text size, typeface or paint. The text-to-sticker button renders the preview into a
 * bitmap and adds it to the activity's sticker container as a new StickerView.
 */
package com.solnovex.gallery.activities;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solnovex.gallery.App;
import com.solnovex.gallery.R;
import com.solnovex.gallery.StickerView;
import com.solnovex.gallery.adapters.ColorAdapter;
import com.solnovex.gallery.adapters.CustomArrayAdapter;
import com.solnovex.gallery.adapters.PatternAdapter;
import com.solnovex.gallery.adapters.StyleAdapter;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Click handler for a text button. Each click builds a new dialog and reassigns the activity's
 * view fields, so those fields always refer to the most recently opened dialog.
 */
class TextButtonListener implements View.OnClickListener {

    /**
     * Strings listed in the Shayari cards dialog. They are copied into a new list each time that
     * dialog opens.
     */
    final String[] items;

    /**
     * Activity whose fields receive this dialog's views and style state (pattern bitmap and
     * shader); listeners reach the preview and panels only through it.
     */
    final EditActivity editActivity;

    TextButtonListener(EditActivity editActivity, String[] items) {
        this.editActivity = editActivity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The window feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        final Dialog dialog = new Dialog(editActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_dialog);
        // The dialog covers the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        // From here on, every view lookup overwrites an activity field. Listeners read the fields
        // at click time rather than capturing the views, so they act on whichever dialog was
        // opened last.
        editActivity.textEditLayout = dialog.findViewById(R.id.text_edit_linear_layout);
        editActivity.textEditLayout.setBackgroundColor(App.editorBackgroundColor);
        editActivity.backButton = dialog.findViewById(R.id.back);
        editActivity.textToStickerButton = dialog.findViewById(R.id.text_to_sticker);
        editActivity.textDoneButton = dialog.findViewById(R.id.text_done);
        editActivity.addIcon = dialog.findViewById(R.id.add);
        editActivity.sizeIcon = dialog.findViewById(R.id.size);
        editActivity.colorIcon = dialog.findViewById(R.id.color);
        editActivity.styleIcon = dialog.findViewById(R.id.style);
        editActivity.patternIcon = dialog.findViewById(R.id.pattern);
        editActivity.blurIcon = dialog.findViewById(R.id.blur);
        editActivity.blurLayout = dialog.findViewById(R.id.text_blur_layout);
        editActivity.patternLayout = dialog.findViewById(R.id.text_pattern_layout);
        editActivity.styleLayout = dialog.findViewById(R.id.text_style_layout);
        editActivity.colorLayout = dialog.findViewById(R.id.text_color_layout);
        editActivity.sizeLayout = dialog.findViewById(R.id.text_size_layout);
        editActivity.textAddTab = dialog.findViewById(R.id.text_add);
        editActivity.textSizeTab = dialog.findViewById(R.id.text_size);
        editActivity.textColorTab = dialog.findViewById(R.id.text_color);
        editActivity.textStyleTab = dialog.findViewById(R.id.text_style);
        editActivity.textPatternTab = dialog.findViewById(R.id.text_pattern);
        editActivity.textBlurTab = dialog.findViewById(R.id.text_blur);
        editActivity.noBlurToggle = dialog.findViewById(R.id.no);
        editActivity.blurGroup = dialog.findViewById(R.id.blur_group);
        editActivity.addTextCard = dialog.findViewById(R.id.add_text_card);
        editActivity.patternGrid = dialog.findViewById(R.id.pattern_grid);
        editActivity.styleGrid = dialog.findViewById(R.id.style_grid);
        editActivity.colorGrid = dialog.findViewById(R.id.color_grid);
        editActivity.shayariButton = dialog.findViewById(R.id.shayari);
        editActivity.blurDone = dialog.findViewById(R.id.blur_done);
        editActivity.patternDone = dialog.findViewById(R.id.pattern_done);
        editActivity.styleDone = dialog.findViewById(R.id.style_done);
        editActivity.sizeDone = dialog.findViewById(R.id.size_done);
        editActivity.colorDone = dialog.findViewById(R.id.color_done);
        editActivity.textSticker = dialog.findViewById(R.id.text_sticker);
        editActivity.textSizeSeekBar = dialog.findViewById(R.id.text_seek);
        // Unlike the other views, the input field is a static field of EditActivity and is reached
        // through the class.
        EditActivity.textEdit = dialog.findViewById(R.id.text_edit);
        // The add-text card starts hidden and is opened from the add tab.
        editActivity.addTextCard.setVisibility(View.GONE);
        // The "no blur" toggle is checked before the group listener is attached further down. This
        // initial selection therefore triggers no onCheckedChanged callback and leaves the
        // preview's paint untouched.
        editActivity.noBlurToggle.setChecked(true);

        editActivity.shayariButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A second full-screen dialog stacks on top of the text dialog. Dismissing it
                // returns to the text dialog with its state intact.
                final Dialog alertDialog = new Dialog(editActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.cards_dialog);
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                alertDialog.show();
                ListView cardsList = alertDialog.findViewById(R.id.cards);
                TextView cardsTitle = alertDialog.findViewById(R.id.cards_title);
                cardsTitle.setText("Shayari");
                // The array is copied into a new ArrayList, so the adapter gets its own resizable
                // list and the items array itself is never handed to it.
                cardsList.setAdapter(new CustomArrayAdapter(editActivity, new ArrayList<>(Arrays.asList(items))));
                alertDialog.findViewById(R.id.cards_done).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the cards dialog is dismissed; the text dialog underneath stays
                        // open.
                        alertDialog.dismiss();
                    }
                });
            }
        });
        editActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the text dialog without creating a sticker. The activity fields keep
                // pointing at the dismissed dialog's views until the next click rebuilds them.
                dialog.dismiss();
            }
        });
        // Every panel tab follows the same pattern: hide the keyboard and the other panels, then
        // toggle its own panel. The toggle happens only when the preview holds text. With empty
        // text the tab simply closes everything.
        editActivity.textBlurTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editActivity.hideSoftKeyboard(EditActivity.textEdit);
                editActivity.addTextCard.setVisibility(View.GONE);
                editActivity.styleLayout.setVisibility(View.GONE);
                editActivity.sizeLayout.setVisibility(View.GONE);
                editActivity.colorLayout.setVisibility(View.GONE);
                editActivity.patternLayout.setVisibility(View.GONE);
                // The check reads the preview, not the input field. The preview only receives text
                // from the Done button, so no panel can open until text has been confirmed there.
                if(editActivity.textSticker.getText().length()!=0) {
                    if (editActivity.blurLayout.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                        editActivity.blurLayout.startAnimation(a);
                        editActivity.blurLayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                        editActivity.blurLayout.startAnimation(a);
                        editActivity.blurLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Like the other panel Done buttons, this only slides the panel away. The blur chosen in
        // the group stays on the preview.
        editActivity.blurDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.blurLayout.startAnimation(a);
                editActivity.blurLayout.setVisibility(View.GONE);
            }
        });
        editActivity.blurGroup.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId)
            {
                // checkedId is the id of the toggle just selected. An id matching none of the five
                // cases leaves the paint as it was.
                switch(checkedId)
                {
                    case R.id.no:
                        // Clearing the mask filter removes whatever blur applyBlur set earlier.
                        // The preview stays on a software layer.
                        editActivity.textSticker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        editActivity.textSticker.getPaint().setMaskFilter(null);
                        break;
                    case R.id.inner:
                        // Each blur toggle maps to one BlurMaskFilter style, which is passed with
                        // the preview to the activity's applyBlur.
                        editActivity.applyBlur(editActivity.textSticker, BlurMaskFilter.Blur.INNER);
                        break;
                    case R.id.outer:
                        editActivity.applyBlur(editActivity.textSticker, BlurMaskFilter.Blur.OUTER);
                        break;
                    case R.id.normal:
                        editActivity.applyBlur(editActivity.textSticker, BlurMaskFilter.Blur.NORMAL);
                        break;
                    case R.id.solid:
                        editActivity.applyBlur(editActivity.textSticker, BlurMaskFilter.Blur.SOLID);
                        break;
                }
            }
        });
        editActivity.textToStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first in both cases. With an empty preview, the button just
                // closes the dialog and no sticker is added.
                dialog.dismiss();
                if (!editActivity.textSticker.getText().toString().isEmpty()) {
                    // Render the styled text into a bitmap and add it as a sticker
                    final ImageView imageView = new ImageView(editActivity);
                    // The preview's drawing cache is shown in a throwaway ImageView. getViewBitmap
                    // and prepareStickerBitmap then produce the final bitmap.
                    editActivity.textSticker.buildDrawingCache();
                    imageView.setImageBitmap(editActivity.textSticker.getDrawingCache());
                    // stickerBitmap is static and is overwritten by every new text sticker. Each
                    // StickerView receives its bitmap through setBitmap below.
                    EditActivity.stickerBitmap = EditActivity.getViewBitmap(imageView);
                    EditActivity.stickerBitmap = editActivity.prepareStickerBitmap(EditActivity.stickerBitmap);
                    final StickerView stickerView = new StickerView(editActivity);
                    stickerView.setBitmap(EditActivity.stickerBitmap);
                    // The sticker view spans the whole container and positions its bitmap
                    // itself.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // addView without an index appends the sticker as the container's last child,
                    // so it is drawn above every earlier sticker.
                    editActivity.stickerContainer.addView(stickerView, layoutParams);
                    editActivity.setCurrentSticker(stickerView);
                    stickerView.setOperationListener(new StickerView.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // Deleting removes the view from the container.
                            // EditActivity.currentSticker is not reset here, so it may still
                            // reference the removed sticker.
                            editActivity.stickerContainer.removeView(stickerView);
                        }

                        // Intentionally empty: bringing a sticker to the top does nothing for text
                        // stickers.
                        @Override
                        public void onTop(StickerView stickerView) {
                        }

                        @Override
                        public void onEdit(StickerView stickerView) {
                            // Moves edit mode from the current sticker to the tapped one: the old
                            // one is switched off, then the static reference and the new one are
                            // switched on. EditActivity.currentSticker must be non-null when this
                            // runs.
                            EditActivity.currentSticker.setInEdit(false);
                            EditActivity.currentSticker = stickerView;
                            EditActivity.currentSticker.setInEdit(true);
                        }
                    });
                }
            }
        });
        editActivity.textPatternTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editActivity.hideSoftKeyboard(EditActivity.textEdit);
                editActivity.addTextCard.setVisibility(View.GONE);
                editActivity.styleLayout.setVisibility(View.GONE);
                editActivity.sizeLayout.setVisibility(View.GONE);
                editActivity.colorLayout.setVisibility(View.GONE);
                editActivity.blurLayout.setVisibility(View.GONE);
                if(editActivity.textSticker.getText().length()!=0) {
                    if (editActivity.patternLayout.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                        editActivity.patternLayout.startAnimation(a);
                        editActivity.patternLayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                        editActivity.patternLayout.startAnimation(a);
                        editActivity.patternLayout.setVisibility(View.GONE);
                    }
                }
                // The adapter is replaced on every tap, even when the preview is empty and the
                // panel stays closed.
                editActivity.patternGrid.setAdapter(new PatternAdapter(editActivity));
            }
        });
        editActivity.patternGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes EditActivity.patternResources, so PatternAdapter must show the
                // patterns in the same order and count as that array. The decoded bitmap is kept
                // in the activity along with its shader.
                editActivity.patternBitmap = BitmapFactory.decodeResource(editActivity.getResources(), EditActivity.patternResources[position]);
                // REPEAT in both directions tiles the pattern across the whole text, whatever the
                // text size.
                editActivity.patternShader = new BitmapShader(editActivity.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                editActivity.textSticker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // A shader on the paint fills the glyphs with the tiled image instead of the text
                // colour. Picking a colour later clears it again.
                editActivity.textSticker.getPaint().setShader(editActivity.patternShader);
            }
        });
        editActivity.patternDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.patternLayout.startAnimation(a);
                editActivity.patternLayout.setVisibility(View.GONE);
            }
        });
        editActivity.textStyleTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editActivity.hideSoftKeyboard(EditActivity.textEdit);
                editActivity.addTextCard.setVisibility(View.GONE);
                editActivity.patternLayout.setVisibility(View.GONE);
                editActivity.sizeLayout.setVisibility(View.GONE);
                editActivity.colorLayout.setVisibility(View.GONE);
                // Unlike the other tabs, the blur panel is hidden here with the slide-down
                // animation. The animation starts even when the panel is already hidden.
                Animation a1 = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.blurLayout.startAnimation(a1);
                editActivity.blurLayout.setVisibility(View.GONE);
                if(editActivity.textSticker.getText().length()!=0) {
                    if (editActivity.styleLayout.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                        editActivity.styleLayout.startAnimation(a);
                        editActivity.styleLayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                        editActivity.styleLayout.startAnimation(a);
                        editActivity.styleLayout.setVisibility(View.GONE);
                    }
                }
                // Like the colour and pattern tabs, a new StyleAdapter is attached on every tab
                // tap. It lists EditActivity.typefaces in order, as the style grid handler
                // indexes them.
                editActivity.styleGrid.setAdapter(new StyleAdapter(editActivity));
            }
        });
        editActivity.styleDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; the typeface already set on the preview stays.
                Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.styleLayout.startAnimation(a);
                editActivity.styleLayout.setVisibility(View.GONE);
            }
        });
        editActivity.styleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes EditActivity.typefaces directly, so it must be within that
                // list's size.
                editActivity.textSticker.setTypeface(EditActivity.typefaces.get(position));
            }
        });
        editActivity.textSizeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editActivity.hideSoftKeyboard(EditActivity.textEdit);
                editActivity.addTextCard.setVisibility(View.GONE);
                editActivity.styleLayout.setVisibility(View.GONE);
                editActivity.patternLayout.setVisibility(View.GONE);
                editActivity.colorLayout.setVisibility(View.GONE);
                editActivity.blurLayout.setVisibility(View.GONE);
                // The size panel has no adapter. Its only control is the seek bar, whose listener
                // is attached once per dialog below.
                if (editActivity.textSticker.getText().length() != 0) {
                    if (editActivity.sizeLayout.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                        editActivity.sizeLayout.startAnimation(a);
                        editActivity.sizeLayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                        editActivity.sizeLayout.startAnimation(a);
                        editActivity.sizeLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        editActivity.textColorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editActivity.hideSoftKeyboard(EditActivity.textEdit);
                editActivity.addTextCard.setVisibility(View.GONE);
                editActivity.styleLayout.setVisibility(View.GONE);
                editActivity.patternLayout.setVisibility(View.GONE);
                editActivity.sizeLayout.setVisibility(View.GONE);
                editActivity.blurLayout.setVisibility(View.GONE);
                if(editActivity.textSticker.getText().length()!=0) {
                    if (editActivity.colorLayout.getVisibility() == View.GONE) {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                        editActivity.colorLayout.startAnimation(a);
                        editActivity.colorLayout.setVisibility(View.VISIBLE);
                    } else {
                        Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                        editActivity.colorLayout.startAnimation(a);
                        editActivity.colorLayout.setVisibility(View.GONE);
                    }
                }
                // A fresh ColorAdapter is attached on each tap, just as for the style and pattern
                // grids.
                editActivity.colorGrid.setAdapter(new ColorAdapter(editActivity));
            }
        });
        editActivity.colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shader is cleared first because a pattern shader on the paint takes
                // precedence over the text colour. Without this step, picking a colour after a
                // pattern would change nothing visible.
                editActivity.textSticker.getPaint().setShader(null);
                // colorCodes entries are hex digits without the leading '#'. For example, "FF0000"
                // becomes "#FF0000", which parses to opaque red. Color.parseColor throws
                // IllegalArgumentException for any string that is not six or eight hex digits
                // after the '#'.
                editActivity.textSticker.setTextColor(Color.parseColor("#" + editActivity.colorCodes[position]));
            }
        });
        editActivity.colorDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; the selected colour stays on the preview.
                Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.colorLayout.startAnimation(a);
                editActivity.colorLayout.setVisibility(View.GONE);
            }
        });
        editActivity.sizeDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; the size set by the seek bar stays on the preview.
                Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                editActivity.sizeLayout.startAnimation(a);
                editActivity.sizeLayout.setVisibility(View.GONE);
            }
        });
        editActivity.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setTextSize(float) interprets the value in scaled pixels. Progress 24 therefore
                // gives 24sp text, and progress 0 gives size 0, which draws nothing. The upper
                // bound comes from the seek bar's max in the layout.
                editActivity.textSticker.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        editActivity.textDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the input field. With empty input, the card stays open and the
                // preview keeps its earlier text.
                if(EditActivity.textEdit.getText().length()!=0) {
                    editActivity.hideSoftKeyboard(EditActivity.textEdit);
                    Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                    editActivity.addTextCard.startAnimation(a);
                    editActivity.addTextCard.setVisibility(View.GONE);
                    // toString passes only the plain characters to the preview, without any spans
                    // from the input field.
                    editActivity.textSticker.setText(EditActivity.textEdit.getText().toString());
                }
            }
        });
        editActivity.textAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add tab toggles only the input card and leaves any open style panel as it
                // is.
                if(editActivity.addTextCard.getVisibility() == View.GONE) {
                    Animation c = AnimationUtils.loadAnimation(editActivity, R.anim.move_top);
                    editActivity.addTextCard.startAnimation(c);
                    editActivity.addTextCard.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The keyboard is hidden only when the card closes. Opening the card does not
                    // show the keyboard from here.
                    editActivity.hideSoftKeyboard(EditActivity.textEdit);
                    Animation a = AnimationUtils.loadAnimation(editActivity, R.anim.move_bottom);
                    editActivity.addTextCard.startAnimation(a);
                    editActivity.addTextCard.setVisibility(View.GONE);
                }
            }
        });
    }
}
