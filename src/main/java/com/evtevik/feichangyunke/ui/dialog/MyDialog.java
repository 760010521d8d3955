/*
 * Builds the app's AlertDialogs and reports button presses through small callback interfaces:
 * OnAlertViewClickListener for two-way choices, DialogItemClickListener for a bare pick, and
 * DialogItemClickListener2 for a pick with its position or a cancel. Each method creates and shows
 * its dialog and returns nothing, so callers cannot dismiss it themselves. The agreement dialog
 * builds its message as a SpannableStringBuilder with clickable links that open the two agreement
 * screens. setText decides where the title and message go for the confirm and tips dialogs.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.ui.activity.XieYiActivity;
import com.evtevik.feichangyunke.ui.activity.YinSiXieYiActivity;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;

import java.util.List;

/**
 * The app's alert dialogs. The listeners hear only the buttons; Back just closes a dialog that
 * may be cancelled.
 */
public class MyDialog {

    /**
     * confirm carries the pressed button's text, or the rating as text in showFollowDidalog;
     * cancel carries no data.
     */
    public interface OnAlertViewClickListener {
        void confirm(String data);

        void cancel();
    }

    public interface DialogItemClickListener {
        void confirm(String data);
    }

    /**
     * position is the index of the picked item in the list passed to ShowDialog.
     */
    public interface DialogItemClickListener2 {
        void confirm(String data, int position);

        void onCancel();
    }

    /**
     * First-run agreement: "同意" → confirm, "不同意" → cancel. It cannot be dismissed otherwise.
     */
    public static void showXieYiDidalog(final Context context, final OnAlertViewClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + context.getString(R.string.app_name)
                + "！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读");
        appendLink(text, "《用户协议》", context, XieYiActivity.class);
        text.append("和");
        appendLink(text, "《隐私政策》", context, YinSiXieYiActivity.class);
        text.append("，点击“同意”即表示您已阅读并同意以上内容。");
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.confirm("同意"))
                .setNegativeButton("不同意", (d, which) -> listener.cancel())
                .show();
        // The message TextView exists only once show() has run, so the lookup comes after it.
        // Without LinkMovementMethod the ClickableSpans would not react to taps.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Context context, final Class<?> screen) {
        // start is taken before the append so the span covers just the label. For example, with 40
        // chars already in text, "《用户协议》" (6 chars) spans 40 to 46.
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", outside the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the screen from the dialog's context, and tapping the link does not
                // dismiss the dialog.
                context.startActivity(new Intent(context, screen));
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * An alert that cannot be dismissed: confirmText (always shown) → cancel; the first of
     * otherButtons, if any, → confirm with its text. icon is a drawable id, 0 for none.
     */
    public static void showAlertView(Context context, int icon, String title, String msg, final String confirmText,
                                     final String[] otherButtons, final OnAlertViewClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(confirmText, (d, which) -> listener.cancel());
        // Only otherButtons[0] is used and any later entries are ignored; a null or empty array
        // leaves a single button.
        if (otherButtons != null && otherButtons.length > 0) {
            builder.setNegativeButton(otherButtons[0], (d, which) -> listener.confirm(otherButtons[0]));
        }
        builder.show();
    }

    public static void showConfimDidalog(Context context, String title, String msg, String confirmText,
                                         OnAlertViewClickListener listener) {
        // Sets the negative button's text to "取消".
        showConfimDidalog(context, title, msg, confirmText, "取消", listener);
    }

    public static void showConfimDidalog(Context context, String title, String msg, final String confirmText,
                                         String cancelText, final OnAlertViewClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        setText(builder, title, msg);
        // confirm receives confirmText itself and cancel receives nothing.
        builder.setPositiveButton(confirmText, (d, which) -> listener.confirm(confirmText))
                .setNegativeButton(cancelText, (d, which) -> listener.cancel())
                .show();
    }

    /**
     * A notice with one button (confirm).
     */
    public static void showTipsDidalog(Context context, String title, String msg, final String confirmText,
                                       final OnAlertViewClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        setText(builder, title, msg);
        // The only button reports confirm, so this dialog never calls cancel.
        builder.setPositiveButton(confirmText, (d, which) -> listener.confirm(confirmText)).show();
    }

    /**
     * With no message the title is shown as the message, so that it may run over several lines.
     */
    private static void setText(AlertDialog.Builder builder, String title, String msg) {
        // For example, a title "A" with msg null or "" shows "A" as the body with no title bar,
        // while a title "A" with msg "B" shows both.
        if (TextUtils.isEmpty(msg)) {
            builder.setMessage(title);
        } else {
            builder.setTitle(title).setMessage(msg);
        }
    }

    /**
     * Pick one of items: confirm gets its text.
     */
    public static void ShowDialog(Context context, String title, final String[] items,
                                  final DialogItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> listener.confirm(items[which]))
                .show();
    }

    /**
     * Pick one of items: confirm gets its text and position; "取消" → onCancel.
     */
    public static void ShowDialog(Context context, String title, final List<String> items,
                                  final DialogItemClickListener2 listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> listener.confirm(items.get(which), which))
                .setNegativeButton("取消", (d, which) -> listener.onCancel())
                .show();
    }

    /**
     * Course rating, one to five stars: confirm gets the stars as text.
     */
    public static void showFollowDidalog(Context context, final OnAlertViewClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shared_rating, null);
        final RatingBar ratingBar = view.findViewById(R.id.rb_shared_score);
        new AlertDialog.Builder(context)
                .setTitle("课程评分")
                .setView(view)
                .setPositiveButton("提交", (d, which) -> listener.confirm(String.valueOf(Math.round(ratingBar.getRating()))))
                .setNegativeButton("取消", (d, which) -> listener.cancel())
                .show();
    }

    /**
     * The subjects in a grid; the adapter keeps the choice, "确定" → confirm.
     */
    public static void showSubjectDialog(Context context, List<WrongTopic> subjects, SelectSubjectAdapter adapter,
                                         final DialogItemClickListener listener) {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.dialog_shared_list, null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        // refresh runs after setAdapter and hands the adapter the subjects to show. The selection
        // stays in the adapter, so confirm receives an empty string and the pick has to be read
        // from the adapter.
        adapter.refresh(subjects);
        new AlertDialog.Builder(context)
                .setTitle("选择学科")
                .setView(recyclerView)
                .setPositiveButton("确定", (d, which) -> listener.confirm(""))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A cancelable message with a single "确定" button that only closes it.
     */
    public static void showTextDialog(Context context, String text) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("确定", null)
                .show();
    }
}
