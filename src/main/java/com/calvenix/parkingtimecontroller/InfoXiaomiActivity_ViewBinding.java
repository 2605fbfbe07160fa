/*
 * Connects InfoXiaomiActivity's enable and next views to habilitar and doNext through debouncing
 * click listeners, and detaches them again on unbind. Construction from the activity alone
 * searches the window's decor view. findRequiredView throws if the layout lacks either id, so both
 * views must exist before ButterKnife.bind runs.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoXiaomiActivity_ViewBinding implements Unbinder {
  private InfoXiaomiActivity target;

  private View viewEnable;

  private View viewNext;

  @UiThread
  public InfoXiaomiActivity_ViewBinding(InfoXiaomiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoXiaomiActivity_ViewBinding(final InfoXiaomiActivity target, View source) {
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
    InfoXiaomiActivity target = this.target;
    // Calling unbind twice finds target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the listeners to null drops the anonymous classes' references to the activity.
    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
