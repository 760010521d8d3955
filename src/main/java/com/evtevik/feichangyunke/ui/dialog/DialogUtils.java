/*
 * Shows any RecyclerView adapter as a full-width list pinned to the bottom of the screen, in a
 * dialog with no title that closes on an outside tap. It returns the dialog so the caller can
 * dismiss it after a pick.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;

public class DialogUtils {

    /**
     * Shows the adapter's rows as a list at the bottom of the screen; the adapter's own click
     * listener handles a pick.
     */
    public static Dialog show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(activity).inflate(R.layout.dialog_shared_list, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(recyclerView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Applied to the window after setContentView so the list spans the screen width and is
            // only as tall as its rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
