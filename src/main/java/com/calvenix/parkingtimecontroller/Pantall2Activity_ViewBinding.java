/*
 * Wires two views of Pantall2Activity to their handlers with debouncing listeners, searching from
 * the decor view in the one-argument form. unbind detaches both listeners and may be called once.
 */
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

  private View viewLocatecar;

  private View viewParkingbt;

  @UiThread
  public Pantall2Activity_ViewBinding(Pantall2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pantall2Activity_ViewBinding(final Pantall2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.locatecar is missing, before parkingbt is looked up.
    view = Utils.findRequiredView(source, R.id.locatecar, "method 'locatecar'");
    viewLocatecar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locatecar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingbt, "method 'parkingbt'");
    viewParkingbt = view;
    // The debouncing listener ignores a second click that arrives before the first is processed,
    // so a fast double tap navigates only once.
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
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, because the views are reachable only
    // through these fields.
    viewLocatecar.setOnClickListener(null);
    viewLocatecar = null;
    viewParkingbt.setOnClickListener(null);
    viewParkingbt = null;
  }
}
