// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout), written from
// the app's calls: a footer shown by the layout while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();
}
