/*
 * Opens SingleMediaActivity on the second of three paths and checks the pager position, the
 * toolbar title, the background colour, that a page change renames the title, and that the edit
 * button sends the shown picture's path to EditActivity. The paths are never created as files, so
 * these checks rest on the strings alone.
 */
package com.solnovex.gallery.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleMediaActivityTest {

    private SingleMediaActivity openSecondOfThree() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/one.jpg", "/sdcard/two.jpg", "/sdcard/three.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleMediaActivity.class)
                .putStringArrayListExtra(SingleMediaActivity.EXTRA_PATHS, paths)
                .putExtra(SingleMediaActivity.EXTRA_POSITION, 1);
        return Robolectric.buildActivity(SingleMediaActivity.class, intent).setup().get();
    }

    @Test
    public void showsTappedPictureWithItsNameAndSwipes() {
        SingleMediaActivity activity = openSecondOfThree();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // The title is the last path segment: "/sdcard/two.jpg" shows as "two.jpg".
        assertEquals("two.jpg", activity.toolbar.getTitle().toString());
        assertEquals(activity.getBackgroundColor(), ((ColorDrawable) activity.activityBackground.getBackground()).getColor());

        // No looper idle follows, so the title has to change during setCurrentItem itself.
        activity.mViewPager.setCurrentItem(2);
        assertEquals("three.jpg", activity.toolbar.getTitle().toString());
    }

    @Test
    public void editButtonOpensEditorOnShownPicture() {
        SingleMediaActivity activity = openSecondOfThree();
        activity.edit_fab.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        // "path" is the extra EditActivity reads, the same one EditActivityTest sets in its setUp.
        assertEquals("/sdcard/two.jpg", started.getStringExtra("path"));
    }
}
