/*
 * Runs the launch screen. It asks for phone-state and then storage permission, initialises SDKs
 * and may show a start-page ad. It then routes to a push target, to an interest guide or to the
 * main screen. Ad data arrives as a StartPageEvent from StartPageLoader, and its duration
 * lengthens the wait in jumpAfterDelay. The adClicked and adSkipped flags gate goNext, so timers
 * that fire later do nothing after a skip or while an ad page is open.
 */
package com.selnevo.amaze.module.splash;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.base.RequestFactory;
import com.selnevo.amaze.model.me.MeRepository;
import com.selnevo.amaze.model.models.InterestImage;
import com.selnevo.amaze.module.play.player.PlayLogRecorder;
import com.selnevo.amaze.module.splash.event.StartPageEvent;
import com.selnevo.amaze.push.PushMessageHolder;
import com.selnevo.imui.presentation.presenter.ChatPresenter;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.framework.app.TaskQueue;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.framework.common.SessionManager;
import com.selnevo.support.framework.net.NetworkUtils;
import com.squareup.otto.Subscribe;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.reflect.Method;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Milliseconds. This is the fixed wait used when the task queue starts nothing, and the part
     * of an ad's duration that counts as already shown.
     */
    private static int adWaitDelay = 1000;
    /**
     * Total milliseconds from task dispatch to the jump when the task queue runs; time spent on
     * the tasks is subtracted from it.
     */
    private static int maxAdWaitTime = 2000;

    @BindView(R.id.start_pic)
    SimpleDraweeView startPicture;

    @BindView(R.id.ignore_ad)
    TextView ignoreAd;
    /**
     * Set only when the app is launched with the push marker extra. A non-null value sends goNext
     * to handlePush and skips loading the start-page ad.
     */
    private MiPushMessage pushMessage;

    private static int REQUEST_INTEREST = 111;
    private static int REQUEST_AD_CLICK = 222;

    /**
     * Ad display time in milliseconds, converted from the event's seconds; zero means no ad
     * lengthens the wait.
     */
    private int adDuration;
    private String adPicture;
    private String adTarget;
    /**
     * adClicked holds navigation while the ad target is open; adSkipped blocks any later goNext
     * once the user has left through skip or the ad.
     */
    private boolean adClicked, adSkipped;
    private boolean initStarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this);
        clearNotifications();
        // The push message is read from the shared holder only when the intent carries this exact
        // marker extra; otherwise it stays null and normal start-up follows.
        String comingExtra = getIntent().getStringExtra("coming--");
        if (comingExtra != null && comingExtra.equals("from---receiver")) {
            pushMessage = PushMessageHolder.getInstance().getMessage();
        }
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Below Android M both permissions count as granted and init starts at once. Otherwise phone
     * state is requested first, then storage. Each grant re-enters here through
     * onRequestPermissionsResult, so init begins only once both are held.
     */
    private void checkPermissions() {
        if (!needsRuntimePermission()) {
            initStarted = true;
            initApp();
        } else if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(Manifest
                .permission.READ_PHONE_STATE)) {
            initStarted = true;
            initApp();
        } else if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermission(Manifest.permission.READ_PHONE_STATE, 1001);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1002);
        }
    }

    private void initApp() {
        // disable after android N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The method is looked up by reflection because it is not public API; any failure is
            // only printed, and start-up continues.
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("SplashActivity", "doInit() called");
        //init the necessery sdk
        FrameworkApplication.fromContext(this).initSdks();
        AppInfo.getInstance().buildUserAgent();
        // A push launch never loads the start-page ad, so no StartPageEvent arrives and adDuration
        // stays zero.
        if (pushMessage == null) {
            new StartPageLoader(this);
        }

        final long startTime = System.currentTimeMillis();
        boolean taskStarted = TaskQueue.getInstance().dispatch(new TaskQueue.TaskListener() {
            @Override
            public void onTaskStarted(Runnable task) {

            }


            @Override
            public void onTaskFinished(Runnable task) {
            }

            @Override
            public void onFinished() {
                // The splash lasts maxAdWaitTime in total: if the queued tasks finish after 700
                // ms, the jump is posted 1300 ms later.
                long delay = maxAdWaitTime - (System.currentTimeMillis() - startTime);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpAfterDelay(0);

                    }
                }, delay);
            }

        });

        // When dispatch reports that nothing started, onFinished is not relied on and the fixed
        // adWaitDelay wait is used instead.
        if (!taskStarted) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpAfterDelay(0);

                }
            }, adWaitDelay);
        }

    }

    private void jumpAfterDelay(long delay) {
        // The argument is replaced whenever an ad with a picture was received. A 5 s ad gives 5000
        // - 1000 = 4000 ms more, while a 1 s ad gives 1000 ms because 1000 does not exceed
        // adWaitDelay. Without an ad, the 0 passed in leads straight to goNext.
        if (adDuration > 0 && adPicture != null) {
            if (adDuration > adWaitDelay) {
                delay = adDuration - adWaitDelay;
            } else {
                delay = adWaitDelay;
            }
        }

        if (delay <= 0) {
            goNext();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, delay);
        }
    }

    @OnClick(R.id.ignore_ad)
    public void ingoreAD() {
        // goNext runs before adSkipped is set, because goNext returns early once the flag is true;
        // after that, the flag stops pending timers from navigating again.
        goNext();
        adSkipped = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be left before routing finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the interest screen returns, the main screen follows.
        if (requestCode == REQUEST_INTEREST) {
            goMain();
        }
        // Code 0 is the return from the app settings page opened by showPermissionDialog, so
        // permissions are checked again.
        if (requestCode == 0) {
            checkPermissions();
        }
        // adClicked is cleared first so that goNext passes its guard; then adSkipped keeps the
        // still-pending ad timer from navigating a second time.
        if (requestCode == REQUEST_AD_CLICK) {
            adClicked = false;
            goNext();
            adSkipped = true;
        }
    }

    /**
     * Order of priority: a held push message, then the interest guide if SessionManager reports
     * guide 1 as needed, then the main screen. A failed interest-image load falls back to the main
     * screen.
     */
    private void goNext() {
        if (adClicked || adSkipped) {
            return;
        }
        if (pushMessage != null) {
            handlePush();
            return;
        }
        if (SessionManager.getInstance().needsGuide(1)) {
            MeRepository.getInstance().loadInterestImages(new NetworkUtils.ResultListener<List<InterestImage>>() {
                @Override
                public void onError(String error) {
                    goMain();
                }

                @Override
                public void onSuccess(List<InterestImage> result) {
                    // Guide version 1 is recorded before the interest screen opens. Whatever that
                    // screen returns leads to goMain.
                    SessionManager.getInstance().setGuideVersion(1);
                    SplashActivity.this.startActivityForResult("amaze://interest", result, REQUEST_INTEREST);
                }
            });
        } else {
            goMain();
        }

    }

    private void goMain() {
        startActivity("amaze://main");
        finish();
    }

    private void handlePush() {
        // Main is started first so that it lies beneath whatever target the push opens. The
        // content is parsed as a JSON object, and its url, if any, is opened at the end unless a
        // chat push returns earlier.
        startActivity("amaze://main");
        // Fallback track id, used when the extras lack trackId; it is reported as is.
        String trackId = "extra_extra";
        if (pushMessage.getContent() != null) {
            if (pushMessage.getExtra() != null) {
                trackId = pushMessage.getExtra().get("trackId");
                if (trackId == null) {
                    trackId = "extra_extra";
                }
            }
            RequestFactory.createRequest("push")
                    .put("category", "pushtrack")
                    .put("status", "open")
                    .put("trackid", trackId)
                    .send();
            JSONObject extras = JSON.parseObject(pushMessage.getContent());
            if (extras.get("url") != null) {
                String typeUri = (String) extras.get("url");
                // A play link hands the track id to PlayLogRecorder as its pending session id.
                if (typeUri.startsWith("amaze://play?id")) {
                    PlayLogRecorder.getInstance().setPendingSessionId(trackId);
                }
            }

        }

        if (pushMessage.getExtra() != null) {
            Gson gson = new Gson();
            // The ext extra is parsed with Gson as ChatPresenter.EXTJson. A c2c_chat type with a
            // sender id opens that conversation and finishes here, skipping the url in the
            // content.
            if (pushMessage.getExtra().get("ext") != null) {
                ChatPresenter.EXTJson extJson = gson.fromJson(pushMessage.getExtra().get("ext").toString(), ChatPresenter
                        .EXTJson.class);
                if (extJson.getType() != null) {
                    switch (extJson.getType()) {
                        case "c2c_chat":
                            if (extJson.getSenderId() != null) {
                                startActivity(new StringBuilder().append("amaze://im/chat?id=").append(extJson.getSenderId()).toString(), null);
                                pushMessage = null;
                                PushMessageHolder.getInstance().setMessage(null);
                                finish();
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        if (pushMessage.getContent() != null) {
            JSONObject extras = JSON.parseObject(pushMessage.getContent());
            if (extras.get("url") != null) {
                startActivity((String) extras.get("url"));
            }
        }
        // Both the field and the shared holder are cleared, so the same push is not handled again.
        pushMessage = null;
        PushMessageHolder.getInstance().setMessage(null);
        finish();
    }

    @Subscribe
    public void getStartViewData(StartPageEvent event) {
        // Receives the StartPageEvent posted by StartPageLoader through the event bus. A null page
        // hides the skip button. A page with duration 3 sets adDuration to 3000 ms and shows the
        // picture, and a page with zero duration changes nothing.
        if (event.getStartPage() == null) {
            ignoreAd.setVisibility(View.GONE);
            return;
        }
        if (event.getStartPage().getDuration() > 0) {
            adDuration = event.getStartPage().getDuration() * 1000;
            adPicture = event.getStartPage().getResource();
            adTarget = event.getStartPage().getTarget();
            ignoreAd.setVisibility(View.VISIBLE);
            startPicture.setImageURI(adPicture);
            startPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before leaving, so timers that fire while the ad target is open do
                    // nothing; onActivityResult clears it.
                    adClicked = true;
                    RequestFactory.createRequest("click_advertise")
                            .put("advertise_url", adTarget)
                            .send();
                    SplashActivity.this.startActivityForResult(adTarget, REQUEST_AD_CLICK);
                }
            });
        }
    }

    private void clearNotifications() {
        // Clears both this app's system notifications and those posted through MiPush when the
        // splash opens.
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        MiPushClient.clearNotification(getApplicationContext());
    }

    public boolean checkPermission(String permission) {
        // Counts every permission as held below Android M.
        return !needsRuntimePermission() || isPermissionGranted(permission);
    }

    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isPermissionGranted(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager
                .PERMISSION_GRANTED;
    }

    private void requestPermission(String permission, int requestCode) {
        // Requests only if the permission is not already held; the result arrives in
        // onRequestPermissionsResult with the same code.
        if (!checkPermission(permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            }
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 is phone state and 1002 is storage. A grant, or an empty result, re-runs
        // checkPermissions to move to the next step; a denial shows the settings dialog.
        if (requestCode == 1001) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    String msg = getString(R.string.phone_permission);
                    showPermissionDialog(msg);
                }
            } else {
                checkPermissions();
            }
        } else {
            if (requestCode == 1002) {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermissions();
                    } else {
                        String msg = getString(R.string.storage_permission);
                        showPermissionDialog(msg);
                    }
                } else {
                    checkPermissions();
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void showPermissionDialog(final String permissionType) {
        // The argument becomes the dialog title. Dismissing the dialog in any way, including the
        // confirm button, opens this app's settings page with request code 0, and its return
        // triggers a fresh permission check.
        new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.DeviceDefault_Light_ButtonBar_AlertDialog))
                .setTitle(permissionType)
                .setMessage(string(R.string.need_setting))
                .setPositiveButton(string(R.string.confirm), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 0);
                    }
                })
                .show();
    }
}
