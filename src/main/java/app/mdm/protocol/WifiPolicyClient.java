/*
 * Keeps the RemoteService proxy that MdmProtocolManager's connection callback passes in through
 * setService.
 */
package app.mdm.protocol;

import app.protocol.WifiPolicyApi;
import app.remote.RemoteService;

public class WifiPolicyClient implements WifiPolicyApi{
	
    private RemoteService service;
   
	public void setService(RemoteService service) {
		this.service = service;
	}
    

}
