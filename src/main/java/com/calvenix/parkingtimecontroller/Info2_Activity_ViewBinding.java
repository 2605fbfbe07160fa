/*
 * Connects Info2_Activity's enable and next views to its habilitar and doNext methods through
 * debouncing click listeners, which drop rapid repeat clicks, and detaches them on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredView throws if either id
 * is missing from the layout.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Info2_Activity_ViewBinding implements Unbinder {
  private Info2_Activity target;

  private View viewEnable;

  private View viewNext;

  @UiThread
  public Info2_Activity_ViewBinding(Info2_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Info2_Activity_ViewBinding(final Info2_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enable, "method 'habilitar'");
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.habilitar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'doNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doNext(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Info2_Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
