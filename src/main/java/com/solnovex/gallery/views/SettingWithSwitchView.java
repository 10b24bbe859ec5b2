package com.solnovex.gallery.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solnovex.gallery.R;
import com.solnovex.gallery.util.preferences.Prefs;

/**
 * A settings row with a title and a switch. The title and the preference key come from the
 * layout; the switch shows the stored value and stores every toggle through Prefs.
 */
public class SettingWithSwitchView extends LinearLayout {

    public SettingWithSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingWithSwitchView);
        final String key = a.getString(R.styleable.SettingWithSwitchView_settingKey);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.SettingWithSwitchView_settingTitle));
        a.recycle();
        final Switch toggle = new Switch(context);
        toggle.setChecked(Prefs.getBoolean(key, false));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Prefs.setBoolean(key, isChecked);
            }
        });
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(toggle);
        // A tap anywhere on the row flips the switch.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle.toggle();
            }
        });
    }
}
