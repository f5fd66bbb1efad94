/*
 * Uses a DialogFragment only as a host for the camera's capture intent. onCreate turns off the
 * dialog window and starts ACTION_VIDEO_CAPTURE with a duration limit; onActivityResult resolves
 * the returned URI to a file path, passes it on when the hosting activity implements
 * ChatContract.View, and then dismisses whatever the outcome.
 */
package com.selnevo.imui.ui.weight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.selnevo.imui.presentation.presenter.ChatContract;
import com.selnevo.imui.util.FileUtil;

/**
 * Records a short video with the device's camera app and hands the file to the chat screen
 * (ChatContract.View.sendVideo). It shows no window of its own and removes itself when done.
 */
public class VideoInputDialog extends DialogFragment {
    private static final String TAG = "VideoInputDialog";
    private static final int REQUEST_VIDEO = 300;
    /**
     * Longest recording, in seconds.
     */
    private static final int MAX_DURATION = 10;

    public static void show(FragmentManager manager) {
        new VideoInputDialog().show(manager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        // Starting only on a fresh create keeps a recreated fragment, after a rotation, from
        // launching the camera a second time; the pending result still arrives.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_DURATION);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_VIDEO);
            } else {
                // With no camera app to handle the intent the fragment removes itself at once; the
                // state-loss variant works even after the activity saved its state.
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO) {
            Activity activity = getActivity();
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    && activity instanceof ChatContract.View) {
                String path = FileUtil.getFilePath(activity, data.getData());
                if (path != null) {
                    ((ChatContract.View) activity).sendVideo(path);
                }
            }
            dismissAllowingStateLoss();
        }
    }
}
