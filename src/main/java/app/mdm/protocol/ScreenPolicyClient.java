/*
 * Keeps the RemoteService proxy that MdmProtocolManager's connection callback passes in through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.ScreenPolicyApi;
import app.remote.RemoteService;

public class ScreenPolicyClient implements ScreenPolicyApi {
	
    private RemoteService service;
	
	public void setService(RemoteService service) {
		this.service = service;
	}

}
