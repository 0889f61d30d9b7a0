/*
 * Client side of a Binder interface that asks a remote service for a device identifier and whether
 * it can provide one. DeviceIdProxy wraps the remote IBinder and turns each call into a
 * synchronous transaction with its own code, writing the interface descriptor first and reading
 * the reply in the order the service writes it.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdService {

        public static final int DEFAULT_VALUE = 0;

        private static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * These codes must equal the ones the remote side dispatches on, or the call reaches the
         * wrong method or none.
         */
        private static final int TRANSACTION_ISSUPPORT = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static class DeviceIdProxy implements DeviceIdService {
            public IBinder mRemote;

            public DeviceIdProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    // The descriptor token lets the remote side check which interface is being
                    // called, and flags 0 makes transact wait for the reply.
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    mRemote.transact(TRANSACTION_ISSUPPORT, _data, _reply, 0);
                    // readException rethrows any exception the service wrote before the result;
                    // only then is the int read, where any nonzero value means true.
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getId() throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;

                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    mRemote.transact(TRANSACTION_GET_ID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

    }
}
