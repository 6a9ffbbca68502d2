/*
 * Drives the file picker screen under Robolectric. Each test writes files into emulated external
 * storage, opens the picker with a tool type and title, and waits for an exact row count. It then
 * works the rows, the search box and the confirm button, and checks the intent handed to the next
 * screen or returned as a result. picker and listed share the row wait, so every test starts from
 * a fully loaded list, and row turns a visible file name into its clickable list item.
 * memberPicker is used after signIn and grants batch rights only once the account read has
 * rewritten App.isVip.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AllFileActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfMergeActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfSplitActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToWordActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PiLiangActivity;
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;

/** The file picker: it lists, searches and counts a tool's files, and a pick reaches the tool. */
public class FileListTest extends AppTestBase {

    /**
     * Extras after the title are read as name/value pairs, each name a String and each value a
     * Boolean, e.g. "isMerge", true, "isFrish", true. An odd count or swapped types throws before
     * the screen starts.
     */
    private FileListActivity picker(String type, String title, int rows, Object... flags) {
        Intent intent = intent(FileListActivity.class, "type", type, "title", title);
        for (int i = 0; i < flags.length; i += 2) intent.putExtra((String) flags[i], (Boolean) flags[i + 1]);
        return listed(start(FileListActivity.class, intent), rows);
    }

    /**
     * The adapter is attached later than the view, so the null check keeps the wait from throwing
     * early. The count must match exactly, so a list showing 5 when 4 are expected never satisfies
     * it. The same activity is returned so the call can be chained.
     */
    private static FileListActivity listed(FileListActivity activity, int rows) {
        RecyclerView rv = activity.findViewById(R.id.activity_file_list_rv);
        waitFor(rows + " files listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return activity;
    }

    /** The list row that shows this name. */
    private static View row(Activity activity, String name) {
        // Climbs from the text view to the item whose parent is the list, so performClick reaches
        // the row's own handler. A name outside any RecyclerView walks off the view tree, and the
        // cast or the next getParent call fails.
        View v = text(activity, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void pdfToWordListsStorageAndAppFilesSearchesAndPicks() throws Exception {
        // The files meant to count are report.pdf, mine.pdf, dd.pdf and wx.pdf. notes.txt.docx
        // stays out of the expected 4 even though its name contains ".txt".
        pdf("report.pdf", "one");
        // pdf takes a path under external storage, so the storage root prefix is cut from
        // App.APP_DOWN_PATH; e.g. a download path of <root>/X/ becomes X/mine.pdf.
        File mine = pdf(App.APP_DOWN_PATH.substring(Environment.getExternalStorageDirectory().getPath().length()) + "mine.pdf", "two");
        pdf("notes.txt.docx", "not a pdf");
        new File(App.DINGDING_DOWN_PATH).mkdirs();
        pdf("DingTalk/dd.pdf", "three");
        new File(App.WEIXIN_DOWN_PATH2).mkdirs();
        pdf(App.WEIXIN_DOWN_PATH2.substring(Environment.getExternalStorageDirectory().getPath().length()) + "wx.pdf", "four");
        FileListActivity activity = picker("pdftoword", "PDF转Word", 4);
        text(activity, "PDF转Word");
        // The count label reflects the whole list before any tab or search narrows it.
        text(activity, "全部(4)");
        activity.findViewById(R.id.activity_file_list_weixin).performClick();
        listed(activity, 1); // once, though the storage scan finds it too
        activity.findViewById(R.id.activity_file_list_all).performClick();
        // Back on the full list, the file under App.APP_DOWN_PATH carries the app as its source
        // label.
        text(activity, "来自：本App");
        ((EditText) activity.findViewById(R.id.activity_file_list_edit)).setText("REPORT");
        // "REPORT" matches report.pdf although the name is lower case. A file at the storage root
        // shows the source prefix with nothing after it.
        assertEquals("来自：", ((TextView) row(activity, "report.pdf").findViewById(R.id.item_files_list3_laizi)).getText().toString());
        ((EditText) activity.findViewById(R.id.activity_file_list_edit)).setText("MIN");
        // "MIN" narrows the list to mine.pdf alone, and the count label follows the filtered size,
        // not the full one.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.activity_file_list_rv)).getAdapter().getItemCount());
        text(activity, "全部(1)");
        // Tapping the row checks mine.pdf.
        row(activity, "mine.pdf").performClick();
        ((EditText) activity.findViewById(R.id.activity_file_list_edit)).setText("NOTHING");
        // With "NOTHING" in the search box no row is shown.
        activity.findViewById(R.id.activity_file_list_all_merge).performClick();
        assertEquals("没有选择文件!", toast()); // the checked file is out of sight
        ((EditText) activity.findViewById(R.id.activity_file_list_edit)).setText("MIN");
        // The earlier check does not survive the filter, so the row is picked again before
        // confirming.
        row(activity, "mine.pdf").performClick();
        activity.findViewById(R.id.activity_file_list_all_merge).performClick();
        Intent next = started(PdfToWordActivity.class);
        FileInForBean bean = new Gson().fromJson(next.getStringExtra("data"), FileInForBean.class);
        // Canonical forms are compared so the same file still matches if it is reached through a
        // different path string.
        assertEquals(mine.getCanonicalPath(), new File(bean.getPath()).getCanonicalPath());
        // number is 1 here and 3 for the three-page locked file in the split test, which fits each
        // file's page count.
        assertEquals(1, bean.getNumber());
        assertEquals("pdftoword", next.getStringExtra("type"));
        // A single pick hands off and closes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splitRefusesOnePageAndALockedPdfAsksItsPassword() throws Exception {
        pdf("single.pdf", "only");
        // locked takes a password and then one string per page, giving a three-page PDF that opens
        // with "1234".
        locked("locked.pdf", "1234", "p", "p", "p");
        FileListActivity activity = picker("pdfsplit", "PDF拆分", 2);
        // Split needs at least two pages, so the one-page file is refused with a toast and nothing
        // starts.
        row(activity, "single.pdf").performClick();
        assertEquals("文档页数少于2页,不能进行拆分！", toast());
        row(activity, "locked.pdf").performClick();
        // The dialog has its own window, so its EditText is reached from the root of the dialog's
        // prompt text, not from the activity.
        EditText password = (EditText) text(activity, "请输入文件密码").getRootView().findViewById(R.id.dialog_pwd_edit_edit);
        text(activity, "确定").performClick();
        // An empty field is rejected before any password is tried.
        assertEquals("请输入密码!", toast());
        password.setText("4321");
        text(activity, "确定").performClick();
        // A wrong password keeps the dialog open and shows the retry message.
        text(activity, "密码错误，请重新输入");
        password.setText("1234");
        text(activity, "确定").performClick();
        Intent next = started(PdfSplitActivity.class);
        // The accepted password travels with the pick so the split screen can open the file.
        assertEquals("1234", next.getStringExtra("password"));
        assertEquals(3, new Gson().fromJson(next.getStringExtra("data"), FileInForBean.class).getNumber());
    }

    @Test
    public void pdfMergeTakesAPickThenAnotherForTheMergeScreen() throws Exception {
        File a = pdf("a.pdf", "a");
        File b = pdf("b.pdf", "b");
        // With isMerge and isFrish set, a single pick starts the merge screen at once with that
        // file's path.
        FileListActivity home = picker("pdfmerge", "PDF合并", 2, "isMerge", true, "isFrish", true);
        row(home, "a.pdf").performClick();
        Intent first = started(PdfMergeActivity.class);
        assertEquals(a.getPath(), first.getStringExtra("path"));
        PdfMergeActivity merge = start(PdfMergeActivity.class, first);
        RecyclerView tiles = merge.findViewById(R.id.activity_pdf_merge_rv);
        // Idling the main looper lets the merge screen lay out its tiles before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The last tile asks for another file and starts the picker again; that intent is then
        // started by hand.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        Intent pick = started(FileListActivity.class);
        FileListActivity more = listed(start(FileListActivity.class, pick), 2);
        row(more, "b.pdf").performClick();
        // In this second picker a pick returns a result and finishes instead of opening a tool.
        assertTrue(more.isFinishing());
        // The picker's result intent is fed back to the merge screen against the intent it
        // started, as if the picker had returned. The grid then holds three tiles.
        shadowOf(merge).receiveResult(pick, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertEquals(b.getPath(), shadowOf(more).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void batchIsForMembersOnly() throws Exception {
        pdf("a.pdf", "a");
        pdf("b.pdf", "b");
        FileListActivity activity = picker("pdftoword", "PDF转Word", 2);
        row(activity, "a.pdf").performClick();
        // A tap on the row ticks its checkbox.
        assertTrue(((CheckBox) row(activity, "a.pdf").findViewById(R.id.item_files_list3_check)).isChecked());
        CheckBox second = row(activity, "b.pdf").findViewById(R.id.item_files_list3_check);
        second.setPressed(true);
        // Ticking a second file as a non-member opens the notice that batch conversion is not
        // included.
        second.performClick();
        text(activity, "您当前的会员暂不支持批量转换功能");
        // Choosing the single option goes on with the first file only.
        text(activity, "单个转换").performClick();
        assertTrue(started(PdfToWordActivity.class).getStringExtra("data").contains("a.pdf"));

        // Second round: both rows are ticked by row taps, and then the confirm button is used
        // instead of the checkbox.
        activity = picker("pdftoword", "PDF转Word", 2);
        row(activity, "a.pdf").performClick();
        row(activity, "b.pdf").performClick();
        activity.findViewById(R.id.activity_file_list_all_merge).performClick();
        // Without membership, confirm offers the membership purchase instead of converting.
        text(activity, "开通会员");
    }

    /** Signs in, opens the picker, and once the account is read makes it a member with batch use (the server sells none). */
    private FileListActivity memberPicker(String type, String title) {
        // Setting "1" first means the wait below can pass only after the account read writes "0"
        // over it. Starting at "0" would let the wait pass at once, and the later overwrite would
        // undo the grant.
        App.isVip = "1";
        FileListActivity activity = picker(type, title, 2);
        waitFor("account read", () -> "0".equals(App.isVip));
        // The grant is made after the read, so nothing from the account overwrites it. The helper
        // always expects two rows.
        App.isVip = "1";
        App.VipPiLiang = 1;
        return activity;
    }

    @Test
    public void aMemberBatchGoesThroughTheOptionsDialogs() throws Exception {
        signIn("13800001234");
        pdf("a.pdf", "a");
        pdf("b.pdf", "b");
        FileListActivity activity = memberPicker("pdftoword", "PDF转Word");
        row(activity, "a.pdf").performClick();
        row(activity, "b.pdf").performClick();
        // Confirm opens the conversion options dialog, and its OCR box is ticked through the
        // dialog's window root.
        activity.findViewById(R.id.activity_file_list_all_merge).performClick();
        ((CheckBox) text(activity, "OCR识别").getRootView().findViewById(R.id.dialog_selct_ocr_checkBox)).setChecked(true);
        text(activity, "开始转换").performClick();
        Intent batch = started(PiLiangActivity.class);
        // Both ticked files go to the batch screen as one JSON array, with the OCR choice as a
        // boolean extra.
        assertEquals(2, new Gson().fromJson(batch.getStringExtra("data"), FileInForBean[].class).length);
        assertTrue(batch.getBooleanExtra("ocrCheck", false));

        // The content does not matter here. The CAD picker lists only these two, leaving a.pdf and
        // b.pdf out by type.
        pdf("c.dwg", "c");
        pdf("d.dxf", "d");
        activity = memberPicker("cadtoimage", "CAD转图片");
        row(activity, "c.dwg").performClick();
        row(activity, "d.dxf").performClick();
        activity.findViewById(R.id.activity_file_list_all_merge).performClick();
        // Picks output format, image size and a custom background colour in the CAD options
        // dialog.
        text(activity, "PNG").performClick();
        text(activity, "800*600").performClick();
        text(activity, "自定义颜色").performClick();
        text(activity, "开始转换").performClick();
        // A custom colour with an empty field is refused with a toast, and the dialog stays open.
        assertEquals("请输入背景颜色", toast());
        ((EditText) text(activity, "输出格式").getRootView().findViewById(R.id.dialog_selct_style_cad_bg_edit)).setText("#FF0000");
        text(activity, "开始转换").performClick();
        batch = started(PiLiangActivity.class);
        // The chosen format arrives lower-cased, alongside the colour, size and tool title.
        assertEquals("png", batch.getStringExtra("data_format"));
        assertEquals("#FF0000", batch.getStringExtra("color_value"));
        assertEquals("800*600", batch.getStringExtra("image_size"));
        assertEquals("CAD转图片", batch.getStringExtra("title"));
    }

    @Test
    public void allFilesBrowsesFoldersAndAPickReachesTheTool() throws Exception {
        // x.pdf is written first so its parent, the storage root, can be used to build the Books
        // folder.
        File dir = new File(pdf("x.pdf", "x").getParentFile(), "Books");
        dir.mkdirs();
        File deep = pdf("Books/deep.pdf", "d");
        // Two rows means the storage scan also finds deep.pdf inside Books.
        FileListActivity activity = picker("pdftoword", "PDF转Word", 2);
        text(activity, "所有文件").performClick();
        Intent browse = started(AllFileActivity.class);
        AllFileActivity all = start(AllFileActivity.class, browse);
        row(all, "Books").performClick();
        // Opening the folder shows its full path as the current location.
        text(all, deep.getParent());
        // In a plain tool picker, a pick in the folder browser opens the tool directly.
        row(all, "deep.pdf").performClick();
        FileInForBean bean = new Gson().fromJson(started(PdfToWordActivity.class).getStringExtra("data"), FileInForBean.class);
        assertEquals(deep.getPath(), bean.getPath());

        FileListActivity more = picker("pdfmerge", "PDF合并", 2, "isMerge", true); // as the merge screen asks for one more
        text(more, "所有文件").performClick();
        browse = started(AllFileActivity.class);
        all = start(AllFileActivity.class, browse);
        row(all, "x.pdf").performClick();
        // The browser's result goes back to this picker, which returns it as its own RESULT_OK
        // with the path and finishes.
        shadowOf(more).receiveResult(browse, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertTrue(more.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        assertTrue(shadowOf(more).getResultIntent().getStringExtra("path").endsWith("x.pdf"));
    }
}
