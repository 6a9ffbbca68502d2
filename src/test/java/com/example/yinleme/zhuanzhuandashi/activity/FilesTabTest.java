/*
 * Checks MainActivity's conversion-records tab against the records kept for the signed-in account.
 * converted adds a record and puts a matching PDF in App.APP_DOWN_PATH, and filesTab opens the tab
 * and waits for a given row count. Each test then renames, deletes or opens a row and checks the
 * list, the local file and records() together. Every test but the last signs in with its own phone
 * number and uses its own record keys.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static com.example.yinleme.zhuanzhuandashi.activity.ConvertSuccessTest.record;
import static com.example.yinleme.zhuanzhuandashi.activity.ConvertSuccessTest.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ConvertSuccessActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** MainActivity's second tab: the account's conversion records. */
public class FilesTabTest extends AppTestBase {

    /**
     * Files.move is called without REPLACE_EXISTING, so a name already present in
     * App.APP_DOWN_PATH throws instead of being overwritten. The record and the local file share
     * the same name.
     */
    private File converted(String key, String name) throws Exception {
        record(key, name);
        File file = new File(App.APP_DOWN_PATH, name);
        Files.move(pdf(name, "x").toPath(), file.toPath());
        return file;
    }

    private MainActivity filesTab(int rows) {
        // A fresh MainActivity is started each time. The wait needs the exact count, so a stale
        // list never satisfies it.
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        activity.findViewById(R.id.main_files).performClick();
        text(activity, "我的文件");
        waitFor(rows + " rows", () -> list(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.fragment_files_rv1);
    }

    private static String name(MainActivity activity, int row) {
        text(activity, "");
        // The row index counts the list's laid-out children, so 0 is the top row on screen.
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.item_files_list1_name)).getText().toString();
    }

    @Test
    public void listsConversionsNewestFirstAndRefreshesAfterOne() throws Exception {
        signIn("13800002221");
        converted("ft-list1", "first.pdf");
        MainActivity activity = filesTab(1);
        File second = converted("ft-list2", "second.pdf");
        // The tab, already open, picks up the new record after the success screen is shown for it.
        start(ConvertSuccessActivity.class, intent(ConvertSuccessActivity.class, "path", second.getPath(), "title", "Word转PDF", "down", "", "filekey", "ft-list2", "type", "t"));
        waitFor("2 rows", () -> list(activity).getAdapter().getItemCount() == 2);
        // Newest first: the later record sits on top.
        assertEquals("second.pdf", name(activity, 0));
        assertEquals("first.pdf", name(activity, 1));
    }

    @Test
    public void renameRenamesTheRecordAndTheLocalFile() throws Exception {
        signIn("13800002222");
        File file = converted("ft-rename", "first.pdf");
        MainActivity activity = filesTab(1);
        list(activity).getChildAt(0).findViewById(R.id.item_files_list1_gaiming).performClick();
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rename_edit);
        // The rename field starts with the name without its extension.
        assertEquals("first", edit.getText().toString());
        edit.setText("report");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rename_ok).performClick();
        // The extension is kept: "report" becomes report.pdf.
        waitFor("renamed row", () -> name(activity, 0).equals("report.pdf"));
        assertTrue(new File(App.APP_DOWN_PATH, "report.pdf").exists());
        assertFalse(file.exists());
        // The record carries the new name too, not just the row and the file.
        assertEquals("report.pdf", records().get(0).getNew_file_name());
    }

    @Test
    public void deleteRemovesTheRecordFromListAndServer() throws Exception {
        signIn("13800002223");
        converted("ft-del1", "first.pdf");
        converted("ft-del2", "second.pdf");
        MainActivity activity = filesTab(2);
        // Row 0 is second.pdf, the newer record, and the delete needs a confirm in a second
        // dialog.
        list(activity).getChildAt(0).findViewById(R.id.item_files_list1_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ok).performClick();
        waitFor("1 row", () -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("first.pdf", name(activity, 0));
        assertEquals(1, records().size());
        // The local copy goes with the record.
        assertFalse(new File(App.APP_DOWN_PATH, "second.pdf").exists());
    }

    @Test
    public void openingAPdfRecordReachesThePreview() throws Exception {
        signIn("13800002224");
        File file = converted("ft-open", "first.pdf");
        // gone.pdf has a record but no local file, and as the newer record it is row 0.
        record("ft-gone", "gone.pdf");
        MainActivity activity = filesTab(2);
        list(activity).getChildAt(0).findViewById(R.id.item_files_list1_layout).performClick();
        // A record whose file is missing only shows a toast.
        assertEquals("本地文件不存在!", toast());
        list(activity).getChildAt(1).findViewById(R.id.item_files_list1_layout).performClick();
        Intent preview = started(TbsWebviewActivity.class);
        assertEquals(file.getPath(), preview.getStringExtra("path"));
        // Opening the file also sets the record's read flag, which is checked with a wait.
        waitFor("read on the server", () -> records().get(1).getIsread() == 1);
    }

    @Test
    public void lockedPdfRecordAsksForItsPassword() throws Exception {
        signIn("13800002225");
        File file = converted("ft-lock", "locked.pdf");
        PdfStamper stamper = new PdfStamper(new PdfReader(pdf("open.pdf", "x").getPath()), new FileOutputStream(file));
        // Overwrites the converted file with an AES-128 copy whose user and owner passwords are
        // both "1234" and whose permissions are 0, so opening it needs that password.
        stamper.setEncryption("1234".getBytes(), "1234".getBytes(), 0, PdfWriter.ENCRYPTION_AES_128);
        stamper.close();
        MainActivity activity = filesTab(1);
        list(activity).getChildAt(0).findViewById(R.id.item_files_list1_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pwd = dialog.findViewById(R.id.dialog_pwd_edit_edit);
        pwd.setText("0000");
        dialog.findViewById(R.id.dialog_pwd_edit_ok).performClick();
        // A wrong password keeps the dialog open and shows its hint.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_pwd_edit_hint).getVisibility());
        pwd.setText("1234");
        dialog.findViewById(R.id.dialog_pwd_edit_ok).performClick();
        // The right password is handed to the preview along with the path.
        assertEquals("1234", started(TbsWebviewActivity.class).getStringExtra("password"));
    }

    @Test
    public void signedOutTabAsksToSignIn() {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        activity.findViewById(R.id.main_files).performClick();
        text(activity, "我的文件");
        // Signed out, the records list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_files_list_layout).getVisibility());
        text(activity, "登录后查看转换记录").performClick();
        // The prompt opens the sign-in dialog with its phone field shown.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phone).isShown());
    }
}
