/*
 * Main screen with two tabs: a RadioGroup picks which of two fragments fills the content
 * container. The same two fragment instances are reused on every switch.
 */
package com.galnoto.winning;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.galnoto.winning.fragment.FragmentHome;
import com.galnoto.winning.fragment.FragmentTeach;

public class ActivityMain extends Activity implements RadioGroup.OnCheckedChangeListener {

    private final Fragment home = new FragmentHome();

    private final Fragment teach = new FragmentTeach();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(this);
        // This call comes after the listener is set, so onCheckedChanged shows Home at start.
        // Checked earlier, nothing would fill the container.
        tabs.check(R.id.tab_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than tab_home, including -1, shows the teach fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, checkedId == R.id.tab_home ? home : teach)
                .commit();
    }
}
