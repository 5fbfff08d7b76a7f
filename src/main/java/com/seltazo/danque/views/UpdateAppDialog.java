/*
 * The grade lives in one field that the dialog message and the saved state both read. show() adds
 * the fragment and returns it. updateUI sets the grade and, if the AlertDialog already exists,
 * rewrites its message; otherwise onCreateDialog reads the field when it builds the dialog. The
 * grade survives recreation through the instance state bundle.
 */
package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.seltazo.danque.beans.AddPointsResult;

/**
 * Level-up notice. show() adds it at once; updateUI may come before or after the dialog exists.
 */
public class UpdateAppDialog extends DialogFragment {
    private static final String TAG = "UpdateAppDialog";
    private static final String KEY_GRADE = "grade";
    private String grade = "";

    public static UpdateAppDialog show(FragmentManager fragmentManager) {
        UpdateAppDialog dialog = new UpdateAppDialog();
        // commitAllowingStateLoss does not throw after the host has saved its state, but then the
        // add can be lost. The commit is not run at once, so the dialog does not exist yet when
        // show() returns.
        fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        return dialog;
    }

    public void updateUI(AddPointsResult result) {
        grade = String.valueOf(result.getGradeResultVO().getGrade());
        // Before the dialog is built getDialog() is null, which fails instanceof, so only the
        // field changes.
        if (getDialog() instanceof AlertDialog) ((AlertDialog) getDialog()).setMessage(message());
    }

    private String message() {
        return "您的等级已提升至 Lv." + grade;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The current value is the default, so a bundle without the key keeps the grade already
        // set.
        if (savedInstanceState != null) grade = savedInstanceState.getString(KEY_GRADE, grade);
        return new AlertDialog.Builder(getActivity())
                .setTitle("恭喜升级")
                .setMessage(message())
                .setPositiveButton("知道了", null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GRADE, grade);
    }
}
