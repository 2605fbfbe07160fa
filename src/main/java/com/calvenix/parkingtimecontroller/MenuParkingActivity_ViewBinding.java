/*
 * Wires three views of MenuParkingActivity to their click handlers through debouncing listeners,
 * and undoes each registration in unbind, which may run only once.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds tiempo and dinero to the handlers of the same names and back to volver. Each view is
 * kept so unbind can detach its listener.
 */
public class MenuParkingActivity_ViewBinding implements Unbinder {
  private MenuParkingActivity target;

  private View viewTiempo;

  private View viewDinero;

  private View viewBack;

  @UiThread
  public MenuParkingActivity_ViewBinding(MenuParkingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuParkingActivity_ViewBinding(final MenuParkingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id, and earlier views stay wired when a later lookup fails.
    view = Utils.findRequiredView(source, R.id.tiempo, "method 'tiempo'");
    viewTiempo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiempo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dinero, "method 'dinero'");
    viewDinero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dinero(p0);
      }
    });
    // The back view is wired to volver, which in the activity forwards to onBackPressed.
    view = Utils.findRequiredView(source, R.id.back, "method 'volver'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.volver(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuParkingActivity target = this.target;
    // target is nulled below, so this check makes a repeat unbind throw instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity; nulling the fields
    // releases the views.
    viewTiempo.setOnClickListener(null);
    viewTiempo = null;
    viewDinero.setOnClickListener(null);
    viewDinero = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
