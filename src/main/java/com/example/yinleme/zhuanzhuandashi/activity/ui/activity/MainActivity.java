/*
 * Hosts the app's three-tab main screen and the flows that start from it. A RadioGroup switches
 * among three fragments kept in a map and shown or hidden in one container. At startup, requests
 * load the server config, the membership packages and, when a token exists, the user's profile
 * into static fields on App. Image tools enter through showSelectXiangCeDialog or
 * showSelectDialog, pass permission checks, open a PictureSelector camera or gallery and end in
 * resultPictureIntent, which picks the target activity from a request code. MainEvent posts drive
 * payment follow-up, the unread marker and logout, and a non-cancelable dialog binds a phone
 * number with a 60-second resend countdown.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageGeShiActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfCompressActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.FilesFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.HomePageFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.MyFragment;
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity;
import com.example.yinleme.zhuanzhuandashi.base.BasePresent;
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean;
import com.example.yinleme.zhuanzhuandashi.bean.ConfigBean;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.example.yinleme.zhuanzhuandashi.bean.MyBean;
import com.example.yinleme.zhuanzhuandashi.bean.PackageListBean;
import com.example.yinleme.zhuanzhuandashi.event.HomePageEvent;
import com.example.yinleme.zhuanzhuandashi.event.MainEvent;
import com.example.yinleme.zhuanzhuandashi.event.MyEvent;
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils;
import com.example.yinleme.zhuanzhuandashi.manager.CountDownManager;
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager;
import com.example.yinleme.zhuanzhuandashi.manager.PermissionsDialogManager;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.example.yinleme.zhuanzhuandashi.utils.GlideEngine;
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, whose spUtils, mApp, showDialog, dismissDialog and permission arrays this
 * class uses without declaring them.
 */
public class MainActivity extends BaseActivity<BasePresent> {
    /**
     * Index of the fragment currently shown, matching keys 0, 1 and 2 of fragments; checkNumber
     * and onNewIntent update it, and the tab listener compares against it so that selecting the
     * visible tab again does not switch.
     */
    int oldCheckNumber = 0;
    View layout_status_height;
    RadioButton main_shouye, main_files;
    RadioGroup main_radiogroup;

    /**
     * Starts as a bare Fragment that is never added, so the first switchFragment call has a
     * non-null fragment to hide; after that it holds the last fragment passed to switchFragment.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Maps tab index to fragment: 0 is HomePageFragment, 1 is FilesFragment and 2 is MyFragment.
     * initFrag fills it before any switch.
     */
    private HashMap<Integer, Fragment> fragments;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 sends the first press
     * into the toast branch.
     */
    long touchTime = 0;
    boolean isQuanXian = true;
    /**
     * Seconds left on the verification-code countdown, set to 60 when a code is sent and lowered
     * by one on each tick.
     */
    private int time = 0;
    /**
     * Countdown ticker; it is disposed before a new countdown starts, when the count reaches zero
     * and in onDestroy.
     */
    Disposable subscribe = null;

    /**
     * selectDialog and bindDialog are each created on first use and reused on later calls.
     */
    AlertDialog selectDialog, adDialog, bindDialog;

    int oldId;
    /**
     * Holds only READ_PHONE_STATE; requestPer uses super.permissions, which refers to the base
     * class field that this one hides.
     */
    String[] permissions;
    boolean mHasShowDownloadActive = false;

    View main_read_view;
    /**
     * Tool name saved by showSelectXiangCeDialog, so the permission and activity-result callbacks,
     * which receive only request codes, can resume the same tool and pass its name on to
     * ImageToPdfActivity.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        main_radiogroup = findViewById(R.id.main_radiogroup);
        // The status bar spacer comes from another package's R class; its height is set to the
        // measured status bar height so that content starts below the bar.
        layout_status_height = findViewById(com.example.yinleme.pdftoword.R.id.layout_status_height);
        main_files = findViewById(R.id.main_files);
        main_shouye = findViewById(R.id.main_shouye);
        main_read_view = findViewById(R.id.main_read_view);
        layout_status_height.getLayoutParams().height = MyUtils.getStatusBarHeight(this);
        int ves = ScreenUtils.getScreenWidth();

        // Places the unread marker by screen width using integer division: on a 1080-pixel screen,
        // 1080 / 3 * 2 = 720 and 1080 / 9 = 120, which gives a left margin of 600; on a 1000-pixel
        // screen the margin is 666 - 111 = 555.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main_read_view.getLayoutParams();
        params.setMargins(ves / 3 * 2 - ves / 9, 5, 0, 0);

        fragments = new HashMap<>();
        // initFrag needs the map to exist before it runs; the home tab is the starting selection.
        oldId = R.id.main_shouye;
        initFrag();
        // When the activity is launched with isFenXiang, it opens the preview activity on top with
        // the forwarded path and password while this screen still builds underneath.
        if (getIntent().getBooleanExtra("isFenXiang", false)) {
            Intent intent = new Intent(this, TbsWebviewActivity.class);
            intent.putExtra("path", getIntent().getStringExtra("path"));
            intent.putExtra("password", getIntent().getStringExtra("password"));
            intent.putExtra("title", "预览");
            startActivity(intent);
        }
        // Restores the unread marker from preferences; opening the files tab hides it and writes
        // false back.
        if (spUtils.getBoolean("isShowRead", false)) {
            main_read_view.setVisibility(View.VISIBLE);
        }

        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case records the radio id and switches only when the tab index differs from
                // oldCheckNumber. The files case also clears the unread marker, both in the view
                // and in preferences.
                switch (checkedId) {
                    case R.id.main_shouye:
                        oldId = R.id.main_shouye;
                        if (oldCheckNumber != 0) checkNumber(0);
                        break;
                    case R.id.main_files:
                        oldId = R.id.main_files;
                        if (oldCheckNumber != 1) checkNumber(1);
                        main_read_view.setVisibility(View.GONE);
                        spUtils.put("isShowRead", false);
                        break;
                    case R.id.main_my:
                        oldId = R.id.main_my;
                        if (oldCheckNumber != 2) checkNumber(2);
                        break;
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
            };
        }
        // The config and package requests run whether or not the user is logged in.
        getConfig();
        getPackeList();

        // Copies a saved token into App before the profile check below. A restored session
        // therefore fetches user info with isToast "1", which allows the bind prompt and clears
        // the token on a 401.
        if (!TextUtils.isEmpty(spUtils.getString("token"))) {
            mApp.setToken(spUtils.getString("token"));
        }
        if (!TextUtils.isEmpty(mApp.getToken())) {
            getInFor("1");
        }

        if (getIntent().getBooleanExtra("isFlies", false)) {
            // Jumps straight to the files tab when launched with isFlies. Checking its radio runs
            // the listener above, which switches the fragment and clears the unread marker.
            main_files.setChecked(true);
        }

        String[] strs = MyUtils.getDeviceInfor(this);
        for (int i = 0; i < strs.length; i++) {
            MyLogUtils.testLog("设备==" + strs[i]);
        }
        MobclickAgent.onEvent(this, "main_page");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows the fragment stored under the given index and records that index as current; the index
     * must be 0, 1 or 2, because fragments holds only those keys.
     */
    private void checkNumber(int oldNumber) {
        switchFragment(fragments.get(oldNumber));
        oldCheckNumber = oldNumber;
    }

    /**
     * Hides the current fragment and then either adds the target to fragment_content on first use
     * or shows it if it is already added. Each tab's fragment is therefore created once and keeps
     * its state while hidden. commitAllowingStateLoss lets the switch run even after state has
     * been saved, but the change is then not kept in that saved state.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_content, fragment).commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /**
     * Removes any HomePageFragment, FilesFragment or MyFragment that the FragmentManager restored
     * after recreation. It commits at once so the removal is finished before fresh instances are
     * added; without this, restored copies and new copies would share the container. It then fills
     * the map and shows the home tab.
     */
    private void initFrag() {
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomePageFragment || fragment instanceof FilesFragment || fragment instanceof MyFragment) {
                restored.remove(fragment);
            }
        }
        restored.commitNowAllowingStateLoss();
        fragments.put(0, new HomePageFragment());
        fragments.put(1, new FilesFragment());
        fragments.put(2, new MyFragment());
        switchFragment(fragments.get(0));
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    public void onBackPressed() {
        // Two presses within two seconds are needed to finish. A press at time t shows the toast
        // and stores t; a second press at t + 1500 finishes, while one at t + 2500 shows the toast
        // again and becomes the new reference.
        long touchTemp = System.currentTimeMillis();
        if (touchTemp - touchTime >= 2000) {
            MyToastUtils.showToast("再按一次退出软件!");
            touchTime = touchTemp;
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Second half of the reset done in onDestroy: when an earlier session left resetqb set,
        // this starts the TBS download once and clears the flag so later resumes skip it.
        if (spUtils.getBoolean("resetqb", false)) {
            MyLogUtils.testLog("开始下载!");
            TbsDownloader.startDownload(this);
            spUtils.put("resetqb", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticker no longer updates the dialog after the activity
        // is gone.
        if (subscribe != null) {
            subscribe.dispose();
        }
        // When the saved isX5InItSuccess flag is not true, resets the QbSdk state and saves
        // resetqb, so that the next onResume of this activity starts a fresh download.
        if (!spUtils.getBoolean("isX5InItSuccess", false)) {
            if (!spUtils.getBoolean("isX5InItSuccess", false)) {
                QbSdk.reset(this);
                spUtils.put("resetqb", true);
                MyLogUtils.testLog("重置QBSDK");
            }
        }
    }

    private void getConfig() {
        // A failed request leaves the existing App limits unchanged and is tried again by doOnError.
        ApiManage.getApi().getConfig("app").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ConfigBean>() {
            @Override
            public void accept(ConfigBean configBean) throws Exception {
                // Only a response with code 1 and non-null data changes anything. Each value is
                // null-checked on its own, so an absent entry keeps the value App already holds.
                if (configBean != null && configBean.getCode() == 1) {
                    if (configBean.getData() != null) {
                        if (configBean.getData().getUpload_limit_vip() != null) {
                            // The VIP upload limit is taken from the server whatever the isMaJia
                            // branch below decides.
                            App.Viplimit = configBean.getData().getUpload_limit_vip().getValue();
                        }
                        // When AdUtils.isMaJia holds, the server's free counts are ignored: both
                        // become 0, or 100 on a Huawei channel whose test-data check passes.
                        // Otherwise both come from the guest and free-exchange entries.
                        if (AdUtils.isMaJia()) {
                            App.youkecishu = 0;
                            App.usercishu = 0;

                            if (AdUtils.isHuaWeiChannel()) {
                                if (AdUtils.checkTestData()) {
                                    App.youkecishu = 100;
                                    App.usercishu = 100;
                                }
                            }

                        } else {
                            if (configBean.getData().getFree_exchange_limit_guest() != null) {
                                App.youkecishu = configBean.getData().getFree_exchange_limit_guest().getValue();
                            }
                            if (configBean.getData().getFree_exchange_limit() != null) {
                                App.usercishu = configBean.getData().getFree_exchange_limit().getValue();
                            }
                        }

                        // Upload limits follow the same split: they are fixed at 100 under isMaJia
                        // and otherwise read from the guest and free entries.
                        if (AdUtils.isMaJia()) {
                            App.youkelimit = 100;
                            App.userlimit = 100;
                        } else {
                            if (configBean.getData().getUpload_limit_guest() != null) {
                                App.youkelimit = configBean.getData().getUpload_limit_guest().getValue();
                            }
                            if (configBean.getData().getUpload_limit_free() != null) {
                                App.userlimit = configBean.getData().getUpload_limit_free().getValue();
                            }
                        }

                        if (configBean.getData().getOther_free_page() != null) {
                            App.OtherFreePage = configBean.getData().getOther_free_page().getValue();
                        }
                    }
                }

            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getConfig();
                    }
                }, 10 * 1000);
            }
        }).subscribe();
    }

    private void getPackeList() {
        // A failed request overwrites no package fields and is tried again by doOnError.
        ApiManage.getApi().getPackageList(mApp.getToken(), mApp.getAppChannel(), MyUtils.getPackageName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<PackageListBean>() {
            @Override
            public void accept(PackageListBean packageListBean) throws Exception {
                // Walks the package list in order and copies fields into App by package name; when
                // several entries match the same branch, the last one wins.
                if (packageListBean != null && packageListBean.getCode() == 1) {
                    List<PackageListBean.Data> lists = new ArrayList<>();
                    if (packageListBean.getData() != null && packageListBean.getData().size() > 0) {
                        lists = packageListBean.getData();
                        for (int i = 0; i < lists.size(); i++) {
                            // This branch fills the Week fields from an entry named "周会员" or
                            // "月度会员", or from one whose name contains "季".
                            if ("周会员".equals(lists.get(i).getName()) || "月度会员".equals(lists.get(i).getName()) || lists.get(i).getName().contains("季")) {

                                App.WeekPrice = lists.get(i).getMoney();
                                App.WeekName = lists.get(i).getName();
                                App.WeekTime = lists.get(i).getExptime_text();
                                // A file_limit_num of "0" becomes "无限制"; any other value gets
                                // "份/日" appended, so "5" becomes "5份/日". Each package branch uses
                                // the same rule.
                                if ("0".equals(lists.get(i).getFile_limit_num())) {
                                    App.WeekNumber = "无限制";

                                } else {
                                    App.WeekNumber = lists.get(i).getFile_limit_num() + "份/日";
                                }
                                App.WeekSize = lists.get(i).getFile_maxsize();

                            } else if ("年度会员".equals(lists.get(i).getName())) {
                                if ("0".equals(lists.get(i).getFile_limit_num())) {
                                    App.YearNumber = "无限制";
                                } else {
                                    App.YearNumber = lists.get(i).getFile_limit_num() + "份/日";
                                }
                                App.YearSize = lists.get(i).getFile_maxsize();
                                App.YearTime = lists.get(i).getExptime_text();

                            } else if ("超级会员".equals(lists.get(i).getName())) {
                                if ("0".equals(lists.get(i).getFile_limit_num())) {
                                    App.CJNumber = "无限制";
                                } else {
                                    App.CJNumber = lists.get(i).getFile_limit_num() + "份/日";
                                }
                                App.CJSize = lists.get(i).getFile_maxsize();
                                App.CJTime = lists.get(i).getExptime_text();
                                // HintViplimit also takes this package's max size, parsed from its
                                // string form into an Integer.
                                App.HintViplimit = Integer.valueOf(lists.get(i).getFile_maxsize());
                            }
                        }

                    }
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPackeList();
                    }
                }, 10 * 1000);
            }
        }).subscribe();
    }

    /**
     * Entry point for the image tools. It saves the tool name in title. On Android R and above it
     * calls showPermissonHighDiglog until all-files access is granted; otherwise it goes straight
     * to the runtime permission check.
     */
    public void showSelectXiangCeDialog(String type) {
        this.title= type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //判断是否为android R以上版本
            if (!Environment.isExternalStorageManager()) {
                showPermissonHighDiglog();
            } else {
                requestPer(type);
            }
        } else {
            requestPer(type);
        }
    }

    /**
     * Opens the gallery when both image-read and camera permissions are granted, and otherwise
     * requests an array chosen by which permission is missing. Android 13 and above checks
     * READ_MEDIA_IMAGES under request code 60003; older versions check READ_EXTERNAL_STORAGE under
     * 10024, and onRequestPermissionsResult uses that code to tell the two flows apart. A value of
     * 0 equals PackageManager.PERMISSION_GRANTED.
     */
    public void requestPer(String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) == 0) {
                xiangce(type);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != 0) {
                // Image reading is granted but the camera is not, so only the array
                // permissionsCAMERA1 is requested.
                MyUtils.requestPermissions(this, permissionsCAMERA1, 60003);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != 0) {
                // Neither permission is granted, so the combined array is requested at once.
                MyUtils.requestPermissions(this, permissionsREADNewCAMERA, 60003);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != 0) {
                MyUtils.requestPermissions(this, permissionsREADNew, 60003);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != 0) {
                MyUtils.requestPermissions(this, permissionsCAMERA1, 60003);
            } else {
                showPermissionDialog();
            }
        } else {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) == 0) {
                xiangce(type);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != 0) {
                MyUtils.requestPermissions(this, permissionsCAMERA1, 10024);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0 &&
                    ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != 0) {
                MyUtils.requestPermissions(this, permissionsCAMERA, 10024);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                // Reading is missing while the camera is granted; this uses the base class array
                // through super.permissions, not this class's field.
                MyUtils.requestPermissions(this, super.permissions, 10024);
            } else {
                showPermissionDialog();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For App.MY_PERMISSION_REQUEST_CODE, this only refreshes isQuanXian from the
        // write-storage grant.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            isQuanXian = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } else if (requestCode == 10024) {
            // For 10024, success is judged by WRITE_EXTERNAL_STORAGE alone. When it is granted,
            // the download folder is created if absent and the gallery opens for the tool saved in
            // title.
            boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
            isQuanXian = hasPermission;
            if (hasPermission) {
                File path = new File(App.APP_DOWN_PATH);
                if (!path.exists()) {
                    path.mkdirs();//创建文件路径
                }
                isCanCancel = true;
                xiangce(title);
            } else {
                // On the first denial, isCheckPermissions is stored and the permissions dialog is
                // dismissed below. On a later denial the explanation dialog is shown instead, and
                // the early return skips that dismissal.
                if (spUtils.getBoolean("isCheckPermissions", false)) {
                    isCanCancel = false;
                    showPermissionDialog();
                    return;
                } else {
                    isCanCancel = true;
                    spUtils.put("isCheckPermissions", true);
                }
            }
        } else if (requestCode == 60003) {
            // For 60003, only READ_MEDIA_IMAGES decides the outcome, and the download folder is
            // created before that check whether or not access was granted.
            boolean readGranted = (getPackageManager().checkPermission(Manifest.permission.READ_MEDIA_IMAGES, getPackageName()) == PackageManager.PERMISSION_GRANTED);
            File path = new File(App.APP_DOWN_PATH);
            if (!path.exists()) {
                path.mkdirs();//创建文件路径
            }
            if (readGranted) {
                isCanCancel = true;
                xiangce(title);
            } else {
                if (spUtils.getBoolean("isCheckPermissions", false)) {
                    isCanCancel = false;
                    showPermissionDialog();
                    return;
                } else {
                    isCanCancel = true;
                    spUtils.put("isCheckPermissions", true);
                }
            }
        }
        // Closes the PermissionsDialogManager dialog only while isCanCancel is true; the denial
        // branches that call showPermissionDialog set it to false and return before reaching here.
        if (isCanCancel) {
            PermissionsDialogManager.getInstance().dismissPermissionsDialog(); //关闭权限弹窗
        }

    }


    /**
     * Bottom sheet offering the camera or the gallery for the given tool. The dialog is shown
     * before its window content is set, so the custom layout replaces the default AlertDialog
     * content. The window is then stretched to full width with no padding and a transparent
     * background.
     */
    public void showSelectDialog(String type) {
        if (selectDialog == null) {
            selectDialog = new AlertDialog.Builder(this).create();
        }
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(true);
        Window window = selectDialog.getWindow();
        window.setContentView(R.layout.dialog_image_select);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets the window take focus and bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView dialog_image_select_paizhao = window.findViewById(R.id.dialog_image_select_paizhao);
        TextView dialog_image_select_xiangce = window.findViewById(R.id.dialog_image_select_xiangce);
        TextView dialog_image_select_cancel = window.findViewById(R.id.dialog_image_select_cancel);

        // Listeners are bound again on each call, so they use the type passed this time; both
        // choices dismiss the sheet after starting the picker.
        dialog_image_select_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paizhao(type);
                selectDialog.dismiss();

            }
        });

        dialog_image_select_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xiangce(type);
                selectDialog.dismiss();
            }
        });

        dialog_image_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });

    }

    /**
     * Opens the camera for one photo; the result comes back through onActivityResult with 188 for
     * "图片格式转换" and 199 for any other type.
     */
    private void paizhao(String type) {
        int code;
        if ("图片格式转换".equals(type)) {
            code = 188;
        } else {
            code = 199;
        }
        int finalCode = code;
        PictureSelector.create(MainActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(finalCode);
    }

    /**
     * Maps the tool name to a request code: 188 for "图片格式转换", 201 for the eight listed conversion
     * tools and 199 for anything else. Gallery results come back through the callback rather than
     * onActivityResult and go straight to resultPictureIntent with that code.
     */
    private void xiangce(String type) {
        int code;
        if ("图片格式转换".equals(type)) {
            code = 188;
        } else if ("JPG转PNG".equals(type)
                || "图片压缩".equals(type)
                || "TIF转图片".equals(type)
                || "GIF转图片".equals(type)
                || "WEBP转图片".equals(type)
                || "图片转PDF".equals(type)
                || "图片转Word".equals(type)
                || "图片转Excel".equals(type)) {
            code = 201;
        } else {
            code = 199;
        }

        // The 201 tools allow multiple selection with slide-to-select; the others pick a single
        // image. The GIF and WEBP tools hide the camera entry and enable their format, and
        // "JPG转PNG" limits the query to image/jpeg.
        if ("JPG转PNG".equals(type)
                || "图片压缩".equals(type)
                || "TIF转图片".equals(type)
                || "GIF转图片".equals(type)
                || "WEBP转图片".equals(type)
                || "图片转PDF".equals(type)
                || "图片转Word".equals(type)
                || "图片转Excel".equals(type)) {
            PictureSelector.create(MainActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera("GIF转图片".equals(type) || "WEBP转图片".equals(type) ? false : true)
                    .isPreviewImage(false)
                    .isGif("GIF转图片".equals(type) ? true : false)
                    .isWebp("WEBP转图片".equals(type) ? true : false)
                    .setQueryOnlyMimeType("JPG转PNG".equals(type) ? "image/jpeg" : "")
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isFastSlidingSelect(true)  // 是否开启滑动选择模式,选择模式为多选时有效
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            resultPictureIntent(code, result);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PictureSelector.create(MainActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera("GIF转图片".equals(type) || "WEBP转图片".equals(type) ? false : true)
                    .isPreviewImage(false)
                    .isGif("GIF转图片".equals(type) ? true : false)
                    .isWebp("WEBP转图片".equals(type) ? true : false)
                    .setQueryOnlyMimeType("JPG转PNG".equals(type) ? "image/jpeg" : "")
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            resultPictureIntent(code, result);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera captures from paizhao arrive here with 188 or 199 and RESULT_OK; the
        // selected list is read from the returned intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188 || requestCode == 199) {
                resultPictureIntent(requestCode, PictureSelector.obtainSelectorList(data));
            }
        } else if (requestCode == 30003) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    File path = new File(App.APP_DOWN_PATH);
                    if (!path.exists()) {
                        path.mkdirs();//创建文件路径
                    }
                    requestPer(title);
                }
            }
        }
    }

    /**
     * Turns the selected media into FileInForBean JSON and starts the activity that matches the
     * request code. 188 and 199 use only the first item: 188 opens ImageGeShiActivity and 199
     * opens PdfCompressActivity with type imagecompress. The list must hold at least one item.
     */
    private void resultPictureIntent(int type, ArrayList<LocalMedia> lists) {
        FileInForBean inForBean;
        switch (type) {
            case 188:
                String path_188 = lists.get(0).getRealPath();
                File file_188 = new File(path_188);
                inForBean = new FileInForBean();
                inForBean.setPath(path_188);
                inForBean.setName(file_188.getName());
                // Size comes from FileUtils on the absolute path, and time from the file's
                // last-modified stamp.
                inForBean.setSize(FileUtils.getFileLength(file_188.getAbsolutePath()));
                inForBean.setTime(file_188.lastModified());
                Intent intent_188 = new Intent(this, ImageGeShiActivity.class);
                intent_188.putExtra("data", new Gson().toJson(inForBean));
                intent_188.putExtra("password", "");
                intent_188.putExtra("title", "图片格式转换");
                startActivity(intent_188);
                break;
            case 199:
                String path_199 = lists.get(0).getRealPath();
                File file_199 = new File(path_199);
                inForBean = new FileInForBean();
                inForBean.setPath(path_199);
                inForBean.setName(file_199.getName());
                inForBean.setSize(FileUtils.getFileLength(file_199.getAbsolutePath()));
                inForBean.setTime(file_199.lastModified());
                Intent intent_199 = new Intent(this, PdfCompressActivity.class);
                intent_199.putExtra("data", new Gson().toJson(inForBean));
                intent_199.putExtra("password", "");
                intent_199.putExtra("title", "图片压缩");
                intent_199.putExtra("type", "imagecompress");
                startActivity(intent_199);
                break;
            case 201:
                // For 201, the first item's file type as reported by MyUtils.getFileType decides
                // the outcome: a type containing the upper-cased FilesImageManager.image is
                // refused with a toast.
                if (MyUtils.getFileType(lists.get(0).getRealPath()).contains(FilesImageManager.image.toUpperCase())) {
                    MyToastUtils.showLongToast("该图片格式不支持此功能，请选择其他图片");
                } else {
                    // The compress tool also refuses types containing TIF, HEIC or ICO, compared
                    // in upper case; the early return starts no activity.
                    if ("图片压缩".equals(title) && (MyUtils.getFileType(lists.get(0).getRealPath()).toUpperCase().contains("tif".toUpperCase())
                            || MyUtils.getFileType(lists.get(0).getRealPath()).toUpperCase().contains("heic".toUpperCase())
                            || MyUtils.getFileType(lists.get(0).getRealPath()).toUpperCase().contains("ico".toUpperCase())
                            || MyUtils.getFileType(lists.get(0).getRealPath()).contains(FilesImageManager.image.toUpperCase()))) {
                        MyToastUtils.showLongToast("该图片格式不支持此功能，请选择其他图片");
                        return;
                    }
                    // Every selected item becomes a FileInForBean. ImageToPdfActivity receives
                    // that list, the raw LocalMedia list and the tool name from title.
                    List<FileInForBean> fileList = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        String path = lists.get(i).getRealPath();
                        File file = new File(path);
                        FileInForBean mInforBean = new FileInForBean();
                        mInforBean.setPath(path);
                        mInforBean.setName(file.getName());
                        mInforBean.setSize(FileUtils.getFileLength(file.getAbsolutePath()));
                        mInforBean.setTime(file.lastModified());
                        fileList.add(mInforBean);
                    }
                    Intent intent = new Intent(this, ImageToPdfActivity.class);
                    intent.putExtra("data", new Gson().toJson(fileList));
                    intent.putExtra("originData", new Gson().toJson(lists));
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Decides whether onRequestPermissionsResult closes the permissions dialog; it is set to false
     * only when the explanation dialog is shown.
     */
    boolean isCanCancel = true;

    /**
     * Loads the user profile with the stored token and copies it into App. isToast is "1" at
     * launch and "2" after a payment event; only "1" may open the bind dialog or clear the token
     * on a 401.
     */
    private void getInFor(String isToast) {
        ApiManage.getApi().getMy(mApp.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, MyBean>() {
            @Override
            public MyBean apply(Throwable throwable) throws Exception {
                // Errors become a MyBean. One whose text contains "401" gets code 401 so the token
                // can be cleared below; any other error yields a bean with no code set here.
                MyBean bean = new MyBean();
                if (throwable.toString().contains("401")) {
                    bean.setCode(401);
                }
                return bean;
            }
        }).doOnNext(new Consumer<MyBean>() {
            @Override
            public void accept(MyBean myBean) throws Exception {
                dismissDialog();
                if (myBean != null) {
                    MyLogUtils.testLog("getInFor==" + myBean.getCode() + "/" + myBean.getMsg());
                    // A code 1 response updates the static user fields and saves isVip, then posts
                    // HomePageEvent and MyEvent whether or not the user is a member.
                    if (myBean.getCode() == 1) {
                        App.isVip = myBean.getData().getIsvip();
                        App.vip_type = myBean.getData().getVip_type();
                        App.vip_times = myBean.getData().getVip_times();
                        App.free_times = myBean.getData().getFree_times();
                        App.getApp().setUserId(myBean.getData().getUser_id());
                        App.name = myBean.getData().getNickname();
                        App.head = myBean.getData().getAvatar();
                        App.mobile = myBean.getData().getMobile();
                        App.buySingPack = myBean.getData().getHave_singleday_package();
                        spUtils.put("isVip", App.isVip);
                        if ("1".equals(App.isVip)) {

                            if (myBean.getData().getVip() != null) {
                                App.vipName=myBean.getData().getVip().getName();
                            }

                            // goodsName is the VIP package name, or "按次购买" when a member has no
                            // package object.
                            if (myBean.getData().getVip() != null) {
                                App.goodsName = myBean.getData().getVip().getName();
                            } else {
                                App.goodsName = "按次购买";
                            }

                            if (myBean.getData().getVip() != null && myBean.getData().getVip().getPackage_auth() != null) {
                                // The package limits arrive as strings and are parsed to ints; all
                                // five come from package_auth.
                                App.Viplimit = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_maxsize());

                                App.VipDayCiShu = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getFile_limit_num());
                                App.VipShuiYin = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getHave_watermark());
                                App.VipHeBing = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getTable_merge());
                                App.VipPiLiang = Integer.parseInt(myBean.getData().getVip().getPackage_auth().getBatch_process());
                            }
                            // For vip_type "1", the expiry is in seconds; it is multiplied by 1000
                            // to get milliseconds and formatted as yyyy-MM-dd followed by "到期".
                            // Other members get a count-based text, with HTML font markup, that
                            // shows vip_times.
                            if (myBean.getData().getVip() != null && "1".equals(App.vip_type)) {
                                String vipTime = myBean.getData().getVip().getExptime();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String time = TimeUtils.millis2String(Long.valueOf(myBean.getData().getVip().getExptime()) * 1000, (sdf)) + "到期";
                                App.vipTime = vipTime;
                                App.vipTimeText = time;

                                // Prompts to bind a phone only when the package id is "13", no
                                // mobile is on record and the call came from launch.
                                if ("13".equals(myBean.getData().getVip().getPackage_id())) {
                                    if (TextUtils.isEmpty(App.mobile)) {
                                        if ("1".equals(isToast))
                                            showBindDialog();
                                    }
                                }
                            } else {
                                App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余" + App.vip_times + "次</font>";
                            }
                        }
                        EventBus.getDefault().post(new HomePageEvent());
                        EventBus.getDefault().post(new MyEvent("updata", App.goodsName));
                    } else if (myBean.getCode() == 401) {
                        if ("1".equals(isToast)) {
                            mApp.setToken("");
                            spUtils.put("token", "");
                        }
                    }
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
            }
        }).subscribe();
    }

    /**
     * Handles MainEvent posts on the main thread by type: "updata" after a payment, "read" and
     * "unread" for the marker, and "chehui" for logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(MainEvent mainEvent) {
        if ("updata".equals(mainEvent.getType())) {
            // Refreshes the profile after one second with isToast "2", so this refresh neither
            // opens the bind dialog nor clears the token.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInFor("2");
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Half a second later, sends a pay_vip analytics event with the pay type, the
                    // amount and a combined info string that ends in the current time.
                    HashMap<String, String> h = new HashMap<>();
                    h.put("paytype", mainEvent.getPayType());
                    h.put("money", mainEvent.getMoney());
                    h.put("infor", App.name + "_" + mainEvent.getPayType() + "_" + mainEvent.getMoney() + "_" + System.currentTimeMillis());
                    MobclickAgent.onEvent(MainActivity.this, "pay_vip", h);
                }
            }, 500);

            //头条上报
            if (mApp.getAppChannel().contains("头条") || mApp.getAppChannel().contains("百度信息流")) {
                // Channels containing "头条" or "百度信息流" also get a __finish_payment event whose
                // order id is the current time in milliseconds.
                Map<String, String> body = new HashMap<>();
                body.put("userid", mApp.getUserId_2());
                body.put("orderid", "" + System.currentTimeMillis());// 订单id
                body.put("item", mainEvent.getGoodsName());// 购买的商品名
                body.put("amount", mainEvent.getMoney());// 金额
                MobclickAgent.onEvent(MainActivity.this, "__finish_payment", body);
            }

            // Asks the user to bind a phone 400 ms later when no mobile is known and
            // App.isSuperPack is set. This fires before the one-second profile refresh, so it
            // relies on the mobile value held before that refresh.
            if (TextUtils.isEmpty(App.mobile)) {
                if (App.isSuperPack) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBindDialog();
                        }
                    }, 400);
                }
            }

        } else if ("read".equals(mainEvent.getType())) {
            main_read_view.setVisibility(View.VISIBLE);
        } else if ("unread".equals(mainEvent.getType())) {
            main_read_view.setVisibility(View.GONE);
        } else if ("chehui".equals(mainEvent.getType())) {
            // Clears the session in App and in preferences, restores member defaults such as the
            // VIP limit of 100, and finishes this screen.
            mApp.setToken("");
            mApp.setUserId("0");
            spUtils.put("token", "");
            spUtils.put("userid", "");
            spUtils.put("isVip", "");
            spUtils.put("isXieYi", false);

            App.isVip = "0";
            App.vip_type = "0";
            App.vip_times = "0";
            App.free_times = "0";
            App.name = "";
            App.head = "";
            App.vipTime = "";
            App.vipTimeText = "您尚不是会员";
            App.mobile = "";
            App.bitmaps = new ArrayList<>();
            App.Viplimit = 100;
            App.VipDayCiShu = 0;
            App.VipShuiYin = 0;
            App.VipHeBing = 0;
            App.VipPiLiang = 0;
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Switches to the files tab when a new intent carries isFlies. oldCheckNumber is set to 1
        // before setChecked, so the radio listener sees the files tab as current and does not
        // switch again.
        if (intent.getBooleanExtra("isFlies", false)) {
            oldId = R.id.main_files;
            oldCheckNumber = 1;
            switchFragment(fragments.get(1));
            main_files.setChecked(true);
            main_read_view.setVisibility(View.GONE);
            spUtils.put("isShowRead", false);
        }
    }

    /**
     * Bottom dialog for binding a phone that back presses and outside taps cannot dismiss; it
     * closes through bindPhone or when getMcode fails. It shows the user id from mApp.getUserId_2
     * beside the inputs.
     */
    public void showBindDialog() {
        if (bindDialog == null) {
            bindDialog = new AlertDialog.Builder(this).create();
        }
        bindDialog.show();
        bindDialog.setCanceledOnTouchOutside(false);
        bindDialog.setCancelable(false);
        Window window = bindDialog.getWindow();
        window.setContentView(R.layout.dialog_bind_phone);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        EditText dialog_bind_phone_phone = window.findViewById(R.id.dialog_bind_phone_phone);
        EditText dialog_bind_phone_code = window.findViewById(R.id.dialog_bind_phone_code);
        TextView dialog_bind_phone_getcode = window.findViewById(R.id.dialog_bind_phone_getcode);
        TextView dialog_bind_phone_ok = window.findViewById(R.id.dialog_bind_phone_ok);
        TextView dialog_bind_phone_uid = window.findViewById(R.id.dialog_bind_phone_uid);
        dialog_bind_phone_uid.setText("USERID:" + mApp.getUserId_2());
        dialog_bind_phone_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number must match ^(1)\d{10}$, which means eleven digits beginning with 1; a
                // ten-digit entry, or one starting with 2, brings up the phone-number toast. An
                // empty code is refused before the loading dialog and bindPhone run.
                if (!TextUtils.isEmpty(dialog_bind_phone_phone.getText().toString())
                        && dialog_bind_phone_phone.getText().toString().matches("^(1)\\d{10}$")) {
                    if (TextUtils.isEmpty(dialog_bind_phone_code.getText().toString())) {
                        MyToastUtils.showToast("请输入验证码!");
                    } else {
                        showDialog();
                        bindPhone(dialog_bind_phone_phone.getText().toString(),
                                dialog_bind_phone_code.getText().toString());
                    }
                } else {
                    MyToastUtils.showToast("请输入正确的手机号!");
                }
            }
        });

        dialog_bind_phone_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(dialog_bind_phone_phone.getText().toString())
                        && dialog_bind_phone_phone.getText().toString().matches("^(1)\\d{10}$")) {
                    // Sends a code only while the button reads "发送验证码", so taps during the
                    // countdown do nothing. Any earlier ticker is disposed before a new one
                    // starts.
                    if (dialog_bind_phone_getcode.getText().toString().equals("发送验证码")) {
                        getMcode(dialog_bind_phone_phone.getText().toString());
                        time = 60;
                        dialog_bind_phone_getcode.setText("60秒后获取");
                        CountDownManager.getInstance().startCountDown();
                        if (subscribe != null) {
                            subscribe.dispose();
                        }
                        // Ticks once a second on the main thread. The first tick shows 59, after
                        // 59 ticks the label shows 1, and the 60th tick brings time to 0, which
                        // restores the send label and disposes the ticker.
                        subscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                time--;
                                if (time > 0) {
                                    dialog_bind_phone_getcode.setText(time + "秒后获取");
                                } else {
                                    dialog_bind_phone_getcode.setText("发送验证码");
                                    subscribe.dispose();
                                }
                            }
                        });
                    }

                } else {
                    MyToastUtils.showToast("请输入正确的手机号!");
                }
            }
        });
    }


    /**
     * Submits the phone and code; errors are mapped to a new BaseSocketBean, which goes through
     * the same handling as a server reply.
     */
    private void bindPhone(String mobile, String code) {
        ApiManage.getApi().bindPhone(mobile, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, BaseSocketBean>() {
            @Override
            public BaseSocketBean apply(Throwable throwable) throws Exception {
                return new BaseSocketBean();
            }
        }).doOnNext(new Consumer<BaseSocketBean>() {
            @Override
            public void accept(BaseSocketBean bean) throws Exception {
                dismissDialog();
                if (bean != null) {
                    // Success stores the number in App.mobile, so later checks for an empty mobile
                    // no longer prompt. The loading indicator and the dialog close whatever the
                    // result.
                    if (bean.getCode() == 1) {
                        App.mobile = mobile;
                        MyToastUtils.showToast("绑定成功!");
                    } else {
                        MyToastUtils.showToast(bean.getMsg());
                    }
                } else {
                    MyToastUtils.showToast("服务异常!");
                }
                bindDialog.dismiss();

            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                MyToastUtils.showToast("服务异常!");
                bindDialog.dismiss();
            }
        }).subscribe();
    }

    /**
     * Requests a code with type "bind" and toasts the server message. The dialog is dismissed only
     * when no bean arrives or the error path runs, so a normal reply keeps it open for entering
     * the code.
     */
    private void getMcode(String mobile) {
        ApiManage.getApi().getCode(mobile, "bind").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, BaseSocketBean>() {
            @Override
            public BaseSocketBean apply(Throwable throwable) throws Exception {
                return new BaseSocketBean();
            }
        }).doOnNext(new Consumer<BaseSocketBean>() {
            @Override
            public void accept(BaseSocketBean bean) throws Exception {
                if (bean != null) {
                    MyToastUtils.showToast(bean.getMsg());
                } else {
                    MyToastUtils.showToast("服务异常!");
                    bindDialog.dismiss();
                }

            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyToastUtils.showToast("服务异常!");
                bindDialog.dismiss();
            }
        }).subscribe();
    }

}
