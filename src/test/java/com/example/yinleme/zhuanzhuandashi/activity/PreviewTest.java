package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfCompressActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** TbsWebviewActivity: the document preview. */
public class PreviewTest extends AppTestBase {

    private TbsWebviewActivity preview(File file) {
        return start(TbsWebviewActivity.class, intent(TbsWebviewActivity.class, "path", file.getPath(), "password", "", "title", "文件库"));
    }

    @Test
    public void pdfShowsInThePdfViewAndShares() throws Exception {
        File file = pdf("a.pdf", "hello");
        TbsWebviewActivity activity = preview(file);
        PDFView view = activity.findViewById(R.id.activity_tbs_webview_pdfView);
        assertEquals(View.VISIBLE, view.getVisibility());
        Field loaded = PDFView.class.getDeclaredField("file");
        loaded.setAccessible(true);
        assertEquals(file, loaded.get(view));

        text(activity, "分享").performClick();
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
    }

    @Test
    public void otherDocumentsCannotBePreviewed() throws Exception {
        File doc = new File(app.getExternalFilesDir(null), "b.docx");
        Files.write(doc.toPath(), new byte[]{1});
        preview(doc);
        assertEquals("不支持预览该文档!", toast());
    }

    @Test
    public void convertOffersTheOtherToolsAndStartsTheChosenOne() throws Exception {
        File file = pdf("a.pdf", "hello");
        TbsWebviewActivity activity = preview(file);
        text(activity, "转换格式").performClick();
        ((View) text(activity, "PDF压缩").getParent()).performClick();
        Intent tool = started(PdfCompressActivity.class);
        assertEquals("PDF压缩", tool.getStringExtra("title"));
        assertTrue(tool.getStringExtra("data").contains(file.getName()));
        assertTrue(activity.isFinishing());

        File image = new File(app.getExternalFilesDir(null), "c.png");
        Files.write(image.toPath(), new byte[]{1});
        text(preview(image), "转换格式").performClick();
        assertEquals("没有更多转换方式!", toast());
    }
}
