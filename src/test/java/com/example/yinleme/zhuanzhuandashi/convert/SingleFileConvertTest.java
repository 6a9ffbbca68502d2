package com.example.yinleme.zhuanzhuandashi.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CadToImageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CustomerServiceActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageGeShiActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfCompressActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfSplitActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToImageActivity;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.blankj.utilcode.util.SPUtils;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

/** The single-file tool screens, opened as FilesImageManager.goToZhuanhuan / MainActivity open them, to the result screen. */
public class SingleFileConvertTest extends AppTestBase {

    @Before
    public void newPhone() {
        app.setImei(UUID.randomUUID().toString()); // as StartPageActivity gives each phone its own id
    }

    private Activity open(Class<? extends Activity> screen, File file, String title, String type) {
        return start(screen, intent(screen, "title", title, "password", "", "data", bean(file), "type", type));
    }

    /** Waits for the result screen and returns the downloaded file. */
    private File result(String title) {
        Intent done = started(ConvertSuccessActivity.class);
        assertEquals(title, done.getStringExtra("title"));
        File out = new File(done.getStringExtra("path"));
        assertEquals(new File(App.APP_DOWN_PATH), out.getParentFile());
        assertTrue(out.isFile());
        return out;
    }

    private File convert(Class<? extends Activity> screen, File file, String title, String type) {
        text(open(screen, file, title, type), "开始转换").performClick();
        return result(title);
    }

    @Test
    public void pdfToImageGivesAZipOfTwoImages() throws Exception {
        File out = convert(PdfToImageActivity.class, pdf("two.pdf", "one", "two"), "PDF转图片", "pdftoimage");
        try (ZipFile zip = new ZipFile(out)) {
            assertEquals(2, zip.stream().filter(e -> e.getName().endsWith(".png")).count());
        }
    }

    @Test
    public void pdfRotateTurnsEveryPage() throws Exception {
        Activity a = open(PdfToImageActivity.class, pdf("turn.pdf", "one", "two"), "PDF旋转", "pdfrotate");
        tap(text(a, "180度"));
        text(a, "开始转换").performClick();
        PdfReader pdf = new PdfReader(result("PDF旋转").getPath());
        assertEquals(2, pdf.getNumberOfPages());
        assertEquals(180, pdf.getPageRotation(1));
        assertEquals(180, pdf.getPageRotation(2));
    }

    @Test
    public void cadToImageEndsWithTheImage() throws Exception {
        File dwg = new File(Environment.getExternalStorageDirectory(), "plan.dwg");
        Files.write(dwg.toPath(), "AC1032".getBytes());
        BufferedImage img = ImageIO.read(convert(CadToImageActivity.class, dwg, "CAD转图片", "cadtoimage"));
        assertEquals(1152, img.getWidth());
    }

    @Test
    public void cadVersionAsksForTheCheckedVersion() throws Exception {
        File dwg = new File(Environment.getExternalStorageDirectory(), "house.dwg");
        Files.write(dwg.toPath(), "AC1032".getBytes());
        try (ZipFile zip = new ZipFile(convert(CadToImageActivity.class, dwg, "CAD版本转换", "cadversion"))) {
            assertEquals("house_12.dwg", zip.entries().nextElement().getName());
        }
        newPhone(); // the free use is spent
        Activity a = open(CadToImageActivity.class, dwg, "CAD版本转换", "cadversion");
        tap(text(a, "DXF")); // a format tap keeps the version that the grid shows checked
        text(a, "开始转换").performClick();
        try (ZipFile zip = new ZipFile(result("CAD版本转换"))) {
            assertEquals("house_12.dxf", zip.entries().nextElement().getName());
        }
    }

    @Test
    public void imageToPngIsAPng() throws Exception {
        File jpg = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // as MainActivity.resultPictureIntent sends a gallery pick
        Activity a = start(ImageGeShiActivity.class, intent(ImageGeShiActivity.class, "data", bean(jpg), "password", "", "title", "图片格式转换"));
        text(a, "PNG").performClick();
        text(a, "开始转换").performClick();
        byte[] head = Arrays.copyOf(Files.readAllBytes(result("图片格式转换").toPath()), 4);
        assertTrue(Arrays.equals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head));
    }

    @Test
    public void pdfCompressGivesASmallerOrEqualPdf() throws Exception {
        File in = pdf("big.pdf", "one", "two", "three");
        text(open(PdfCompressActivity.class, in, "PDF压缩", "pdfcompress"), "开始压缩").performClick();
        File out = result("PDF压缩");
        assertTrue(out.length() <= in.length());
        assertEquals(3, new PdfReader(out.getPath()).getNumberOfPages());
    }

    @Test
    public void pdfSplitByRangeGivesThePartsAsked() throws Exception {
        Activity a = open(PdfSplitActivity.class, pdf("three.pdf", "one", "two", "three"), "PDF拆分", "pdfsplit");
        tap(text(a, "转换指定页"));
        ((EditText) a.findViewById(R.id.activity_pdf_split_yemaedit)).setText("1-2,3");
        text(a, "开始拆分").performClick();
        Map<String, Integer> pages = new TreeMap<>();
        try (ZipFile zip = new ZipFile(result("PDF拆分"))) {
            for (ZipEntry e : zip.stream().toArray(ZipEntry[]::new)) pages.put(e.getName(), new PdfReader(zip.getInputStream(e)).getNumberOfPages());
        }
        assertEquals("{three_1-2.pdf=2, three_3.pdf=1}", pages.toString());
    }

    @Test
    public void failedConversionShowsTheHintAndNoResultScreen() throws Exception {
        File bad = new File(Environment.getExternalStorageDirectory(), "broken.pdf");
        Files.write(bad.toPath(), "not a pdf".getBytes());
        Activity a = open(PdfToImageActivity.class, bad, "PDF转图片", "pdftoimage");
        text(a, "开始转换").performClick();
        View hint = a.findViewById(R.id.activity_pdf_to_image_hint);
        waitFor("the failure hint", hint::isShown);
        assertEquals("转换失败!", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        text(a, "联系客服").performClick();
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastTheFreeCountGetsTheVipHintAndNoUpload() throws Exception {
        Activity a = open(PdfToImageActivity.class, pdf("one.pdf", "one"), "PDF转图片", "pdftoimage");
        SPUtils.getInstance().put("youkecishu", App.youkecishu); // the free uses this phone has had (ConvertSuccessActivity counts them)
        vipHintOnOk(a);
        SPUtils.getInstance().put("youkecishu", 0);
        App.mianfeiwenjian = App.youkecishu; // or the server's count of this phone's documents
        vipHintOnOk(a);
        App.mianfeiwenjian = 0;
        SPUtils.getInstance().put("usercishu", App.usercishu); // a signed-in non-member past the user count
        signIn("13800001234");
        vipHintOnOk(a);
        assertEquals(0, (int) ApiManage.getApi().getCount(app.getImei(), "0", "1", "", "0").blockingFirst().getData());
    }

    private static void vipHintOnOk(Activity a) {
        text(a, "开始转换").performClick();
        waitFor("the VIP hint", () -> find(a, "免费转换次数已用完"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_hint_close).performClick();
    }

    @Test
    public void aFileOver100MIsRefusedBeforeUpload() throws Exception {
        File big = new File(Environment.getExternalStorageDirectory(), "huge.pdf");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(100L * 1024 * 1024 + 1);
        }
        Activity a = open(PdfSplitActivity.class, big, "PDF拆分", "pdfsplit");
        text(a, "开始拆分").performClick();
        waitFor("the size hint", () -> find(a, "已超过100M"));
        assertEquals(0, (int) ApiManage.getApi().getCount(app.getImei(), "0", "1", "", "0").blockingFirst().getData());
    }

    /** A tap lands on the nearest view that takes it, as a finger's would. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static boolean find(Activity a, String s) {
        try {
            return text(a, s) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
