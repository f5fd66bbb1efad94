/*
 * Shows an upgrade dialog when the remote upgrade config names a newer app version. checkUpgrade
 * syncs that one type and compares versions whenever the level is above 0, while
 * registerUpgradeListener reacts to the config arriving through other syncs. showIfNeeded acts
 * only from level 2 and not while a check is running. At level 3 and above the cancel button is
 * gone, and the process ends after the page from the config is opened. The static fields share
 * state across calls: inProgress holds back listener dialogs during a check, and dialogVersion
 * stops the listener from showing a cancellable dialog for the same version again.
 */
package com.selnevo.support.framework.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.support.v7.app.AlertDialog;

import com.selnevo.support.framework.R;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.model.UpgradeModel;

import java.lang.reflect.Type;

/**
 * 升级检测Controller
 */
public class UpgradeChecker {
    private static boolean inProgress = false;
    private static long dialogVersion = 0;

    public interface UpgradeCallback {
        void onResult(boolean upgradeAvailable);
    }

    public static void checkUpgrade(final Context context, final UpgradeCallback callback) {
        // Cleared only in onFinished, so listener-driven dialogs stay held back until the sync
        // answers.
        inProgress = true;

        RemoteConfigManager.getInstance().sync("upgrade", new RemoteConfigManager.SyncCallback() {
            @Override
            public void onFinished() {
                UpgradeModel model = RemoteConfigManager.getInstance().getConfig("upgrade", UpgradeModel.class);
                boolean hasUpgrade = false;

                if (model != null && context != null && (model.getLevel() > 0)) {
                    long oldVersion = toVersionCode(AppInfo.getInstance().getVersionName());
                    long newVersion = toVersionCode(model.getAppVersion());
                    // Only a strictly newer version counts; an equal version reports no upgrade.
                    if (newVersion > oldVersion) {
                        hasUpgrade = true;

                        showDialog(context, model);
                    }
                }

                if (callback != null) {
                    callback.onResult(hasUpgrade);
                }

                inProgress = false;
            }
        });
    }

    public static void registerUpgradeListener(final Context context) {
        RemoteConfigManager.getInstance().addListener("upgrade", new RemoteConfigManager.ConfigListener<UpgradeModel>() {
            @Override
            public void onLoaded(UpgradeModel resource) {
                onChanged(resource);
            }

            @Override
            public void onChanged(UpgradeModel resource) {
                showIfNeeded(context, resource);
            }

            @Override
            public Type getResourceType() {
                return UpgradeModel.class;
            }
        });
    }

    public static void showIfNeeded(Context context, UpgradeModel model) {
        // Level 2 and above only; a level 1 config shows a dialog only through checkUpgrade.
        if (model != null && context != null && (model.getLevel() >= 2) && !inProgress) {
            long oldVersion = toVersionCode(AppInfo.getInstance().getVersionName());
            long newVersion = toVersionCode(model.getAppVersion());
            // dialogVersion < newVersion keeps a cancellable dialog for the same version from
            // reappearing; dialogs at level 3 and above never set dialogVersion, so they can show
            // again.
            if (oldVersion < newVersion && dialogVersion < newVersion) {
                showDialog(context, model);
            }
        }
    }

    /**
     * Packs up to three dot-separated parts into one number, major times 10^6, minor times 10^3
     * and patch times 1: 2.10.3 gives 2010003, 1.2 gives 1002000, and a fourth part is ignored.
     * Null gives 0. Each part must stay below 1000 for the ordering to hold, and a non-numeric
     * part makes parseInt throw NumberFormatException.
     */
    public static long toVersionCode(String version) {
        long result = 0;
        if (version == null) {
            return result;
        } else {
            String[] strArray = version.split("\\.");
            int count = Math.min(strArray.length, 3);
            for (int i = 6, j = 0; j < count; i -= 3, j++) {
                result += (long) Integer.parseInt(strArray[j]) * (long) Math.pow(10, i);
            }
            return result;
        }
    }

    public static void showDialog(final Context context, final UpgradeModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.update_title)
                .setMessage(model.getDesc())
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String pageUrl = model.getUrl();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(pageUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Above level 2 the process ends right after the view intent is started,
                        // so the app cannot be used without upgrading.
                        if (model.getLevel() > 2) {
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }
                    }
                });
        // Below level 3 the dialog can be dismissed, and its version is remembered so showIfNeeded
        // does not repeat it.
        if (model.getLevel() < 3) {
            builder.setNegativeButton(R.string.cancel, null);
            dialogVersion = toVersionCode(model.getAppVersion());
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
