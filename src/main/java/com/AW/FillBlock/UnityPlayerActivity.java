package com.AW.FillBlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ky.wfdzg.kyjl.R;

import sdk.maneger.AdsManager;

/**
 * The game screen. The Unity engine that draws into it is not part of this project; the screen
 * only starts the ad layer and holds the tip box that the game opens through sendAds.
 */
public class UnityPlayerActivity extends Activity {

    public static UnityPlayerActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AdsManager.adsInit();
    }

    /**
     * Asks whether to watch a rewarded video. OK starts it, Cancel only closes the box.
     */
    public static void tipBox() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip_box_title)
                .setMessage(R.string.tip_box_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdsManager.oppenADS_VIDEO();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
