/*
 * Pages through the picture paths passed in EXTRA_PATHS, starting at EXTRA_POSITION. Each page's
 * file is decoded when the pager creates that page, and the toolbar title follows the shown file's
 * name. The view fields are read only after ButterKnife.bind. The edit button opens EditActivity
 * with the path of the page shown at the moment of the tap.
 */
package com.solnovex.gallery.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solnovex.gallery.R;
import com.solnovex.gallery.activities.base.SharedMediaActivity;
import com.solnovex.gallery.views.HackyViewPager;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one picture at a time from the list it is given, starting at the given position.
 */
public class SingleMediaActivity extends SharedMediaActivity {

    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_POSITION = "position";

    HackyViewPager mViewPager;
    RelativeLayout activityBackground;
    Toolbar toolbar;
    ImageView edit_fab;
    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_media);
        ButterKnife.bind(this);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // paths has to be present in the intent, since it is used here without a check.
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SingleMediaActivity.this);
                // Each created page gets a full-size decode, and destroyItem removes the pages the
                // pager lets go.
                imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(new File(paths.get(position)).getName());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        mViewPager.setCurrentItem(position);
        // The title is set here too because moving to the page already shown, such as 0, raises no
        // onPageSelected. position must be within the range of paths, or get throws.
        toolbar.setTitle(new File(paths.get(position)).getName());

        edit_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SingleMediaActivity.this, EditActivity.class);
                // The current item is read at tap time, so pages swiped to after opening are
                // followed.
                intent.putExtra("path", paths.get(mViewPager.getCurrentItem()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void applyThemeColors() {
        super.applyThemeColors();
        activityBackground.setBackgroundColor(getBackgroundColor());
    }
}
