/*
 * Lets ConsentDialogFragmentImpl read the theme and context of its hosting fragment.
 */
package com.startapp.consentdialog;

import android.content.Context;

/**
 * What the consent dialog implementation calls on its fragment.
 */
interface IDialogFragment {

    int getThemeId();

    Context getContext();
}
