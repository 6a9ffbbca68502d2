/*
 * Tests ConvertSuccessActivity, which result opens with the file path, title and server file key
 * as extras. One button serves several actions, with a label that depends on the file: preview for
 * the PDF, unpack for the zip, save to album for the image. action checks that label before
 * tapping. downFile builds a one-page PDF with pdf and moves it into App.APP_DOWN_PATH, the folder
 * where the rename test later finds the renamed file. record and records talk to the server
 * directly, so a test can create the record the screen works on and read back what the screen did
 * to it.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The result screen's actions. */
public class ConvertSuccessTest extends AppTestBase {

    /**
     * Registers a server record for the key with this install's channel, id and package.
     * blockingFirst waits for the answer, so the record exists before the screen opens.
     */
    static void record(String key, String name) {
        App a = App.getApp();
        ApiManage.getApi().createFileRecord(key, name, "local", "word2pdf", "1", a.getAppChannel(), a.getImei(), "phone", a.getPackageName()).blockingFirst();
    }

    /**
     * Reads the first page of up to 20 records with every filter left empty.
     */
    static List<FilesListBean.Data.mData> records() {
        return ApiManage.getApi().getFileList("", "1", "20", "", "", "").blockingFirst().getData().getData();
    }

    /**
     * The extras go through intent as key and value pairs in order.
     */
    private ConvertSuccessActivity result(File file, String title, String key) {
        return start(ConvertSuccessActivity.class, intent(ConvertSuccessActivity.class, "path", file.getPath(), "title", title, "down", "", "filekey", key, "type", "t"));
    }

    /** Taps the action button that shows this label. */
    private static void action(ConvertSuccessActivity activity, String label) {
        // Asserting the label first makes a wrong file type fail here instead of silently running
        // another action.
        assertEquals(label, activity.<android.widget.TextView>findViewById(R.id.activity_convert_success_yulan_text).getText().toString());
        activity.findViewById(R.id.activity_convert_success_yulan).performClick();
    }

    private File downFile(String name) throws Exception {
        File file = pdf(name, "x");
        File down = new File(App.APP_DOWN_PATH, name);
        // Files.move throws if the target already exists, so each test gets one file under a given
        // name.
        Files.move(file.toPath(), down.toPath());
        return down;
    }

    @Test
    public void signedInResultCountsReportsAndNotifies() throws Exception {
        signIn("13800001111");
        // The record is made before the screen opens, so the screen's updates under "cs-count"
        // find it.
        record("cs-count", "report.pdf");
        result(downFile("report.pdf"), "Word转PDF", "cs-count");
        // Opening one result as a signed-in user stores a count of 1 under "usercishu".
        assertEquals(1, SPUtils.getInstance().getInt("usercishu"));
        waitFor("record done", () -> "3".equals(records().get(0).getStatus()));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("文件转换成功", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The notification's saved content intent is started by hand, and it must open
        // MainActivity on the files tab.
        MainActivity main = start(MainActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertTrue(main.<android.widget.RadioButton>findViewById(R.id.main_files).isChecked());
    }

    @Test
    public void previewShareAndViewFiles() throws Exception {
        // The first part runs as a guest: preview needs no sign-in and hands the same path to
        // TbsWebviewActivity.
        File file = downFile("report.pdf");
        ConvertSuccessActivity activity = result(file, "Word转PDF", "cs-a");
        action(activity, "预览文件");
        assertEquals(file.getPath(), started(TbsWebviewActivity.class).getStringExtra("path"));

        // Sharing needs a signed-in user, as the guest test shows, so a new screen is opened after
        // signIn.
        signIn("13800001112");
        activity = result(file, "Word转PDF", "cs-b");
        activity.findViewById(R.id.activity_convert_success_fenxiang).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent, whose stream is a content URI
        // under the app's own file provider authority.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app.getPackageName() + ".fileprovider", uri.getScheme() + "://" + uri.getAuthority());

        activity.findViewById(R.id.activity_convert_success_files).performClick();
        text(start(MainActivity.class, started(MainActivity.class)), "我的文件");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestIsAskedToSignInToRenameOrShare() throws Exception {
        ConvertSuccessActivity activity = result(downFile("report.pdf"), "Word转PDF", "cs-guest");
        // The flag is set just by opening the screen, even without a sign-in.
        assertTrue(SPUtils.getInstance().getBoolean("isconvertsuccess"));
        activity.findViewById(R.id.activity_convert_success_name).performClick();
        text(activity, "请先登录后才可修改文件名");
        activity.findViewById(R.id.activity_convert_success_fenxiang).performClick();
        // Sharing as a guest opens the login dialog instead of a chooser.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phone).isShown());
    }

    @Test
    public void renameGoesThroughTheServer() throws Exception {
        signIn("13800001113");
        record("cs-rename", "report.pdf");
        File file = downFile("report.pdf");
        ConvertSuccessActivity activity = result(file, "Word转PDF", "cs-rename");
        activity.findViewById(R.id.activity_convert_success_name).performClick();
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rename_edit);
        // The edit box starts with the name without its extension, report from report.pdf.
        assertEquals("report", edit.getText().toString());
        edit.setText("");
        // An empty name is refused locally, so the toast is asserted without waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rename_ok).performClick();
        assertEquals("请输入新文件名", toast());
        edit.setText("plan");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rename_ok).performClick();
        // The rename goes through the server first, so the test polls until the renamed file
        // appears.
        waitFor("renamed", () -> new File(App.APP_DOWN_PATH, "plan.pdf").exists());
        assertFalse(file.exists());
        // The extension is kept: typing plan yields plan.pdf on screen, on disk and in the server
        // record.
        assertEquals("plan.pdf", text(activity, "plan").getText().toString());
        assertEquals("plan.pdf", records().get(0).getNew_file_name());
    }

    @Test
    public void zipResultUnpacksIntoTheList() throws Exception {
        // The entries hold only their own names as bytes. The list screen needs file names, not
        // valid PDFs.
        File zip = new File(App.APP_DOWN_PATH, "parts.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"p1.pdf", "p2.pdf"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        ConvertSuccessActivity activity = result(zip, "PDF拆分", "cs-zip");
        action(activity, "解压文件");
        assertEquals("解压成功!", toast());
        Intent list = started(CadListActivity.class);
        // The zip unpacks into App.APP_ZIP_PATH plus its name without .zip, here parts.
        assertEquals(App.APP_ZIP_PATH + "parts", list.getStringExtra("path"));
        CadListActivity cad = start(CadListActivity.class, list);
        text(cad, "p1.pdf");
        text(cad, "p2.pdf");
        // A second tap finds the folder already unpacked and reports that instead of unpacking
        // again.
        action(activity, "解压文件");
        assertEquals("已解压完成！", toast());
    }

    @Test
    public void imageResultIsSavedToTheAlbum() throws Exception {
        File image = new File(App.APP_DOWN_PATH, "pic.png");
        // Three bytes are enough because the save is checked by the file's new location, not its
        // contents.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ConvertSuccessActivity activity = result(image, "图片格式转换", "cs-image");
        action(activity, "保存至相册");
        assertEquals("保存成功!", toast());
        // The image ends up only in the album folder, and the result screen closes.
        assertTrue(new File(MyUtils.getSaveImagePath(), "pic.png").exists());
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }
}
