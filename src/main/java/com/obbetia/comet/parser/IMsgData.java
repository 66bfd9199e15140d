/*
 * Carries a message id and type and marks that message read for the current user. userId is
 * static: ConnectClient.connect sets it, and every instance shares it. setReaded passes it with
 * this object's id and type to a lazily created PushApi, which is also shared. toString lists the
 * fields as name=value; pairs.
 */
package com.obbetia.comet.parser;

import com.obbetia.api.push.PushApi;

import java.lang.reflect.Field;

public class IMsgData {

	private static PushApi pushApi;
    
	public String id;
    public String type;
    private static int userId ; 
    
    public static void setUser(int userId){
    	IMsgData.userId = userId;
    }
    
   private static PushApi mPushApi(){
    	if (pushApi == null) {
    		pushApi = new PushApi();
		}
    	return pushApi;
    }
    
    public Boolean setReaded(){
    	return mPushApi().setReaded(userId, this.id, this.type); 
    }

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Reads the runtime class's own declared fields; if any field can't be read, the whole
		// result is "".
		for (Field field : this.getClass().getDeclaredFields()) {
			try {
				sb.append(field.getName());
				sb.append('=');
				sb.append(field.get(this));
				sb.append(';');
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return "";
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return "";
			}
		}
		return sb.toString();
	}
}
