/*
 * Covers home tools that pick pictures. A tap opens the gallery activity, and instead of driving
 * its screens, the test calls the result listener left in the shared SelectorProviders config with
 * LocalMedia built by picked. It then checks which tool screen starts and with what extras. The
 * camera route answers the capture activity with PictureSelector.putIntentResult, and the last
 * test shows the all-files-access check running before the gallery opens. The reset marked @Before
 * runs ahead of every test, so the first tap is not dropped.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageGeShiActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfCompressActivity;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class GalleryPickTest extends AppTestBase {

    /**
     * Writes each name as a three-byte file at the storage root, so the file exists but holds no
     * image data. Both path and real path point at it, and entries keep argument order; e.g.
     * ("a.jpg", "b.png") gives two entries with b.png second.
     */
    private static ArrayList<LocalMedia> picked(String... names) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File file = new File(Environment.getExternalStorageDirectory(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            list.add(media);
        }
        return list;
    }

    @Before
    public void longSinceTheLastTap() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime"); // the gallery ignores taps within 600 ms of boot
        last.setAccessible(true);
        // The field is static, so the target object is null. A negative time puts the last tap
        // well outside the 600 ms window.
        last.set(null, -1000L);
    }

    /** Taps a home tool button and answers the gallery it opens with these pictures. */
    private void pick(MainActivity activity, int button, String... names) throws Exception {
        activity.findViewById(button).performClick();
        started(PictureSelectorSupporterActivity.class);
        // Calls the listener directly with the pictures, in place of a selection made in the
        // gallery.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked(names));
    }

    @Test
    public void formatConversionPickOpensTheImageFormatScreen() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        pick(activity, R.id.fragment_home_imagegeshi, "a.jpg");
        Intent tool = started(ImageGeShiActivity.class);
        assertEquals("图片格式转换", tool.getStringExtra("title"));
        // A single picture goes over as one FileInForBean in JSON.
        assertTrue(new Gson().fromJson(tool.getStringExtra("data"), FileInForBean.class).getPath().endsWith("a.jpg"));
    }

    @Test
    public void multiPickOpensImageToPdfWithEveryPicture() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        pick(activity, R.id.fragment_home_imagetopdf, "a.jpg", "b.png");
        Intent tool = started(ImageToPdfActivity.class);
        assertEquals("图片转PDF", tool.getStringExtra("title"));
        FileInForBean[] data = new Gson().fromJson(tool.getStringExtra("data"), FileInForBean[].class);
        // Several pictures become a JSON array in pick order, so b.png is at index 1. The raw
        // LocalMedia list goes along under originData.
        assertEquals("b.png", data[1].getName());
        assertEquals(2, new Gson().fromJson(tool.getStringExtra("originData"), LocalMedia[].class).length);
    }

    @Test
    public void imageCompressRefusesTif() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        pick(activity, R.id.fragment_home_imagecompress, "scan.tif");
        // A .tif pick is refused with a toast and nothing starts.
        assertEquals("该图片格式不支持此功能，请选择其他图片", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoOpensImageCompress() throws Exception {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        // Opens the picture source dialog for image compression by its title.
        activity.showSelectDialog("图片压缩");
        text(activity, "拍照").performClick();
        Intent camera = started(PictureSelectorTransparentActivity.class);
        // The camera result comes back packed the way the gallery packs it, through
        // PictureSelector.putIntentResult.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(picked("photo.jpg")));
        Intent tool = started(PdfCompressActivity.class);
        // Image compression opens the PDF compress screen with the imagecompress type.
        assertEquals("imagecompress", tool.getStringExtra("type"));
        assertEquals("图片压缩", tool.getStringExtra("title"));
    }

    @Test
    public void withoutAllFilesAccessTheSettingsComeFirst() {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        int uid = app.getApplicationInfo().uid;
        // Denies all-files access for this app through the app-ops shadow.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        activity.findViewById(R.id.fragment_home_imagetopdf).performClick();
        text(activity, "访问设备上的文件").getRootView().findViewById(R.id.dialog_permissoon_ok).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The permission dialog's confirm leads to the system page for all-files access, and
        // nothing else is queued.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Access is granted and settings then returns RESULT_CANCELED, yet the gallery opens.
        // Access is checked again rather than the result code being used.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        started(PictureSelectorSupporterActivity.class);
    }
}
