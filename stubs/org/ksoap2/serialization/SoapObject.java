// Replacement for ksoap2's SoapObject: a named SOAP element holding named properties in order. A
// decoded answer holds a String for a scalar, a Vector for an array and a SoapObject for a struct.
package org.ksoap2.serialization;

import java.util.Vector;

public class SoapObject {
    protected String namespace;
    protected String name;
    protected Vector<PropertyInfo> properties = new Vector<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo p = new PropertyInfo();
        p.name = name;
        p.value = value;
        properties.add(p);
        return this;
    }

    /** The first property of that name; null when there is none. */
    public Object getProperty(String name) {
        for (PropertyInfo p : properties) {
            if (p.name.equals(name))
                return p.value;
        }
        return null;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        PropertyInfo p = properties.get(index);
        info.name = p.name;
        info.value = p.value;
    }
}
