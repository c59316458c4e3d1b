/*
 * Binds this app to an external MDM service and hands the resulting RemoteService proxy to its
 * policy client objects. init stores the context and starts an asynchronous bind that carries the
 * caller's package name and certificate SHA-1 fingerprint. The proxy arrives later in
 * onServiceConnected, which pushes it into each client field that is not null. A client created
 * after that, such as the one from getProtocolCommand, gets the current proxy in its constructor
 * instead. On disconnect the same bind request is rebuilt and issued again, which needs the
 * context that init stores, so init must run first.
 */
package app.mdm.protocol;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.protocol.BaseProtocol;
import app.protocol.AccountPolicyApi;
import app.protocol.AppInstallApi;
import app.protocol.AppRestrictionApi;
import app.protocol.AppUninstallApi;
import app.protocol.BluetoothPolicyApi;
import app.protocol.CameraPolicyApi;
import app.protocol.CertificatePolicyApi;
import app.protocol.DeviceLockApi;
import app.protocol.FirewallPolicyApi;
import app.protocol.KioskModeApi;
import app.protocol.LocationPolicyApi;
import app.protocol.NetworkPolicyApi;
import app.protocol.PasswordPolicyApi;
import app.protocol.ProxyPolicyApi;
import app.protocol.ScreenPolicyApi;
import app.protocol.SmsPolicyApi;
import app.protocol.SystemUpdateApi;
import app.protocol.TextSource;
import app.protocol.UsbPolicyApi;
import app.protocol.WifiPolicyApi;
import app.remote.RemoteService;

import com.lorrevan.mdm.protocol.api.exception.ProtocolException;

import java.util.Map;

public class MdmProtocolManager extends BaseProtocol{

	/**
	 * Set by init and reused by onServiceDisconnected to rebind; it stays null until init runs.
	 */
	private Context context;
	/**
	 * Null until onServiceConnected converts the binder. It is not cleared on disconnect, so it
	 * keeps the old proxy until the next connection replaces it.
	 */
	private RemoteService service;
	/**
	 * Each policy field must hold the matching concrete client class, because onServiceConnected
	 * casts it before calling setService; a null field is skipped.
	 */
	private AccountPolicyApi accountPolicy;
    private AppRestrictionApi appRestriction;
    private DeviceLockApi deviceLock;
    private FirewallPolicyApi firewallPolicy;
    private TextSource deviceInfoManager;
    private SmsPolicyApi smsPolicy;
    private CameraPolicyApi cameraPolicy;
    private WifiPolicyApi wifiPolicy;
    private BluetoothPolicyApi bluetoothPolicy;
    private LocationPolicyApi locationPolicy;
    private AppInstallApi appInstall;
    private UsbPolicyApi usbPolicy;
    private NetworkPolicyApi networkPolicy;
    private SystemUpdateApi systemUpdate;
    private ScreenPolicyApi screenPolicy;
    private AppUninstallApi appUninstall;
    private KioskModeApi kioskMode;
    private ProxyPolicyApi proxyPolicy;
    private PasswordPolicyApi passwordPolicy;
    private CertificatePolicyApi certificatePolicy;

	@Override
	public TextSource getProtocolCommand() {
		
		// Created once, on the first call, with whatever service and context are current. If the
		// bind has not connected yet, the service is null; onServiceConnected supplies it later
		// because the field is then non-null.
		if(deviceInfoManager == null){
			deviceInfoManager = new DeviceInfoManager(service, context);
		}
		return deviceInfoManager;
	}

	@Override
	public void init(Context baseContext, Map<String, Object> map) throws ProtocolException {
		// Stored before binding so the disconnect handler can rebuild the intent.
		context = baseContext;
		Log.d("MDMv4", "IDataProtocolManager init init init");
		
		//绑定remote service
        Intent bindIntent = new Intent();
        // The action and the explicit class name both point at the remote MDM service component.
        bindIntent.setAction("com.lorrevan.mdmpro.MdmServicePro.MdmServAction");
        bindIntent.setClassName("com.lorrevan.mdmpro", "com.lorrevan.mdmpro.MdmServicePro");
        // A type built from the current milliseconds makes this intent unequal, under
        // Intent.filterEquals (which compares type), to any earlier bind intent.
        bindIntent.setType("main" + System.currentTimeMillis());
        //签名认证
        String pkgName = baseContext.getPackageName();
        // AppSignatureUtil computes the fingerprint of this app's signing certificate with the
        // SHA1 algorithm name, and it travels with the package name as extras.
        String signatureSha1Fp = AppSignatureUtil.getCertificateFingerprint(baseContext, "SHA1");
        bindIntent.putExtra("pkgName", pkgName);
        bindIntent.putExtra("SHA1FingerPrint", signatureSha1Fp);
        Log.d("MDMv4", "caller packageName is:" + pkgName + "\n caller certificateSHA1Fp is:" + signatureSha1Fp);
        
        Log.d("MDMv4", "Type:" + bindIntent.getType());
		// bindService returns before the connection exists. The service field stays null until
		// onServiceConnected runs, so clients have no proxy right after init.
		baseContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		
	}

	 /**
	  * Created along with the instance, so it exists before init passes it to bindService. The
	  * same object is used later to unbind and rebind.
	  */
	 ServiceConnection serviceConnection = new ServiceConnection() {
	        @Override
	        public void onServiceConnected(ComponentName name, IBinder service) {
	        	Log.d("MDMv4", "onServiceConnected");
	        	
	            // Stub.asInterface wraps the raw binder in the RemoteService proxy type.
	            MdmProtocolManager.this.service = RemoteService.Stub.asInterface(service);
	            Log.d("MDMv4", "onServiceConnected mService=" + MdmProtocolManager.this.service);
	            // Updates each client that already exists; a client created afterwards takes the
	            // proxy from its constructor.
	            if (accountPolicy != null) {
	                ((AccountPolicyClient)accountPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (appRestriction != null) {
	                ((AppRestrictionClient)appRestriction).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (deviceLock != null) {
	                ((DeviceLockClient)deviceLock).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (firewallPolicy != null) {
	                ((FirewallPolicyClient)firewallPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            // DeviceInfoManager receives the proxy here when getProtocolCommand ran before the
	            // connection was made.
	            if (deviceInfoManager != null) {
	                ((DeviceInfoManager)deviceInfoManager).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (smsPolicy != null) {
	            	((SmsPolicyClient)smsPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (cameraPolicy != null) {
	            	((CameraPolicyClient)cameraPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (wifiPolicy != null) {
	            	((WifiPolicyClient)wifiPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (bluetoothPolicy != null) {
	            	((BluetoothPolicyClient)bluetoothPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (locationPolicy != null) {
	            	((LocationPolicyClient)locationPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (appInstall != null) {
	            	((AppInstallClient)appInstall).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (usbPolicy != null) {
	            	((UsbPolicyClient)usbPolicy).setService(MdmProtocolManager.this.service);
	            }
	            if (networkPolicy != null) {
	            	((NetworkPolicyClient)networkPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (systemUpdate != null) {
	            	((SystemUpdateClient)systemUpdate).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (screenPolicy != null) {
	            	((ScreenPolicyClient)screenPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (appUninstall != null) {
	            	((AppUninstallClient)appUninstall).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (kioskMode != null) {
	            	((KioskModeClient)kioskMode).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (proxyPolicy != null) {
	            	((ProxyPolicyClient)proxyPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (passwordPolicy != null) {
	            	((PasswordPolicyClient)passwordPolicy).setService(MdmProtocolManager.this.service);
	            }
	            
	            if (certificatePolicy != null) {
	            	((CertificatePolicyClient)certificatePolicy).setService(MdmProtocolManager.this.service);
	            }
	        }

	        @Override
	        public void onServiceDisconnected(ComponentName name) {
	        	// Runs when the service connection is lost. The field and the clients still hold
	        	// the old proxy until a new connection replaces it.
	        	Log.e("MDMv4", "exception onServiceDisconnected");
	            // Without a context from init there is nothing to rebind with, so the handler
	            // stops.
	            if (context == null) {
	            	return;
	            }
	            // Rebuilds the same intent as init, with a fresh time-based type and the current
	            // package name and fingerprint.
	            Intent bindIntent = new Intent();
	            bindIntent.setAction("com.lorrevan.mdmpro.MdmServicePro.MdmServAction");
	            bindIntent.setClassName("com.lorrevan.mdmpro", "com.lorrevan.mdmpro.MdmServicePro");
	            bindIntent.setType("main" + System.currentTimeMillis());
	            // pkg name and signature
	            String pkgName = context.getPackageName();
	            String signatureSha1Fp = AppSignatureUtil.getCertificateFingerprint(context, "SHA1");
	            bindIntent.putExtra("pkgName", pkgName);
	            bindIntent.putExtra("SHA1FingerPrint", signatureSha1Fp);
	            Log.d("MDMv4", "caller packageName is:" + pkgName + "\n caller certificateSHA1Fp is:" + signatureSha1Fp);
	            
	            Log.d("MDMv4", "Type:" + bindIntent.getType());
	            // Dropping this connection's existing binding first means the following
	            // bindService starts a new one with the same callback object, whose
	            // onServiceConnected then refreshes the clients.
	            context.unbindService(serviceConnection);
	            context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	            
	        }
	    };

}
