package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PDFencryptionActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ZipFileActivity;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The local tools: packing files into a zip, and locking a PDF with a password. */
public class ZipAndEncryptTest extends AppTestBase {

    private static File file(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        return file;
    }

    private FileListActivity picker(String type, String title) {
        FileListActivity activity = start(FileListActivity.class, intent(FileListActivity.class, "type", type, "title", title));
        RecyclerView rv = activity.findViewById(R.id.activity_file_list_rv);
        waitFor("files listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static void tapRow(FileListActivity activity, String name) {
        View v = text(activity, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void threeFilesZippedGiveAZipHoldingTheThree() throws Exception {
        String data = "[" + bean(file("a.docx")) + "," + bean(pdf("b.pdf", "b")) + "," + bean(file("c.xlsx")) + "]";
        ZipFileActivity zip = start(ZipFileActivity.class, intent(ZipFileActivity.class, "data", data, "title", "ZIP压缩", "type", "filepack"));
        ((EditText) zip.findViewById(R.id.activity_zip_file_name)).setText("pack");
        text(zip, "开始打包").performClick();
        Intent done = started(ConvertSuccessActivity.class);
        assertEquals(App.APP_DOWN_PATH + "pack.zip", done.getStringExtra("path"));
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(done.getStringExtra("path"))) {
            for (ZipEntry e : Collections.list(z.entries())) names.add(e.getName());
        }
        Collections.sort(names);
        assertEquals(List.of("a.docx", "b.pdf", "c.xlsx"), names);

        start(ConvertSuccessActivity.class, done); // the guest's free use is spent
        ZipFileActivity again = start(ZipFileActivity.class, intent(ZipFileActivity.class, "data", data, "title", "ZIP压缩", "type", "filepack"));
        text(again, "开始打包").performClick();
        waitFor("the member offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_hint_ok) != null);
        text(again, "开通会员");
        assertEquals(1, new File(App.APP_DOWN_PATH).list((d, n) -> n.endsWith(".zip")).length);
    }

    @Test
    public void aFilePickedForPackingOpensThePackScreen() throws Exception {
        file("a.docx");
        FileListActivity activity = picker("filepack", "ZIP压缩");
        tapRow(activity, "a.docx");
        ZipFileActivity zip = start(ZipFileActivity.class, started(ZipFileActivity.class));
        assertEquals(1, ((RecyclerView) zip.findViewById(R.id.activity_zip_file_rv)).getAdapter().getItemCount());
        text(zip, "a.docx");
    }

    @Test
    public void aPdfEncryptedWith1234OpensOnlyWithThatPassword() throws Exception {
        pdf("plain.pdf", "secret");
        tapRow(picker("pdfcode", "PDF加密"), "plain.pdf");
        PDFencryptionActivity lock = start(PDFencryptionActivity.class, started(PDFencryptionActivity.class));
        text(lock, "plain.pdf");
        ((EditText) lock.findViewById(R.id.pdf_jiami_edit_text)).setText("1234");
        text(lock, "开始加密").performClick();
        String locked = started(ConvertSuccessActivity.class).getStringExtra("path");
        assertTrue(locked.startsWith(App.APP_DOWN_PATH));
        assertEquals(1, new PdfReader(locked, "1234".getBytes()).getNumberOfPages());
        for (byte[] wrong : new byte[][] {null, "4321".getBytes()}) {
            try {
                new PdfReader(locked, wrong);
                fail("opened without its password");
            } catch (BadPasswordException expected) {
            }
        }
    }

    @Test
    public void encryptionRefusesAnEmptyPasswordAndALockedFile() throws Exception {
        File plain = pdf("plain.pdf", "secret");
        PDFencryptionActivity lock = start(PDFencryptionActivity.class,
                intent(PDFencryptionActivity.class, "data", plain.getPath(), "password", "", "title", "PDF加密", "type", "pdfcode"));
        text(lock, "开始加密").performClick();
        assertEquals("请输入密码", toast());
        assertFalse(lock.isFinishing());

        ((EditText) lock.findViewById(R.id.pdf_jiami_edit_text)).setText("1234");
        text(lock, "开始加密").performClick();
        File locked = new File(started(ConvertSuccessActivity.class).getStringExtra("path"));
        plain.delete();
        tapRow(picker("pdfcode", "PDF加密"), locked.getName());
        assertEquals("该文件已加密", toast());
    }
}
