// Replacement for ksoap2's SoapSerializationEnvelope: writes the request (SOAP 1.1, properties as
// child elements of the call) and reads the answer: a SOAP-ENC Array as a Vector, an element with
// children as a SoapObject, any other element as its text (null when xsi:nil), a Fault as SoapFault.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** When false, each property carries its xsi:type. */
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the answer, or null when it has none; a Fault is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault)
            throw (SoapFault) bodyIn;
        SoapObject response = (SoapObject) bodyIn;
        return response == null || response.getPropertyCount() == 0 ? null
                : response.properties.get(0).value;
    }

    public void write(XmlSerializer w) throws IOException {
        w.setPrefix("i", XSI);
        w.setPrefix("d", XSD);
        w.setPrefix("c", ENC);
        w.setPrefix("v", ENV);
        w.startTag(ENV, "Envelope");
        w.startTag(ENV, "Header");
        if (headerOut != null)
            for (Element e : headerOut)
                e.write(w);
        w.endTag(ENV, "Header");
        w.startTag(ENV, "Body");
        SoapObject call = (SoapObject) bodyOut;
        w.setPrefix("n0", call.getNamespace());
        w.startTag(call.getNamespace(), call.getName());
        for (PropertyInfo p : call.properties) {
            w.startTag("", p.name);
            if (p.value == null) {
                w.attribute(XSI, "nil", "true");
            } else {
                if (!implicitTypes)
                    w.attribute(XSI, "type", "d:" + xsdType(p.value));
                w.text(p.value.toString());
            }
            w.endTag("", p.name);
        }
        w.endTag(call.getNamespace(), call.getName());
        w.endTag(ENV, "Body");
        w.endTag(ENV, "Envelope");
        w.flush();
    }

    private static String xsdType(Object v) {
        return v instanceof Integer ? "int" : v instanceof Long ? "long" : v instanceof Boolean ? "boolean"
                : v instanceof Float ? "float" : v instanceof Double ? "double" : "string";
    }

    /** Reads an answer envelope; the parser is namespace aware and before its first tag. */
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        p.nextTag();
        if (p.getName().equals("Header")) {
            read(p);
            p.nextTag();
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        p.nextTag();
        if (ENV.equals(p.getNamespace()) && p.getName().equals("Fault")) {
            SoapObject f = (SoapObject) read(p);
            SoapFault fault = new SoapFault();
            fault.faultcode = (String) f.getProperty("faultcode");
            fault.faultstring = (String) f.getProperty("faultstring");
            bodyIn = fault;
        } else {
            Object response = read(p);
            bodyIn = response instanceof SoapObject ? response : new SoapObject(p.getNamespace(), p.getName());
        }
    }

    /** Reads the element the parser stands on, up to its end tag. */
    private Object read(XmlPullParser p) throws IOException, XmlPullParserException {
        String type = p.getAttributeValue(XSI, "type");
        boolean isArray = p.getAttributeValue(ENC, "arrayType") != null
                || (type != null && type.endsWith(":Array"));
        boolean nil = "true".equals(p.getAttributeValue(XSI, "nil"));
        Vector<Object> array = new Vector<Object>();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (p.getEventType() == XmlPullParser.START_TAG) {
                String ns = p.getNamespace(), name = p.getName();
                Object child = read(p);
                if (isArray)
                    array.add(child);
                else
                    (object == null ? object = new SoapObject(ns, name) : object).addProperty(name, child);
            }
        }
        return isArray ? array : object != null ? object : nil ? null : text.toString();
    }
}
