/*
 * Connects a ParkingCostActivity to its layout and its click handlers. The constructor looks up
 * each required id under the source view, stores the two EditText and two TextView fields on the
 * activity, and gives seven views debouncing click listeners that forward to the activity's
 * methods. Each clickable view is also kept in a private field so that unbind can later detach its
 * listener. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkingCostActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ParkingCostActivity target;

  /**
   * Each view field below is kept only so unbind can remove that view's click listener.
   */
  private View viewEtcoste;

  private View viewEtnotify;

  private View viewCancel;

  private View viewSave;

  private View viewSubirmoneda;

  private View viewBajarmoneda;

  private View viewBack;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window; the
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ParkingCostActivity_ViewBinding(ParkingCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throughout this constructor, any id missing from source makes Utils throw, so a layout without
   * one of these views fails here at bind time, not at the first click.
   */
  @UiThread
  public ParkingCostActivity_ViewBinding(final ParkingCostActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so an error message for a
    // missing view points at each of them.
    view = Utils.findRequiredView(source, R.id.etcoste, "field 'etcoste' and method 'pressetcoste'");
    // castView checks that the view really is an EditText before assigning it to the activity
    // field.
    target.etcoste = Utils.castView(view, R.id.etcoste, "field 'etcoste'", EditText.class);
    viewEtcoste = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pressetcoste(v);
      }
    });
    // A click on etnotify calls pressetnotify, not a handler named after the field.
    view = Utils.findRequiredView(source, R.id.etnotify, "field 'etnotify' and method 'pressetnotify'");
    target.etnotify = Utils.castView(view, R.id.etnotify, "field 'etnotify'", EditText.class);
    viewEtnotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pressetnotify(v);
      }
    });
    // These two views get fields but no listener, so unbind only has to null them.
    target.tvmoneda = Utils.findRequiredViewAsType(source, R.id.tvmoneda, "field 'tvmoneda'", TextView.class);
    target.tvmoneda2 = Utils.findRequiredViewAsType(source, R.id.tvmoneda2, "field 'tvmoneda2'", TextView.class);
    // The views from here on are bound for clicks only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subirmoneda, "method 'subirmoneda'");
    viewSubirmoneda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subirmoneda(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bajarmoneda, "method 'bajarmoneda'");
    viewBajarmoneda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bajarmoneda(v);
      }
    });
    // The back id is routed to volver.
    view = Utils.findRequiredView(source, R.id.back, "method 'volver'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.volver(v);
      }
    });
  }

  /**
   * Clears target before anything else so that a second call fails at the null check instead of
   * touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParkingCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etcoste = null;
    target.etnotify = null;
    target.tvmoneda = null;
    target.tvmoneda2 = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping that activity reachable through this binding.
    viewEtcoste.setOnClickListener(null);
    viewEtcoste = null;
    viewEtnotify.setOnClickListener(null);
    viewEtnotify = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSubirmoneda.setOnClickListener(null);
    viewSubirmoneda = null;
    viewBajarmoneda.setOnClickListener(null);
    viewBajarmoneda = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
