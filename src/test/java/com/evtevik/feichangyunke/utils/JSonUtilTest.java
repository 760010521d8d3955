/*
 * Unit tests of JSonUtil's parsers. They are fed literal JSON strings and, in one test, replies
 * from the test server fetched with the inherited helper post(path, null, key, value, ...). The
 * tests check that the code and message envelope is read even when data is missing or has the
 * wrong shape. They also check that a failure reply shows its message as a toast and that each
 * field comes from its own key.
 */
package com.evtevik.feichangyunke.utils;

import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JSonUtilTest extends ServerTestBase {

    @Test
    public void envelopeReadsCodeAndMessage() {
        // The code arrives as the string "200" and still parses to the int 200; message is stored
        // in msg.
        CommEntry ok = JSonUtil.pramCommJson("{\"code\":\"200\",\"message\":\"成功\",\"data\":{}}");
        assertEquals(200, ok.code);
        assertEquals("成功", ok.msg);
        // Input that is not JSON gives an envelope with code 0 instead of throwing.
        assertEquals(0, JSonUtil.pramCommJson("not json").code);
    }

    @Test
    public void getIsSuccessToastsTheMessageOfAFailure() {
        assertFalse(JSonUtil.getIsSuccess(RuntimeEnvironment.getApplication(), "{\"code\":500,\"message\":\"出错了\"}"));
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        // A 200 reply counts as success even with an empty message.
        assertTrue(JSonUtil.getIsSuccess(RuntimeEnvironment.getApplication(), "{\"code\":200,\"message\":\"\",\"data\":[]}"));
    }

    @Test
    public void listIsLeftNullWhenDataIsNoArray() {
        // Here data is an object, not an array: the envelope is still read and list stays null.
        DiscoverEntry entry = JSonUtil.pramDiscover("{\"code\":200,\"message\":\"\",\"data\":{}}");
        assertEquals(200, entry.commEntry.code);
        assertNull(entry.list);
    }

    @Test
    public void parsesTheStandInsDiscoverAndLoginReplies() throws Exception {
        DiscoverEntry discover = JSonUtil.pramDiscover(post("/bsyx/api/discoverList", null, "type", "0"));
        assertEquals("0", discover.list.get(0).flashStatus);
        assertTrue(discover.list.get(0).flashColour.startsWith("#"));

        LoginEntry login = JSonUtil.pramLogin(post("/bsyx/api/loginByPhone", null, "phone", "5550100123", "password", "abc12345"));
        assertEquals(200, login.commEntry.code);
        assertFalse(login.token.isEmpty());
        assertEquals("1001", login.studentId);
        assertFalse(login.schools.isEmpty());

        LoginEntry wrong = JSonUtil.pramLogin(post("/bsyx/api/loginByPhone", null, "phone", "5550100123", "password", "nope"));
        assertEquals("密码错误", wrong.commEntry.msg);
        // On a failed login the token stays null rather than becoming an empty string.
        assertNull(wrong.token);
    }

    @Test
    public void aReplyWithoutDataGivesItsEnvelope() {
        String error = "{\"code\":500,\"message\":\"出错了\"}";
        assertEquals(500, JSonUtil.pramResolve(error).commEntry.code);
        assertEquals(500, JSonUtil.pramUpLoadImg(error).code);
        assertEquals(500, JSonUtil.pramVersion(error).commEntry.code);
        assertTrue(JSonUtil.getGrowthRecord(error).isEmpty());
        // A record without urlList is still parsed and kept.
        assertEquals(1, JSonUtil.getGrowthRecord("{\"code\":200,\"data\":[{\"week\":1}]}").size()); // no urlList
    }

    @Test
    public void fieldsAreReadFromTheirOwnKeys() {
        assertEquals("浦东", JSonUtil.pramLearnInfo("{\"data\":{\"thirdBoName\":\"浦东\",\"studentXuekewang\":\"xkw\"}}").thirdBoName);
        ResolveEntry detail = JSonUtil.pramWrongDetail("{\"data\":{\"questionAnswer\":\"\",\"questionBody\":\"1+1=?\"}}");
        // questionBody is read even though questionAnswer is empty.
        assertEquals("1+1=?", detail.questionBody); // a question without options
    }
}
