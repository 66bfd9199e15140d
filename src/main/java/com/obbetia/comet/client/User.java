/*
 * Builds a '#'-joined key-value string: add(1, 5) then add(2, 7) gives "15#27".
 */
package com.obbetia.comet.client;

public class User {
	private String value = "";
	
	public void add(int key, Object value) {
		if(this.value == "") {
			this.value = key + "" + value;
		} else {
			this.value += "#" + key + value;
		} 
	}
	
	public String getVaule() {
		return this.value;
	}
}
