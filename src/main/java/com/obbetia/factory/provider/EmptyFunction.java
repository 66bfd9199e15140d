/*
 * A Function that ignores its arguments and always returns null.
 */
package com.obbetia.factory.provider;

public class EmptyFunction implements Function{

	@Override
	public Object execute(Object ...parameters) {
		return null;
	}

}
