/*
 * Tests the photo editor's text tools and text stickers by clicking the real views of an
 * EditActivity and then reading back the preview TextView, its Paint and its rendered pixels.
 * setUp writes a real PNG for the activity to load, builds the activity and opens the text editor
 * dialog, so each test starts with the dialog showing. The helpers addText, pick, makeSticker and
 * touch each end by idling the main looper, because work posted there runs only when it is
 * drained. EditActivity keeps textEdit, currentSticker and stickerBitmap as static fields, so
 * their values carry over between tests unless reset.
 */
package com.solnovex.gallery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovex.gallery.R;
import com.solnovex.gallery.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes Canvas calls rasterize real pixels, which draws() and the
 * trimmed-bitmap width check depend on; under legacy graphics the drawn bitmaps would carry no
 * real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    private EditActivity activity;

    @Before
    public void setUp() throws Exception {
        // The picture has to be a real encoded PNG in the cache dir, because the activity receives
        // only its file path through the "path" extra.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("path", photo.getPath());
        // setup() runs the activity through create, start and resume, so its views exist before
        // the test clicks them.
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // currentSticker is static, so without this reset a sticker left by an earlier test would
        // still be current.
        EditActivity.currentSticker = null;
        openEditor();
    }

    private void openEditor() {
        // The text button opens the editor dialog that addTabTakesTypedTextAndIgnoresEmptyInput
        // finds as the latest dialog; idling lets its show run.
        activity.findViewById(R.id.text_button).performClick();
        idle();
    }

    /**
     * Robolectric runs posted runnables only when the looper is idled, so every helper that clicks
     * calls this before returning.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Typing into the static textEdit and pressing done is the only path by which text reaches
     * textSticker; with empty text the done button leaves the card open and the preview unchanged.
     */
    private void addText(String text) {
        activity.textAddTab.performClick();
        EditActivity.textEdit.setText(text);
        activity.textDoneButton.performClick();
        idle();
    }

    /**
     * The grid is never laid out, so the item view is built from the adapter and passed in; the
     * position doubles as the item id.
     */
    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    // Whether any pixel of the view, drawn as it is, has exactly this colour
    private static boolean draws(View view, int color) {
        // createBitmap throws when the view's width or height is zero, so the view must already
        // have been laid out; only exact ARGB matches count, so anti-aliased edge pixels never
        // match.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void addTabTakesTypedTextAndIgnoresEmptyInput() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.textAddTab.performClick();
        assertEquals(View.VISIBLE, activity.addTextCard.getVisibility());
        EditActivity.textEdit.setText("");
        activity.textDoneButton.performClick();
        assertEquals(View.VISIBLE, activity.addTextCard.getVisibility());
        assertEquals("", activity.textSticker.getText().toString());

        EditActivity.textEdit.setText("Hello");
        activity.textDoneButton.performClick();
        assertEquals("Hello", activity.textSticker.getText().toString());
        assertEquals(View.GONE, activity.addTextCard.getVisibility());
    }

    @Test
    public void seekBarSetsPreviewTextSize() {
        addText("Big");
        activity.textSizeTab.performClick();
        assertEquals(View.VISIBLE, activity.sizeLayout.getVisibility());
        // The progress is applied as a size in sp: progress 60 expects 60 sp converted to pixels
        // with the current display metrics, within 0.01 px.
        activity.textSizeSeekBar.setProgress(60);
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, activity.textSticker.getTextSize(), 0.01f);
    }

    @Test
    public void patternPickPaintsTextWithPattern() {
        addText("WWW");
        activity.textPatternTab.performClick();
        assertEquals(View.VISIBLE, activity.patternLayout.getVisibility());
        // One grid cell per entry of patternResources.
        assertEquals(EditActivity.patternResources.length, activity.patternGrid.getAdapter().getCount());
        pick(activity.patternGrid, 0);
        // A pattern is applied as a BitmapShader on the text paint rather than as a text colour.
        assertTrue(activity.textSticker.getPaint().getShader() instanceof BitmapShader);
        // pattern1 is solid #E53935
        assertTrue(draws(activity.textSticker, 0xFFE53935));
    }

    @Test
    public void colourPickAfterPatternDropsPattern() {
        addText("WWW");
        activity.textPatternTab.performClick();
        pick(activity.patternGrid, 0);
        activity.textColorTab.performClick();
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
        assertEquals(View.GONE, activity.patternLayout.getVisibility());
        assertEquals(activity.colorCodes.length, activity.colorGrid.getAdapter().getCount());
        pick(activity.colorGrid, 6);
        // colorCodes entries are hex digits without the leading '#', which is added here before
        // parsing.
        int blue = Color.parseColor("#" + activity.colorCodes[6]);
        // Choosing a colour must clear the pattern shader, otherwise the shader would keep
        // painting the pattern over the new colour.
        assertNull(activity.textSticker.getPaint().getShader());
        assertEquals(blue, activity.textSticker.getCurrentTextColor());
        assertTrue(draws(activity.textSticker, blue));
        assertFalse(draws(activity.textSticker, 0xFFE53935));
    }

    @Test
    public void styleGridListsFontsInOrderAndPickSetsTypeface() {
        addText("Style");
        activity.textStyleTab.performClick();
        assertEquals(View.VISIBLE, activity.styleLayout.getVisibility());
        // assertSame requires the grid samples and the picked style to use the very same Typeface
        // objects held in typefaces, not equal copies.
        assertEquals(99, activity.styleGrid.getAdapter().getCount());
        TextView sample = (TextView) activity.styleGrid.getAdapter().getView(7, null, activity.styleGrid);
        assertSame(EditActivity.typefaces.get(7), sample.getTypeface());
        pick(activity.styleGrid, 7);
        assertSame(EditActivity.typefaces.get(7), activity.textSticker.getTypeface());
    }

    @Test
    public void blurTogglesSetAndClearMaskFilter() {
        addText("Blur");
        activity.textBlurTab.performClick();
        assertEquals(View.VISIBLE, activity.blurLayout.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.outer).performClick();
        // A toggle tells its group in a posted runnable
        idle();
        assertTrue(activity.textSticker.getPaint().getMaskFilter() instanceof BlurMaskFilter);
        // Besides setting the mask filter, outer blur must switch the preview to a software layer,
        // the layer type in which blur mask filters are drawn.
        assertEquals(View.LAYER_TYPE_SOFTWARE, activity.textSticker.getLayerType());
        // noBlurToggle is the other member of the toggle group and has to remove the filter again.
        activity.noBlurToggle.performClick();
        idle();
        assertNull(activity.textSticker.getPaint().getMaskFilter());
    }

    @Test
    public void shayariButtonListsItemsUntilDone() {
        String[] items = activity.getResources().getStringArray(R.array.shayari);
        activity.shayariButton.performClick();
        idle();
        Dialog cards = ShadowDialog.getLatestDialog();
        assertEquals("Shayari", ((TextView) cards.findViewById(R.id.cards_title)).getText().toString());
        ListView list = (ListView) cards.findViewById(R.id.cards);
        assertEquals(items.length, list.getAdapter().getCount());
        // The list adapter's items are the raw strings of the shayari array, in the same order.
        assertEquals(items[0], list.getAdapter().getItem(0));
        cards.findViewById(R.id.cards_done).performClick();
        assertFalse(cards.isShowing());
    }

    /**
     * Turning text into a sticker closes the editor dialog, so a second sticker needs openEditor
     * first; the new sticker becomes the static currentSticker.
     */
    private StickerView makeSticker(String text) {
        addText(text);
        Dialog editor = ShadowDialog.getLatestDialog();
        activity.textToStickerButton.performClick();
        idle();
        assertFalse(editor.isShowing());
        return EditActivity.currentSticker;
    }

    private void touch(float x, float y) {
        // Only an ACTION_DOWN is sent, at container coordinates, so selection and deletion both
        // happen on touch-down; the event is never recycled.
        activity.stickerContainer.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
    }

    @Test
    public void textBecomesStickerThatCanBeSelectedAndDeleted() {
        StickerView wide = makeSticker("A much longer line");
        Bitmap wideBitmap = EditActivity.stickerBitmap;
        // The transparent padding of the preview is trimmed off
        assertTrue(wideBitmap.getWidth() < activity.textSticker.getWidth());
        // makeSticker dismissed the editor, so it is reopened before the second sticker is made.
        openEditor();
        StickerView small = makeSticker("Hi");
        assertEquals(2, activity.stickerContainer.getChildCount());
        assertSame(small, EditActivity.currentSticker);

        // A tap on the wide sticker's left end, outside the small one, selects the wide one
        float left = (wide.getWidth() - wideBitmap.getWidth()) / 2f;
        float top = (wide.getHeight() - wideBitmap.getHeight()) / 2f;
        touch(left + 3, wide.getHeight() / 2f);
        assertSame(wide, EditActivity.currentSticker);
        // Only the sticker in edit shows its red delete handle
        assertTrue(draws(wide, Color.RED));
        assertFalse(draws(small, Color.RED));

        // The delete handle's hit area sits at the bitmap's top-right corner: with left 50, width
        // 300 and top 20 the tap goes to (350, 20), which removes the wide sticker and leaves only
        // the small one.
        touch(left + wideBitmap.getWidth(), top);
        assertEquals(1, activity.stickerContainer.getChildCount());
        assertSame(small, activity.stickerContainer.getChildAt(0));
    }

    @Test
    public void tabsWithEmptyTextOpenNothing() {
        // The add card is opened but nothing is typed, so the preview text stays empty for every
        // tab below.
        activity.textAddTab.performClick();
        View[] tabs = {activity.textSizeTab, activity.textColorTab, activity.textStyleTab,
                activity.textPatternTab, activity.textBlurTab};
        // Each tab must close the add card without opening its own panel; idling after each click
        // lets posted work run before the panels are checked.
        for (View tab : tabs) {
            tab.performClick();
            idle();
            assertEquals(View.GONE, activity.addTextCard.getVisibility());
            for (View panel : new View[]{activity.sizeLayout, activity.colorLayout, activity.styleLayout,
                    activity.patternLayout, activity.blurLayout}) {
                assertEquals(View.GONE, panel.getVisibility());
            }
        }
    }
}
