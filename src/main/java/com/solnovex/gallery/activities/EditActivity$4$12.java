package com.solnovex.gallery.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a picked list position to a font file in the app's assets and applies it to Q. Only
 * position is read; id is ignored, so the item order in the list using this listener has to match
 * the cases below.
 */
class EditActivity$4$12 implements AdapterView.OnItemClickListener {
    final EditActivity$4 parent;

    EditActivity$4$12(EditActivity$4 parent) {
        this.parent = parent;
    }

    /**
     * Each click builds a new Typeface from assets, and nothing is cached.
     * Typeface.createFromAsset throws a RuntimeException when the named asset is not found, so
     * every name here must exist in the packaged assets.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            // Position 0 breaks the numbering: it loads font36, not font0. No font0 is referenced
            // anywhere in this switch.
            case 0:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font36.TTF"));
                return;
            // Positions 1 to 35 load the file with the same number. For example, position 7 loads
            // font7.ttf.
            case 1:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font1.ttf"));
                return;
            case 2:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font2.ttf"));
                return;
            case 3:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font3.ttf"));
                return;
            // Extensions differ in letter case from file to file (.ttf, .TTF, .otf, .OTF). Asset
            // paths are matched exactly, so each name must keep the case it has here unless the
            // asset file is renamed too.
            case 4:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font4.TTF"));
                return;
            case 5:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font5.ttf"));
                return;
            case 6:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font6.TTF"));
                return;
            case 7:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font7.ttf"));
                return;
            case 8:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font8.ttf"));
                return;
            case 9:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font9.ttf"));
                return;
            case 10:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font10.TTF"));
                return;
            case 11:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font11.ttf"));
                return;
            case 12:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font12.ttf"));
                return;
            // createFromAsset reads both TrueType and OpenType files, so the extension only has to
            // match the real file name.
            case 13:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font13.otf"));
                return;
            case 14:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font14.TTF"));
                return;
            case 15:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font15.ttf"));
                return;
            case 16:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font16.TTF"));
                return;
            case 17:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font17.ttf"));
                return;
            case 18:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font18.ttf"));
                return;
            case 19:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font19.ttf"));
                return;
            case 20:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font20.ttf"));
                return;
            case 21:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font21.ttf"));
                return;
            case 22:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font22.ttf"));
                return;
            case 23:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font23.ttf"));
                return;
            case 24:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font24.ttf"));
                return;
            case 25:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font25.ttf"));
                return;
            case 26:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font26.ttf"));
                return;
            case 27:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font27.ttf"));
                return;
            case 28:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font28.TTF"));
                return;
            case 29:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font29.ttf"));
                return;
            case 30:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font30.ttf"));
                return;
            case 31:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font31.otf"));
                return;
            case 32:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font32.ttf"));
                return;
            // font33 is the only name with an upper-case .OTF extension.
            case 33:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font33.OTF"));
                return;
            case 34:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font34.ttf"));
                return;
            // Position 35 is the last one whose file number equals the position, because font36
            // sits at position 0.
            case 35:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font35.TTF"));
                return;
            // From here on the file number is one more than the position: position 36 loads
            // font37.otf and position 98 loads font99.ttf. Adding or removing a case shifts
            // nothing by itself, so every later case has to be renumbered by hand.
            case 36:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font37.otf"));
                return;
            case 37:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font38.otf"));
                return;
            case 38:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font39.otf"));
                return;
            case 39:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font40.otf"));
                return;
            case 40:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font41.otf"));
                return;
            case 41:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font42.otf"));
                return;
            case 42:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font43.otf"));
                return;
            case 43:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font44.otf"));
                return;
            case 44:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font45.otf"));
                return;
            case 45:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font46.otf"));
                return;
            case 46:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font47.otf"));
                return;
            case 47:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font48.otf"));
                return;
            case 48:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font49.otf"));
                return;
            case 49:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font50.otf"));
                return;
            case 50:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font51.otf"));
                return;
            case 51:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font52.otf"));
                return;
            case 52:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font53.otf"));
                return;
            case 53:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font54.otf"));
                return;
            case 54:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font55.otf"));
                return;
            case 55:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font56.otf"));
                return;
            case 56:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font57.otf"));
                return;
            case 57:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font58.otf"));
                return;
            case 58:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font59.otf"));
                return;
            case 59:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font60.otf"));
                return;
            case 60:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font61.otf"));
                return;
            case 61:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font62.otf"));
                return;
            case 62:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font63.otf"));
                return;
            case 63:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font64.otf"));
                return;
            case 64:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font65.otf"));
                return;
            case 65:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font66.otf"));
                return;
            case 66:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font67.otf"));
                return;
            case 67:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font68.otf"));
                return;
            case 68:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font69.otf"));
                return;
            case 69:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font70.otf"));
                return;
            case 70:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font71.otf"));
                return;
            case 71:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font72.otf"));
                return;
            case 72:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font73.otf"));
                return;
            case 73:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font74.otf"));
                return;
            case 74:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font75.otf"));
                return;
            case 75:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font76.otf"));
                return;
            case 76:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font77.otf"));
                return;
            case 77:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font78.otf"));
                return;
            case 78:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font79.otf"));
                return;
            case 79:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font80.otf"));
                return;
            // The extension changes back from .otf to .ttf here. Positions 36 to 79 all use .otf,
            // and positions 80 to 98 use .ttf.
            case 80:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font81.ttf"));
                return;
            case 81:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font82.ttf"));
                return;
            case 82:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font83.ttf"));
                return;
            case 83:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font84.ttf"));
                return;
            case 84:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font85.ttf"));
                return;
            case 85:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font86.ttf"));
                return;
            case 86:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font87.ttf"));
                return;
            case 87:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font88.ttf"));
                return;
            case 88:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font89.ttf"));
                return;
            case 89:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font90.ttf"));
                return;
            case 90:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font91.ttf"));
                return;
            case 91:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font92.ttf"));
                return;
            case 92:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font93.ttf"));
                return;
            case 93:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font94.ttf"));
                return;
            case 94:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font95.ttf"));
                return;
            case 95:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font96.ttf"));
                return;
            case 96:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font97.ttf"));
                return;
            case 97:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font98.ttf"));
                return;
            // Position 98 is the highest one handled, so the switch covers 99 positions in total,
            // 0 to 98.
            case 98:
                this.parent.this$0.Q.setTypeface(Typeface.createFromAsset(this.parent.this$0.getAssets(), "font99.ttf"));
                return;
            // Any position outside 0 to 98 leaves Q's typeface as it was, with no error. A list
            // longer than 99 items therefore has trailing entries that do nothing.
            default:
                return;
        }
    }
}
