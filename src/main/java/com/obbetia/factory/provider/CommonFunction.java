/*
 * Stores a function name, an expected return type and leading arguments fixed at construction. On
 * each execute call it passes them to a per-instance Provider, with the call's own arguments
 * appended after the fixed ones.
 */
package com.obbetia.factory.provider;

public class CommonFunction implements Function{
    private Provider provider = new Provider();
    private String mFunctionName;
    private Class<?> mReturnType;
    protected Object[] mStaticParameters;

    public CommonFunction(String functionname , Class<?> returntype,Object ...staticparameters){
        mFunctionName = functionname;
        mReturnType = returntype;
        mStaticParameters = staticparameters;
    }

    @Override
    public Object execute(Object ...parameters) {
        return provider.invoke(mFunctionName,mReturnType ,
                connectParameters(mStaticParameters,parameters));
    }


    /**
     * Joins the two arrays with parameter1 first: static {a} plus call {b, c} gives {a, b, c}. If
     * either array is null, the other array itself is returned rather than a copy.
     */
    private Object[] connectParameters(Object[] parameter1 , Object[] parameter2){
        if(parameter1 == null){
            return parameter2;
        }
        if(parameter2 == null){
            return parameter1;
        }
        Object parameter[] = new Object[parameter1.length + parameter2.length];
        System.arraycopy(parameter1, 0, parameter, 0, parameter1.length);
        System.arraycopy(parameter2, 0, parameter, parameter1.length, parameter2.length);
        return parameter;
    }
}
