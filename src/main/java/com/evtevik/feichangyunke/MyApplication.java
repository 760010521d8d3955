package com.evtevik.feichangyunke;

import android.app.Application;
import android.text.TextUtils;

import com.evtevik.feichangyunke.utils.FileUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {

    public static String TOKEN = "";
    public static String IDS = "";
    public static String PERIODID = "";
    public static String lastPath;
    public static String lastCloseActivity;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The one server setting: with -Dfeichangyunke.server=http://host:port every request goes
        // to that server, keeping its path and query.
        String server = System.getProperty("feichangyunke.server");
        if (!TextUtils.isEmpty(server)) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());

        // Later starts: the agreement was accepted before, so set up at once.
        if (FileUtil.getBoolean(this, "is_read_xy")) {
            initConfig();
        }
    }

    /**
     * What may only start once the user has accepted the agreement (SplashActivity).
     */
    public void initConfig() {
        FileDownloader.setup(this);
    }
}
