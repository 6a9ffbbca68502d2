// Stand-in for the TBS file reader's TbsFileInterfaceImpl: a renderer behind a licence key; no key is valid here, so its engine never loads and it opens nothing.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsFileInterfaceImpl {
    private static final int NOT_LICENSED = -1;
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String key) {
    }

    public static boolean isEngineLoaded() {
        return false;
    }

    public static int initEngine(Context context) {
        return NOT_LICENSED;
    }

    public static boolean canOpenFileExt(String ext) {
        return false;
    }

    public int openFileReader(Context context, Bundle params, ITbsReaderCallback callback, FrameLayout container) {
        return NOT_LICENSED;
    }

    public void closeFileReader() {
    }
}
