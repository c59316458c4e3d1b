/*
 * Keeps the RemoteService proxy that MdmProtocolManager's connection callback passes in through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.CameraPolicyApi;
import app.remote.RemoteService;

public class CameraPolicyClient implements CameraPolicyApi {
	
	   private RemoteService service;

	public void setService(RemoteService service) {
		this.service = service;
	}
}
