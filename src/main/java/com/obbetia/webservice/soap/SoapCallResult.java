/*
 * Wraps one value returned by a SOAP call and converts it on demand to text, numbers, booleans,
 * dates, a table or objects filled by reflection. Every conversion starts from toString, which
 * maps a null value to an empty string. Error results hold a null value, so their conversions give
 * 0, false or null instead of failing.
 */
package com.obbetia.webservice.soap;

import com.obbetia.webservice.RemoteCallResult;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

class SoapCallResult extends RemoteCallResult {

	private Object nodeObject;
	SoapCallResult(Object nodeObject){
		this.nodeObject = nodeObject;
	}

	protected SoapCallResult(int error, String errMsg) {
		super(error,errMsg);
	}

	public String toString() {
		return nodeObject ==null ? "" : nodeObject.toString();
	}

	public int toInt(){
		String str = toString();
		// An empty value gives 0; any other text that is not a decimal integer makes parseInt
		// throw NumberFormatException.
		return str.equals("") ? 0 : Integer.parseInt( str );
	}

	public boolean toBoolean(){
		String str = toString();
		// parseBoolean is true only for "true" in any letter case, so all other text also gives
		// false.
		return str.equals("") ? false : Boolean.parseBoolean(str) ;
	}


	public Date toDate(){
		// The full timestamp pattern goes first because SimpleDateFormat ignores trailing text, so
		// the date-only pattern would also accept a timestamp and drop its time.
		Date d = toDate("yyyy-MM-dd HH:mm:ss");
		if( d == null ){
			d = toDate("yyyy-MM-dd");
		}

		return d;
	}
	public Date toDate(String dateFormat){
		Date date = null;
		String str = toString();
		if( !str.equals("")){
			SimpleDateFormat f = new SimpleDateFormat( dateFormat );

			try {
				date = f.parse(str);
			} catch (ParseException e) {
				date = null;
			}
		}
		return date;
	}

	public SoapDataTable toDataTable() {
		return new SoapDataTable( nodeObject );
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> toList(Class<T> clazz) throws InstantiationException, IllegalAccessException {
		List<T> list;
		if( nodeObject instanceof Vector<?> ){
			// getDeclaredFields includes private fields of clazz itself but not inherited ones,
			// and setAccessible lets them be written. Only String, int and float fields are
			// filled; others keep their defaults.
			Field[] fs = clazz.getDeclaredFields();
			list = new ArrayList<T>();
			for( Object soapObj : (Vector<SoapObject>)nodeObject ){
				T t = clazz.newInstance();
				for( Field f : fs ){
					f.setAccessible(true);
					if( f.getType().equals( String.class ) ){
						f.set( t, (String)((SoapObject)soapObj).getProperty( f.getName() ));
					}
					else if( f.getType().equals( int.class) ){
						f.set( t, Integer.parseInt( ((SoapObject)soapObj).getProperty( f.getName() ).toString() ));
					}
					else if( f.getType().equals( float.class) ){
						f.set( t, Float.parseFloat( ((SoapObject)soapObj).getProperty( f.getName() ).toString() ));
					}
				}
				list.add(t);
			}
		}
		else{
			// Gives null, not an empty list, when the value is not a Vector.
			list = null;
		}
		return list;
	}

	public <T> T toObject( Class<T> clazz) throws InstantiationException, IllegalAccessException {
		Object o;
		if( nodeObject instanceof SoapObject ){
			o = clazz.newInstance();
			SoapObject obj = (SoapObject) nodeObject;

			// Unlike toList, getFields takes only public fields, inherited ones included.
			Field[] fs = clazz.getFields();
			for( Field f : fs ){
				if( f.getType().equals( String.class)){
					f.set( o, (String)obj.getProperty( f.getName() ) );
				}
				else if( f.getType().equals( int.class)){
					f.set( o, Integer.parseInt( obj.getProperty( f.getName() ).toString() ));
				}
				else if( f.getType().equals( float.class)){
					f.set( o, Float.parseFloat( obj.getProperty( f.getName() ).toString() ));
				}
			}
		}
		else{
			o = null;
		}
		return (T)o;
	}

}
