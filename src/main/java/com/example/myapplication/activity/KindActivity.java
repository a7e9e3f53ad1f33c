/*
 * Shares the info layout with DetailActivity: the name extra becomes the title and the type extra
 * follows a fixed label, so name 火锅 and type 11 show 火锅 and 类型：11.
 */
package com.example.myapplication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

/**
 * Shows the kind handed in: "name" as its title, and its "type" code.
 */
public class KindActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_info)).setText("类型：" + getIntent().getStringExtra("type"));
    }
}
