/*
 * Presents a SOAP reply as rows and named columns. The wrapped value must be exactly a
 * java.util.Vector whose elements are SoapObject rows; anything else behaves as an empty table.
 * Every typed getter reads the cell through getStringData and converts the text, and column names
 * come from the properties of the first row.
 */
package com.obbetia.webservice.soap;

import com.obbetia.webservice.DataTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SoapDataTable extends DataTable {

    private Object nodeObject;
    SoapDataTable(Object nodeObject){
        this.nodeObject = nodeObject;
    }

    public String getStringData(int row, String column) {
        String returnValue = "";
        if (nodeObject == null) {
            returnValue = "";
        } else if (!nodeObject.getClass().equals(Vector.class)) {
            returnValue = "";
        } else {// default is soapobject
            @SuppressWarnings("unchecked")
            Vector<SoapObject> array = (Vector<SoapObject>) nodeObject;
            // A row index at or past the end yields "" instead of an exception.
            if (array.size() <= row) {//data error
                returnValue = "";
            } else {
                SoapObject rowObj = array.get(row);
                if (rowObj == null) {
                    returnValue = "";
                } else {
                    // Wrapping the cell in SoapCallResult reuses its null-to-"" conversion, so a
                    // null property also reads as "".
                    returnValue = new SoapCallResult(
                            rowObj.getProperty(column)).toString();
                }
            }
        }
        return returnValue;
    }

    public int getIntData(int row, String column) {
        String str = getStringData(row, column);
        // Empty cells read as 0; non-numeric text throws NumberFormatException.
        return str.equals("") ? 0 : Integer.parseInt(str);
    }

    public boolean getBoolData(int row, String column) {
        String str = getStringData(row, column);
        return str.equals("") ? false : Boolean.parseBoolean(str);
    }

    public Date getDateData(int row, String column) {
        // The full pattern is tried first, since SimpleDateFormat ignores trailing text and the
        // date-only pattern would accept a timestamp and drop its time; the date-only pattern then
        // covers values with no time part.
        Date date = getDateData(row, column, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = getDateData(row, column, "yyyy-MM-dd");
        }
        return date;
    }

    public Date getDateData(int row, String column, String dateFormat) {
        Date date = null;
        String str = getStringData(row, column);
        if (!str.equals("")) {
            SimpleDateFormat f = new SimpleDateFormat(dateFormat);

            try {
                date = f.parse(str);
            } catch (ParseException e) {
                date = null;
            }
        }
        return date;
    }

    public int getRowCount() {
        int count;
        // Same exact-Vector check as getStringData, so non-table values report zero rows.
        if (nodeObject == null || !nodeObject.getClass().equals(Vector.class)) {
            count = 0;
        } else {// default is soapobject
            @SuppressWarnings("unchecked")
            Vector<SoapObject> array = (Vector<SoapObject>) nodeObject;
            count = array.size();
        }
        return count;
    }

    public String[] getColumnNames() {
        String[] clms;
        if (nodeObject == null) {
            clms = new String[0];
        } else if (!nodeObject.getClass().equals(Vector.class)) {
            clms = new String[0];
        } else {// default is soapobject
            @SuppressWarnings("unchecked")
            Vector<SoapObject> array = (Vector<SoapObject>) nodeObject;
            if (array.size() <= 0) {// data error
                clms = new String[0];
            } else {
                // Column names are read only from row 0, so properties that appear only in later
                // rows are not listed.
                SoapObject rowObj = array.get(0);
                if (rowObj == null) {
                    clms = new String[0];
                } else {
                    clms = new String[rowObj.getPropertyCount()];
                    for (int i = 0; i < rowObj.getPropertyCount(); i++) {
                        PropertyInfo p = new PropertyInfo();
                        // getPropertyInfo fills the supplied PropertyInfo, from which the name of
                        // property i is taken.
                        rowObj.getPropertyInfo(i, p);
                        clms[i] = p.getName();
                    }
                }
            }
        }
        return clms;
    }

    @Override
    public String printAsString() {
        String str = "";

        // Output is a header line of column names, then one line per row of "name: value" pairs
        // each followed by a tab, e.g. "id: 7\tname: x\t".
        str += "Column: ";
        for (int i = 0; i < getColumnNames().length; i++) {
            str += getColumnNames()[i] + " ";
        }

        str += "\n";

        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnNames().length; j++) {
                str += getColumnNames()[j] + ": "
                        + getStringData(i, getColumnNames()[j]) + "\t";
            }
            str += "\n";
        }

        return str;
    }

}
