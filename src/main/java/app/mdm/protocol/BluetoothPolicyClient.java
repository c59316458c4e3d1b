/*
 * Holds the RemoteService handle that MdmProtocolManager's connection callback hands over through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.BluetoothPolicyApi;
import app.remote.RemoteService;

public class BluetoothPolicyClient implements BluetoothPolicyApi{
	
    private RemoteService service;

	public void setService(RemoteService service) {
		this.service = service;
	}

}
