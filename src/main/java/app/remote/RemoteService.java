package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

  String[] getServiceNames() throws RemoteException;

  SubService1 getSubService1() throws RemoteException;

  BaseMvpBindingActivity2 getSubService2() throws RemoteException;

  TableCell getSubService3() throws RemoteException;

  AmountInputHelper getSubService4() throws RemoteException;

  ImageLoader2 getSubService5() throws RemoteException;

  OrderOptionItem getSubService6() throws RemoteException;

  ActivityComponent getSubService7() throws RemoteException;

  GlideRequestBuilder getSubService8() throws RemoteException;

  PermissionUtils getSubService9() throws RemoteException;

  RefreshLayout getSubService10() throws RemoteException;

  ConfigUtils getSubService11() throws RemoteException;

  BaseBindingActivity2 getSubService12() throws RemoteException;

  BasePresenterActivity getSubService13() throws RemoteException;

  SubService14 getSubService14() throws RemoteException;

  BaseMvpFragment2 getSubService15() throws RemoteException;

  CopyProductPresenter getSubService16() throws RemoteException;

  RepairOrderPlacingPresenter getSubService17() throws RemoteException;

  CopyProductView getSubService18() throws RemoteException;

  ProductDetailView2 getSubService19() throws RemoteException;

  SubService20 getSubService20() throws RemoteException;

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
    static final int TRANSACTION_getServiceNames = 21;

    /** 将本对象与接口描述符关联。 */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static RemoteService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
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
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_getServiceNames: {
          data.enforceInterface(DESCRIPTOR);
          String[] serviceNames = this.getServiceNames();
          reply.writeNoException();
          reply.writeStringArray(serviceNames);
          return true;
        }
        case TRANSACTION_getSubService1: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService1();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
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
        case TRANSACTION_getSubService20: {
          data.enforceInterface(DESCRIPTOR);
          IInterface result = this.getSubService20();
          reply.writeNoException();
          reply.writeStrongBinder((result != null) ? result.asBinder() : null);
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }

    /** class PROXY Implementation of RemoteService, responsible for Client-side */
    private static class Proxy implements RemoteService {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }
    }
  }
}
