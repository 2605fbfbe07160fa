/*
 * Connects a ParkingTimeActivity to its layout and its click handlers. The constructor finds each
 * required id under the source view, sets the activity's three TextView fields, and attaches
 * debouncing click listeners that call fecha, cancel, save, the four hour and minute step methods,
 * and volver. Every clickable view is remembered in a private field so that unbind can detach its
 * listener. unbind can run once; after that, target is null and a further call throws
 * IllegalStateException.
 */
package com.calvenix.parkingtimecontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkingTimeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null marks the binding as already
     * cleared.
     */
    private ParkingTimeActivity target;

    /**
     * The view fields that follow exist only so unbind can clear their click listeners.
     */
    private View viewTvfecha;

    private View viewCancel;

    private View viewSave;

    private View viewSubirhora;

    private View viewSubirminuto;

    private View viewBajarhora;

    private View viewBajarminuto;

    private View viewBack;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * runs or the required lookups fail.
     */
    @UiThread
    public ParkingTimeActivity_ViewBinding(ParkingTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils lookup throws when the id is missing from source, so a layout that lacks one of
     * these views fails while binding rather than later.
     */
    @UiThread
    public ParkingTimeActivity_ViewBinding(final ParkingTimeActivity target, View source) {
        this.target = target;

        View view;
        // tvhora and tvminuto are bound as fields only and get no listener, since the arrow
        // buttons change them.
        target.tvhora = Utils.findRequiredViewAsType(source, R.id.tvhora, "field 'tvhora'", TextView.class);
        target.tvminuto = Utils.findRequiredViewAsType(source, R.id.tvminuto, "field 'tvminuto'", TextView.class);
        // tvfecha is both a field and a click target: a tap opens the date picker through fecha.
        view = Utils.findRequiredView(source, R.id.tvfecha, "field 'tvfecha' and method 'fecha'");
        target.tvfecha = Utils.castView(view, R.id.tvfecha, "field 'tvfecha'", TextView.class);
        viewTvfecha = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fecha(v);
            }
        });
        // cancel and save get no field on the activity, only a listener.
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
        // The four arrow buttons each call their own step method, and each of those reads and
        // rewrites the matching TextView.
        view = Utils.findRequiredView(source, R.id.subirhora, "method 'subirhora'");
        viewSubirhora = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subirhora(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subirminuto, "method 'subirminuto'");
        viewSubirminuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subirminuto(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bajarhora, "method 'bajarhora'");
        viewBajarhora = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bajarhora(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bajarminuto, "method 'bajarminuto'");
        viewBajarminuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bajarminuto(v);
            }
        });
        // The back id is routed to volver, which calls onBackPressed.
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
     * target is cleared first, so a second call stops at the null check instead of touching views
     * that were already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        ParkingTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvhora = null;
        target.tvminuto = null;
        target.tvfecha = null;

        // The anonymous listeners capture the activity, so removing them keeps these views from
        // holding the activity through this binding.
        viewTvfecha.setOnClickListener(null);
        viewTvfecha = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSubirhora.setOnClickListener(null);
        viewSubirhora = null;
        viewSubirminuto.setOnClickListener(null);
        viewSubirminuto = null;
        viewBajarhora.setOnClickListener(null);
        viewBajarhora = null;
        viewBajarminuto.setOnClickListener(null);
        viewBajarminuto = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
