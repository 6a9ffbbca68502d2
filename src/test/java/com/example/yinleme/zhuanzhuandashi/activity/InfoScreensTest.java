/*
 * Robolectric tests for the agreement and privacy texts, the information screens, importing a file
 * into a tool, and the dialogs the base activity shares across screens. Each test clicks the way a
 * user would and then reads the next started intent, the views of the screen launched from that
 * intent, or the latest dialog. opensText bundles the check for one text screen, and it has to be
 * called straight after the click that opens it.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AboutActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CustomerServiceActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.InToFileActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PDFTOCADExplainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfToWordActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.StartPageActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The agreement texts, the information screens, importing a file, and the shared dialogs. */
public class InfoScreensTest extends AppTestBase {

    /**
     * Takes the next started LookTextActivity intent and launches it. It then checks that the
     * title view and the body both match what was asked, with the body compared to the string
     * resource.
     */
    private void opensText(String title, int text) {
        Intent i = started(LookTextActivity.class);
        assertEquals(title, i.getStringExtra("title"));
        LookTextActivity look = start(LookTextActivity.class, i);
        assertEquals(title, ((TextView) look.findViewById(R.id.activity_look_text_title)).getText().toString());
        assertEquals(app.getString(text), ((TextView) look.findViewById(R.id.activity_look_text_content)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyOpenFromTheConsentDialogAndTheMyTab() {
        // A launcher start on a first run shows the consent dialog that holds the two links.
        start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yinsi_selecttext);
        // The spans come back in text order: index 0 opens the user agreement and index 1 opens
        // the privacy policy.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        opensText("用户协议", R.string.text_xieyi);
        spans[1].onClick(links);
        opensText("隐私政策", R.string.text_yinsi);

        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_my).performClick();
        // Idling lets the My tab's fragment attach, so that its views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_my_yinsi).performClick();
        opensText("隐私政策", R.string.text_yinsi);
        main.findViewById(R.id.fragment_my_xieyi).performClick();
        opensText("用户协议", R.string.text_xieyi);
    }

    @Test
    public void informationScreensOpenWithTheirContent() {
        AboutActivity about = start(AboutActivity.class, new Intent());
        text(about, app.getString(R.string.title_name));
        // The about screen must show the app name and the version text.
        text(about, "V 1.0");

        WebViewActivity web = start(WebViewActivity.class, intent(WebViewActivity.class, "url", "https://help.converter.example/a.html"));
        // The URL extra must reach the WebView exactly as it was given.
        assertEquals("https://help.converter.example/a.html", shadowOf(web.binding.activityWebviewWb).getLastLoadedUrl());

        CustomerServiceActivity kefu = start(CustomerServiceActivity.class, new Intent());
        // Tapping the service phone line must hand the number to a dialer through ACTION_DIAL.
        text(kefu, "客服电话：" + app.getString(R.string.kefu_phone)).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        // The PDF-to-CAD explanation screen must open with its text.
        text(start(PDFTOCADExplainActivity.class, new Intent()), "矢量PDF");
    }

    @Test
    public void importPicksAFileThenAToolAndOpensTheToolScreen() throws Exception {
        File pdf = pdf("in.pdf", "import me");
        InToFileActivity in = start(InToFileActivity.class, new Intent());
        // The import screen opens the system file picker as soon as it starts.
        Intent pick = shadowOf(in).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The returned JPG is refused by its type. The file is never read, so it need not exist.
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "a.jpg"))));
        assertEquals("不支持该类型", toast());

        // After a refusal, the select button must open the picker again.
        in.findViewById(R.id.activity_in_to_file_select).performClick();
        pick = shadowOf(in).getNextStartedActivityForResult().intent;
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        text(in, "PDF转Word");
        // Picking a PDF shows its tool list. Position 0 is PDF to Word.
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zhuanhuan_tab_rv);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tool = started(PdfToWordActivity.class);
        assertEquals("PDF转Word", tool.getStringExtra("title"));
        // The import screen finishes once the tool screen is started, and the tool screen shows
        // the imported file's name.
        assertTrue(in.isFinishing());
        PdfToWordActivity word = start(PdfToWordActivity.class, tool);
        text(word, "in.pdf");
    }

    @Test
    public void loadingDialogShowsAndHides() {
        AboutActivity a = start(AboutActivity.class, new Intent());
        // The loading dialog is shared by every screen, and AboutActivity is used here only as a
        // host.
        a.showDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        text(a, "加载中");
        a.dismissDialog();
        assertFalse(loading.isShowing());
    }

    @Test
    public void vipAndCountHintsOpenTheirButtonsWork() {
        AboutActivity a = start(AboutActivity.class, new Intent());
        a.showVipHintDialog("PDF转Word");
        text(a, "免费转换次数已用完");
        // The OK button on the member hint opens the membership screen and closes the hint.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_hint_ok).performClick();
        started(OpenVipActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        a.showNumberHintDialog();
        text(a, "今日的转换次数已用完");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_hint_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The count passed in appears in the text, so 2 reads as "剩余转换次数为2次".
        a.showNumberHintDialog1(2);
        text(a, "剩余转换次数为2次");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_hint_ok).performClick();
        started(OpenVipActivity.class);

        // A one-element array lets the lambda record the click, because a lambda can't assign a
        // local variable.
        boolean[] single = {false};
        a.showPiLiangHintDialog2("批量转换", v -> single[0] = true);
        text(a, "单个转换").performClick();
        assertTrue(single[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
