/*
 * Builds an Accept/Decline alert dialog with the fragment's context and theme, remembers which
 * button was pressed, and writes that choice to private SharedPreferences only when the dialog is
 * dismissed. A click must come before the dismissal for anything to be stored. A dismissal with no
 * button press, such as a cancel, leaves the key absent, and isUserDecisionSaved reports that as
 * no decision.
 */
package com.startapp.consentdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Builds the consent dialog for either fragment and keeps the user's decision.
 */
class ConsentDialogFragmentImpl implements DialogInterface.OnClickListener {

    private final IDialogFragment fragment;
    /**
     * Null until a button is pressed; true for Accept, false for Decline.
     */
    private Boolean accepted;

    ConsentDialogFragmentImpl(IDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Checks only that the key is present, not its value, so a saved Decline also counts as a
     * decision.
     */
    static boolean isUserDecisionSaved(Context context) {
        return preferences(context).contains("accepted");
    }

    Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        return new AlertDialog.Builder(context, fragment.getThemeId())
                .setTitle("Personalised ads")
                .setMessage("May we show you ads that suit your interests?")
                .setPositiveButton("Accept", this)
                .setNegativeButton("Decline", this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive, such as Decline, stores false.
        accepted = which == DialogInterface.BUTTON_POSITIVE;
    }

    void onDismiss(DialogInterface dialog) {
        if (accepted != null) {
            preferences(((Dialog) dialog).getContext()).edit().putBoolean("accepted", accepted).apply();
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.startapp.consentdialog", Context.MODE_PRIVATE);
    }
}
