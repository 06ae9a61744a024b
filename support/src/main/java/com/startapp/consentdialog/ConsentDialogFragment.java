/*
 * Support-library dialog fragment that passes dialog creation, dismissal handling and the
 * saved-decision check to a helper built around this fragment.
 */
package com.startapp.consentdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.startapp.consentdialog.support.R;

public class ConsentDialogFragment extends DialogFragment implements IDialogFragment {

    private final ConsentDialogFragmentImpl impl = new ConsentDialogFragmentImpl(this);

    public static boolean isUserDecisionSaved(Context context) {
        return ConsentDialogFragmentImpl.isUserDecisionSaved(context);
    }

    public static void show(@NonNull FragmentActivity activity) {
        // Each call shows a new fragment under a fixed tag through the activity's support fragment
        // manager.
        new ConsentDialogFragment().show(activity.getSupportFragmentManager(), "StartApp-4ae4e6b8a71c0445");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle state) {
        Dialog dialog = impl.onCreateDialog(state);
        // When the helper returns null, the fragment falls back to the default dialog that
        // DialogFragment builds.
        if (dialog != null) {
            return dialog;
        }
        return super.onCreateDialog(state);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The helper runs only after the base class has finished its own dismissal handling.
        impl.onDismiss(dialog);
    }

    public int getThemeId() {
        return R.style.StartAppConsentDialog;
    }
}
