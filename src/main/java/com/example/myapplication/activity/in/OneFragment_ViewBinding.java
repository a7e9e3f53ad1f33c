/*
 * Fills OneFragment's rvOne2 and smrl from the inflated root by id, failing if either is missing
 * or of another type. unbind nulls both and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.myapplication.activity.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.myapplication.R;

public class OneFragment_ViewBinding<T extends OneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvOne2 = Utils.findRequiredViewAsType(source, R.id.rv_one2, "field 'rvOne2'", RecyclerView.class);
    target.smrl = Utils.findRequiredViewAsType(source, R.id.smrl, "field 'smrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOne2 = null;
    target.smrl = null;

    this.target = null;
  }
}
