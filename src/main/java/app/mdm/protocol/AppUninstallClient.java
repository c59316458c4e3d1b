/*
 * Keeps the RemoteService proxy that MdmProtocolManager's connection callback passes in through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.AppUninstallApi;
import app.remote.RemoteService;

public class AppUninstallClient implements AppUninstallApi {
	
    private RemoteService service;

	public void setService(RemoteService service) {
		this.service = service;
	}



}
