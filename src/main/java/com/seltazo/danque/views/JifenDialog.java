/*
 * Shows a one-button dialog with the points from an AddPointsResult. show() stores the points as a
 * string in the fragment arguments and adds the fragment under a tag. onCreateDialog reads the
 * points back from the arguments, so the number survives the fragment being recreated.
 */
package com.seltazo.danque.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.seltazo.danque.beans.AddPointsResult;

/**
 * Tells the user how many points an action just earned.
 */
public class JifenDialog extends DialogFragment {
    private static final String TAG = "JifenDialog";
    private static final String KEY_POINTS = "points";

    public static JifenDialog show(FragmentManager fragmentManager, AddPointsResult result) {
        JifenDialog dialog = new JifenDialog();
        Bundle args = new Bundle();
        args.putString(KEY_POINTS, String.valueOf(result.getPoints()));
        dialog.setArguments(args);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // though the dialog may then be lost when that state is restored.
        fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("恭喜获得积分")
                .setMessage("+" + getArguments().getString(KEY_POINTS) + " 积分")
                .setPositiveButton("知道了", null)
                .create();
    }
}
