// Replacement for ksoap2's PropertyInfo: one named property of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public Object value;

    public String getName() {
        return name;
    }
}
