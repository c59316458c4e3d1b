/*
 * Binder contract for a service that returns a list of service names and up to twenty sub-service
 * binders. Stub is the server side: its constructor registers it under DESCRIPTOR, and onTransact
 * maps each transaction code to the matching method and writes a no-exception header followed by
 * the result. Proxy is the client side: each call writes the interface token, sends a blocking
 * transaction and reads the header and result back in that same order. asInterface chooses between
 * the two, so Stub and Proxy must agree on the codes and the reply layout.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Methods declare RemoteException because a Proxy call crosses processes, while a same-process
 * Stub is called directly.
 */
public interface RemoteService extends IInterface {

  /**
   * The Proxy reads the names with createStringArray, so a null array written by the Stub arrives
   * as null.
   */
  String[] getServiceNames() throws RemoteException;

  /**
   * The binder is the only part of a sub-service that crosses processes. On the client the result
   * is a bare wrapper that must be converted with the target interface's own asInterface before
   * typed calls.
   */
  IInterface getSubService1() throws RemoteException;

  IInterface getSubService2() throws RemoteException;

  IInterface getSubService3() throws RemoteException;

  IInterface getSubService4() throws RemoteException;

  IInterface getSubService5() throws RemoteException;

  IInterface getSubService6() throws RemoteException;

  IInterface getSubService7() throws RemoteException;

  IInterface getSubService8() throws RemoteException;

  IInterface getSubService9() throws RemoteException;

  IInterface getSubService10() throws RemoteException;

  IInterface getSubService11() throws RemoteException;

  IInterface getSubService12() throws RemoteException;

  IInterface getSubService13() throws RemoteException;

  IInterface getSubService14() throws RemoteException;

  IInterface getSubService15() throws RemoteException;

  IInterface getSubService16() throws RemoteException;

  IInterface getSubService17() throws RemoteException;

  IInterface getSubService18() throws RemoteException;

  IInterface getSubService19() throws RemoteException;

  IInterface getSubService20() throws RemoteException;

  /** 本地的接口实现类 */
  public abstract static class Stub extends Binder implements RemoteService {

    //接口描述符
    private static final String DESCRIPTOR = "";

    //各方法对应的事务编号
    static final int TRANSACTION_getSubService1 = 1;
    static final int TRANSACTION_getSubService2 = 2;
    static final int TRANSACTION_getSubService3 = 3;
    static final int TRANSACTION_getSubService4 = 4;
    static final int TRANSACTION_getSubService5 = 5;
    static final int TRANSACTION_getSubService6 = 6;
    static final int TRANSACTION_getSubService7 = 7;
    static final int TRANSACTION_getSubService8 = 8;
    static final int TRANSACTION_getSubService9 = 9;
    static final int TRANSACTION_getSubService10 = 10;
    static final int TRANSACTION_getSubService11 = 11;
    static final int TRANSACTION_getSubService12 = 12;
    static final int TRANSACTION_getSubService13 = 13;
    static final int TRANSACTION_getSubService14 = 14;
    static final int TRANSACTION_getSubService15 = 15;
    static final int TRANSACTION_getSubService16 = 16;
    static final int TRANSACTION_getSubService17 = 17;
    static final int TRANSACTION_getSubService18 = 18;
    static final int TRANSACTION_getSubService19 = 19;
    static final int TRANSACTION_getSubService20 = 20;
    /**
     * getServiceNames takes the code after the twenty sub-service codes. All codes start at 1, the
     * first value Binder allows for user calls. Changing any value changes the wire protocol for
     * callers built against the old values.
     */
    static final int TRANSACTION_getServiceNames = 21;

    /** 将本对象与接口描述符关联。 */
    public Stub() {
      // Registering the object lets queryLocalInterface return it in the same process. Without
      // this, asInterface would wrap even a local Stub in a Proxy and send every call through
      // transact.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder yields null, so a Proxy is never built around a null remote.
     */
    public static RemoteService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // Returns the registered Stub only when the binder lives in this process; a remote binder
      // gives null here.
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof RemoteService) {
        //说明是本地调用，直接返回iin，避免不必要的IPC
        return (RemoteService) iin;
      } else {
        //是远程调用，获取它的一个代理类进行远程调用
        return new RemoteService.Stub.Proxy(binder);
      }
    }

    @Override
    public IBinder asBinder() {
      // The Stub is its own binder, so passing it in a parcel sends this object.
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        // Reserved Binder code that asks for the descriptor. It is answered without checking an
        // interface token.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_getServiceNames: {
          // Rejects a call whose interface token does not match DESCRIPTOR before any
          // implementation runs.
          data.enforceInterface(DESCRIPTOR);
          String[] serviceNames = this.getServiceNames();
          // The header must precede the payload because the Proxy calls readException before
          // reading the result.
          reply.writeNoException();
          reply.writeStringArray(serviceNames);
          return true;
        }
        case TRANSACTION_getSubService1: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService1();
          reply.writeNoException();
          // A null sub-service is sent as a null binder, which the Proxy turns back into null.
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        // Same layout as every sub-service case: token check, call, header, then binder or null.
        case TRANSACTION_getSubService2: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService2();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService3: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService3();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService4: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService4();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService5: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService5();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService6: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService6();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService7: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService7();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService8: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService8();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService9: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService9();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService10: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService10();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService11: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService11();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService12: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService12();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService13: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService13();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService14: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService14();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService15: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService15();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService16: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService16();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService17: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService17();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService18: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService18();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        case TRANSACTION_getSubService19: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService19();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
        // Last sub-service case. A new getter needs its own constant, a case here and a Proxy
        // method using the same code.
        case TRANSACTION_getSubService20: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService20();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
      }
      // Any other code, including unknown ones, falls through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    /** class PROXY Implementation of RemoteService, responsible for Client-side */
    private static class Proxy implements RemoteService {
      /**
       * Never null, because asInterface returns early for a null binder.
       */
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        // Returns the remote binder, so passing the Proxy in a parcel sends the service's binder,
        // not a new one.
        return this.remote;
      }

      @Override
      public String[] getServiceNames() throws RemoteException {
        // Both parcels come from the pool and are recycled in finally, whether or not transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a blocking two-way call, so the reply is filled in when transact
          // returns.
          remote.transact(TRANSACTION_getServiceNames, data, reply, 0);
          // Rethrows an exception the Stub reported in the header. Without this step the header
          // would be read as the payload.
          reply.readException();
          return reply.createStringArray();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /** Asks the service for one of its sub-service binders; null when it has none. */
      private IInterface subService(int code) throws RemoteException {
        // Shared by all twenty getters. It uses the same token, transact, header and cleanup steps
        // as getServiceNames, but reads a binder instead.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(code, data, reply, 0);
          reply.readException();
          final IBinder binder = reply.readStrongBinder();
          // IInterface has a single abstract method, asBinder, so the lambda wraps the raw binder.
          // Callers get no typed proxy, and a null binder stays null.
          return binder == null ? null : () -> binder;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IInterface getSubService1() throws RemoteException {
        // Each getter differs only in the transaction code it passes to subService.
        return subService(TRANSACTION_getSubService1);
      }

      @Override
      public IInterface getSubService2() throws RemoteException {
        return subService(TRANSACTION_getSubService2);
      }

      @Override
      public IInterface getSubService3() throws RemoteException {
        return subService(TRANSACTION_getSubService3);
      }

      @Override
      public IInterface getSubService4() throws RemoteException {
        return subService(TRANSACTION_getSubService4);
      }

      @Override
      public IInterface getSubService5() throws RemoteException {
        return subService(TRANSACTION_getSubService5);
      }

      @Override
      public IInterface getSubService6() throws RemoteException {
        return subService(TRANSACTION_getSubService6);
      }

      @Override
      public IInterface getSubService7() throws RemoteException {
        return subService(TRANSACTION_getSubService7);
      }

      @Override
      public IInterface getSubService8() throws RemoteException {
        return subService(TRANSACTION_getSubService8);
      }

      @Override
      public IInterface getSubService9() throws RemoteException {
        return subService(TRANSACTION_getSubService9);
      }

      @Override
      public IInterface getSubService10() throws RemoteException {
        return subService(TRANSACTION_getSubService10);
      }

      @Override
      public IInterface getSubService11() throws RemoteException {
        return subService(TRANSACTION_getSubService11);
      }

      @Override
      public IInterface getSubService12() throws RemoteException {
        return subService(TRANSACTION_getSubService12);
      }

      @Override
      public IInterface getSubService13() throws RemoteException {
        return subService(TRANSACTION_getSubService13);
      }

      @Override
      public IInterface getSubService14() throws RemoteException {
        return subService(TRANSACTION_getSubService14);
      }

      @Override
      public IInterface getSubService15() throws RemoteException {
        return subService(TRANSACTION_getSubService15);
      }

      @Override
      public IInterface getSubService16() throws RemoteException {
        return subService(TRANSACTION_getSubService16);
      }

      @Override
      public IInterface getSubService17() throws RemoteException {
        return subService(TRANSACTION_getSubService17);
      }

      @Override
      public IInterface getSubService18() throws RemoteException {
        return subService(TRANSACTION_getSubService18);
      }

      @Override
      public IInterface getSubService19() throws RemoteException {
        return subService(TRANSACTION_getSubService19);
      }

      @Override
      public IInterface getSubService20() throws RemoteException {
        // Uses code 20, the last sub-service code. It must match the Stub case for
        // getSubService20.
        return subService(TRANSACTION_getSubService20);
      }
    }
  }
}
