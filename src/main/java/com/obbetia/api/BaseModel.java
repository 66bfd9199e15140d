/*
 * Gives model subclasses reflective field lookup and condition JSON. Full JSON comes from
 * SkyJSONUtil. Filtered JSON comes from fastjson and keeps only fields annotated with
 * ContidionField. In the filtered JSON, each kept key is renamed to the annotation's name, or to
 * the lowercased field name when that name is empty. The filter and the renaming pass both rebuild
 * the same annotated-field list, so they stay consistent.
 */
package com.obbetia.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.obbetia.utils.SkyJSONUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BaseModel{
	/**
	 * 获取对象的某个属性值
	 * 
	 * @param pName 属性名称
	 * @return 属性值
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public Object GetFieldsByName(String pName) throws IllegalArgumentException,
			IllegalAccessException
	{
		// getDeclaredFields sees only the runtime class's own fields, not inherited ones. An
		// unknown name returns null, the same as a field whose value is null.
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field f : fields)
		{
			if (f.getName().equals(pName))
				return f.get(this);
		}
		return null;
	}

	/**
	 * 转换成SrvPro的Condition Model时使用
	 * @return 转换后的JSON字串
	 */
	public String toCondition()
	{
		return toCondition(false);
	}

	/**
	 * 转换成SrvPro的Condition Model时使用
	 * @param retainint 是否保留java中的int数据类型
	 * @return 转换后的JSON字串
	 */
	public String toCondition(Boolean retainint)
	{
		String result;
		if (retainint)
		{
			result = SkyJSONUtil.getInstance().compile(this);
		}
		else
		{
			PropertyFilter propertyFilter = new PropertyFilter()
			{
				ArrayList<String[]> condition = ContidionField();

				@Override
				public boolean apply(Object source, String name, Object value)
				{
					// ContidionField always returns a list. With no annotated fields that list is
					// empty, so every property is rejected and the JSON is "{}".
					if (condition != null)
					{
						for (String[] nf:condition){
							if(name.equals(nf[0])) return true;
						}
						return false;
					}
					return true;
				}
			};
			
			
			result = JSON.toJSONString(this, propertyFilter,
					new SerializerFeature[] {});
			ArrayList<String[]> condition = ContidionField();
			if (condition != null)
			{
				for (String[] nf : condition)
				{
					// Renaming is a plain text replace of the quoted key and its colon. For
					// example, a field userId annotated with name "uid" turns "userId": into
					// "uid":.
					result = result.replace("\"" + nf[0] + "\":", "\"" + nf[1] + "\":");
				}
			}
		}
		return result;
	}
	
	/**
	 * 取得指定类中所有具有ContidionField标注的字段名称
	 * @return 具有ContidionField标注的字段名称
	 */
	private ArrayList<String[]> ContidionField()
	{
		ArrayList<String[]> result = new ArrayList<String[]>();
		
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field f : fields)
		{
			ContidionField cf = f.getAnnotation(ContidionField.class);
			if (cf != null)
			{
				// An empty annotation name falls back to the lowercased field name. For example, a
				// field UserName becomes the key "username".
				if(cf.name().length()>0)
					result.add(new String[]{f.getName(),cf.name()});
				else
					result.add(new String[]{f.getName(),f.getName().toLowerCase()});
			}
		}
		return result;
	}
}
