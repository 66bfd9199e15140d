/*
 * Holds one resource attribute's enumerated values as a single comma-separated string and parses
 * it on demand into value and explanation pairs. The clone is shallow and copies the four string
 * fields.
 */
package com.obbetia.api;

import java.util.ArrayList;

/**
 * 
 * 属性枚举值表<br>
 * 保存资源各属性所包含的枚举值相关信息
 */
public class AttributeEnums implements Cloneable
{
	/**
	 * 类别ID,资源类别的唯一标识
	 */
	public String CategoryID;
	
	/**
	 * 属性
	 */
	public String Attribute;
	
	/**
	 * 属性中文名称,属性的中文名称
	 */
	public String AttributeName;
	
	/**
	 * 枚举值,格式为'值:解释'，多个枚举值以","分割
	 */
	public String Enums;
	
	public ArrayList<String[]> GetEnums()
	{
		// A null or empty Enums returns null, not an empty list.
		if (Enums != null && Enums.length() > 0)
		{
			String[] enums = Enums.split(",");
			ArrayList<String[]> result = new ArrayList<String[]>();
			for (String enumstr : enums)
			{
				// A limit of -1 keeps empty parts, so "a:" gives ["a",""]. An entry with no colon,
				// such as "a", becomes ["a","a"]. Any part after the second is dropped.
				String[] e = enumstr.split(":", -1);
				if (e != null && e.length > 0){
					if(e.length>1){
						result.add(new String[] { e[0], e[1] });
					}else{
						result.add(new String[] { e[0], e[0] });
					}
				}
			}
			return result;
		}
		return null;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
