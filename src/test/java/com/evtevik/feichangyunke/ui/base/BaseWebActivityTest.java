/*
 * Robolectric tests that start BaseWebActivity and BaseWebActivity2 on the local stub server's
 * pages. They check the title bar, the loaded URL, the share and report buttons, back navigation
 * through the WebView history and the token header. Every test builds its screen through open,
 * which puts the title and URL into the intent under the keys the screen reads. The page helper
 * turns a page name into an address, and webView reaches the browser inside the screen's layout.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.ui.activity.study.ReportActivity;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The web page screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest extends ServerTestBase {

    private static String page(String name) {
        return "127.0.0.1:" + server.port() + "/page/" + name + ".html";
    }

    /**
     * The caller's intent brings any extra keys, such as the share flags, and the class, title and
     * URL are added to it. setup runs create, start and resume, so the page load has been asked
     * for before the test reads it.
     */
    private static <T extends Activity> T open(Class<T> cls, String title, String url, Intent extras) {
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), cls)
                .putExtra("BUNDLE_KEY_TITLE", title).putExtra("BUNDLE_KEY_URL", url);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static WebView webView(Activity a) {
        return ((BrowserLayout) a.findViewById(R.id.common_web_browser_layout)).getWebView();
    }

    @Test
    public void aBannerLinkLoadsWithItsTitleSharesAndBackWalksTheHistory() {
        String url = "http://" + page("plan") + "?token=t1&ids=c1"; // as HomeFragment opens a banner's link
        BaseWebActivity web = open(BaseWebActivity.class, "学习计划", url, new Intent()
                .putExtra("BUNDLE_KEY_ISSHARE", true).putExtra("shareimg", "cover.png").putExtra("share_name", "计划"));
        assertEquals("学习计划", text(web, R.id.topbar_title));
        WebView view = webView(web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // The last shown share is read before the tap, so assertNotSame proves that the tap built
        // a new share and did not just find an earlier one.
        OnekeyShare before = OnekeyShare.getLastShown();
        assertEquals("分享", text(web, R.id.topbar_right_text));
        click(web.findViewById(R.id.topbar_right_text));
        OnekeyShare share = OnekeyShare.getLastShown();
        assertNotSame(before, share);
        // The share name, image and page URL are joined with "|" so that one assertion checks all
        // three against the extras given to open.
        assertEquals("计划|cover.png|" + url, share.getTitle() + "|" + share.getImageUrl() + "|" + share.getUrl());

        // With two history entries the WebView can go back, so the first back press calls goBack
        // and leaves the screen open; the second back press finishes the screen.
        shadowOf(view).pushEntryToHistory(url); // the user follows a link on the page
        shadowOf(view).pushEntryToHistory("http://" + page("guide"));
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPlainPageOffersReportAddsTheSchemeAndClosesByTheToolbar() {
        BaseWebActivity web = open(BaseWebActivity.class, "生涯测评", page("guide"), new Intent());
        assertEquals("http://" + page("guide"), shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("举报", text(web, R.id.topbar_right_text));
        click(web.findViewById(R.id.topbar_right_text));
        nextStarted(ReportActivity.class);
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());

        // A null URL makes the screen show a failure toast instead of loading a page.
        open(BaseWebActivity.class, "空", null, new Intent());
        assertEquals("获取URL地址失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSecondWebPageSendsTheToken() {
        // The token is a static field, so it must be set before the screen is built; the second
        // screen sends it as a "token" header with the page load.
        MyApplication.TOKEN = "t2";
        String url = "http://" + page("guide");
        BaseWebActivity2 web = open(BaseWebActivity2.class, "指南", url, new Intent());
        assertEquals("指南", text(web, R.id.topbar_title));
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("t2", shadowOf(webView(web)).getLastAdditionalHttpHeaders().get("token"));
    }
}
