/*
 * Robolectric tests of how the app starts: consent on the first run, the main screen and its back
 * handling, and files handed in by VIEW or SEND intents. Each file case launches StartPageActivity
 * with an intent, clicks through consent when it is asked, and then checks what started: the
 * preview with the file's path and password, or nothing plus a toast for unsupported or damaged
 * files.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.StartPageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.TbsWebviewActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentThenOpensTheMainScreen() {
        // A launcher start on a first run shows the consent text with the privacy link.
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        text(start, "《隐私政策》");
        text(start, "同意并继续").performClick();
        Intent main = started(MainActivity.class);
        // The extra defaults to true here, so false means the start page sent it as false.
        assertFalse(main.getBooleanExtra("isFenXiang", true));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().recreate().get(); // as after a turn
        // After recreation there must still be exactly one home fragment, not a second one added
        // beside the restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePageFragment).count());
        text(activity, "首页");
        text(activity, "文件");
        text(activity, "我的");
    }

    @Test
    public void refusingConsentExplainsThenCloses() {
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        text(start, "不同意").performClick();
        // The refusal explanation is a separate dialog, found through its root view. Cancelling it
        // returns to consent without closing the app.
        text(start, "需要您同意").getRootView().findViewById(R.id.dialog_hint2_cancel).performClick();
        assertFalse(start.isFinishing());
        text(start, "不同意").performClick();
        // A second refusal followed by exit closes the start page and starts nothing.
        text(start, "退出").performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesTheMainScreen() {
        MainActivity activity = start(MainActivity.class, intent(MainActivity.class));
        // The first back press only warns with a toast, and the second one finishes the screen.
        activity.onBackPressed();
        assertEquals("再按一次退出软件!", toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewIntentWithPdfOpensThePreview() throws Exception {
        File file = pdf("a.pdf", "hello");
        // A VIEW intent with a file URI carries that file through consent to the preview, titled
        // "预览".
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        text(start, "同意并继续").performClick();
        Intent preview = started(TbsWebviewActivity.class);
        assertEquals(file.getPath(), preview.getStringExtra("path"));
        assertEquals("预览", preview.getStringExtra("title"));
    }

    @Test
    public void lockedPdfAsksItsPasswordOnFirstRun() throws Exception {
        // The PDF is locked with "1234", and the wrong password "9999" is tried first.
        File file = locked("locked.pdf", "1234", "secret");
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        text(start, "同意并继续").performClick();
        // The password dialog appears only after the file has been checked, so the test waits for
        // it.
        waitFor("password dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pwd_edit_edit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.dialog_pwd_edit_edit);
        edit.setText("9999");
        text(start, "确定").performClick();
        // A wrong password shows the hint on the dialog and opens nothing.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_pwd_edit_hint).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        edit.setText("1234");
        text(start, "确定").performClick();
        Intent preview = started(TbsWebviewActivity.class);
        assertEquals(file.getPath(), preview.getStringExtra("path"));
        // The accepted password is passed to the preview so that it can open the file.
        assertEquals("1234", preview.getStringExtra("password"));
    }

    @Test
    public void sharedFileOpensThePreviewOnFirstRun() throws Exception {
        File file = pdf("shared.pdf", "hello");
        // Sharing goes through a content URI from the app's own FileProvider authority, the
        // package name plus ".fileprovider", as another app would send it.
        Uri link = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, link));
        text(start, "同意并继续").performClick();
        String copy = started(TbsWebviewActivity.class).getStringExtra("path");
        // The preview gets a path to a copy, and the copy must match the shared file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(copy).toPath()));
        // A plain text share carries no stream, so the preview is started with an empty path. No
        // consent click is needed on this second start.
        start(StartPageActivity.class, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi"));
        assertEquals("", started(TbsWebviewActivity.class).getStringExtra("path"));
    }

    @Test
    public void unsupportedTypeAndADamagedPdfAreRefused() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        file.createNewFile();
        // Marking consent as given skips the dialog, so the type check runs as soon as the screen
        // starts.
        SPUtils.getInstance().put("isXieYi", true);
        StartPageActivity start = start(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
        assertEquals("不支持该类型", toast());
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        File damaged = new File(Environment.getExternalStorageDirectory(), "damaged.pdf");
        // The name ends in .pdf but the bytes aren't a PDF, so the file must be refused as
        // unrecognised.
        Files.write(damaged.toPath(), "not a pdf".getBytes());
        start = start(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(damaged)));
        assertEquals("文件无法识别!", toast());
        assertTrue(start.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
