/*
 * Binds the settings screen's views to a SettingsActivity. The constructor looks up seven switch
 * rows and stores them in the activity's fields. It then finds ten clickable rows, keeps each one
 * in a field here, and routes its clicks to the matching handler method on the activity. unbind
 * reverses all of this: it clears the activity's fields, detaches every click listener and drops
 * the kept views. It may run only once per binding.
 */
package com.solnovex.gallery.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnovex.gallery.R;
import com.solnovex.gallery.views.SettingWithSwitchView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks a binding that has already been
     * cleared, which is how unbind detects a second call.
     */
    private SettingsActivity target;

    /**
     * The clickable rows are kept here, not in the activity, so that unbind can remove their
     * listeners. Each one is set once in the constructor and nulled in unbind.
     */
    private View basicThemeView;
    private View cardViewStyleView;
    private View securityView;
    private View primaryColorView;
    private View accentColorView;
    private View customIconColorView;
    private View whiteListView;
    private View customThirdActView;
    private View mapProviderView;
    private View columnsView;

    /**
     * target is final because each anonymous listener captures it and calls the handler on that
     * reference directly, not through this.target. Every lookup below needs source to contain the
     * id, or construction stops with an exception.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable row, so the lookup, the store into a field
        // and the listener setup all act on the same view.
        View view;
        // Utils.findRequiredViewAsType throws if source has no view with this id or the view is
        // not of the given class. The quoted text names the field in that error message.
        target.optionMaxBrightness = Utils.findRequiredViewAsType(source, R.id.option_max_brightness, "field 'optionMaxBrightness'", SettingWithSwitchView.class);
        target.optionDelayFullRes = Utils.findRequiredViewAsType(source, R.id.option_full_resolution, "field 'optionDelayFullRes'", SettingWithSwitchView.class);
        target.optionAutoUpdateMedia = Utils.findRequiredViewAsType(source, R.id.option_auto_update_media, "field 'optionAutoUpdateMedia'", SettingWithSwitchView.class);
        target.optionIncludeVideo = Utils.findRequiredViewAsType(source, R.id.option_include_video, "field 'optionIncludeVideo'", SettingWithSwitchView.class);
        target.optionSwipeDirection = Utils.findRequiredViewAsType(source, R.id.option_swipe_direction, "field 'optionSwipeDirection'", SettingWithSwitchView.class);
        target.optionColoredNavbar = Utils.findRequiredViewAsType(source, R.id.option_colored_navbar, "field 'optionColoredNavbar'", SettingWithSwitchView.class);
        target.optionDisableAnimations = Utils.findRequiredViewAsType(source, R.id.option_disable_animations, "field 'optionDisableAnimations'", SettingWithSwitchView.class);
        // Only a View is needed for click binding, so no type check is made. The quoted text names
        // the handler that needed this view if the lookup fails.
        view = Utils.findRequiredView(source, R.id.ll_basic_theme, "method 'onChangeThemeClicked'");
        basicThemeView = view;
        // DebouncingOnClickListener forwards a click to doClick and drops further clicks until it
        // re-enables itself on the main thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked row is passed through, so one handler could tell its caller apart
                // from other rows.
                target.onChangeThemeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_view_style, "method 'onChangeCardViewStyleClicked'");
        cardViewStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeCardViewStyleClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_security, "method 'onSecurityClicked'");
        securityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSecurityClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_primaryColor, "method 'onChangePrimaryColorClicked'");
        primaryColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePrimaryColorClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accentColor, "method 'onChangeAccentColorClicked'");
        accentColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeAccentColorClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_icon_color, "method 'onChangedCustomIconClicked'");
        customIconColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangedCustomIconClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_white_list, "method 'onWhiteListClicked'");
        whiteListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWhiteListClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom_thirdAct, "method 'onCustomThirdActClicked'");
        customThirdActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCustomThirdActClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_map_provider, "method 'onMapProviderClicked'");
        mapProviderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapProviderClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_n_columns, "method 'onChangeColumnsClicked'");
        columnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeColumnsClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // Reading the field into a local and checking it first makes a second unbind fail fast
        // rather than null out an activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's switch fields lets the views be collected with the layout, as
        // long as nothing else holds them.
        target.optionMaxBrightness = null;
        target.optionDelayFullRes = null;
        target.optionAutoUpdateMedia = null;
        target.optionIncludeVideo = null;
        target.optionSwipeDirection = null;
        target.optionColoredNavbar = null;
        target.optionDisableAnimations = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener captured. The kept view is then dropped.
        basicThemeView.setOnClickListener(null);
        basicThemeView = null;
        cardViewStyleView.setOnClickListener(null);
        cardViewStyleView = null;
        securityView.setOnClickListener(null);
        securityView = null;
        primaryColorView.setOnClickListener(null);
        primaryColorView = null;
        accentColorView.setOnClickListener(null);
        accentColorView = null;
        customIconColorView.setOnClickListener(null);
        customIconColorView = null;
        whiteListView.setOnClickListener(null);
        whiteListView = null;
        customThirdActView.setOnClickListener(null);
        customThirdActView = null;
        mapProviderView.setOnClickListener(null);
        mapProviderView = null;
        columnsView.setOnClickListener(null);
        columnsView = null;
    }
}
