/*
 * Hosts both tab fragments in one container and switches between them on tab clicks. onCreate adds
 * both fragments in a single transaction and hides the second, so each keeps its views and state
 * while hidden rather than being rebuilt on every switch. onClick marks the clicked tab as
 * selected, shows its fragment and hides the other.
 */
package com.example.myapplication;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.myapplication.activity.in.OneFragment;
import com.example.myapplication.activity.in.TwoFragment;

/**
 * Two tabs over one content area. Both fragments are added once; a tab shows one and hides the other.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Created with the activity, so every transaction below works on these same two instances.
     */
    OneFragment oneFragment = new OneFragment();
    TwoFragment twoFragment = new TwoFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, oneFragment)
                .add(R.id.content, twoFragment)
                .hide(twoFragment)
                .commit();
        findViewById(R.id.tab_one).setOnClickListener(this);
        findViewById(R.id.tab_two).setOnClickListener(this);
        findViewById(R.id.tab_one).setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Any view other than tab_one counts as the second tab, so only tab_one and tab_two may
        // carry this listener.
        boolean one = view.getId() == R.id.tab_one;
        findViewById(R.id.tab_one).setSelected(one);
        findViewById(R.id.tab_two).setSelected(!one);
        getSupportFragmentManager().beginTransaction()
                .show(one ? oneFragment : twoFragment)
                .hide(one ? twoFragment : oneFragment)
                .commit();
    }
}
