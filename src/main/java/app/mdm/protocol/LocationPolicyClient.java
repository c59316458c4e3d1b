/*
 * Keeps the RemoteService proxy that MdmProtocolManager's connection callback passes in through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.LocationPolicyApi;
import app.remote.RemoteService;

public class LocationPolicyClient implements LocationPolicyApi {

    private RemoteService service;

	public void setService(RemoteService service) {
		this.service = service;
	}

}
