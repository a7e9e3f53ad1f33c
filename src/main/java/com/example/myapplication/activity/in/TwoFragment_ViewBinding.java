/*
 * Binds the views of a TwoFragment layout to the fragment's fields and click handling, using the
 * ButterKnife Unbinder contract. The constructor resolves each view by id from the inflated root,
 * stores four of them in the fragment's fields, and attaches a debouncing click listener to thirty
 * views. Every listener forwards to the single target.onViewClicked(View), so the fragment tells
 * the views apart by the clicked view. Each clickable view is also kept in a private field so
 * unbind() can detach its listener later. The constructor must run once before unbind(), and
 * unbind() may run only once.
 */
package com.example.myapplication.activity.in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.myapplication.R;

/**
 * Type parameter T lets a subclass of TwoFragment be bound with its own binding type while still
 * reaching the inherited fields and onViewClicked.
 */
public class TwoFragment_ViewBinding<T extends TwoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the fragment's own reference is target.ivRight.
   */
  private View ivRightClick;

  /**
   * The lay_two groups follow one pattern: four groups, each with a parent row plus sub-items 1 to
   * 6, so 28 fields, all handled alike.
   */
  private View layTwo1Click;

  private View layTwo1_1Click;

  private View layTwo1_2Click;

  private View layTwo1_3Click;

  private View layTwo1_4Click;

  private View layTwo1_5Click;

  private View layTwo1_6Click;

  private View layTwo2Click;

  private View layTwo2_1Click;

  private View layTwo2_2Click;

  private View layTwo2_3Click;

  private View layTwo2_4Click;

  private View layTwo2_5Click;

  private View layTwo2_6Click;

  private View layTwo3Click;

  private View layTwo3_1Click;

  private View layTwo3_2Click;

  private View layTwo3_3Click;

  private View layTwo3_4Click;

  private View layTwo3_5Click;

  private View layTwo3_6Click;

  private View layTwo4Click;

  private View layTwo4_1Click;

  private View layTwo4_2Click;

  private View layTwo4_3Click;

  private View layTwo4_4Click;

  private View layTwo4_5Click;

  private View layTwo4_6Click;

  /**
   * Last of the thirty click fields; none of the lay_two or tv_next_kind views is stored on the
   * fragment, only here.
   */
  private View tvNextKindClick;

  @UiThread
  public TwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts, failing with an exception that includes the
    // quoted description if the id is absent or the view is not an ImageView, so a layout missing
    // ivBack fails at bind time rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // One local is reused for every lookup below; each step overwrites it after the previous view
    // has been copied to its own field.
    View view;
    // ivRight needs both a field and a listener, so it is looked up untyped first and cast
    // separately, letting one lookup serve both uses.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Keeping the untyped View lets unbind() clear the listener without going through the
    // fragment's field, which unbind() nulls first.
    ivRightClick = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged; onViewClicked receives the same View whose id
        // identifies the source.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // linTop is typed as LinearLayout, so a layout that changes that container to another
    // ViewGroup type fails here.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.linTop, "field 'linTop'", LinearLayout.class);
    // From here on, views are found only for click handling; the description names just the
    // method, since no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.lay_two1, "method 'onViewClicked'");
    layTwo1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Sub-items lay_two1_1 to lay_two1_6 repeat the parent's wiring exactly; for example a tap on
    // lay_two1_3 calls onViewClicked with that view, the same method the parent row calls.
    view = Utils.findRequiredView(source, R.id.lay_two1_1, "method 'onViewClicked'");
    layTwo1_1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two1_2, "method 'onViewClicked'");
    layTwo1_2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two1_3, "method 'onViewClicked'");
    layTwo1_3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two1_4, "method 'onViewClicked'");
    layTwo1_4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two1_5, "method 'onViewClicked'");
    layTwo1_5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two1_6, "method 'onViewClicked'");
    layTwo1_6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second group begins; same wiring as the first, with its own parent row and six sub-items.
    view = Utils.findRequiredView(source, R.id.lay_two2, "method 'onViewClicked'");
    layTwo2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_1, "method 'onViewClicked'");
    layTwo2_1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_2, "method 'onViewClicked'");
    layTwo2_2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_3, "method 'onViewClicked'");
    layTwo2_3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_4, "method 'onViewClicked'");
    layTwo2_4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_5, "method 'onViewClicked'");
    layTwo2_5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two2_6, "method 'onViewClicked'");
    layTwo2_6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Third group, wired identically; adding a sub-item here also needs a new field and a matching
    // clear in unbind().
    view = Utils.findRequiredView(source, R.id.lay_two3, "method 'onViewClicked'");
    layTwo3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_1, "method 'onViewClicked'");
    layTwo3_1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_2, "method 'onViewClicked'");
    layTwo3_2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_3, "method 'onViewClicked'");
    layTwo3_3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_4, "method 'onViewClicked'");
    layTwo3_4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_5, "method 'onViewClicked'");
    layTwo3_5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two3_6, "method 'onViewClicked'");
    layTwo3_6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fourth and last group of rows, same pattern as the three above.
    view = Utils.findRequiredView(source, R.id.lay_two4, "method 'onViewClicked'");
    layTwo4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_1, "method 'onViewClicked'");
    layTwo4_1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_2, "method 'onViewClicked'");
    layTwo4_2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_3, "method 'onViewClicked'");
    layTwo4_3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_4, "method 'onViewClicked'");
    layTwo4_4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_5, "method 'onViewClicked'");
    layTwo4_5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_two4_6, "method 'onViewClicked'");
    layTwo4_6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_next_kind shares the one handler with every row, so onViewClicked must check for this
    // view as well.
    view = Utils.findRequiredView(source, R.id.tv_next_kind, "method 'onViewClicked'");
    tvNextKindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads into a local so the null check and the clearing below use one consistent value.
    T target = this.target;
    // A second unbind() finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view references so the fragment no longer holds views from a layout it
    // has torn down.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.linTop = null;

    // Each listener captured target, so removing it breaks the view-to-fragment link; the field is
    // then nulled so this binding also drops the view.
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    layTwo1Click.setOnClickListener(null);
    layTwo1Click = null;
    layTwo1_1Click.setOnClickListener(null);
    layTwo1_1Click = null;
    layTwo1_2Click.setOnClickListener(null);
    layTwo1_2Click = null;
    layTwo1_3Click.setOnClickListener(null);
    layTwo1_3Click = null;
    layTwo1_4Click.setOnClickListener(null);
    layTwo1_4Click = null;
    layTwo1_5Click.setOnClickListener(null);
    layTwo1_5Click = null;
    layTwo1_6Click.setOnClickListener(null);
    layTwo1_6Click = null;
    layTwo2Click.setOnClickListener(null);
    layTwo2Click = null;
    layTwo2_1Click.setOnClickListener(null);
    layTwo2_1Click = null;
    layTwo2_2Click.setOnClickListener(null);
    layTwo2_2Click = null;
    layTwo2_3Click.setOnClickListener(null);
    layTwo2_3Click = null;
    layTwo2_4Click.setOnClickListener(null);
    layTwo2_4Click = null;
    layTwo2_5Click.setOnClickListener(null);
    layTwo2_5Click = null;
    layTwo2_6Click.setOnClickListener(null);
    layTwo2_6Click = null;
    layTwo3Click.setOnClickListener(null);
    layTwo3Click = null;
    layTwo3_1Click.setOnClickListener(null);
    layTwo3_1Click = null;
    layTwo3_2Click.setOnClickListener(null);
    layTwo3_2Click = null;
    layTwo3_3Click.setOnClickListener(null);
    layTwo3_3Click = null;
    layTwo3_4Click.setOnClickListener(null);
    layTwo3_4Click = null;
    layTwo3_5Click.setOnClickListener(null);
    layTwo3_5Click = null;
    layTwo3_6Click.setOnClickListener(null);
    layTwo3_6Click = null;
    layTwo4Click.setOnClickListener(null);
    layTwo4Click = null;
    layTwo4_1Click.setOnClickListener(null);
    layTwo4_1Click = null;
    layTwo4_2Click.setOnClickListener(null);
    layTwo4_2Click = null;
    layTwo4_3Click.setOnClickListener(null);
    layTwo4_3Click = null;
    layTwo4_4Click.setOnClickListener(null);
    layTwo4_4Click = null;
    layTwo4_5Click.setOnClickListener(null);
    layTwo4_5Click = null;
    layTwo4_6Click.setOnClickListener(null);
    layTwo4_6Click = null;
    // The last listener cleared; all thirty click fields are now null, matching the thirty set in
    // the constructor.
    tvNextKindClick.setOnClickListener(null);
    tvNextKindClick = null;

    // Nulling target last marks the binding as spent, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
