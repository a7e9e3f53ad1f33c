/*
 * Template base for the tab fragments: onCreateView inflates the subclass's layout id, and
 * onViewCreated then calls configViews before configData. Because onViewCreated runs after
 * onCreateView returns, a subclass that calls super and binds views in onCreateView has them ready
 * when both hooks run.
 */
package com.example.myapplication.activity.in;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates setLayout(). configViews and configData run once the view exists, after the subclass
 * has bound its views in onCreateView.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configViews();
        configData();
    }

    //关闭进度框
    public void dismissProgressDialog() {
        // The null check covers subclasses that never create a dialog, and isShowing skips one
        // that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected abstract int setLayout();

    protected abstract void configViews();

    protected abstract void configData();
}
