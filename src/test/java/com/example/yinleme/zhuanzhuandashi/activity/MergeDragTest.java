/*
 * Robolectric tests for the file tiles on the merge screens. Helpers read the tiles from the
 * screen's RecyclerView and replay a long-press drag as a series of touch events. The tests check
 * the new order, the merged PDF's page order, and removal by dropping a tile on the start button.
 * pdfMerge builds the shared starting list a.pdf, b.pdf and the add tile, through the same picker
 * result the screen expects.
 */
package com.example.yinleme.zhuanzhuandashi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.AppTestBase;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.MergeFileActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PdfMergeActivity;
import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The merge screens' file tiles: long-press drag to reorder, drag onto the start button to remove. */
public class MergeDragTest extends AppTestBase {

    /** PDF merge with A then B picked through the add tile. */
    private PdfMergeActivity pdfMerge() throws Exception {
        // The screen opens with a.pdf. The add tile follows it at index 1.
        PdfMergeActivity merge = start(PdfMergeActivity.class, intent(PdfMergeActivity.class, "type", "pdfmerge", "title", "PDF合并",
                "path", pdf("a.pdf", "page A").getPath(), "pwd", ""));
        rows(merge).get(1).performClick();
        Intent picker = shadowOf(merge).getNextStartedActivityForResult().intent;
        // The picker hands back the chosen file as "path" and "pwd" extras, and the new file lands
        // before the add tile.
        shadowOf(merge).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", pdf("b.pdf", "page B").getPath()).putExtra("pwd", ""));
        assertEquals(Arrays.asList("a.pdf", "b.pdf", "添加文件"), names(merge));
        return merge;
    }

    private static List<View> rows(Activity a) {
        // Both merge screens are handled, with the list chosen by the activity's type. Idling
        // first lets the list lay out its rows.
        RecyclerView rv = a.findViewById(a instanceof PdfMergeActivity ? R.id.activity_pdf_merge_rv : R.id.activity_merge_file_rv);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> rows = new ArrayList<>();
        // This expects every row to be laid out. A row scrolled off screen has no view holder and
        // would fail here.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        // Both screens use the same name view id in their rows, the add tile included.
        for (View row : rows(a)) names.add(((TextView) row.findViewById(R.id.item_pdf_merge_name)).getText().toString());
        return names;
    }

    /** A finger long-presses tile `from` and moves it just past the start of tile `to`, then lifts. */
    private static void drag(Activity a, int from, int to) {
        View f = rows(a).get(from), t = rows(a).get(to);
        RecyclerView rv = (RecyclerView) f.getParent();
        // The finger starts at the centre of the dragged tile and ends 10 px left of the target's
        // centre. For a target at x 0 with width 200, that is x 90.
        float x = f.getX() + f.getWidth() / 2f, y = f.getY() + f.getHeight() / 2f, tx = t.getX() + t.getWidth() / 2f - 10, ty = t.getY() + t.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for a second of looper time passes the long-press delay, so the drag has started
        // before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four moves at quarter steps. Going from x 300 to x 90 they pass 247.5, 195, 142.5 and
        // 90.
        for (int i = 1; i <= 4; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (tx - x) * i / 4, y + (ty - y) * i / 4, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // Idling after the lift lets the list apply the move before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingBBeforeAMergesBsPageFirstAndTheMyTabStaysSignedIn() throws Exception {
        app.setImei(UUID.randomUUID().toString());
        // Signing in with a number ending in 6666 is expected to show the profile name "用户6666".
        signIn("13800006666");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_my).performClick();
        waitFor("profile", () -> main.findViewById(R.id.fragment_my_name1) != null
                && "用户6666".contentEquals(((TextView) main.findViewById(R.id.fragment_my_name1)).getText()));

        PdfMergeActivity merge = pdfMerge();
        // Dragging tile 1 onto tile 0 swaps the two files.
        drag(merge, 1, 0);
        assertEquals(Arrays.asList("b.pdf", "a.pdf", "添加文件"), names(merge));
        ((EditText) merge.findViewById(R.id.activity_pdf_merge_name)).setText("ba");
        merge.findViewById(R.id.activity_pdf_merge_start_zhuanhuan).performClick();
        // The screen finishes only after the merge has run and the result has been downloaded.
        waitFor("merged and downloaded", merge::isFinishing);
        assertEquals("用户6666", ((TextView) main.findViewById(R.id.fragment_my_name1)).getText().toString()); // the merge's account refresh keeps the signed-in view

        // The test expects the merged file to be the only PDF in the download folder.
        File[] out = new File(App.APP_DOWN_PATH).listFiles((d, n) -> n.endsWith(".pdf"));
        assertEquals(1, out.length);
        PdfReader reader = new PdfReader(out[0].getPath());
        assertEquals(2, reader.getNumberOfPages());
        // Page 1 must come from b.pdf and page 2 from a.pdf, following the dragged order.
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("page B"));
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 2).contains("page A"));
    }

    @Test
    public void droppingATileOnTheStartButtonRemovesThatFile() throws Exception {
        PdfMergeActivity merge = pdfMerge();
        View b = rows(merge).get(1);
        b.setVisibility(View.GONE); // as the screen hides the tile it hands to the platform's drag
        TextView start = merge.findViewById(R.id.activity_pdf_merge_start_zhuanhuan);
        // Only the start button receives the drag events here. The tile it carries as local state
        // is the one to remove.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DROP}) {
            start.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(b).build());
        }
        // The label changes when the drag enters the button and keeps that text through the drop.
        assertEquals("松手即可删除", start.getText().toString());
        start.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(b).build());
        // Ending the drag restores the label, and the dropped file leaves the list.
        assertEquals("开始转换", start.getText().toString());
        assertEquals(Arrays.asList("a.pdf", "添加文件"), names(merge));
    }

    @Test
    public void wordMergeTilesReorderByDrag() throws Exception {
        // Empty files are enough here, because only names and order are checked.
        List<String> paths = new ArrayList<>();
        for (String n : new String[]{"one.docx", "two.docx", "three.docx"}) {
            File f = new File(Environment.getExternalStorageDirectory(), n);
            f.createNewFile();
            paths.add(f.getPath());
        }
        MergeFileActivity merge = start(MergeFileActivity.class, intent(MergeFileActivity.class, "type", "wordmerge", "title", "Word合并",
                "path", new Gson().toJson(paths), "pwd", ""));
        // Dragging the third tile onto the second swaps two and three.
        drag(merge, 2, 1);
        assertEquals(Arrays.asList("one.docx", "three.docx", "two.docx", "添加文件"), names(merge));
    }
}
