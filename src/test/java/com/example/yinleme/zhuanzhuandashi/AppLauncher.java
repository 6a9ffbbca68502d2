/*
 * Runs a chain of at most ten screens. Each round builds and sets up the current activity with the
 * intent that led to it. It then idles the main looper until the app starts another activity or
 * about five seconds pass, and hands the activity's window and any showing dialog to show. The
 * next round loads the class named by the captured intent, and the loop stops once no such intent
 * turns up.
 */
package com.example.yinleme.zhuanzhuandashi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as a phone would: the launcher activity with the MAIN/LAUNCHER
 * intent, then each activity the app starts. Prints each screen's visible texts and writes a PNG of it to
 * target/screens. Not a test (run by name: see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone screen: Robolectric's default 320x470dp cuts the consent card off
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Without a mounted state and a registered external directory, code that checks storage
        // state would see no storage on the Robolectric host.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartPageActivity.class);
        Class<? extends Activity> type = StartPageActivity.class;
        // n numbers the output files in visiting order, for example 1-StartPageActivity then
        // 2-MainActivity, and caps the run if screens keep starting each other.
        for (int n = 1; n <= 10; n++) {
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The assignment runs before any idling, so an activity started during setup() is
            // caught at once. Otherwise there are up to 50 polls of 100 ms each.
            // getNextStartedActivity removes the intent it returns, so only the first activity
            // started is followed.
            for (int i = 0; i < 50 && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // The capture comes after the wait, so it shows the screen as it stands once the app
            // has moved on or the polling has given up.
            show(n + "-" + type.getSimpleName(), activity.getWindow().getDecorView());
            // getShownDialogs also returns dialogs from earlier rounds, and isShowing keeps only
            // those still on screen.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) show(n + "-dialog", dialog.getWindow().getDecorView());
            }
            if (intent == null || intent.getComponent() == null) break;
            // asSubclass throws if the started component is not an Activity, which ends the run
            // with an error.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    /**
     * Prints the view tree's visible texts under a header, then renders the view into an ARGB
     * bitmap and saves it as a PNG.
     */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        print(root);
        // A view that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory, and mkdirs creates target/screens on
        // first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    /**
     * Depth-first, parent before children. A view that is not shown returns at once, which skips
     * its whole subtree because no descendant of a hidden view is shown either.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
