package com.obbetia.webservice;

/**
 * The user service: login gives the session that every client then sends with its calls.
 */
public class User extends RemoteClient {
	public User() {
		super("http://obbetia.com/user", null);
	}

	public User(String entryPoint) {
		super(entryPoint, "http://obbetia.com/user", false);
	}

	/**
	 * Returns the session the server answers ("" on failure) and sets it for all clients.
	 */
	public String login(String name, String password) {
		String s = callFunc("login", name, password).toString();
		if (!s.equals(""))
			setSession(s);
		return s;
	}

	public int logout(String session) {
		int ret = callFunc("logout", session).toInt();
		setSession("");
		return ret;
	}
}
