package com.example.yinleme.zhuanzhuandashi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.example.yinleme.zhuanzhuandashi.bean.LoginBean;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the job tests share: a phone with mounted storage, App's statics as at start, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final Map<Field, Object> START = new HashMap<>();
    protected App app;

    @Before
    public void setUpPhone() throws Exception {
        if (START.isEmpty()) {
            for (Field f : App.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    START.put(f, f.get(null));
                }
            }
        } else {
            for (Map.Entry<Field, Object> e : START.entrySet()) if (!e.getKey().getName().equals("app")) e.getKey().set(null, e.getValue());
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field prefs = SPUtils.class.getDeclaredField("SP_UTILS_MAP"); // utilcode keeps each test's preferences
        prefs.setAccessible(true);
        ((Map<?, ?>) prefs.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        app.onCreate(); // the paths as on a phone whose storage is mounted
        app.setImei(java.util.UUID.randomUUID().toString()); // a new install's id: the server counts free uses by it
        new File(App.APP_DOWN_PATH).mkdirs();
    }

    /** Runs the main looper (and lets the app's worker threads and the server answer) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Waits for the app to start an activity of this type and returns its intent. */
    protected Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The visible view in the activity's window or a shown dialog whose text contains this text. */
    protected static TextView text(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView v = find(activity.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) if (v == null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        return v;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A PDF with one page per text, made with the iText the app uses. */
    protected static File pdf(String name, String... pages) throws Exception {
        return locked(name, null, pages);
    }

    /** The same, opening only with this password (none if it is null). */
    protected static File locked(String name, String password, String... pages) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Document doc = new Document();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(file));
        if (password != null) writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        doc.open();
        for (String page : pages) {
            doc.add(new Paragraph(page));
            doc.newPage();
        }
        doc.close();
        return file;
    }

    /** The JSON that the file picker hands a tool screen for a file. */
    protected static String bean(File file) {
        FileInForBean bean = new FileInForBean();
        bean.setPath(file.getPath());
        bean.setName(file.getName());
        bean.setTime(file.lastModified());
        bean.setSize(file.length());
        return new Gson().toJson(bean);
    }

    /** Signs in through the server as the login dialog does (its own test drives the dialog). */
    protected void signIn(String phone) {
        ApiManage.getApi().getCode(phone, "login").blockingFirst();
        LoginBean login = ApiManage.getApi().getLoginInfor(phone, phone.substring(phone.length() - 4), "", "").blockingFirst();
        app.setToken(login.getData().getUserinfo().getToken());
    }
}
