/*
 * Shows a plain message dialog pinned to the top of the screen while a permission is being asked,
 * and closes it later. One shared instance holds at most one dialog at a time, so each show first
 * dismisses the previous one, and the caller must call dismissPermissionsDialog once the
 * permission result arrives.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;

/**
 * 申请权限时在顶部显示的权限用途说明，收到申请结果后关闭
 */
public class PermissionsDialogManager {
    private static volatile PermissionsDialogManager mInstance;
    private AlertDialog permissionsDialog;

    public static PermissionsDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionsDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionsDialogManager();
                }
            }
        }
        return mInstance;
    }

    public void showPermissionsDialog(Activity activity, String content) {
        dismissPermissionsDialog();
        permissionsDialog = new AlertDialog.Builder(activity).setMessage(content).create();
        permissionsDialog.show();
        Window window = permissionsDialog.getWindow();
        if (window != null) {
            // Moves the dialog from the default centre to the top edge, leaving the permission
            // prompt visible below it.
            window.setGravity(Gravity.TOP);
        }
    }

    public void dismissPermissionsDialog() {
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.dismiss();
        }
        permissionsDialog = null;
    }
}
