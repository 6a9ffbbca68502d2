package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PiLiangActivity;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipFile;

/** PiLiangActivity as the file picker's batch mode starts it for a member, converting through the server stand-in. */
public class PiLiangTest extends AppTestBase {

    @Before
    public void member() {
        app.setImei(UUID.randomUUID().toString());
        signIn("13800138004");
        App.isVip = "1"; // batch is for members; FileListActivity checks this before it opens the screen
        App.VipPiLiang = 1;
    }

    /** The intent the picker's batch path sends: title, type, the ticked files as a JSON list. */
    private Intent batch(String title, String type, File... files) {
        StringBuilder data = new StringBuilder("[");
        for (File f : files) data.append(data.length() > 1 ? "," : "").append(bean(f));
        return intent(PiLiangActivity.class, "title", title, "type", type, "data", data + "]");
    }

    private PiLiangActivity run(Intent intent) {
        PiLiangActivity activity = start(PiLiangActivity.class, intent);
        waitFor("all rows finished", () -> activity.findViewById(R.id.activity_pi_liang_gofile).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static View row(PiLiangActivity activity, int i) {
        return ((RecyclerView) activity.findViewById(R.id.activity_pi_liang_rv)).findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean done(PiLiangActivity activity, int i) {
        return row(activity, i).findViewById(R.id.item_piliang_list_ok_layout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void threePdfsToWordEachEndDoneWithADocx() throws Exception {
        File[] pdfs = {pdf("p1.pdf", "first text"), pdf("p2.pdf", "second text"), pdf("p3.pdf", "third text")};
        PiLiangActivity activity = run(batch("PDF转Word", "pdftoword", pdfs).putExtra("ocrCheck", false));
        String[] words = {"first text", "second text", "third text"};
        for (int i = 0; i < 3; i++) {
            assertTrue(done(activity, i));
            File out = new File(App.APP_DOWN_PATH, "p" + (i + 1) + ".docx");
            try (ZipFile z = new ZipFile(out)) {
                assertTrue(new String(z.getInputStream(z.getEntry("word/document.xml")).readAllBytes()).contains(words[i]));
            }
        }
    }

    private static File imagePdf(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        byte[] pixels = new byte[160 * 160 * 3];
        new Random(name.hashCode()).nextBytes(pixels);
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(file));
        doc.open();
        doc.add(Image.getInstance(160, 160, 3, 8, pixels));
        doc.close();
        return file;
    }

    @Test
    public void batchCompressWithTheChosenLevelCompressesEach() throws Exception {
        File[] pdfs = {imagePdf("c1.pdf"), imagePdf("c2.pdf")};
        PiLiangActivity activity = run(batch("PDF压缩", "pdfcompress", pdfs).putExtra("sizeCompress", "30"));
        for (int i = 0; i < 2; i++) {
            assertTrue(done(activity, i));
            File out = new File(App.APP_DOWN_PATH, pdfs[i].getName());
            assertTrue(out + " smaller", out.length() < pdfs[i].length() / 2);
        }
    }

    @Test
    public void aFileTheServerFailsMarksOnlyItsRowFailed() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.pdf");
        Files.write(broken.toPath(), "not a pdf".getBytes());
        PiLiangActivity activity = run(batch("PDF转Word", "pdftoword", broken, pdf("good.pdf", "fine")).putExtra("ocrCheck", false));
        assertEquals("转换失败", ((TextView) row(activity, 0).findViewById(R.id.item_piliang_list_status2)).getText().toString());
        assertTrue(!done(activity, 0) && done(activity, 1));
        assertTrue(new File(App.APP_DOWN_PATH, "good.docx").isFile());
    }
}
