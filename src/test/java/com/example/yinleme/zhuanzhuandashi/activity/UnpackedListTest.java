package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.UnZipListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** CadListActivity and UnZipListActivity: an unpacked folder's files. */
public class UnpackedListTest extends AppTestBase {

    private File folder() throws Exception {
        File dir = new File(App.APP_ZIP_PATH, "parts");
        new File(dir, "inner").mkdirs();
        Files.write(new File(dir, "p1.pdf").toPath(), new byte[]{1});
        Files.write(new File(dir, "shot.png").toPath(), new byte[]{1});
        Files.write(new File(dir, "inner/deep.txt").toPath(), new byte[]{1});
        return dir;
    }

    private static void tap(Activity activity, String name) {
        View v = text(activity, name);
        while (v.getId() != R.id.item_files_list1_layout) v = (View) v.getParent();
        v.performClick();
    }

    private Intent opened() {
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void cadListShowsTheFolderFilesAndOpensThem() throws Exception {
        File dir = folder();
        CadListActivity activity = start(CadListActivity.class, intent(CadListActivity.class, "path", dir.getPath()));
        text(activity, "解压文件");
        tap(activity, "p1.pdf");
        assertEquals("content", opened().getData().getScheme());
        tap(activity, "shot.png");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_big_image_image));
        assertEquals(2, activity.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.activity_cad_list_rv).getAdapter().getItemCount());

        start(CadListActivity.class, intent(CadListActivity.class, "path", dir.getPath() + "x"));
        assertEquals("文件不存在!", toast());
    }

    @Test
    public void unZipListBrowsesFoldersAndOpensFiles() throws Exception {
        UnZipListActivity activity = start(UnZipListActivity.class, intent(UnZipListActivity.class, "path", folder().getPath()));
        tap(activity, "inner");
        tap(activity, "deep.txt");
        assertEquals("content", opened().getData().getScheme());
        activity.onBackPressed();
        tap(activity, "p1.pdf");
        opened();
    }
}
