/*
 * Connects Info3Activity's enable and next views to habilitar and doNext through debouncing
 * listeners that ignore rapid repeat clicks, and detaches them on unbind. The single-argument
 * constructor uses the window's decor view as the search root, and findRequiredView throws if a
 * bound id is absent.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Info3Activity_ViewBinding implements Unbinder {
  private Info3Activity target;

  private View viewEnable;

  private View viewNext;

  @UiThread
  public Info3Activity_ViewBinding(Info3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Info3Activity_ViewBinding(final Info3Activity target, View source) {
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
    Info3Activity target = this.target;
    // A repeated unbind sees the null target and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the anonymous classes' hold on the activity.
    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
