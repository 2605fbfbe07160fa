/*
 * Wraps one AlertDialog that is built once in the constructor. Its Exit and Cancel buttons forward
 * to whichever DialogListener is set at the moment of the click, so setListener may come after
 * construction.
 */
package com.solvefen.adpps.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The library's dialogs. EXIT_ALERT asks the user to confirm leaving the app.
 */
public class DialogHelper {

    public enum DialogType { EXIT_ALERT }

    public interface DialogListener {
        void positive();

        void negative();
    }

    private final AlertDialog dialog;
    /**
     * Read at click time; while it is null, a button tap only closes the dialog.
     */
    private DialogListener listener;

    public DialogHelper(Context context, DialogType type) {
        // Built here rather than in show, so show and dismiss always act on the same dialog
        // instance.
        dialog = new AlertDialog.Builder(context)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.positive();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.negative();
                    }
                })
                .create();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
