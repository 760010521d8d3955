/*
 * Drives app start-up: after a one-time agreement dialog, it checks storage permission, asks the
 * server for a version check, and then either shows an update prompt or runs a short timer. The
 * timer's finish calls checkTo, which sends users with no saved token to LoginActivity. Otherwise
 * checkTo fetches a discover list whose first entry picks MainActivity or SchoolActivity and a
 * background color. The timer, rl_bg and mContext fields are shared across these asynchronous
 * callbacks, so the timer must exist before checkPermission starts the chain. The color and the
 * first discover entry are saved so the next launch can paint the background before any request
 * returns.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.VersionEntry;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.AppUpdateUtils;
import com.evtevik.feichangyunke.utils.CommonUtils;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate but started only from checkversion callbacks; its onFinish is the only
     * route from the version check to checkTo.
     */
    CountDownTimer timer;
    /**
     * Root layout whose background is painted from the saved theme color in onCreate and again
     * from the discover response in disList.
     */
    RelativeLayout rl_bg;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception from the orientation request is swallowed, so start-up continues in
            // the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;

        rl_bg = findViewById(R.id.rl_bg);

        // 2900 ms in total with 1000 ms ticks; onTick does nothing, so this is just a delay of
        // about three seconds before onFinish.
        timer = new CountDownTimer(2900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() { // 计时完毕时触发
                checkTo();
            }
        };
        // Set to true in the dialog's confirm callback below, so the agreement dialog appears only
        // until the user first accepts it.
        boolean is_xy_read = FileUtil.getBoolean(mContext, "is_read_xy");
        if (is_xy_read) {
            checkPermission(mContext); // 检测权限及更新
        } else {
            MyDialog.showXieYiDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                @Override
                public void confirm(String data) {
                    // App configuration and the MobSDK policy grant run only after acceptance, and
                    // before the flag is saved and the permission check starts.
                    MyApplication.getInstance().initConfig();
                    MobSDK.submitPolicyGrantResult(true, null);
                    FileUtil.saveBoolean(mContext, "is_read_xy", true);
                    checkPermission(mContext);
                }

                @Override
                public void cancel() {
                    // Declining closes the splash without checking permissions or versions.
                    finish();
                }
            });
        }
        // Saved by disList on an earlier launch; a value such as "1E90FF" becomes "#1E90FF"
        // because Color.parseColor needs the leading '#'.
        String theme_color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(theme_color)) {
            if (!theme_color.contains("#")) {
                theme_color = "#" + theme_color;
            }
            rl_bg.setBackgroundColor(Color.parseColor(theme_color));
        }
    }

    //动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
    private void checkPermission(Context mContext) {
        // Every branch ends in checkversion: directly when a rationale is due or the permission is
        // already held, or through onRequestPermissionsResult after the system dialog.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Rationale is true after an earlier denial, and then the user is only warned with a
        // toast, not asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 已被拒绝过
            Toast.makeText(this, "存储权限被禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
            checkversion();
            return;
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0x101 is what onRequestPermissionsResult matches on to continue the
            // flow.
            ActivityCompat.requestPermissions(this, permissions, 0x101);
        } else {
            checkversion();
        }
    }

    /**
     * "0" opens MainActivity and "1" opens SchoolActivity; the splash then finishes with a fade so
     * it is not left on the back stack.
     */
    public void navigateToHomePage(String flashStatus) {
        Intent intent = null;
        switch (flashStatus) {
            case "0"://默认主页
                intent = new Intent(SplashActivity.this, MainActivity.class);
                break;
            case "1"://学校主页
                intent = new Intent(SplashActivity.this, SchoolActivity.class);
                break;
        }
        startActivity(intent);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the splash runs, so the back key cannot cut the start-up flow
        // short.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on to checkversion whether or not storage was granted, and even when grantResults
        // is empty after a cancelled request; a denial only adds a toast.
        if (requestCode == 0x101) {
            if (grantResults.length > 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "存储权限被禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
                } else if (grantResults[3] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "录音权限被禁止！", Toast.LENGTH_LONG).show();
                } else if (grantResults[4] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "相机权限被禁止！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "定位权限被禁止，相关地图功能无法正常使用！", Toast.LENGTH_LONG).show();
                }
            }
            checkversion();
        }
    }

    private void checkTo() {
        String token = FileUtil.getString(mContext, "token");
        String ids = FileUtil.getString(mContext, "ids");

        // An empty token means no saved session, so the user goes to LoginActivity instead of the
        // discover request.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // The saved session is copied into MyApplication's static fields before disList, which
            // then picks the home screen.
            MyApplication.TOKEN = token;
            MyApplication.IDS = ids;
            disList();
        }
        // Runs in both branches; disList works asynchronously, so its callback starts the home
        // screen after this method has returned.
        finish();
    }

    void checkversion() {
        // Used only on the cancel path of the update dialog, where both storage permissions are
        // requested together through XXPermissions.
        String[] permission = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        HttpParams params = new HttpParams();
        params.put("from", "android");
        params.put("app_from", getString(R.string.app_name_en));
        // The server gets the platform, the English app name string and the installed version
        // code.
        params.put("version", CommonUtils.getAppVersionCode(mContext));
        OkGoUtils.post("checkversion", "https://api-one.example/prod-api/system/version/checkVersion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("-checkversion-" + response.body());
                VersionEntry entry = JSonUtil.pramVersion(response.body());
                // A response without code 200, or with is_show false, just starts the timer, so
                // start-up continues without a prompt.
                if (entry.commEntry.code == 200) {
                    if (!entry.is_show) {
                        timer.start();
                        return;
                    }
                    String[] otherButtons = null;
                    // Type 2 adds a second button; types 1 and 3, and any other type, leave
                    // otherButtons null, so only the confirm button is passed.
                    switch (entry.type) {
                        case 1:
                            otherButtons = null;
                            break;
                        case 2:
                            otherButtons = new String[]{"取消"};
                            break;
                        case 3:
                            otherButtons = null;
                            break;
                    }
                    MyDialog.showAlertView(mContext, 0, "系统升级提示", entry.content, "确认", otherButtons, new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void confirm(String data) {
                            // The confirm callback resumes normal start-up through the timer.
                            timer.start();
                        }

                        @Override
                        public void cancel() {
                            //检测写入权限
                            XXPermissions.with(SplashActivity.this)
                                    .permission(permission)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The APK download at entry.url starts only when all
                                            // requested permissions are granted; this cancel path
                                            // never starts the timer, so the splash stays open.
                                            if (all) {
                                                AppUpdateUtils.newInstance().downLoadApk(SplashActivity.this, true, entry.url);
                                            } else {
                                                Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // Both outcomes show the same toast that points the
                                            // user to the settings.
                                            if (never) {
                                                Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });

                        }
                    });
                } else {
                    timer.start();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request still starts the timer, so a network error never blocks
                // start-up.
                timer.start();
            }
        });
    }

    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", false, "http://api-two.example/bsyx/api/discoverList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry entry = JSonUtil.pramDiscover(response.body());
                // "0" is the default and is kept when the code is not 200 or the list is empty, so
                // the main home page opens.
                String flashStatus = "0";
                if (entry.commEntry.code == 200 && entry.list.size() > 0) {
                    // Only the first entry counts: its color and the whole object are saved for
                    // later launches, and its flashStatus chooses the screen.
                    DiscoverEntry theme = entry.list.get(0);
                    String flashColour = theme.flashColour;
                    flashStatus = theme.flashStatus;
                    FileUtil.saveString(mContext, "theme_color", flashColour);
                    FileUtil.saveSerializable(mContext, "theme_img", theme);

                    if (!TextUtils.isEmpty(flashColour)) {
                        // Uses the same '#' prefixing as onCreate, so the new color shows before
                        // navigation.
                        rl_bg.setBackgroundColor(Color.parseColor(flashColour.contains("#") ? flashColour : "#" + flashColour));
                    }
                }
                navigateToHomePage(flashStatus);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error falls back to the main home page.
                navigateToHomePage("0");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 111 installs the APK at
        // MyApplication.lastPath.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File apkFile = FileUtils.getFileByPath(MyApplication.lastPath);
                    Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    startActivity(intent);
                } else {
                    // Older versions install straight from the file path.
                    AppUtils.installApp(MyApplication.lastPath);
                }
                break;
            }
        }
    }

}
