/*
 * Single-method contract taking any number of arguments and returning an untyped result.
 */
package com.obbetia.factory.provider;

public interface Function {
	Object execute(Object ...parameters);
}
