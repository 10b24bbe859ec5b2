/*
 * Turns a clicked position into a font on the text editor's sticker text. The switch picks one
 * asset file name per position, Typeface.createFromAsset reads that file through the activity's
 * AssetManager, and setTypeface puts the result on textSticker. The activity, and textSticker with
 * it, are reached through parent.editActivity on each click, so this listener keeps no state of
 * its own. Positions 0 to 98 name the same files in the same order as EditActivity.FONT_FILES, so
 * position n gets the file that FONT_FILES[n] names. Changing the order or a name in one place
 * without the other makes the two disagree.
 */
package com.solnovex.gallery.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a picked list position to a font file in the app's assets and applies it to textSticker. Only
 * position is read; id is ignored, so the item order in the list using this listener has to match
 * the cases below.
 */
class StyleGridListener implements AdapterView.OnItemClickListener {
    /**
     * This chain is followed on every click and never cached here, so the textSticker changed is
     * whichever one the activity holds when the click arrives, including one set after this
     * listener was built. Only the parent's editActivity field is read.
     */
    final TextButtonListener parent;

    /**
     * The constructor only stores the parent, and no font file is opened until a click, so
     * building the listener costs the same however many cases the switch holds.
     */
    StyleGridListener(TextButtonListener parent) {
        this.parent = parent;
    }

    /**
     * Each click builds a new Typeface from assets, and nothing is cached.
     * Typeface.createFromAsset throws a RuntimeException when the named asset is not found, so
     * every name here must exist in the packaged assets.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The key is the zero-based position from the adapter, and cases 0 to 98 leave no gap, so
        // each position in that range loads exactly one file. Every case ends with return. Without
        // it, control would fall into the next case and that font would replace the one just set,
        // so a click at 5 would end with font6.TTF.
        switch (position) {
            // Position 0 breaks the numbering: it loads font36, not font0. No font0 is referenced
            // anywhere in this switch.
            case 0:
                // setTypeface changes only the font. The text, its size, its color and any mask
                // filter that applyBlur put on the paint stay as they were, and the TextView lays
                // the text out again with the new glyph widths.
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font36.TTF"));
                return;
            // Positions 1 to 35 load the file with the same number. For example, position 7 loads
            // font7.ttf.
            case 1:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font1.ttf"));
                return;
            // Every case calls setTypeface on textSticker with no null check, so textSticker has
            // to be set before the first click reaches this listener.
            case 2:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font2.ttf"));
                return;
            case 3:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font3.ttf"));
                return;
            // Extensions differ in letter case from file to file (.ttf, .TTF, .otf, .OTF). Asset
            // paths are matched exactly, so each name must keep the case it has here unless the
            // asset file is renamed too.
            case 4:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font4.TTF"));
                return;
            case 5:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font5.ttf"));
                return;
            // Of positions 0 to 35, eight use .TTF (0, 4, 6, 10, 14, 16, 28 and 35), two use .otf
            // (13 and 31), one uses .OTF (33) and the other 25 use .ttf, so no rule based on the
            // number gives the extension in this range.
            case 6:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font6.TTF"));
                return;
            case 7:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font7.ttf"));
                return;
            case 8:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font8.ttf"));
                return;
            case 9:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font9.ttf"));
                return;
            // The numbers carry no leading zero, so font1.ttf and font10.TTF are distinct names,
            // and each string must match the asset's name character for character, digits
            // included.
            case 10:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font10.TTF"));
                return;
            case 11:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font11.ttf"));
                return;
            case 12:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font12.ttf"));
                return;
            // createFromAsset reads both TrueType and OpenType files, so the extension only has to
            // match the real file name.
            case 13:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font13.otf"));
                return;
            case 14:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font14.TTF"));
                return;
            case 15:
                // The AssetManager comes from the activity and the names have no folder part, so
                // these files are looked up at the top level of the assets folder.
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font15.ttf"));
                return;
            case 16:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font16.TTF"));
                return;
            case 17:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font17.ttf"));
                return;
            // createFromAsset runs before setTypeface, so if it throws, textSticker keeps the font
            // it had and the exception propagates out of this method.
            case 18:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font18.ttf"));
                return;
            case 19:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font19.ttf"));
                return;
            case 20:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font20.ttf"));
                return;
            case 21:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font21.ttf"));
                return;
            case 22:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font22.ttf"));
                return;
            // Positions 17 to 27 are eleven lower-case .ttf names in a row, the longest run of one
            // extension before position 36.
            case 23:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font23.ttf"));
                return;
            case 24:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font24.ttf"));
                return;
            case 25:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font25.ttf"));
                return;
            case 26:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font26.ttf"));
                return;
            case 27:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font27.ttf"));
                return;
            case 28:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font28.TTF"));
                return;
            case 29:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font29.ttf"));
                return;
            case 30:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font30.ttf"));
                return;
            // Trace of a click on the 32nd item: position 31 selects this case, createFromAsset
            // reads font31.otf, setTypeface applies it, and return ends the method.
            case 31:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font31.otf"));
                return;
            case 32:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font32.ttf"));
                return;
            // font33 is the only name with an upper-case .OTF extension.
            case 33:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font33.OTF"));
                return;
            // Across the whole switch each file number from 1 to 99 is used exactly once. Numbers
            // 1 to 35 are at the same positions, 36 is at position 0, and 37 to 99 are at
            // positions 36 to 98, so the break in numbering neither skips nor repeats a file.
            case 34:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font34.ttf"));
                return;
            // Position 35 is the last one whose file number equals the position, because font36
            // sits at position 0.
            case 35:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font35.TTF"));
                return;
            // From here on the file number is one more than the position: position 36 loads
            // font37.otf and position 98 loads font99.ttf. Adding or removing a case shifts
            // nothing by itself, so every later case has to be renumbered by hand.
            case 36:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font37.otf"));
                return;
            // To find where a file in this range sits, subtract one from its number: font51.otf is
            // at position 50 and font80.otf is at 79.
            case 37:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font38.otf"));
                return;
            case 38:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font39.otf"));
                return;
            case 39:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font40.otf"));
                return;
            case 40:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font41.otf"));
                return;
            case 41:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font42.otf"));
                return;
            case 42:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font43.otf"));
                return;
            // Nothing here keeps a reference to the Typeface it builds or to the one it replaces;
            // the new one is handed straight to textSticker.
            case 43:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font44.otf"));
                return;
            case 44:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font45.otf"));
                return;
            case 45:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font46.otf"));
                return;
            case 46:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font47.otf"));
                return;
            // Positions 36 to 79 hold 44 .otf names. With font13.otf and font31.otf that makes 46
            // lower-case .otf names, the largest group among the 99.
            case 47:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font48.otf"));
                return;
            case 48:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font49.otf"));
                return;
            case 49:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font50.otf"));
                return;
            case 50:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font51.otf"));
                return;
            case 51:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font52.otf"));
                return;
            case 52:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font53.otf"));
                return;
            case 53:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font54.otf"));
                return;
            case 54:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font55.otf"));
                return;
            case 55:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font56.otf"));
                return;
            case 56:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font57.otf"));
                return;
            case 57:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font58.otf"));
                return;
            case 58:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font59.otf"));
                return;
            case 59:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font60.otf"));
                return;
            case 60:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font61.otf"));
                return;
            case 61:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font62.otf"));
                return;
            case 62:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font63.otf"));
                return;
            case 63:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font64.otf"));
                return;
            case 64:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font65.otf"));
                return;
            case 65:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font66.otf"));
                return;
            // Clicking the same position twice reads its file twice and sets an equal font again.
            // The switch never compares with textSticker's current typeface, so there is no toggle
            // back to an earlier font.
            case 66:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font67.otf"));
                return;
            case 67:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font68.otf"));
                return;
            case 68:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font69.otf"));
                return;
            case 69:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font70.otf"));
                return;
            case 70:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font71.otf"));
                return;
            case 71:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font72.otf"));
                return;
            // The same call is written out in each of the 99 cases, so any change to how the font
            // is applied has to be repeated in every case, or some positions will act differently
            // from the rest.
            case 72:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font73.otf"));
                return;
            case 73:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font74.otf"));
                return;
            case 74:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font75.otf"));
                return;
            case 75:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font76.otf"));
                return;
            case 76:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font77.otf"));
                return;
            case 77:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font78.otf"));
                return;
            case 78:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font79.otf"));
                return;
            case 79:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font80.otf"));
                return;
            // The extension changes back from .otf to .ttf here. Positions 36 to 79 all use .otf,
            // and positions 80 to 98 use .ttf.
            case 80:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font81.ttf"));
                return;
            // The last run holds 19 names, font81 to font99. With the 25 .ttf names among
            // positions 0 to 35, that makes 44 lower-case .ttf names in all; for example,
            // font90.ttf sits at position 89.
            case 81:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font82.ttf"));
                return;
            case 82:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font83.ttf"));
                return;
            case 83:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font84.ttf"));
                return;
            case 84:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font85.ttf"));
                return;
            // AdapterView delivers item clicks on the UI thread, so the file is read there, and
            // the relayout of textSticker is requested before onItemClick returns.
            case 85:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font86.ttf"));
                return;
            case 86:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font87.ttf"));
                return;
            case 87:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font88.ttf"));
                return;
            case 88:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font89.ttf"));
                return;
            case 89:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font90.ttf"));
                return;
            case 90:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font91.ttf"));
                return;
            // The listener never reads the list's length, so with fewer than 99 items the cases
            // past the last item are never reached.
            case 91:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font92.ttf"));
                return;
            case 92:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font93.ttf"));
                return;
            case 93:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font94.ttf"));
                return;
            case 94:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font95.ttf"));
                return;
            case 95:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font96.ttf"));
                return;
            case 96:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font97.ttf"));
                return;
            // Cases 97 and 98 are the last two, with file numbers 98 and 99. A list of exactly 99
            // items reaches every case and never the default.
            case 97:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font98.ttf"));
                return;
            // Position 98 is the highest one handled, so the switch covers 99 positions in total,
            // 0 to 98.
            case 98:
                this.parent.editActivity.textSticker.setTypeface(Typeface.createFromAsset(this.parent.editActivity.getAssets(), "font99.ttf"));
                return;
            // Any position outside 0 to 98 leaves textSticker's typeface as it was, with no error. A list
            // longer than 99 items therefore has trailing entries that do nothing.
            default:
                return;
        }
    }
}
