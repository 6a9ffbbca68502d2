// Stand-in for SmartRefreshLayout 1.x's DefaultRefreshInitializer: run on every refresh layout as it is made.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
