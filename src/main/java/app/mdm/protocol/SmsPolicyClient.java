/*
 * Holds the RemoteService handle that MdmProtocolManager's connection callback hands over through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.SmsPolicyApi;
import app.remote.RemoteService;

public class SmsPolicyClient implements SmsPolicyApi {

	
    private RemoteService service;

	public void setService(RemoteService service) {
		this.service = service;
		
	}


}
