/*
 * Hosts the photo editor: onCreate shows the picture named by the "path" extra, loads the fonts
 * once into the static typefaces and gives the shayari items to a TextButtonListener on the text
 * button. The other methods are helpers the editor's listeners call on this activity: hiding the
 * keyboard, blurring a TextView, drawing a view into a bitmap, trimming that bitmap's transparent
 * edges and choosing the one StickerView in edit. The static fields belong to the class, not the
 * instance, so their values stay after the activity ends until they are set again.
 */
package com.solnovex.gallery.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.LabelToggle;
import com.solnovex.gallery.R;
import com.solnovex.gallery.StickerView;
import com.solnovex.gallery.activities.base.SharedMediaActivity;

import java.util.ArrayList;

/**
 * Shows the photo at the "path" extra with the sticker container over it. The text button opens
 * the text editor dialog (TextButtonListener), which fills the dialog fields below.
 */
public class EditActivity extends SharedMediaActivity {

    // Font files in assets, in the order the style grid lists them (as StyleGridListener maps them)
    private static final String[] FONT_FILES = {
            "font36.TTF", "font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF", "font5.ttf", "font6.TTF",
            "font7.ttf", "font8.ttf", "font9.ttf", "font10.TTF", "font11.ttf", "font12.ttf", "font13.otf",
            "font14.TTF", "font15.ttf", "font16.TTF", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf",
            "font21.ttf", "font22.ttf", "font23.ttf", "font24.ttf", "font25.ttf", "font26.ttf", "font27.ttf",
            "font28.TTF", "font29.ttf", "font30.ttf", "font31.otf", "font32.ttf", "font33.OTF", "font34.ttf",
            "font35.TTF", "font37.otf", "font38.otf", "font39.otf", "font40.otf", "font41.otf", "font42.otf",
            "font43.otf", "font44.otf", "font45.otf", "font46.otf", "font47.otf", "font48.otf", "font49.otf",
            "font50.otf", "font51.otf", "font52.otf", "font53.otf", "font54.otf", "font55.otf", "font56.otf",
            "font57.otf", "font58.otf", "font59.otf", "font60.otf", "font61.otf", "font62.otf", "font63.otf",
            "font64.otf", "font65.otf", "font66.otf", "font67.otf", "font68.otf", "font69.otf", "font70.otf",
            "font71.otf", "font72.otf", "font73.otf", "font74.otf", "font75.otf", "font76.otf", "font77.otf",
            "font78.otf", "font79.otf", "font80.otf", "font81.ttf", "font82.ttf", "font83.ttf", "font84.ttf",
            "font85.ttf", "font86.ttf", "font87.ttf", "font88.ttf", "font89.ttf", "font90.ttf", "font91.ttf",
            "font92.ttf", "font93.ttf", "font94.ttf", "font95.ttf", "font96.ttf", "font97.ttf", "font98.ttf",
            "font99.ttf"};

    public static EditText textEdit;
    public static Bitmap stickerBitmap;
    /**
     * This is static and shared, and setCurrentSticker reads it to turn the previous sticker's
     * edit state off.
     */
    public static StickerView currentSticker;
    public static int[] patternResources = {R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3,
            R.drawable.pattern4, R.drawable.pattern5, R.drawable.pattern6};
    /**
     * It is filled from FONT_FILES in that order, so index n holds the font made from
     * FONT_FILES[n]; it stays null until the first onCreate.
     */
    public static ArrayList<Typeface> typefaces;

    String[] colorCodes;
    Bitmap patternBitmap;
    BitmapShader patternShader;
    FrameLayout stickerContainer;

    // The text editor dialog's views, set by TextButtonListener each time it opens
    LinearLayout textEditLayout;
    ImageView backButton, textToStickerButton, textDoneButton;
    ImageView addIcon, sizeIcon, colorIcon, styleIcon, patternIcon, blurIcon;
    LinearLayout blurLayout, patternLayout, styleLayout, colorLayout, sizeLayout;
    LinearLayout textAddTab, textSizeTab, textColorTab, textStyleTab, textPatternTab, textBlurTab;
    LabelToggle noBlurToggle;
    SingleSelectToggleGroup blurGroup;
    CardView addTextCard;
    GridView patternGrid, styleGrid, colorGrid;
    TextView shayariButton, blurDone, patternDone, styleDone, sizeDone, colorDone;
    TextView textSticker;
    SeekBar textSizeSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ImageView photo = findViewById(R.id.edit_photo);
        // decodeFile returns null when the file is missing or cannot be decoded, which leaves the
        // photo view empty.
        photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        stickerContainer = findViewById(R.id.sticker_container);
        colorCodes = getResources().getStringArray(R.array.color_codes);
        // The fonts are loaded once and kept for every later editor
        if (typefaces == null) {
            typefaces = new ArrayList<>();
            for (String name : FONT_FILES) {
                // typefaces is assigned before this loop, so if createFromAsset throws part way
                // the list stays non-null with the fonts read so far, and later onCreate calls
                // skip loading.
                typefaces.add(Typeface.createFromAsset(getAssets(), name));
            }
        }
        String[] items = getResources().getStringArray(R.array.shayari);
        findViewById(R.id.text_button).setOnClickListener(new TextButtonListener(this, items));
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void applyBlur(TextView textView, BlurMaskFilter.Blur style) {
        // Mask filters are drawn only in software
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The radius follows the text size at call time, so 96 px text gives a 12 px blur. The
        // filter goes on the TextView's own paint, so it stays for later draws until it is
        // replaced, and a later size change needs another call to match.
        textView.getPaint().setMaskFilter(new BlurMaskFilter(textView.getTextSize() / 8, style));
        textView.invalidate();
    }

    public static Bitmap getViewBitmap(View view) {
        // A view that is not attached has no size yet, so it is measured at its own size first
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps alpha, which prepareStickerBitmap reads to find the empty margin; a view
        // measured as 0 wide or 0 high makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Bitmap prepareStickerBitmap(Bitmap bitmap) {
        // Trims the transparent margin around the text, so the sticker's frame fits the text
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start inverted so that the first visible pixel sets all four; if no pixel is
        // visible, right stays -1.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any non-zero alpha counts, so a faint blur edge from applyBlur widens the crop
                // too.
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Nothing drawn, or no margin: the bitmap stays as it is
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return bitmap;
        }
        // The bounds are inclusive, hence the + 1: visible columns 10 to 89 and rows 5 to 34 give
        // an 80 by 30 crop starting at (10, 5).
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public void setCurrentSticker(StickerView stickerView) {
        // Only one sticker is in edit at a time
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        // stickerView must not be null. Passing the sticker that is already current turns inEdit
        // off and then on again, so it stays in edit.
        currentSticker.setInEdit(true);
    }
}
