// Replacement for ksoap2's SoapEnvelope (ksoap2 is served by no reachable registry): the SOAP 1.1
// envelope's names, its header and its body, with only what the project uses.
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public int version;
    /** Elements written into the Header, as they are. */
    public Element[] headerOut;
    /** What goes into the Body, and what came back from it (the response object or a SoapFault). */
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
