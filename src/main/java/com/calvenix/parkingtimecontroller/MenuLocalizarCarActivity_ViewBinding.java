/*
 * Wires three views of MenuLocalizarCarActivity to its click handlers through debouncing
 * listeners. unbind reverses every registration and can run only once.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds nueva and buscar to the handlers of the same names and back to volver. Each view is
 * kept so unbind can detach its listener.
 */
public class MenuLocalizarCarActivity_ViewBinding implements Unbinder {
  private MenuLocalizarCarActivity target;

  private View viewNueva;

  private View viewBuscar;

  private View viewBack;

  @UiThread
  public MenuLocalizarCarActivity_ViewBinding(MenuLocalizarCarActivity target) {
    // Uses the decor view as the search root, so it works only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuLocalizarCarActivity_ViewBinding(final MenuLocalizarCarActivity target, View source) {
    this.target = target;

    // The single local is reused for each lookup; the fields keep each view for unbind.
    View view;
    // Lookups run in order and throw on the first missing id, so a layout without buscar fails
    // after nueva is already wired.
    view = Utils.findRequiredView(source, R.id.nueva, "method 'nueva'");
    viewNueva = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nueva(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buscar, "method 'buscar'");
    viewBuscar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buscar(p0);
      }
    });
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
    MenuLocalizarCarActivity target = this.target;
    // The target doubles as the bound flag: it is cleared here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener releases the anonymous listeners' hold on the activity, and nulling
    // the fields releases the views.
    viewNueva.setOnClickListener(null);
    viewNueva = null;
    viewBuscar.setOnClickListener(null);
    viewBuscar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
