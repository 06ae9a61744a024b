/*
 * Checks under Robolectric, with a support-library FragmentActivity, that pressing Decline still
 * records a decision, because isUserDecisionSaved tests only that the key is present. The looper
 * is idled after showing so the dialog exists, and after the click so dismissal work runs before
 * the check.
 */
package com.startapp.consentdialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogFragmentTest {

    @Test
    public void declineIsSaved() {
        ConsentDialogFragment.show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(ConsentDialogFragment.isUserDecisionSaved(RuntimeEnvironment.getApplication()));
    }
}
