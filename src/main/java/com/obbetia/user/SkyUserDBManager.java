/*
 * Owns the Users table in the shared SkyDB database: the constructor creates it, and the other
 * methods insert, replace, read, update and delete its rows. UserDBInfo mirrors every column
 * except UserLocalID and also round-trips as a SkyData string. Rows are written and read by
 * position: toArrays and getUserDBInfo both assume the column order of the CREATE TABLE list, so a
 * column change needs all three edited together. Reads, updates and deletes select rows by UserID,
 * while the UserLocalID key is only read back after newUser2 inserts. newUser, newUser2 and update
 * hash passwords with SkyUser.encryptPwd before they reach the table.
 */
package com.obbetia.user;

import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.obbetia.framework.SkyData;
import com.obbetia.logger.Logger;
import com.obbetia.utils.SkyDB;
import com.obbetia.utils.SkyDBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息管理类
 *
 */
public class SkyUserDBManager {
    private static final String USERS_TABLE_NAME = "Users";
    /**
     * newUser sets this to true when it supplies the default nickname; nothing in this class sets
     * it back to false.
     */
    public boolean usingDefaultName = false;
    public SkyUserDBManager() {
        // Positions here are the contract for toArrays (slot 0 left null for UserLocalID) and
        // getUserDBInfo (reading starts at index 1). UserID is UNIQUE, so a second row with the
        // same userId cannot be inserted.
        String colums = "UserLocalID INTEGER PRIMARY KEY," +
                        "UserID INTEGER UNIQUE," +
                        "OperatorCode INTEGER," +
                        "Email TEXT," +
                        "PassWord TEXT," +
                        "AutoLogin INTEGER," +
                        "UserIcon TEXT," +
                        "Birthday TEXT, " +
                        "Sex INTEGER, " +
                        "UserRealName TEXT, " +
                        "UserNickName TEXT," +
                        "Session TEXT," +
                        "Address TEXT," +
                        "TelephoneNo TEXT," +
                        "UserCreateDate TEXT";

        // IF NOT EXISTS makes repeated construction harmless, and an existing table is kept with
        // whatever columns it already has.
        String sql_con = "CREATE TABLE IF NOT EXISTS " + USERS_TABLE_NAME +
                " (" + colums + ");";
        SkyDB.getDB().exec(sql_con);
    }

    /**
     * A fresh instance has 0 in every int field and null in every string field; update treats
     * those zeros as values to write.
     */
    public static class UserDBInfo {
        public int userId;
        public int operatorCode;
        public String email;
        public String passWord;
        public int autoLogin;
        public String userIcon;
        public String birthday;
        public int sex;
        public String userRealName;
        public String userNickName;
        public String session;
        public String address;
        public String telephoneNo;
        public String userCreateDate;

        public UserDBInfo() {}

        public UserDBInfo(String sourceData) {
            deSerialize(sourceData);
        }

        /**
         * Writes from the argument rather than this; toString passes this. The keys are the
         * camelCase field names, not the column names.
         */
        public String serialize(UserDBInfo userDBInfo) {
            SkyData userData = new SkyData();
            userData.add("userId", userDBInfo.userId);
            userData.add("operatorCode", userDBInfo.operatorCode);
            userData.add("email", userDBInfo.email);
            userData.add("passWord", userDBInfo.passWord);
            userData.add("autoLogin", userDBInfo.autoLogin);
            userData.add("userIcon", userDBInfo.userIcon);
            userData.add("birthday", userDBInfo.birthday);
            userData.add("sex", userDBInfo.sex);
            userData.add("userRealName", userDBInfo.userRealName);
            userData.add("userNickName", userDBInfo.userNickName);
            userData.add("session", userDBInfo.session);
            userData.add("userCreateDate", userDBInfo.userCreateDate);
            userData.add("address", userDBInfo.address);
            userData.add("telephoneNo", userDBInfo.telephoneNo);
            return userData.toString();
        }

        /**
         * Reads the same fourteen keys that serialize writes, overwriting every field, and returns
         * this.
         */
        public UserDBInfo deSerialize(String sourceData) {
            SkyData userData = new SkyData(sourceData);
            this.autoLogin = userData.getInt("autoLogin");
            this.birthday = userData.getString("birthday");
            this.email = userData.getString("email");
            this.operatorCode = userData.getInt("operatorCode");
            this.passWord = userData.getString("passWord");
            this.session = userData.getString("session");
            this.sex = userData.getInt("sex");
            this.userCreateDate = userData.getString("userCreateDate");
            this.userIcon = userData.getString("userIcon");
            this.userId = userData.getInt("userId");
            this.userNickName = userData.getString("userNickName");
            this.userRealName = userData.getString("userRealName");
            this.address = userData.getString("address");
            this.telephoneNo = userData.getString("telephoneNo");
            return this;
        }

        /**
         * Merges another record into this one. Non-empty strings and positive ints overwrite,
         * while empty or zero values keep the current ones. autoLogin is never copied, and sex is
         * always copied: with this.sex 1 and other.sex 0 the result has sex 0.
         */
        public UserDBInfo join(UserDBInfo userDBInfo) {
            if (userDBInfo.userId > 0) {
                this.userId = userDBInfo.userId;
            }
            if (userDBInfo.birthday != null && !userDBInfo.birthday.equals("")) {
                this.birthday = userDBInfo.birthday;
            }
            if (userDBInfo.email != null && !userDBInfo.email.equals("")) {
                this.email = userDBInfo.email;
            }
            if (userDBInfo.passWord != null && !userDBInfo.passWord.equals("")) {
                this.passWord = userDBInfo.passWord;
            }
            if (userDBInfo.session != null && !userDBInfo.session.equals("")) {
                this.session = userDBInfo.session;
            }
            if (userDBInfo.userIcon != null && !userDBInfo.userIcon.equals("")) {
                this.userIcon = userDBInfo.userIcon;
            }
            if (userDBInfo.userRealName != null && !userDBInfo.userRealName.equals("")) {
                this.userRealName = userDBInfo.userRealName;
            }
            if (userDBInfo.userNickName != null && !userDBInfo.userNickName.equals("")) {
                this.userNickName = userDBInfo.userNickName;
            }
            if (userDBInfo.address != null && !userDBInfo.address.equals("")) {
                this.address = userDBInfo.address;
            }
            if (userDBInfo.telephoneNo != null && !userDBInfo.telephoneNo.equals("")) {
                this.telephoneNo = userDBInfo.telephoneNo;
            }
            if (userDBInfo.operatorCode > 0) {
                this.operatorCode = userDBInfo.operatorCode;
            }
            if (userDBInfo.userCreateDate != null && !userDBInfo.userCreateDate.equals("")) {
                this.userCreateDate = userDBInfo.userCreateDate;
            }
            this.sex = userDBInfo.sex;

            return this;
        }

        public String toString() {
            return serialize(this);
        }

        /**
         * Plain-text dump of every field, passWord included, meant for logging or debugging.
         */
        public String toPrintString() {
            return "UserDBInfo [userId=" + userId + ", operatorCode="
                    + operatorCode + ", email=" + email + ", passWord="
                    + passWord + ", autoLogin=" + autoLogin + ", userIcon="
                    + userIcon + ", birthday=" + birthday + ", sex=" + sex
                    + ", userRealName=" + userRealName + ", userNickName="
                    + userNickName + ", session=" + session + ", address="
                    + address + ", telephoneNo=" + telephoneNo
                    + ", userCreateDate=" + userCreateDate + "]";
        }

        /**
         * Fifteen slots in CREATE TABLE order, with null for UserLocalID; a reordered field here
         * lands in the wrong column.
         */
        public Object[] toArrays() {
            Object[] infos = new Object[]{
                    null, this.userId, this.operatorCode, this.email, this.passWord,
                    this.autoLogin, this.userIcon, this.birthday, this.sex,
                    this.userRealName, this.userNickName,
                    this.session,
                    this.address,
                    this.telephoneNo,
                    this.userCreateDate
            };
            return infos;
        }

        /**
         * Builds two sample records, but the map it prints is empty, so the output is "{}".
         */
        public static void main(String[] args) {
            UserDBInfo firstUserDBInfo = new UserDBInfo();
            firstUserDBInfo.address = "shenzhen";
            firstUserDBInfo.birthday = new Date().toString();
            firstUserDBInfo.email = "dev@mail.example";
            firstUserDBInfo.userNickName = "dev";
            firstUserDBInfo.userId = 1158;

            UserDBInfo secondUserDBInfo = new UserDBInfo();
            secondUserDBInfo.address = "beijing";
            secondUserDBInfo.birthday = new Date().toString();
            secondUserDBInfo.email = "tester@mail.example";
            secondUserDBInfo.userNickName = "tester";
            secondUserDBInfo.userId = 9527;

            Map<Integer, UserDBInfo> userDBInfos = new HashMap<Integer, UserDBInfo>();
            System.out.println(JSON.toJSONString(userDBInfos));
        }

    }
    /**
     * Fills defaults into the caller's own object and returns that same object. An empty or null
     * nickname becomes "user". A null icon or password becomes "", and an empty password is stored
     * as "" without hashing.
     */
    public UserDBInfo newUser(UserDBInfo userDBInfo) {
        if (userDBInfo.userNickName == null || userDBInfo.userNickName.equals("")) {
            userDBInfo.userNickName = "user";
            usingDefaultName = true;
        }

        if (userDBInfo.userIcon == null) {
            userDBInfo.userIcon = "";
        }
        if (userDBInfo.passWord == null) {
            userDBInfo.passWord = "";
        }
        if (!userDBInfo.passWord.equals("")) {
            userDBInfo.passWord = SkyUser.encryptPwd(userDBInfo.passWord);
        }
        insert(userDBInfo);

        String sql = "SELECT UserLocalID from " + USERS_TABLE_NAME + " order by UserLocalID desc";
        SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object cookie) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        return userDBInfo;
    }

    /**
     * 生成新用户，返回用户ID
     * @param nickname 用户昵称
     * @param password 用户密码
     * @param icon 用户头像
     * @return 用户ID
     */
    public int newUser2(String nickname, String password, String icon) {
        boolean bUsingDefaultName = false;
        // Only null triggers the default name here, whereas newUser also treats "" as missing.
        if (nickname == null) {
            nickname = "user";
            bUsingDefaultName = true;
        }

        if (icon == null) {
            icon = "";
        }
        if (password == null) {
            password = "";
        }
        if (!password.equals("")) {
            password = SkyUser.encryptPwd(password);
        }
        Object infos[] = new Object[]{
                null, //UserLocalID
                nickname, //UserID
                "", //OperatorCode
                icon,//Email
                "",//PassWord
                "",//AutoLogin
                "",//UserIcon
                "",//Birthday
                 "",//Sex
                "", //UserRealName
                "",//UserNickName
                password//Session
        };
        SkyDB.getDB().insert(USERS_TABLE_NAME, infos);

        // Sorting descending and taking the first row gives the highest UserLocalID, the one just
        // inserted if no other insert happened in between.
        String sql = "SELECT UserLocalID from " + USERS_TABLE_NAME + " order by UserLocalID desc";
        Object object = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
            @Override
            public Object onResult(Cursor cursor, Object cookie) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        // Stays -1 (INVALID_USER_ID) if the query returns null.
        int userID = SkyUser.INVALID_USER_ID;
        if (object != null) {
            userID = ((Integer) object).intValue();
        }

        // A default name gets the new ID appended through update: ID 7 gives "user7".
        if (bUsingDefaultName) {
            UserDBInfo user = new UserDBInfo();
            user.userNickName = nickname + userID;
            update(user);
        }
        return userID;
    }

    public void insert(UserDBInfo userInfo) {
        SkyDB.getDB().insert(USERS_TABLE_NAME,userInfo.toArrays());
    }
    public void replace(UserDBInfo userInfo) {
        SkyDB.getDB().insert_replace(USERS_TABLE_NAME,userInfo.toArrays());
    }

    /**
     * Exceptions from either path are logged and swallowed, so a failed write cannot be seen by
     * the caller.
     */
    public void insert(UserDBInfo userInfo, boolean replace) {
        try {
            if (replace) {
                replace(userInfo);
            } else {
                insert(userInfo);
            }
        } catch (Exception e) {
            Logger.e("dev-u, exception = "+e.getMessage());
        }
    }
    /**
     * Reads only the first row the query returns. Any exception from the query, the cursor or the
     * cast is logged and turns into a null result.
     */
    private UserDBInfo getUserInfo(String sql) {
        UserDBInfo userDBInfo = null;
        try{
            Object object = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
                @Override
                public Object onResult(Cursor cursor, Object cookie) {//单个user查询
                    cursor.moveToFirst();
                    return getUserDBInfo(cursor);
                }
            });
            userDBInfo = (UserDBInfo)object;
        }catch(Exception e) {
            Logger.e("dev-u, exception  = "+e.getMessage());
        }
        return userDBInfo;
    }
    public UserDBInfo getUserInfoByID(int userID){
        // Matches the UserID column, not the UserLocalID key.
        String sql = "SELECT * from " + USERS_TABLE_NAME + " where UserID =" + userID;
        return getUserInfo(sql);
    }
    /**
     * moveToFirst returns false on an empty table, so the loop yields an empty list. null is
     * returned only when an exception is caught.
     */
    public List<UserDBInfo> getAllUserInfo() {
        String sql = "SELECT * from " + USERS_TABLE_NAME;
        List<UserDBInfo> userInfos = null;
        try{
            Object object = SkyDB.getDB().query(sql, null, new SkyDBUtil.QueryHandler() {
                @Override
                public Object onResult(Cursor cursor, Object cookie) {//遍历获取所有user
                    List<UserDBInfo> userInfos = new ArrayList<UserDBInfo>();
                    for (boolean next = cursor.moveToFirst(); next; next = cursor.moveToNext()) {
                        userInfos.add(getUserDBInfo(cursor));
                    }
                    return userInfos;
                }
            });
            userInfos = (List<UserDBInfo>)object;
        }catch(Exception e) {
            Logger.e("dev-u, exception = "+e.getMessage());
        }
        return userInfos;
    }
    /**
     * Builds a SET clause only from fields that count as present: ints that are 0 or more, and
     * strings that are non-empty. To leave an int column untouched, set it to -1. Example: userId
     * 5, operatorCode 2, autoLogin and sex -1, all strings null gives "UPDATE Users set
     * OperatorCode=2 where UserID = 5".
     */
    public void update(UserDBInfo userInfo) {//对user表更新
        boolean hasUpdate = false;
        String sql = "UPDATE " + USERS_TABLE_NAME + " set ";
        if (userInfo.operatorCode >= 0) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "OperatorCode=" + userInfo.operatorCode;
            hasUpdate = true;
        }
        if (userInfo.email != null && !userInfo.email.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "Email='" + SkyDBUtil.formatString(userInfo.email) + "'";
            hasUpdate = true;
        }
        if (userInfo.passWord != null && !userInfo.passWord.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            // The value is hashed here, so pass the plain password; a hash read back from the
            // table would be hashed a second time.
            sql = sql + "PassWord='" +  SkyUser.encryptPwd(userInfo.passWord)+ "'";
            hasUpdate = true;
        }
        if (userInfo.autoLogin >= 0) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "AutoLogin=" + userInfo.autoLogin;
            hasUpdate = true;
        }
        if (userInfo.userIcon != null && !userInfo.userIcon.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "UserIcon='" + SkyDBUtil.formatString(userInfo.userIcon) + "'";
            hasUpdate = true;
        }
        if (userInfo.birthday != null && !userInfo.birthday.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "Birthday='" + SkyDBUtil.formatString(userInfo.birthday) + "'";
            hasUpdate = true;
        }
        if (userInfo.sex >= 0) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "Sex=" + userInfo.sex;
            hasUpdate = true;
        }
        if (userInfo.userRealName != null && !userInfo.userRealName.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "UserRealName='" + SkyDBUtil.formatString(userInfo.userRealName) + "'";
            hasUpdate = true;
        }
        if (userInfo.userNickName != null && !userInfo.userNickName.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "UserNickName='" + SkyDBUtil.formatString(userInfo.userNickName) + "'";
            hasUpdate = true;
        }
        if (userInfo.session != null && !userInfo.session.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "Session='" + SkyDBUtil.formatString(userInfo.session) + "'";
            hasUpdate = true;
        }
        if (userInfo.address != null && !userInfo.address.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "Address='" + SkyDBUtil.formatString(userInfo.address) + "'";
            hasUpdate = true;
        }
        if (userInfo.telephoneNo != null && !userInfo.telephoneNo.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "TelephoneNo='" + SkyDBUtil.formatString(userInfo.telephoneNo) + "'";
            hasUpdate = true;
        }
        if (userInfo.userCreateDate != null && !userInfo.userCreateDate.equals("")) {
            if (hasUpdate) {
                sql = sql + ",";
            }
            sql = sql + "UserCreateDate='" + SkyDBUtil.formatString(userInfo.userCreateDate) + "'";
            hasUpdate = true;
        }
        // When no field qualifies, no statement runs at all, since "set" followed directly by
        // "where" is not valid SQL.
        if (hasUpdate) {
            sql = sql + " where UserID = " + userInfo.userId;
            SkyDB.getDB().exec(sql);
        }
    }

    public void delete(int userId) {
        String sql = "DELETE FROM " + USERS_TABLE_NAME + " where UserID=" + userId;
        SkyDB.getDB().exec(sql);
    }

    /**
     * Removes every row but keeps the table, so later inserts still work without running the
     * constructor again.
     */
    public void clear() {
        Logger.e("dev-u, clear local user data...");
        String sql = "DELETE FROM " + USERS_TABLE_NAME;
        SkyDB.getDB().exec(sql);
    }
    /**
     * Relies on SELECT * returning columns in CREATE TABLE order: index 0 is UserLocalID and is
     * skipped, then the fourteen fields are read from 1 to 14.
     */
    private UserDBInfo getUserDBInfo(Cursor cursor) {
        UserDBInfo userDBInfo = new UserDBInfo();
        int index = 1;//UserID, skipping UserLocalID
        userDBInfo.userId = cursor.getInt(index++);
        userDBInfo.operatorCode = cursor.getInt(index++);
        userDBInfo.email = cursor.getString(index++);
        userDBInfo.passWord = cursor.getString(index++);
        userDBInfo.autoLogin = cursor.getInt(index++);
        userDBInfo.userIcon = cursor.getString(index++);
        userDBInfo.birthday = cursor.getString(index++);
        userDBInfo.sex = cursor.getInt(index++);
        userDBInfo.userRealName = cursor.getString(index++);
        userDBInfo.userNickName = cursor.getString(index++);
        userDBInfo.session = cursor.getString(index++);
        userDBInfo.address = cursor.getString(index++);
        userDBInfo.telephoneNo = cursor.getString(index++);
        userDBInfo.userCreateDate = cursor.getString(index++);
        return userDBInfo;
    }

}
