/*
 * Checks the home screen's routing. Fixed tool buttons, grids the server fills, the member banner
 * and the bottom tabs each lead to the right picker type, dialog, screen or fragment. Each test
 * starts a fresh MainActivity through home. cell waits until a grid has laid out enough children
 * before returning one, and shown finds the one visible fragment so tab switches can be awaited.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.FilesFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.HomePageFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.MyFragment;

import org.junit.Test;

public class HomeToolsTest extends AppTestBase {

    private MainActivity home() {
        return start(MainActivity.class, intent(MainActivity.class));
    }

    /**
     * Waits until position falls within the laid-out children (e.g. position 6 needs at least 7)
     * and then returns that child. It indexes views on screen, not adapter items.
     */
    private static View cell(MainActivity activity, int grid, int position) {
        RecyclerView rv = activity.findViewById(grid);
        waitFor("grid filled", () -> rv.getChildCount() > position);
        return rv.getChildAt(position);
    }

    @Test
    public void toolButtonsOpenTheFilePickerWithTheirType() {
        // Each tool button opens the picker with its own type and title extras.
        MainActivity activity = home();
        activity.findViewById(R.id.fragment_home_pdftoword).performClick();
        Intent pick = started(FileListActivity.class);
        assertEquals("pdftoword", pick.getStringExtra("type"));
        assertEquals("PDF转Word", pick.getStringExtra("title"));
        activity.findViewById(R.id.fragment_home_pdfhebing).performClick();
        pick = started(FileListActivity.class);
        assertEquals("pdfmerge", pick.getStringExtra("type"));
        // The merge button also sets the isMerge extra on the pick.
        assertTrue(pick.getBooleanExtra("isMerge", false));
    }

    @Test
    public void aMemberSeesTheServersBannerAndItsTapOpensMembership() {
        // Membership is stored in preferences before the screen starts.
        SPUtils.getInstance().put("isVip", "1");
        MainActivity activity = home();
        android.view.ViewGroup banner = activity.findViewById(R.id.fragment_home_banner);
        // The server banner fills in after loading, so the wait needs it visible with at least one
        // child. The ad banner is hidden for members.
        waitFor("banner shown", () -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_home_adbanner).getVisibility());
        banner.getChildAt(0).performClick();
        started(com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity.class);
    }

    @Test
    public void serverGridsAreFilledAndRouteByAppFlag() {
        MainActivity activity = home();
        // Cell 1 of the PDF-to-other grid shows the label the server sent.
        assertEquals("PDF转Excel", ((TextView) cell(activity, R.id.fragment_home_pdftoother_rv, 1)
                .findViewById(R.id.item_pdfmajia_text)).getText().toString());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.fragment_home_othertopdf_rv)).getAdapter().getItemCount());
        // The first file-manage cell routes to the picker for the reading type.
        cell(activity, R.id.fragment_home_filemanage_rv, 0).performClick();
        Intent pick = started(FileListActivity.class);
        assertEquals("fileread", pick.getStringExtra("type"));
        assertEquals("文档阅读", pick.getStringExtra("title"));
    }

    @Test
    public void decodeCellExplainsBeforeThePicker() {
        MainActivity activity = home();
        // Cell 6 of this grid is the decode tool. It first shows an explanation and starts nothing
        // until confirmed.
        cell(activity, R.id.fragment_home_pdfmajia_filemanage_rv, 6).performClick();
        text(activity, "PDF解密需要输入文件的打开密码");
        assertNull(shadowOf(app).getNextStartedActivity());
        text(activity, "确定").performClick();
        assertEquals("pdfdecode", started(FileListActivity.class).getStringExtra("type"));
    }

    @Test
    public void watermarkNeedsThatMembershipRight() {
        MainActivity activity = home();
        activity.findViewById(R.id.fragment_home_pdfsign).performClick();
        // Without the watermark right, the tap shows a refusal and starts nothing.
        text(activity, "您当前的会员暂不支持PDF添加水印功能");
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("13800001234");
        // After signing in, granting VipShuiYin lets the same tap open the picker.
        App.VipShuiYin = 1;
        activity.findViewById(R.id.fragment_home_pdfsign).performClick();
        assertEquals("pdfsign", started(FileListActivity.class).getStringExtra("type"));
    }

    @Test
    public void bottomTabsSwitchFragmentsAndFilesClearsTheMarker() {
        // The stored flag makes the marker show when home starts.
        SPUtils.getInstance().put("isShowRead", true);
        MainActivity activity = home();
        View marker = activity.findViewById(R.id.main_read_view);
        assertEquals(View.VISIBLE, marker.getVisibility());
        activity.findViewById(R.id.main_files).performClick();
        waitFor("files tab", () -> shown(activity) instanceof FilesFragment);
        assertEquals(View.GONE, marker.getVisibility());
        // Opening the files tab hides the marker and stores false.
        assertFalse(SPUtils.getInstance().getBoolean("isShowRead"));
        activity.findViewById(R.id.main_my).performClick();
        waitFor("my tab", () -> shown(activity) instanceof MyFragment);
        activity.findViewById(R.id.main_shouye).performClick();
        waitFor("home tab", () -> shown(activity) instanceof HomePageFragment);
    }

    /**
     * Returns null when no fragment is visible, so the instanceof waits keep waiting. Two visible
     * at once fail the assert.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }
}
