/*
 * Downloads an APK from a given URL behind a non-cancelable progress dialog and then starts
 * installing it. downLoadApk starts a FileDownloader task whose listener updates the dialog's bar
 * and text. On completion it either opens the unknown-apps settings screen, when installs are not
 * yet allowed, or launches the installer. One shared instance comes from newInstance and keeps the
 * activity from the latest call in mActivity, which the completion handler uses.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;

import java.io.File;
import java.lang.ref.WeakReference;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AppUpdateUtils {
    /**
     * Replaced on every downLoadApk call and never cleared in this class, so the last activity
     * stays reachable.
     */
    private AppCompatActivity mActivity;
    private static AppUpdateUtils sInstance;

    private AppUpdateUtils() {

    }

    /**
     * Creates the instance lazily and checks for null again under the class lock, so two threads
     * racing past the first check make only one.
     */
    public static AppUpdateUtils newInstance() {
        if (sInstance == null) {
            synchronized (AppUpdateUtils.class) {
                if (sInstance == null)
                    sInstance = new AppUpdateUtils();
            }
        }
        return sInstance;
    }


    /**
     * @param value 跟本地对比，是否需要更新
     */
    private boolean isCanUpdateApp(String value) {
        int versionCode = AppUtils.getAppVersionCode();
        // value must be an integer string or parseInt throws NumberFormatException; "12" against
        // installed code 11 returns true, and equal codes return false.
        int newVersionCode = Integer.parseInt(value);
        Log.d("WHWH11", "newVersion:" + value);
        Log.d("WHWH11", "nowVersion:" + versionCode);
        if (newVersionCode > versionCode) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 下载更新
     */
    public void downLoadApk(AppCompatActivity activity, boolean isServiceValue, String url) {
        this.mActivity = activity;
        WeakReference<AppCompatActivity> reference = new WeakReference<>(activity);
        IosPopupDialog downDialog = new IosPopupDialog(activity);
        // Neither back nor outside taps close the dialog; only the completed, error and warn
        // callbacks dismiss it.
        downDialog.setCanceledOnTouchOutside(false);
        downDialog.setCancelable(false);
        downDialog.setCenterView(R.layout.item_update_progress_dialog);
        MaterialProgressBar progressBar = downDialog.findViewById(R.id.mpb_update_app_progress);
        TextView textView = downDialog.findViewById(R.id.tv_update_app_progress);
        // setForceReDownload makes the task fetch again even when a finished file already exists
        // at the path.
        FileDownloader.getImpl().create(url)
                .setPath(FileDownloadUtils.getDefaultSaveRootPath() + "/download")
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Dividing as doubles avoids integer division; 512 of 2048 bytes gives
                        // 0.25, shown as 25%.
                        int progress = (int) (((double) soFarBytes / (double) totalBytes) * 100);
                        progressBar.setProgress(progress);
                        textView.setText(progress + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        downDialog.dismiss();
                        // Below Android O there is no per-app unknown-sources permission, so
                        // installing is allowed; from O on the app must hold it.
                        boolean flag = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
                        // The path is stored in a shared static before the branch, so it is kept
                        // even when the user is sent to settings first.
                        MyApplication.lastPath = task.getPath();
                        if (!flag) {
                            openInstallPermission(activity);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                                File file = com.blankj.utilcode.util.FileUtils.getFileByPath(task.getPath());
                                Uri apkUri = FileProvider.getUriForFile(mActivity, activity.getPackageName() + ".fileprovider", file);
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                // NEW_TASK and the read grant let the installer open the content
                                // URI.
                                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                mActivity.startActivity(install);
                            } else {
                                AppUtils.installApp(task.getPath());
                            }
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        downDialog.dismiss();
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // A warn callback also closes the dialog, but shows no message.
                        downDialog.dismiss();
                    }
                }).start();
        downDialog.show();
    }

    // 开启安装未知应用权限
    private void openInstallPermission(AppCompatActivity activity) {
        Intent intent;
        Uri packageUri;
        // The caller reaches this only when installs are not allowed, which its check makes
        // possible only on O and later, so the else branch is not taken from completed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageUri = Uri.parse("package:" + activity.getPackageName());
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            // The settings result returns to the activity's onActivityResult with request code
            // 111; the install is not retried here.
            activity.startActivityForResult(intent, 111);
        } else {
            packageUri = Uri.parse("package:" + activity.getPackageName());
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS, packageUri);
            activity.startActivityForResult(intent, 111);
        }

    }

}
