/*
 * Binder contract for three calls: getTransportID, addReceiver and removeReceiver. Stub is the
 * service side: onTransact checks the interface token, reads the arguments in the order Proxy
 * writes them, calls the abstract method and writes a no-exception header before any result. Proxy
 * is the caller side that asInterface returns when the binder is not a local Stub. Each Proxy
 * method builds a token-prefixed request, waits for the reply and rethrows any exception the
 * service reported.
 */
package com.obbetia.framework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The system service's binder interface: it hands out transport ids to modules without a fixed
 * one and keeps the IPC receivers of the modules.
 */
public interface ISkyIPCService extends IInterface {
    int getTransportID() throws RemoteException;

    void addReceiver(int id, IBinder receiver) throws RemoteException;

    void removeReceiver(int id) throws RemoteException;

    abstract class Stub extends Binder implements ISkyIPCService {
        private static final String DESCRIPTOR = "com.obbetia.framework.ISkyIPCService";
        /**
         * The codes are consecutive, so the range check in onTransact covers exactly these three.
         * A new method needs the next code and a wider check.
         */
        static final int TRANSACTION_getTransportID = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_addReceiver = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_removeReceiver = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISkyIPCService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this finds the Stub itself, so calls go straight to it without
            // parceling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISkyIPCService) {
                return (ISkyIPCService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Any other code, such as the framework's interface or dump transactions, goes to
            // Binder's default handling.
            if (code < TRANSACTION_getTransportID || code > TRANSACTION_removeReceiver) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token is not this DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_getTransportID) {
                int id = getTransportID();
                // The header must come before the int, because Proxy calls readException before
                // readInt.
                reply.writeNoException();
                reply.writeInt(id);
            } else if (code == TRANSACTION_addReceiver) {
                // The id is read before the binder, the same order that Proxy.addReceiver writes
                // them.
                addReceiver(data.readInt(), data.readStrongBinder());
                reply.writeNoException();
            } else {
                removeReceiver(data.readInt());
                reply.writeNoException();
            }
            return true;
        }

        private static class Proxy implements ISkyIPCService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Always recycles the request. The returned reply belongs to the caller, which must
             * recycle it after reading.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flag 0 makes the call synchronous, so it blocks until the service has
                    // written the reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    data.recycle();
                }
                return reply;
            }

            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public int getTransportID() throws RemoteException {
                Parcel reply = call(TRANSACTION_getTransportID, request());
                int id = reply.readInt();
                reply.recycle();
                return id;
            }

            @Override
            public void addReceiver(int id, IBinder receiver) throws RemoteException {
                Parcel data = request();
                data.writeInt(id);
                data.writeStrongBinder(receiver);
                call(TRANSACTION_addReceiver, data).recycle();
            }

            @Override
            public void removeReceiver(int id) throws RemoteException {
                Parcel data = request();
                data.writeInt(id);
                call(TRANSACTION_removeReceiver, data).recycle();
            }
        }
    }
}
