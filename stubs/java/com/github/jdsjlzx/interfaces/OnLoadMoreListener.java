// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from the app's calls.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
