package com.startapp.consentdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.startapp.consentdialog.androidx.R;

/**
 * This class allows you to show a DialogFragment in order to present the consent dialog.
 */
public class ConsentDialogFragment extends DialogFragment implements IDialogFragment {


    /**
     * Consent dialog implementation handler. (internal)
     */
    private final ConsentDialogFragmentImpl impl;

    /**
     * Default constructor.
     */
    public ConsentDialogFragment() {
        // The impl is built in the public no-arg constructor, so it exists for fragments that the
        // FragmentManager re-creates.
        impl = new ConsentDialogFragmentImpl(this);
    }

    /**
     * Used to determine which consent dialog theme to set.
     *
     * @return StartApp default theme id.
     */
    public int getThemeId() {
        return R.style.StartAppConsentDialog;
    }

    /**
     * Shows the ConsentDialogFragment.
     *
     * @param activity - owner activity for the consent dialog to be shown in.
     */
    public static void show(@NonNull FragmentActivity activity) {
        // Each call adds a new fragment under the same fixed tag, so calling it twice shows two
        // dialogs; the tag lets the fragment be found with findFragmentByTag.
        new ConsentDialogFragment().show(activity.getSupportFragmentManager(), "StartApp-4ae4e6b8a71c0445");
    }

    /**
     * This method will tell you if the user decision was saved or not in the past.
     *
     * @param context - application context.
     * @return true if user decision was already saved, false otherwise.
     */
    public static boolean isUserDecisionSaved(Context context) {
        return ConsentDialogFragmentImpl.isUserDecisionSaved(context);
    }

    /**
     * Creates the consent dialog, falling back to the default dialog if none is created.
     *
     * @param savedInstanceState - saved instance state.
     * @return consent {@link Dialog} to be shown.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = impl.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            return dialog;
        } else {
            // onCreateDialog is declared @NonNull, so when the impl returns no dialog, the base
            // DialogFragment's default Dialog is returned instead of null.
            return super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Called when the consent dialog is dismissed.
     *
     * @param dialog - consent dialog being dismissed.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The impl is notified only after the base class has handled the dismissal.
        impl.onDismiss(dialog);
    }

}
