/*
 * Wires MainActivity's start view to its start method through a debouncing click listener, and
 * keeps the view so unbind can detach it. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewStart;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if R.id.start is absent from the layout, so
    // the bind fails at once.
    view = Utils.findRequiredView(source, R.id.start, "method 'start'");
    viewStart = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls start only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
