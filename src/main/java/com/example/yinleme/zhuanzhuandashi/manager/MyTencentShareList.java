/*
 * Turns each result of a share request, delivered through the tauth IUiListener callbacks, into a
 * short toast for success, error or cancel; neither the completion object nor the UiError is read.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ分享回调
 */
public class MyTencentShareList implements IUiListener {

    @Override
    public void onComplete(Object o) {
        MyToastUtils.showToast("分享成功!");
    }

    @Override
    public void onError(UiError uiError) {
        MyToastUtils.showToast("分享失败!");
    }

    @Override
    public void onCancel() {
        MyToastUtils.showToast("取消分享!");
    }
}
