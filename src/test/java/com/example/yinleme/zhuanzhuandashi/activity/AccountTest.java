/*
 * Each test drives the real screens and dialogs and then checks the outcome three ways: on screen
 * through text, in App's statics and SPUtils preferences, and by asking the server through
 * ApiManage. Steps that reach the server are followed by waitFor on a toast or a view. Checks the
 * app makes locally are asserted right after the click. The server accepts the last four digits of
 * a number as its SMS code, which signIn also relies on. Each test uses a number of its own, so
 * server-side account state such as orders does not mix between tests.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CheHuiActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OrderRecordActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PersonalInforActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.StartPageActivity;
import com.example.yinleme.zhuanzhuandashi.manager.CountDownManager;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Sign-in, the My tab, sign-out, orders and buying, binding a phone, withdrawing consent. */
public class AccountTest extends AppTestBase {

    /**
     * Clearing the singleton field gives each test a new CountDownManager rather than one still
     * running from an earlier test's code request.
     */
    @Before
    public void freshCountDown() throws Exception { // the SMS countdown is a process-wide singleton
        Field f = CountDownManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts MainActivity with an empty intent and opens the My tab. The idle lets the tab switch
     * finish before any view lookup.
     */
    private MainActivity myTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Looks only in the most recently shown dialog, so it must be called while the login or bind
     * dialog is the latest one.
     */
    private static <T extends android.view.View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void loginDialogSignsInWithTheSmsCodeAndTheMyTabShowsTheAccount() {
        MainActivity main = myTab();
        main.findViewById(R.id.fragment_my_head_layout1).performClick();
        ((EditText) inDialog(R.id.dialog_login_phone)).setText("13800001234");
        inDialog(R.id.dialog_login_getcode).performClick();
        // Sending the code is a server call, so the test polls for the toast instead of asserting
        // it at once.
        waitFor("code sent", () -> toast().equals("发送成功"));
        ((EditText) inDialog(R.id.dialog_login_code)).setText("1234");
        inDialog(R.id.dialog_login_ok).performClick();
        waitFor("signed in", () -> toast().equals("登录成功!"));
        // The display name is built from the last four digits of the number, 13800001234 giving
        // 1234.
        text(main, "用户1234");
        text(main, "您尚不是会员");
        assertFalse(app.getToken().isEmpty());
        // The token must be both in App and persisted under "token", so a restart stays signed in.
        assertEquals(app.getToken(), SPUtils.getInstance().getString("token"));
    }

    @Test
    public void loginRefusesBadNumberEmptyCodeAndWrongCode() {
        MainActivity main = myTab();
        main.findViewById(R.id.fragment_my_head_layout1).performClick();
        EditText phone = inDialog(R.id.dialog_login_phone);
        // Seven digits are refused before any request is made, which is why the toast can be
        // asserted without waiting.
        phone.setText("1380000");
        inDialog(R.id.dialog_login_getcode).performClick();
        assertEquals("请输入正确的手机号!", toast());
        phone.setText("13800005678");
        inDialog(R.id.dialog_login_ok).performClick();
        assertEquals("请输入验证码!", toast());
        ((EditText) inDialog(R.id.dialog_login_code)).setText("0000");
        inDialog(R.id.dialog_login_ok).performClick();
        waitFor("refused", () -> toast().equals("验证码错误"));
        assertTrue(app.getToken().isEmpty());
        text(main, "手机号登录"); // the dialog stays open
    }

    @Test
    public void signOutFromPersonalInfoReturnsTheMyTabToSignedOut() {
        // Signing in before MainActivity starts makes the My tab load the profile instead of the
        // signed-out header.
        signIn("13800002222");
        MainActivity main = myTab();
        // The name view can be null until the fragment has inflated, hence the null check before
        // reading its text.
        waitFor("profile loaded", () -> main.findViewById(R.id.fragment_my_name1) != null
                && "用户2222".contentEquals(((TextView) main.findViewById(R.id.fragment_my_name1)).getText()));
        main.findViewById(R.id.fragment_my_head_layout1).performClick();
        // started only returns the intent, because Robolectric does not launch it, so the test
        // builds the activity itself.
        Intent info = started(PersonalInforActivity.class);
        PersonalInforActivity personal = start(PersonalInforActivity.class, info);
        text(personal, "手机号：13800002222");
        text(personal, "普通用户");
        text(personal, "退出登录").performClick();
        assertTrue(personal.isFinishing());
        text(main, "立即登录");
        text(main, "登录后畅享更多功能");
        assertTrue(app.getToken().isEmpty());
        // After sign-out, the order entry opens the login dialog instead of starting
        // OrderRecordActivity.
        main.findViewById(R.id.fragment_my_dingdan).performClick(); // orders now ask to sign in
        text(main, "手机号登录");
    }

    @Test
    public void buyingStaysUnpaidAndTheOrderIsListed() {
        signIn("13800003333");
        OpenVipActivity vip = start(OpenVipActivity.class, new Intent());
        // Both the drawn list items and the selected single package must exist before the buy
        // button can act on a package.
        waitFor("packages", () -> vip.binding.activityOpenVipRv.getChildCount() > 0 && vip.getSinglePack() != null);
        // The first package's title is kept so it can be found later in the order list.
        String name = ((TextView) vip.binding.activityOpenVipRv.getChildAt(0).findViewById(R.id.item_buy_pack_list_title)).getText().toString();
        vip.binding.activityOpenVipOk.performClick();
        waitFor("payment tried", () -> vip.binding.activityOpenVipBuyAlltime.getText().toString().equals("支付未完成，订单未支付"));
        // Both the server and App.isVip must still report "0", so an unfinished payment leaves the
        // account where it was.
        assertEquals("0", ApiManage.getApi().getMy(app.getToken()).blockingFirst().getData().getIsvip());
        assertEquals("0", App.isVip);
        myTab().findViewById(R.id.fragment_my_dingdan).performClick();
        OrderRecordActivity orders = start(OrderRecordActivity.class, started(OrderRecordActivity.class));
        // Exactly one order is expected, which holds only because no other test buys with this
        // number.
        waitFor("orders", () -> orders.getAdapter().getData().size() == 1);
        text(orders, name);
        text(orders, "未支付");
    }

    @Test
    public void bindDialogBindsANumberWithTheSmsCode() {
        signIn("13800004444");
        MainActivity main = start(MainActivity.class, new Intent());
        // The bind dialog is opened directly, without the path that shows it inside the app.
        main.showBindDialog();
        text(main, "USERID:");
        ((EditText) inDialog(R.id.dialog_bind_phone_phone)).setText("13900009999");
        inDialog(R.id.dialog_bind_phone_getcode).performClick();
        waitFor("code sent", () -> toast().equals("发送成功"));
        ((EditText) inDialog(R.id.dialog_bind_phone_code)).setText("9999");
        inDialog(R.id.dialog_bind_phone_ok).performClick();
        waitFor("bound", () -> toast().equals("绑定成功!"));
        assertEquals("13900009999", App.mobile);
        assertEquals("13900009999", ApiManage.getApi().getMy(app.getToken()).blockingFirst().getData().getMobile());
    }

    @Test
    public void withdrawingConsentReturnsTheAppToItsFirstRun() {
        signIn("13800005555");
        // The consent flag and token are stored as after a real first run, so the withdrawal has
        // something to clear.
        SPUtils.getInstance().put("isXieYi", true);
        SPUtils.getInstance().put("token", app.getToken());
        // MainActivity is started first so the test can check that withdrawing finishes it.
        MainActivity main = start(MainActivity.class, new Intent());
        CheHuiActivity chehui = start(CheHuiActivity.class, new Intent());
        chehui.findViewById(R.id.activity_che_hui_ok).performClick();
        inDialog(R.id.dialog_sure_ok).performClick();
        // Idling lets the confirmation's work and the finishing of activities run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // The default passed here is true, so a false result proves the flag was written as false,
        // not just removed.
        assertFalse(SPUtils.getInstance().getBoolean("isXieYi", true));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(app.getToken().isEmpty());
        // A fresh launch shows the consent card again.
        text(start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN)), "同意并继续");
    }
}
