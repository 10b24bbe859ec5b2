/*
 * Checks that MainActivity's grid lists image files from the Pictures folder and from DCIM/Camera,
 * skipping a non-image file, and that tapping a cell starts SingleMediaActivity with the list of
 * paths and the tapped position. The files are created empty, so only their names and extensions
 * matter. The started activity is polled through Backend.await instead of being read once.
 */
package com.solnovex.gallery.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.solnovex.gallery.Backend;
import com.solnovex.gallery.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * mkdirs is repeated for every name and returns false once the folder exists; each file is
     * written with zero bytes.
     */
    private static void writePictures(File folder, String... names) throws Exception {
        for (String name : names) {
            File file = new File(folder, name);
            folder.mkdirs();
            new FileOutputStream(file).close();
        }
    }

    @Test
    public void tapOpensPictureInSingleMedia() throws Exception {
        writePictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.jpg", "b.png", "notes.txt");
        writePictures(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "c.jpeg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        // Three cells come from a.jpg, b.png and c.jpeg, while notes.txt is left out.
        assertEquals(3, grid.getAdapter().getCount());

        // No item view is passed, so the click handler has only the position to go by.
        grid.performItemClick(null, 1, 1);
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand back the intent it took off the queue,
        // because getNextStartedActivity removes it.
        Backend.await(() -> (started[0] = app.getNextStartedActivity()) != null);

        assertEquals(SingleMediaActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(1, started[0].getIntExtra(SingleMediaActivity.EXTRA_POSITION, -1));
        // Entry 1 of the path list must equal grid item 1, so index and position stay aligned.
        assertEquals(grid.getAdapter().getItem(1), started[0].getStringArrayListExtra(SingleMediaActivity.EXTRA_PATHS).get(1));
    }
}
