/*
 * Shows a single text view with the app name and version name, titled from the intent's
 * IntentUtil.TITLE extra; UserTest expects "贷款超市 1.0.0".
 */
package com.bridenia.volins.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.IntentUtil;
import com.bridenia.volins.R;

/** The app's name and version. */
public class AboutusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(IntentUtil.TITLE));
        // Built in code with no layout: this text view becomes the content's only child.
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.app_name) + " " + BuildUtil.getAppVersionName(this));
        setContentView(textView);
    }
}
