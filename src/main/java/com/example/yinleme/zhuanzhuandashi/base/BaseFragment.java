/*
 * Base fragment that exposes the app object and SPUtils and keeps one reusable loading dialog on
 * the host activity, closed whenever the fragment's view is destroyed.
 */
package com.example.yinleme.zhuanzhuandashi.base;

import android.app.AlertDialog;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;

public class BaseFragment extends Fragment {
    public App mApp = App.getApp();
    public SPUtils spUtils = SPUtils.getInstance();
    private AlertDialog mLoadingDialog;

    /**
     * 加载中弹窗
     */
    public void showDialog() {
        // With no host, or a finishing one, there is no window to show the dialog in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(getActivity()).create();
        }
        // Shown before its layout is set, as in BaseActivity.showDialog, so the spinner layout
        // replaces AlertDialog's default content.
        mLoadingDialog.show();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        Window window = mLoadingDialog.getWindow();
        window.setContentView(R.layout.dialog_loading_app);
        window.setBackgroundDrawableResource(R.color.transparency);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here keeps the dialog from outliving the fragment's view.
        dismissDialog();
    }
}
