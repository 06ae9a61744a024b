/*
 * Tests under Robolectric, with an androidx FragmentActivity, that showing the consent dialog puts
 * an AlertDialog on screen, that pressing Accept records a decision, and that cancelling records
 * none. Both helpers idle the main looper first, so queued main-thread work runs before the dialog
 * or the stored decision is read.
 */
package com.startapp.consentdialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentDialogFragmentTest {

    private AlertDialog show() {
        ConsentDialogFragment.show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private boolean saved() {
        shadowOf(getMainLooper()).idle();
        return ConsentDialogFragment.isUserDecisionSaved(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showShowsDialog() {
        assertTrue(show().isShowing());
    }

    @Test
    public void acceptIsSaved() {
        show().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(saved());
    }

    @Test
    public void cancelSavesNothing() {
        // Cancelling fires no button click, so the implementation's accepted field stays null and
        // its dismissal handler writes no key.
        show().cancel();
        assertFalse(saved());
    }
}
