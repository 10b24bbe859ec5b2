/*
 * Lists the pictures on shared storage and shows them as a grid of thumbnails. findPictures walks
 * the public Pictures and DCIM folders, and onCreate fills pictures once with the sorted result.
 * That list is both the grid's data and the list passed to SingleMediaActivity, so a grid position
 * indexes the same path in both. A tap either answers a pick request with a content URI and
 * closes, or opens the viewer at the tapped index. The column count is read from Prefs under the
 * key SettingsActivity writes.
 */
package com.solnovex.gallery.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solnovex.gallery.App;
import com.solnovex.gallery.R;
import com.solnovex.gallery.activities.base.SharedMediaActivity;
import com.solnovex.gallery.util.preferences.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The gallery's main screen: a grid of the pictures in the device's shared picture folders.
 */
public class MainActivity extends SharedMediaActivity {

    private static final int MENU_SETTINGS = 1;
    private final ArrayList<String> pictures = new ArrayList<>();

    /**
     * The pictures in the device's shared picture folders, sorted by path.
     */
    static ArrayList<String> findPictures() {
        ArrayList<String> found = new ArrayList<>();
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        // Paths are sorted as case-sensitive strings. Both folders share one parent, so every DCIM
        // file comes before every Pictures file, and B.jpg comes before a.jpg in the same folder.
        Collections.sort(found);
        return found;
    }

    /**
     * Collects the pictures under folder and its subfolders.
     */
    private static void findPictures(File folder, ArrayList<String> found) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that is missing or unreadable, so such a folder adds
        // nothing.
        if (files == null) return;
        for (File file : files) {
            // The name is lower-cased so IMG_1.JPG matches. Folders are tested first, so a folder
            // named x.jpg is walked rather than added.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findPictures(file, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                found.add(file.getPath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pictures.addAll(findPictures());
        // Either pick action turns a tap into a reply instead of opening the viewer.
        final boolean isPickIntent = Intent.ACTION_PICK.equals(getIntent().getAction())
                || Intent.ACTION_GET_CONTENT.equals(getIntent().getAction());

        GridView grid = findViewById(R.id.grid);
        // The default is 3, the same default the columns row in SettingsActivity shows.
        grid.setNumColumns(Prefs.getInt(Prefs.COLUMNS, 3));
        grid.setAdapter(new ArrayAdapter<String>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                // Only new views get the scale type and size, since recycled ones already have
                // them. The height is the grid's column width, so each cell is square.
                if (imageView == null) {
                    imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This decodes at a quarter of each side, one sixteenth of the pixels, so a 4000
                // by 3000 photo becomes 1000 by 750.
                options.inSampleSize = 4;
                imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isPickIntent) {
                    // A pick answers with the tapped picture, readable by whoever gets the result.
                    setResult(RESULT_OK, new Intent().setData(FileProvider.getUriForFile(MainActivity.this,
                            getPackageName() + ".fileprovider", new File(pictures.get(position))))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    finish();
                    return;
                }
                Intent intent = new Intent(MainActivity.this, SingleMediaActivity.class);
                intent.putStringArrayListExtra(SingleMediaActivity.EXTRA_PATHS, pictures);
                intent.putExtra(SingleMediaActivity.EXTRA_POSITION, position);
                App.startWithAd(MainActivity.this, intent);
            }
        });
        new VersionChecker(this).checkVersion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // MENU_SETTINGS is the id that onOptionsItemSelected matches.
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.settings)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
