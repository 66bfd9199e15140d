/*
 * Checks the user database and each user's directory, database and XML config files under
 * /skydir/database/users, under Robolectric so SkyContext can hold an Android application. Before
 * any test, note records the outermost of the three /skydir levels that does not exist yet.
 * cleanUp then drops the Users table, deletes the user directories and, if a level was created,
 * schedules its removal at JVM exit. Each test sets SkyContext.context itself before using the
 * classes under test.
 */
package com.obbetia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbetia.ui.SkyContext;
import com.obbetia.user.SkyUserDBManager.UserDBInfo;
import com.obbetia.utils.SkyDB;
import com.obbetia.utils.SkySystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user database (DB_FILE) and the per-user directories and config files under DB_DIR. */
@RunWith(RobolectricTestRunner.class)
public class SkyUserDataTest {
    private static final String USERS = "/skydir/database/users";
    /**
     * Holds the outermost directory this class had to create, or null when all three levels
     * already existed.
     */
    private static String made = null;

    @BeforeClass
    public static void note() {
        // The paths run from innermost to outermost and each missing one overwrites made, so made
        // ends as the highest missing level; for example it is /skydir when none of the three
        // existed.
        for (String p : new String[] {"/skydir/database/users", "/skydir/database", "/skydir"}) {
            if (!new File(p).exists()) {
                made = p;
            }
        }
    }

    /** Drops the table; what was made on disk goes when the JVM exits (the process keeps the DB open). */
    @AfterClass
    public static void cleanUp() {
        SkyDB.getDB().exec("DROP TABLE IF EXISTS Users");
        SkySystemUtil.deleteDirFiles(USERS, true);
        if (made != null) {
            final String dir = made;
            // The copy into dir gives the lambda an effectively final value; the deletion runs
            // only in the shutdown hook.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> SkySystemUtil.deleteDirFiles(dir, true)));
        }
    }

    @Test
    public void keepsUserRecordsInTheDatabase() {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SkyUserDBManager db = new SkyUserDBManager();
        // The test starts from an empty user list, which the count of two further down relies on.
        db.clear();
        UserDBInfo dev = new UserDBInfo();
        dev.userId = 9527;
        dev.userNickName = "dev";
        dev.passWord = "pw";
        db.newUser(dev);
        // A record with a nickname leaves usingDefaultName false; the empty record added next sets
        // it true and, as the last assertion shows, gets the nickname user.
        assertFalse(db.usingDefaultName);
        // The stored password is the encryptPwd form of the plain one, not the plain text.
        assertEquals(SkyUser.encryptPwd("pw"), db.getUserInfoByID(9527).passWord);
        db.newUser(new UserDBInfo());
        assertTrue(db.usingDefaultName);

        UserDBInfo change = new UserDBInfo();
        change.userId = 9527;
        change.address = "it's here";
        // An update that holds only userId and address must change the address and keep the other
        // columns, such as the nickname.
        db.update(change);
        assertEquals("it's here", db.getUserInfoByID(9527).address);
        assertEquals("dev", db.getUserInfoByID(9527).userNickName);
        assertEquals(2, db.getAllUserInfo().size());
        db.delete(9527);
        assertNull(db.getUserInfoByID(9527));
        assertEquals("user", db.getAllUserInfo().get(0).userNickName);
    }

    @Test
    public void keepsEachUsersDirectoryDatabaseAndConfigFiles() {
        SkyContext.context = RuntimeEnvironment.getApplication();
        SkyUser user = SkyUser.getSkyUser();
        // The user id 5 selects the directory USERS/5, and getSkyDBUser must create user.db inside
        // it.
        user.setUserDirPath(5);
        assertEquals(USERS + "/5", user.getUserDirPath());
        assertNotNull(user.getSkyDBUser());
        assertTrue(new File(USERS + "/5/user.db").exists());

        SkyUserConfigXML config = new SkyUserConfigXML("player", "prefs");
        assertTrue(config.setUserConfig("volume", "30"));
        assertFalse(config.deleteUserConfig("absent")); // the change above is still to be sent
        final List<String> sent = new ArrayList<String>();
        // The listener is attached only after the change above, so connectNet is what must deliver
        // that pending change to it.
        config.configChangeListener = new SkyUserConfig.ConfigChangeListener() {
            @Override
            public boolean onConfigChanged(String configFilePath, String configSet) {
                sent.add(configFilePath + " " + configSet);
                return true;
            }
        };
        config.connectNet();
        // The second connectNet adds nothing: the list holds a single entry, the file path plus
        // the config set name, so a change already sent is not sent again.
        config.connectNet();
        assertEquals(Arrays.asList(USERS + "/5/player/prefs.xml prefs"), sent);

        // A fresh instance reads back what the first one wrote, so the value is in prefs.xml and
        // not only in memory.
        SkyUserConfigXML again = new SkyUserConfigXML("player", "prefs");
        assertEquals("30", again.getUserConfig("volume"));
        // Each config is listed as text in the form configName=...;configValue=...;.
        assertEquals(Arrays.asList("configName=volume;configValue=30;"), again.getAllUserConfigs());
        assertTrue(again.deleteUserConfig("volume"));
        assertNull(new SkyUserConfigXML("player", "prefs").getUserConfig("volume"));

        assertTrue(user.deleteUserDir());
        assertFalse(new File(USERS + "/5").exists());
        // deleteUserDir refuses the family id's directory and returns false.
        user.setUserDirPath(SkyUser.FAMILY_ID);
        assertFalse(user.deleteUserDir());
    }
}
