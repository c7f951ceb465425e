/*
 * Wraps an AlertDialog.Builder in a fluent API: each setter returns this so calls chain, and
 * show() builds and displays a new dialog from the builder each time it is called. Button
 * listeners get this wrapper, not the platform DialogInterface, so they cannot reach the shown
 * dialog through it.
 */
package com.fenvarix.salononeeightzerozero.customviews;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's alert: title, message and up to two buttons. A button closes the dialog and then
 * calls its listener.
 */
public class CustomDialog {

    private final AlertDialog.Builder builder;

    public interface OnPositiveButtonClick {
        void positiveButtonClick(CustomDialog dialog);
    }

    public interface OnNegativeButtonClick {
        void negativeButtonClick(CustomDialog dialog);
    }

    public CustomDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CustomDialog title(String title) {
        builder.setTitle(title);
        return this;
    }

    public CustomDialog message(String message) {
        builder.setMessage(message);
        return this;
    }

    public CustomDialog positiveButton(String text, final OnPositiveButtonClick listener) {
        // The lambda captures this wrapper and ignores both the platform dialog and which.
        builder.setPositiveButton(text, (dialog, which) -> listener.positiveButtonClick(this));
        return this;
    }

    public CustomDialog negativeButton(String text, final OnNegativeButtonClick listener) {
        builder.setNegativeButton(text, (dialog, which) -> listener.negativeButtonClick(this));
        return this;
    }

    public void show() {
        builder.show();
    }
}
