// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout), written from
// the app's calls: a header shown by the layout while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
