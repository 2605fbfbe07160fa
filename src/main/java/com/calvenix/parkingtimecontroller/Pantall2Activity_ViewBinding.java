package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds locatecar and parkingbt to the handlers of the same names, and keeps both views for unbind.
 */
public class Pantall2Activity_ViewBinding implements Unbinder {
  private Pantall2Activity target;

  private View view2131296472;

  private View view2131296562;

  @UiThread
  public Pantall2Activity_ViewBinding(Pantall2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pantall2Activity_ViewBinding(final Pantall2Activity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing. The quoted text names the handler in the error.
    view = Utils.findRequiredView(source, R.id.locatecar, "method 'locatecar'");
    view2131296472 = view;
    // Debouncing drops a repeat click that arrives before the first is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locatecar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingbt, "method 'parkingbt'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkingbt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Pantall2Activity target = this.target;
    // A second unbind fails here because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the views' references back to the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
