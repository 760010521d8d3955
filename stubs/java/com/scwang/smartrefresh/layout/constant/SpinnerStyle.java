// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout), written from
// the app's calls: how a header or footer sits against the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    FixedBehind
}
