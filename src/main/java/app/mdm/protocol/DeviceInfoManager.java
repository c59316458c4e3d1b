/*
 * Serves two device identity strings to TextSource callers straight from Android system
 * properties, and logs each value it returns. Each method reads one main key and has one fallback
 * key. MdmProtocolManager creates it lazily and later passes in the bound RemoteService through
 * setService.
 */
package app.mdm.protocol;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import app.protocol.TextSource;
import app.remote.RemoteService;

import com.lorrevan.mdm.protocol.api.exception.ProtocolException;

public class DeviceInfoManager implements TextSource {

    private RemoteService service;
    private Context context;

    public DeviceInfoManager(RemoteService service, Context context){
        this.service = service;
        this.context = context;
    }

    @Override
    public String primaryText() throws ProtocolException {
        // If persist.hw.imei is unset or empty, the MDM-specific key is tried instead. When both
        // are empty, the empty string is returned, not null.
        String imei = SystemProperties.get("persist.hw.imei");
        if (TextUtils.isEmpty(imei)){
            imei = SystemProperties.get("persist.sys.mdm.imei");
        }
        Log.d("MDMv4", "DeviceInfoManager>>>getIMEI="+ imei);
        return imei;
    }

    @Override
    public String secondaryText() throws ProtocolException {
        // Only the literal default "unknown" triggers the fallback; any other value of ro.serialno
        // is returned as it is.
        String result = SystemProperties.get("ro.serialno", "unknown");
        if ("unknown".equals(result)){
            result = SystemProperties.get("persist.sys.mdm.sn");
        }
        Log.d("MDMv4", "DeviceInfoManager>>>getSN="+ result);
        return result;
    }
	public void setService(RemoteService service) {
		this.service = service;
	}
}
