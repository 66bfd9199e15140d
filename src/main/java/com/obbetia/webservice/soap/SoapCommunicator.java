/*
 * Sends SOAP 1.1 calls to the current entryPoint and wraps the reply, or the failure, in a
 * SoapCallResult. syncCallFunc records the namespace and function name first, because
 * serverRedirect sends them as "info" when it asks a server-lookup service for a new entry point
 * before the real call. The session string travels as a SOAP header element. Failures become
 * results with error codes 1, 2 or 3 instead of exceptions.
 */
package com.obbetia.webservice.soap;

import com.obbetia.webservice.CallParam;
import com.obbetia.webservice.Communicator;
import com.obbetia.webservice.EntryPoint;
import com.obbetia.webservice.RemoteCallResult;
import com.obbetia.webservice.RemoteClient;
import com.obbetia.webservice.RequestLogger;
import com.obbetia.webservice.Settings;

import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 *
 * SOAP method
 *
 */
public class SoapCommunicator extends Communicator {

    private String namespace = "";
    private String funcName = "";

    public SoapCommunicator(String entryPoint) {
        super(entryPoint);
    }

    protected RemoteCallResult syncCallFunc(String session, String namespace, String funcName, List<CallParam> args) {
        this.namespace = namespace;
        this.funcName = funcName;
        if (redirectServer) {
            serverRedirect();
        }
        return syncSoapCallFunc(session, namespace, funcName, args);
    }

    private SoapCallResult syncSoapCallFunc(String session, String namespace, String funcName, List<CallParam> args) {

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        HttpTransportSE aht = new HttpTransportSE(entryPoint);
        envelope.implicitTypes = true;
        // The SOAP action joins namespace and function name with a slash, e.g. namespace "urn:a"
        // and function "getX" give "urn:a/getX".
        String soapAction = namespace + "/" + funcName;
        SoapObject request = new SoapObject( namespace, funcName);

        // Arguments are added in list order as named properties; a null or empty list sends a
        // request with no properties.
        if (args != null && args.size() > 0) {
            for (int i = 0; i < args.size(); i++) {
                request.addProperty(args.get(i).name, args.get(i).value);

            }

        }
        Element[] head = new Element[1];
        head[0] = new Element();
        head[0].setName(RemoteClient.KEY_SESSION);

        // A null session is sent as empty header text, so the header element is always present.
        head[0].addChild(Node.TEXT, session == null ? "" : session );
        envelope.headerOut = head;
        envelope.setOutputSoapObject(request);
        try {
            // The three catches differ only in the console message; each transport failure returns
            // error code 1 with no value.
            aht.call(soapAction, envelope);
        } catch (SocketTimeoutException e) {
            RequestLogger.e(soapAction, e);
            System.out.println( "### Attention ### | Socket Time Out. | Request "
                    + soapAction + " Exception" );

            return new SoapCallResult( 1, "respon is null" );
        } catch (NoRouteToHostException e) {
            RequestLogger.e(soapAction, e);
            System.out.println( "### Attention ### | Network Problem. Please check network first and then ping "
                    + EntryPoint.CURRENT_SERVER + ". ");
            return new SoapCallResult( 1, "respon is null" );
        } catch (Exception e) {
            RequestLogger.e(soapAction, e);
            System.out.println( "### Attention ### | Request " + soapAction
                    + " ERROR | " + e.getMessage() + " | Exception Class: "
                    + e.getClass() );
            return new SoapCallResult( 1, "respon is null" );
        }
        try {
            Object resObj = envelope.getResponse();
            // A call that succeeds but returns no body is also reported as code 1.
            if (resObj != null) {
                SoapCallResult result = new SoapCallResult(resObj);
                return result;
            } else {
                return new SoapCallResult( 1, "respon is null" );
            }
        } catch (Exception e) {
            RequestLogger.e(soapAction, e);
            System.out.println("############" + soapAction + "##############"
                    + aht.responseDump );

            // A SOAP fault becomes code 2, carrying the server's fault string; any other failure
            // while reading the response becomes code 3, with the exception message.
            if ( e instanceof SoapFault ){
                System.out.println("devlog: " + ((SoapFault)e).faultstring);
                return new SoapCallResult( 2, ((SoapFault)e).faultstring );
            }
            else{
                System.out.println("devlog: " + e.getMessage());
                return new SoapCallResult( 3, e.getMessage() );
            }
        }
    }

    @Override
    protected void serverRedirect() {

        /** args list */
        List< CallParam> args = new ArrayList<>();
        args.add(new CallParam("request_type", "webservice"));
        args.add(new CallParam("info", namespace + "/" + funcName));
        // Calls syncSoapCallFunc directly rather than syncCallFunc, so the lookup neither triggers
        // another redirect nor overwrites the recorded namespace and function name. A failed
        // lookup returns an error result whose toString is "", which leads to the fallback branch.
        String str = syncSoapCallFunc( "",
                Settings.SOAP_ACTION_SERVER_CLOUD_GET_SERVER_NM,
                Settings.SOAP_ACTION_SERVER_CLOUD_GET_SERVER_METHOD, args).toString();
        String orignEP = entryPoint;
        if (str != null && !str.equals("")) {
            entryPoint = EntryPoint.getEntryPoint( str );
            // setRedirectServer(false) is called only when a server name came back; after falling
            // back to the alternative entry point the flag is left unchanged.
            setRedirectServer(false);
        } else{
            entryPoint = EntryPoint.ALTERNATIVE_SERVICE_EP;
        }
        // Logs the switch as "old->new" under the tag RedirectServer.
        orignEP += "->" + entryPoint;
        RequestLogger.i("RedirectServer", orignEP);
    }

}
