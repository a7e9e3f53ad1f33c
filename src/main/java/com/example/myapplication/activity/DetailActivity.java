/*
 * Shares the info layout with KindActivity: a fixed heading over a line built from the pid extra,
 * so an intent with pid 103 shows 项目编号：103.
 */
package com.example.myapplication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

/**
 * Shows the project handed in as "pid".
 */
public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText("项目详情");
        ((TextView) findViewById(R.id.tv_info)).setText("项目编号：" + getIntent().getStringExtra("pid"));
    }
}
