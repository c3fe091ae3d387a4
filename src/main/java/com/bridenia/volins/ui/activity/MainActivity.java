/*
 * Hosts the market and user fragments in one container and swaps them by replacing the container's
 * fragment when a tab is tapped. Both fragments are created once per activity instance and reused
 * on every switch.
 */
package com.bridenia.volins.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bridenia.volins.R;
import com.bridenia.volins.ui.fragment.MarketFragment;
import com.bridenia.volins.ui.fragment.MarketUserFragment;

/** The launcher: the market screen and the user page as two tabs. */
public class MainActivity extends AppCompatActivity {
    private final Fragment market = new MarketFragment();
    private final Fragment user = new MarketUserFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_market).setOnClickListener(v -> show(market));
        findViewById(R.id.tab_user).setOnClickListener(v -> show(user));
        // Only on a fresh start; on recreation the fragment manager restores the fragment it was
        // showing.
        if (savedInstanceState == null)
            show(market);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
