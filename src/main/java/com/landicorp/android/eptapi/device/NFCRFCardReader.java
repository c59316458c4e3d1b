/*
 * Holds reader settings per device name: the private constructor sets a state of zero, takes the
 * shared DeviceService and records the given name. The no-argument constructor passes "USERCARD"
 * as that name. A static concurrent map keyed by string is created empty when the class loads.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.DeviceService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCRFCardReader
{
	private static Map<String, NFCRFCardReader> instances;

	private int state;

	private String deviceName;

	private DeviceService service;
	static final Logger logger = Logger
			.getLogger(NFCRFCardReader.class);


	public enum LEDID
	{
		YELLOW, BLUE, GREEN, RED
	}

	static
	{
		instances = new ConcurrentHashMap<String, NFCRFCardReader>();
	}

	private NFCRFCardReader(String value)
	{
		this.state = 0;
		this.deviceName = "USERCARD";
		this.service = DeviceService.getInstance();
		// The argument replaces the default name set two lines above, so whatever is passed,
		// including null, is what deviceName ends up holding.
		this.deviceName = value;
	}

	private NFCRFCardReader()
	{
		this("USERCARD");
	}

}
