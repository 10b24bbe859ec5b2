/*
 * Binds the single media screen's pager, background layout, toolbar and edit button into four
 * fields of a SingleMediaActivity. Construction throws if source lacks any of those ids or a view
 * has the wrong class. unbind nulls the four fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.solnovex.gallery.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnovex.gallery.R;
import com.solnovex.gallery.views.HackyViewPager;

public class SingleMediaActivity_ViewBinding implements Unbinder {
    private SingleMediaActivity target;

    public SingleMediaActivity_ViewBinding(SingleMediaActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photos_pager, "field 'mViewPager'", HackyViewPager.class);
        target.activityBackground = Utils.findRequiredViewAsType(source, R.id.PhotoPager_Layout, "field 'activityBackground'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edit_fab = Utils.findRequiredViewAsType(source, R.id.edit_fab, "field 'edit_fab'", ImageView.class);
    }

    @Override
    public void unbind() {
        SingleMediaActivity target = this.target;
        // A null target means unbind already ran, so this check makes a repeated call fail at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.activityBackground = null;
        target.toolbar = null;
        target.edit_fab = null;
    }
}
