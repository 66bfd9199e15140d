/*
 * Checks SkyUserServiceAPI's user, login, session and customer-token calls against SystemService
 * within one Robolectric process. start resets SkyUserUtil's cached context through reflection and
 * starts CmdActivity. It then clears the service's users and its logged-in user, so each test
 * begins with no users and nobody logged in. The tests read results both through the API and from
 * shared state, such as RemoteClient's session and the last-login id kept by SkyShareParam.
 */
package com.obbetia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.framework.CmdActivity;
import com.obbetia.tvos.systemservice.SystemService;
import com.obbetia.ui.SkyContext;
import com.obbetia.user.SkyUserDBManager.UserDBInfo;
import com.obbetia.webservice.RemoteClient;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkyUserServiceAPITest {
    private SystemService service;

    @Before
    public void start() throws Exception {
        // SkyUserUtil keeps the first context it resolves for the process: a new test has a new one
        Field cached = SkyUserUtil.class.getDeclaredField("mContext");
        cached.setAccessible(true);
        // Field.set with a null target clears the static field, so SkyUserUtil resolves the
        // context again instead of reusing one from an earlier test's application.
        cached.set(null, null);
        CmdActivity.start();
        service = SystemService.getInstance();
        // The service instance is taken after CmdActivity.start, and its collections are cleared
        // to drop state left by earlier tests.
        service.users.clear();
        service.loggedIn = null;
    }

    /**
     * Builds an unsaved record with the given nickname, password and session; userId keeps its
     * default, and newUser gives each record a distinct id, as the test checks.
     */
    private static UserDBInfo user(String nickName, String passWord, String session) {
        UserDBInfo user = new UserDBInfo();
        user.userNickName = nickName;
        user.passWord = passWord;
        user.session = session;
        return user;
    }

    @Test
    public void managesUsersAndTheirLoginAndSession() {
        UserDBInfo ann = SkyUserServiceAPI.newUser(user("ann", "pw", "s-ann"));
        // An empty password and a null session are accepted, and the two returned records must
        // carry different ids.
        UserDBInfo bob = SkyUserServiceAPI.newUser(user("bob", "", null));
        assertNotEquals(ann.userId, bob.userId);
        assertEquals(2, SkyUserServiceAPI.getAllUserInfo().size());

        UserDBInfo unknown = new UserDBInfo();
        unknown.userId = 999;
        // LOGIN with an id that has no record fails, and getUserInfo for that id returns null.
        assertFalse(SkyUserServiceAPI.opearteUser(SkyUserServiceAPI.UserOperator.LOGIN, unknown));
        assertNull(SkyUserServiceAPI.getUserInfo(unknown));
        // The copy is built from ann's string form, so only the password differs and login must
        // fail on that alone.
        UserDBInfo wrong = new UserDBInfo(ann.toString());
        wrong.passWord = "wrong";
        assertFalse(SkyUserServiceAPI.login(wrong));
        assertTrue(SkyUserServiceAPI.login(ann));
        assertEquals("ann", SkyUserServiceAPI.getCurUserInfo().userNickName);
        assertEquals("s-ann", SkyUserServiceAPI.getSession());
        // Logging in also hands the session to RemoteClient.
        assertEquals("s-ann", RemoteClient.getSession());
        assertEquals(ann.userId, SkyUserServiceAPI.getUid());

        ann.userNickName = "anne";
        assertTrue(SkyUserServiceAPI.updateUser(ann));
        assertEquals("anne", SkyUserServiceAPI.getUserInfo(ann).userNickName);
        // LOGOUT takes no record; afterwards both the current user and the session are null.
        assertTrue(SkyUserServiceAPI.opearteUser(SkyUserServiceAPI.UserOperator.LOGOUT, null));
        assertNull(SkyUserServiceAPI.getCurUserInfo());
        assertNull(SkyUserServiceAPI.getSession());
        // With nobody logged in, getUid falls back to the last-login id stored through
        // SkyShareParam.
        SkyShareParam.setLastLoginId(SkyContext.context, 7);
        assertEquals(7, SkyUserServiceAPI.getUid());

        assertTrue(SkyUserServiceAPI.deleteUser(ann));
        // Deleting a user that is already gone returns false.
        assertFalse(SkyUserServiceAPI.deleteUser(ann));
        assertEquals("bob", SkyUserServiceAPI.getAllUserInfo().get(0).userNickName);
    }

    @Test
    public void givesAndRefreshesTheCustomerToken() {
        service.token = "t0";
        assertEquals("t0", SkyUserServiceAPI.getCustomerToken());
        // The token is replaced only when the current one is given: t0 yields a new token, and
        // passing the stale t0 again yields null.
        String fresh = SkyUserServiceAPI.refreshCustomerToken("t0");
        assertNotEquals("t0", fresh);
        assertEquals(fresh, SkyUserServiceAPI.getCustomerToken());
        assertNull(SkyUserServiceAPI.refreshCustomerToken("t0"));
    }
}
