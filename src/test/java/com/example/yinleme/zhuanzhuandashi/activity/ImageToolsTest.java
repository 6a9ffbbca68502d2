/*
 * Robolectric tests that drive the image tools from a gallery pick to their output file. Helper
 * methods draw one-colour images into the emulated shared storage and wrap them into the two JSON
 * extras a pick hands to ImageToPdfActivity. Each test then clicks through the screens and checks
 * either the produced file (page count, real image format, watermark text, saved copies) or the
 * hint that replaced it. The tests share state through the app object, SPUtils, static fields on
 * App and files on disk, so each one sets the values it depends on.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageYuLanActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfSignActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PiLiangActivity;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Gallery picks for the image tools, the PDF watermark tool and the image preview. */
public class ImageToolsTest extends AppTestBase {

    /**
     * Runs before every test so that each test counts as a new phone, and free-use counts from one
     * test don't carry into the next.
     */
    @Before
    public void newPhone() {
        app.setImei(UUID.randomUUID().toString()); // the id the splash screen gives a phone: the server counts free uses by it
    }

    /**
     * Draws a 60 by 40 image filled with one colour and writes it in any ImageIO format name, such
     * as "jpg" or "png". It returns the same File so that calls can be nested inside the pick
     * helpers.
     */
    private static File image(File file, String format, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Color(int) reads only the low 24 bits and makes the colour opaque, so 0xFF0000 is red
        // and 0 is black.
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 60, 40);
        g.dispose();
        // ImageIO can't create the file unless its folder exists, and DCIM or a pages folder may
        // not exist yet on a fresh storage.
        file.getParentFile().mkdirs();
        ImageIO.write(img, format, file);
        return file;
    }

    private static File jpg(String name, int rgb) throws Exception {
        // DCIM on external storage is where a gallery pick would come from.
        return image(new File(Environment.getExternalStorageDirectory(), "DCIM/" + name), "jpg", rgb);
    }

    /** The intent MainActivity.resultPictureIntent sends for a gallery pick (request 201). */
    private Intent picked(String title, File... images) {
        // The two lists are filled in step, so entry i of "data" and entry i of "originData"
        // describe the same file, in the order the files are passed.
        List<Object> beans = new ArrayList<>();
        List<LocalMedia> media = new ArrayList<>();
        for (File f : images) {
            // bean(f) gives a JSON string, and it is parsed back into a generic object here. If
            // the strings were added directly, toJson would emit an array of quoted strings
            // instead of an array of objects.
            beans.add(new Gson().fromJson(bean(f), Object.class));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/jpeg");
            media.add(m);
        }
        // The title extra picks the tool. These tests use "图片转PDF" for a PDF and "JPG转PNG" for a
        // format change.
        return intent(ImageToPdfActivity.class, "data", new Gson().toJson(beans), "originData", new Gson().toJson(media), "title", title);
    }

    @Test
    public void twoImagesBecomeATwoPagePdf() throws Exception {
        // A red image and a blue image give the conversion two distinct inputs.
        ImageToPdfActivity activity = start(ImageToPdfActivity.class, picked("图片转PDF", jpg("a.jpg", 0xFF0000), jpg("b.jpg", 0x0000FF)));
        text(activity, "开始转换").performClick();
        Intent done = started(ConvertSuccessActivity.class);
        // Each picked image becomes one page, so two picks must give two pages.
        assertEquals(2, new PdfReader(done.getStringExtra("path")).getNumberOfPages());
        // The success screen is launched from the intent it was sent, and it must show the output
        // file's name.
        text(start(ConvertSuccessActivity.class, done), new File(done.getStringExtra("path")).getName());
    }

    @Test
    public void oneJpgToPngEndsWithAPng() throws Exception {
        ImageToPdfActivity activity = start(ImageToPdfActivity.class, picked("JPG转PNG", jpg("c.jpg", 0x00FF00)));
        text(activity, "开始转换").performClick();
        // The PNG conversion goes through the batch screen. The intent aimed at that screen is
        // relaunched here so the batch actually runs.
        PiLiangActivity batch = start(PiLiangActivity.class, started(PiLiangActivity.class));
        // A status of 2 is taken as "converted". Only once that status is reached does the row
        // hold the new file path.
        waitFor("the png", () -> batch.getList().get(0).getStatus() == 2);
        File png = new File(batch.getList().get(0).getNewFilePath());
        assertTrue(png.getName().endsWith(".png"));
        // This checks the bytes rather than only the extension: the first ImageIO reader that
        // accepts the file must be a PNG reader.
        assertEquals("png", ImageIO.getImageReaders(ImageIO.createImageInputStream(png)).next().getFormatName().toLowerCase());
    }

    @Test
    public void noImagesIsRefusedAndAGuestPastTheFreeCountMeetsTheMemberHint() throws Exception {
        ImageToPdfActivity activity = start(ImageToPdfActivity.class, picked("图片转PDF", jpg("d.jpg", 0)));
        RecyclerView rv = activity.findViewById(R.id.activity_image_to_pdf_rv);
        // Removing the only tile leaves an empty list, which the start button must refuse with a
        // toast.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_imagetopdf_del).performClick();
        text(activity, "开始转换").performClick();
        assertEquals("请添加图片!", toast());

        // Setting the stored guest count equal to App.youkecishu puts this phone at its free
        // limit, so the next start shows the member hint.
        SPUtils.getInstance().put("youkecishu", App.youkecishu);
        activity = start(ImageToPdfActivity.class, picked("图片转PDF", jpg("d.jpg", 0)));
        text(activity, "开始转换").performClick();
        shows(activity, "免费转换次数已用完");
        // When the hint is shown, no conversion screen may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pickingNoImageLeavesTheHomeScreenAsItWas() {
        // Without this storage folder, the storage check on the home screen has nothing to look
        // up.
        ShadowEnvironment.addExternalDir("emulated"); // the phone's shared storage, which isExternalStorageManager looks up
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the gallery ignores taps within 600 ms of the phone's start
        main.findViewById(R.id.fragment_home_imagetopdf).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        PictureSelectorSupporterActivity picker = start(PictureSelectorSupporterActivity.class, gallery);
        // The back arrow in the picker closes the gallery with no selection.
        picker.findViewById(com.luck.picture.lib.R.id.ps_iv_left_back).performClick();
        waitFor("the gallery closed", picker::isFinishing);
        // An empty pick must start nothing and keep the home screen open on its home tab.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(main.isFinishing());
        text(main, "首页");
    }

    /** A tap on a label lands on the first clickable view that holds it. */
    private static void tap(android.view.View v) {
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /**
     * Polls until the text appears, because hints can arrive after the click returns. Any
     * AssertionError from text is treated as "not yet".
     */
    private static void shows(android.app.Activity activity, String what) {
        waitFor(what, () -> {
            try {
                return text(activity, what) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    @Test
    public void aTextWatermarkIsOnEveryPage() throws Exception {
        // Two text arguments for a two-page source, so that the output can be checked page by
        // page.
        File file = pdf("w.pdf", "page one", "page two");
        PdfSignActivity activity = start(PdfSignActivity.class, intent(PdfSignActivity.class,
                "data", bean(file), "password", "", "title", "PDF添加水印", "type", "pdfsign"));
        // With no watermark text entered, the screen must refuse with a toast before writing
        // anything.
        tap(text(activity, "开始添加"));
        assertEquals("请输入水印文字!", toast());
        ((EditText) activity.findViewById(R.id.activity_pdf_sign_edit_text)).setText("SAMPLE MARK");
        tap(text(activity, "开始添加"));
        PdfReader out = new PdfReader(started(ConvertSuccessActivity.class).getStringExtra("path"));
        assertEquals(2, out.getNumberOfPages());
        // iText numbers pages from 1, so the loop covers pages 1 and 2.
        for (int i = 1; i <= 2; i++) assertTrue(PdfTextExtractor.getTextFromPage(out, i).contains("SAMPLE MARK"));
    }

    @Test
    public void theWatermarkToolIsOnlyForEntitledMembers() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.fragment_home_pdfsign).performClick();
        // With the default entitlement the home tile only shows a hint and starts nothing.
        text(main, "暂不支持PDF添加水印功能");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The field is static on App, so setting it to 1 changes what the same tile does on the
        // next click.
        App.VipShuiYin = 1;
        main.findViewById(R.id.fragment_home_pdfsign).performClick();
        assertEquals("PDF添加水印", started(FileListActivity.class).getStringExtra("title"));
    }

    @Test
    public void aPdfToImagesResultShowsItsImagesAndSavesThem() throws Exception {
        // Builds the two forms a PDF-to-image result can take: a folder of PNGs and a zip holding
        // the same files.
        File dir = new File(App.APP_DOWN_PATH, "pages");
        File zip = new File(App.APP_DOWN_PATH, "pages.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 1; i <= 2; i++) {
                // The colours are 0x3C76F8 for page 1 and 0x3C76F8 * 2 = 0x78EDF0 for page 2, so
                // the two pages differ. Both stay within 24 bits.
                File page = image(new File(dir, "page" + i + ".png"), "png", 0x3C76F8 * i);
                // Entries are stored by bare file name, with no folder prefix.
                out.putNextEntry(new ZipEntry(page.getName()));
                out.write(Files.readAllBytes(page.toPath()));
            }
        }
        ConvertSuccessActivity result = start(ConvertSuccessActivity.class, intent(ConvertSuccessActivity.class,
                "path", zip.getPath(), "title", "PDF转图片", "down", "", "filekey", "", "type", "pdftoimage"));
        // On this result screen, saving opens the preview instead of saving at once.
        tap(text(result, "保存至相册"));
        ImageYuLanActivity preview = start(ImageYuLanActivity.class, started(ImageYuLanActivity.class));
        // The preview must list both images from the zip.
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.activity_image_yulan_rv)).getAdapter().getItemCount());
        text(preview, "保存至相册").performClick();
        assertEquals("保存成功!", toast());
        // The saved copies keep the names the zip entries had.
        for (int i = 1; i <= 2; i++) assertTrue(new File(MyUtils.getSaveImagePath(), "page" + i + ".png").isFile());

        // The preview also accepts a plain folder path and lists the images in it.
        ImageYuLanActivity folder = start(ImageYuLanActivity.class, intent(ImageYuLanActivity.class, "path", dir.getPath(), "title", "图片"));
        assertEquals(2, ((RecyclerView) folder.findViewById(R.id.activity_image_yulan_rv)).getAdapter().getItemCount());
    }
}
