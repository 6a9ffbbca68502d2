package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.StartPageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;

import org.junit.Test;

import java.io.File;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentThenOpensTheMainScreen() {
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        text(start, "同意并继续").performClick();
        Intent main = started(MainActivity.class);
        MainActivity activity = start(MainActivity.class, main);
        text(activity, "首页");
        text(activity, "我的");
    }

    @Test
    public void viewIntentWithPdfOpensThePreview() throws Exception {
        File file = pdf("a.pdf", "hello");
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        text(start, "同意并继续").performClick();
        Intent preview = started(TbsWebviewActivity.class);
        assertEquals(file.getPath(), preview.getStringExtra("path"));
    }
}
