/*
 * Gives every screen a shared base. On create it builds the presenter, registers with
 * ActivityCollector and joins EventBus when the concrete class declares @Subscribe methods. On
 * destroy it undoes that, cancels its Rx subscriptions and closes any dialog it opened. It owns a
 * loading spinner, membership and notice hints, a storage permission sheet and a phone login
 * sheet, all laid out by setDialogWindow. The login sheet requests a verification code with a
 * countdown, then logs in, saves the token and user id to App and SPUtils, and posts a login
 * MyEvent.
 */
package com.example.yinleme.zhuanzhuandashi.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.BuildConfig;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity;
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean;
import com.example.yinleme.zhuanzhuandashi.bean.LoginBean;
import com.example.yinleme.zhuanzhuandashi.event.MyEvent;
import com.example.yinleme.zhuanzhuandashi.manager.ActivityCollector;
import com.example.yinleme.zhuanzhuandashi.manager.CountDownManager;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity<P extends BasePresent> extends AppCompatActivity {
    public App mApp = App.getApp();
    public SPUtils spUtils = SPUtils.getInstance();
    /**
     * Assigned in onCreate right after super.onCreate, from whatever createPresenter returns.
     */
    protected P mPresent;

    /**
     * Permission sets for callers to request: storage alone, storage with camera, camera alone,
     * and READ_MEDIA_IMAGES forms for newer Android releases.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] permissionsCAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public String[] permissionsCAMERA1 = {Manifest.permission.CAMERA};
    public String[] permissionsREADNew = {Manifest.permission.READ_MEDIA_IMAGES};
    public String[] permissionsREADNewCAMERA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    /**
     * Held so that onDestroy can dismiss them. The loading, permission and login dialogs are
     * created once and reused, while the hint dialog is rebuilt on every call.
     */
    private AlertDialog mLoadingDialog, mHintDialog, mPermissionDialog, mLoginDialog;
    /**
     * Code-countdown ticker and login request, both disposed in onDestroy so their callbacks stop
     * touching this activity's views.
     */
    private Disposable mCodeSubscribe, mLoginSubscribe;

    /**
     * Called once from onCreate; its result becomes mPresent.
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = createPresenter();
        ActivityCollector.addActivity(this);
        // EventBus.register throws for a class with no @Subscribe methods, so screens without any
        // are skipped. The isRegistered check avoids the error EventBus raises on a second
        // registration.
        if (hasSubscribe() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the conditional registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCodeSubscribe != null) {
            mCodeSubscribe.dispose();
        }
        if (mLoginSubscribe != null) {
            mLoginSubscribe.dispose();
        }
        // Every dialog is closed here so none stays attached to a window that is being destroyed.
        dismissDialog();
        if (mHintDialog != null) {
            mHintDialog.dismiss();
        }
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        if (mLoginDialog != null) {
            mLoginDialog.dismiss();
        }
        ActivityCollector.removeActivity(this);
    }

    //子类有 @Subscribe 方法时才注册 EventBus
    private boolean hasSubscribe() {
        // Walks from the runtime class up to, but not including, BaseActivity. getDeclaredMethods
        // is used so that methods of any visibility declared in each subclass are checked, and the
        // first annotated one ends the search.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载中弹窗
     */
    public void showDialog() {
        // Nothing is shown while the activity is finishing, since its window is being torn down.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this).create();
        }
        // show() comes before setContentView because AlertDialog installs its own content the
        // first time it is shown, and setting the layout afterwards replaces it. Repeated calls
        // simply redisplay the same spinner.
        mLoadingDialog.show();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        Window window = mLoadingDialog.getWindow();
        window.setContentView(R.layout.dialog_loading_app);
        window.setBackgroundDrawableResource(R.color.transparency);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //弹窗：设置布局、位置、宽度
    private Window setDialogWindow(AlertDialog dialog, int layout, int gravity) {
        // Shows first so the custom layout replaces the content AlertDialog installs on show. It
        // then makes the window full width with no padding and a transparent background.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it finds no text field, which keeps the soft
        // keyboard away; clearing the flag lets the EditTexts in the login layout take input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return window;
    }

    private void gotoOpenVip() {
        startActivity(new Intent(this, OpenVipActivity.class));
    }

    /**
     * 会员提示弹窗：ok 按钮执行 okListener（为 null 时去开通会员），other 按钮执行 otherListener（为 null 时隐藏）
     */
    private void showHint(String title, String text, String okText, View.OnClickListener okListener, String otherText, View.OnClickListener otherListener) {
        // A hint still on screen is closed before mHintDialog is replaced, so only one hint is
        // visible at a time.
        if (mHintDialog != null && mHintDialog.isShowing()) {
            mHintDialog.dismiss();
        }
        mHintDialog = new AlertDialog.Builder(this).create();
        mHintDialog.setCanceledOnTouchOutside(false);
        // The body text is parsed as HTML on the next lines, so <br /> in the callers' messages
        // becomes a line break.
        Window window = setDialogWindow(mHintDialog, R.layout.dialog_vip_hint, Gravity.CENTER);
        ((TextView) window.findViewById(R.id.dialog_vip_hint_title)).setText(title);
        ((TextView) window.findViewById(R.id.dialog_vip_hint_text)).setText(Html.fromHtml(text));
        TextView ok = window.findViewById(R.id.dialog_vip_hint_ok);
        TextView other = window.findViewById(R.id.dialog_vip_hint_other);
        ok.setText(okText);
        // Each button dismisses the dialog before running its listener, so a listener may open
        // another hint without the old one still showing.
        ok.setOnClickListener(v -> {
            mHintDialog.dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            } else {
                gotoOpenVip();
            }
        });
        // Without an otherListener the second button is hidden and otherText is not used.
        if (otherListener == null) {
            other.setVisibility(View.GONE);
        } else {
            other.setText(otherText);
            other.setOnClickListener(v -> {
                mHintDialog.dismiss();
                otherListener.onClick(v);
            });
        }
        window.findViewById(R.id.dialog_vip_hint_close).setOnClickListener(v -> mHintDialog.dismiss());
    }

    /**
     * 免费次数用完，提示开通会员
     */
    public void showVipHintDialog(String type) {
        showHint("开通会员", "您的免费转换次数已用完，<br />开通会员即可继续使用。", "开通会员", null, null, null);
    }

    /**
     * 会员今日转换次数已用完
     */
    public void showNumberHintDialog() {
        showHint("温馨提示", "您今日的转换次数已用完，<br />升级会员可获得更多次数。", "升级会员", null, null, null);
    }

    /**
     * 会员今日剩余转换次数不足
     */
    public void showNumberHintDialog1(int number) {
        // number is inserted as given; for 2 the message reads 您今日剩余转换次数为2次.
        showHint("温馨提示", "您今日剩余转换次数为" + number + "次，<br />升级会员可获得更多次数。", "升级会员", null, null, null);
    }

    /**
     * 当前会员不支持该功能（批量、合并、水印）
     */
    public void showPiLiangHintDialog2(String name, View.OnClickListener listener) {
        // The second button, labelled 单个转换, runs listener, while the main button still leads to
        // OpenVipActivity.
        showHint(name, "您当前的会员暂不支持" + name + "功能，<br />升级会员即可使用。", "升级会员", null, "单个转换", listener);
    }

    /**
     * 提示弹窗（布局 dialog_page_hint）：open 执行第一个监听，free 执行第二个监听；都为 null 时只是提示
     */
    public void showDecodeHintDialog(String html, View.OnClickListener openListener, View.OnClickListener freeListener) {
        if (mHintDialog != null && mHintDialog.isShowing()) {
            mHintDialog.dismiss();
        }
        mHintDialog = new AlertDialog.Builder(this).create();
        mHintDialog.setCanceledOnTouchOutside(false);
        Window window = setDialogWindow(mHintDialog, R.layout.dialog_page_hint, Gravity.CENTER);
        TextView text = window.findViewById(R.id.dialog_page_hint_text);
        TextView open = window.findViewById(R.id.dialog_page_hint_open);
        TextView free = window.findViewById(R.id.dialog_page_hint_free);
        // A null or empty html falls back to the decrypt-password notice.
        text.setText(Html.fromHtml(TextUtils.isEmpty(html) ? "PDF解密需要输入文件的打开密码，<br />请确认您知道该文件的密码。" : html));
        // If either listener is missing, the main button is relabelled 确定; it keeps the layout's
        // own label only when both are given.
        if (openListener == null || freeListener == null) {
            open.setText("确定");
        }
        open.setOnClickListener(v -> {
            mHintDialog.dismiss();
            if (openListener != null) {
                openListener.onClick(v);
            }
        });
        if (freeListener == null) {
            free.setVisibility(View.GONE);
        } else {
            free.setOnClickListener(v -> {
                mHintDialog.dismiss();
                freeListener.onClick(v);
            });
        }
        window.findViewById(R.id.dialog_page_hint_close).setOnClickListener(v -> mHintDialog.dismiss());
    }

    /**
     * 存储权限被拒绝后的说明弹窗，去设置页打开权限（返回 40001）
     */
    public void showPermissionDialog() {
        // R.string.title_name puts the app name into the text, and the confirm button runs
        // MyUtils.getAppDetailSettingIntent.
        showPermissionWindow("请在设置中打开" + getString(R.string.title_name) + "的存储权限，以便查看和保存文档、照片。", v -> MyUtils.getAppDetailSettingIntent(this));
    }

    /**
     * Android 11 以上申请所有文件访问权限（返回 30003）
     */
    public void showPermissonHighDiglog() {
        showPermissionWindow("为了快速查看和保存文档、照片，请允许" + getString(R.string.title_name) + "访问设备上的文件。", v -> {
            try {
                // The settings screen is opened only on Android 11 (R) or later and only while the
                // app lacks all-files access; otherwise the tap just closes the sheet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 30003);
                }
            } catch (Exception e) {
                // A failure to start the settings screen is only logged, and by then the sheet has
                // already been dismissed.
                MyLogUtils.testLog("requestPermission Exception: " + e.getMessage());
            }
        });
    }

    private void showPermissionWindow(String content, View.OnClickListener okListener) {
        // One permission dialog is reused. Its layout, texts and listeners are set again on every
        // call, so the latest okListener is the one that runs.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this).create();
        }
        mPermissionDialog.setCanceledOnTouchOutside(false);
        // BuildConfig.ABOUT is used as a drawable resource id for the sheet's image.
        Window window = setDialogWindow(mPermissionDialog, R.layout.dialog_permissoon, Gravity.BOTTOM);
        ((ImageView) window.findViewById(R.id.dialog_permissoon_image)).setImageDrawable(ActivityCompat.getDrawable(this, BuildConfig.ABOUT));
        ((TextView) window.findViewById(R.id.dialog_permissoon_title)).setText(getString(R.string.title_name));
        ((TextView) window.findViewById(R.id.dialog_permissoon_content)).setText(content);
        window.findViewById(R.id.dialog_permissoon_cancel).setOnClickListener(v -> mPermissionDialog.dismiss());
        window.findViewById(R.id.dialog_permissoon_ok).setOnClickListener(v -> {
            mPermissionDialog.dismiss();
            okListener.onClick(v);
        });
    }

    /**
     * 手机号验证码登录
     */
    public void showloginDialog() {
        // Reused like the permission dialog, with its views and listeners wired again on each
        // call.
        if (mLoginDialog == null) {
            mLoginDialog = new AlertDialog.Builder(this).create();
        }
        mLoginDialog.setCanceledOnTouchOutside(false);
        Window window = setDialogWindow(mLoginDialog, R.layout.dialog_login, Gravity.BOTTOM);
        EditText phone = window.findViewById(R.id.dialog_login_phone);
        EditText code = window.findViewById(R.id.dialog_login_code);
        TextView getCode = window.findViewById(R.id.dialog_login_getcode);
        window.findViewById(R.id.dialog_login_close).setOnClickListener(v -> mLoginDialog.dismiss());
        // Sending requires the number to be 1 followed by exactly 10 digits (11 in all). Sending
        // is also skipped while CountDownManager still reports time left.
        getCode.setOnClickListener(v -> {
            String mobile = phone.getText().toString();
            if (!mobile.matches("^(1)\\d{10}$")) {
                MyToastUtils.showToast("请输入正确的手机号!");
                return;
            }
            if (CountDownManager.getInstance().getTime() > 0) {
                return;
            }
            // A network error is mapped to a new BaseSocketBean, whose msg is null, so the toast
            // falls back to 服务异常!.
            ApiManage.getApi().getCode(mobile, "login").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> new BaseSocketBean())
                    .subscribe(bean -> MyToastUtils.showToast(TextUtils.isEmpty(bean.getMsg()) ? "服务异常!" : bean.getMsg()));
            // The countdown starts as soon as the request is sent, whatever its reply.
            CountDownManager.getInstance().startCountDown();
            getCode.setText("60秒后获取");
            // Any earlier ticker is cancelled so that two tickers never write to the same label.
            if (mCodeSubscribe != null) {
                mCodeSubscribe.dispose();
            }
            // Polls CountDownManager once a second on the main thread. The first tick comes after
            // one second and shows the remaining seconds. Once the time reaches 0, it restores
            // 发送验证码 and cancels itself through the field.
            mCodeSubscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                int time = CountDownManager.getInstance().getTime();
                if (time > 0) {
                    getCode.setText(time + "秒后获取");
                } else {
                    getCode.setText("发送验证码");
                    mCodeSubscribe.dispose();
                }
            });
        });
        window.findViewById(R.id.dialog_login_ok).setOnClickListener(v -> {
            String mobile = phone.getText().toString();
            // Same number rule as the code button; an empty code is also rejected before the
            // loading dialog opens.
            if (!mobile.matches("^(1)\\d{10}$")) {
                MyToastUtils.showToast("请输入正确的手机号!");
            } else if (TextUtils.isEmpty(code.getText().toString())) {
                MyToastUtils.showToast("请输入验证码!");
            } else {
                showDialog();
                login(mobile, code.getText().toString());
            }
        });
    }

    private void login(String mobile, String captcha) {
        // Kept in mLoginSubscribe so that onDestroy can cancel it. Any error is turned into a new
        // LoginBean and goes through the same checks below.
        mLoginSubscribe = ApiManage.getApi().getLoginInfor(mobile, captcha, mApp.getAppChannel(), MyUtils.getPackageName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> new LoginBean())
                .subscribe(bean -> {
                    dismissDialog();
                    // Success needs code 1 plus non-null data and userinfo. Anything else shows
                    // the server's msg or a generic retry toast.
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getUserinfo() != null) {
                        LoginBean.Data.Userinfo userinfo = bean.getData().getUserinfo();
                        // Token and user id go both on App for this run and into SPUtils under
                        // token and userid, which persists them. Nickname, avatar and mobile are
                        // set only on App's static fields.
                        mApp.setToken(userinfo.getToken());
                        mApp.setUserId(userinfo.getUser_id());
                        spUtils.put("token", userinfo.getToken());
                        spUtils.put("userid", userinfo.getUser_id());
                        App.name = userinfo.getNickname();
                        App.head = userinfo.getAvatar();
                        App.mobile = userinfo.getMobile();
                        MyLogUtils.testLog("login==" + userinfo.getUser_id());
                        MyToastUtils.showToast("登录成功!");
                        mLoginDialog.dismiss();
                        // Other screens learn of the login through this MyEvent carrying the
                        // string login.
                        EventBus.getDefault().post(new MyEvent("login"));
                    } else {
                        MyToastUtils.showToast(TextUtils.isEmpty(bean.getMsg()) ? "登录失败，请重试!" : bean.getMsg());
                    }
                });
    }

    public int dpTopx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    public void hidden() {
        // Acts only when a view has focus, since that view supplies the window token the keyboard
        // is tied to.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
