// Replacement for ksoap2's SoapFault: a SOAP Fault the server answered, thrown by getResponse().
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    public String getMessage() {
        return faultstring;
    }
}
