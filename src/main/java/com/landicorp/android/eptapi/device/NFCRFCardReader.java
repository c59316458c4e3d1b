package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.log.a_2;
import com.landicorp.android.eptapi.service.d_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCRFCardReader
{
	private static Map<String, NFCRFCardReader> instances;

	private int state;

	private String deviceName;

	private d_2 service;
	static final a_2 logger = a_2
			.d(NFCRFCardReader.class);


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
		this.service = d_2.e();
		// Replaces the "USERCARD" default set above, so the argument always decides the device
		// name.
		this.deviceName = value;
	}

	private NFCRFCardReader()
	{
		// The no-argument form falls back to the "USERCARD" name.
		this("USERCARD");
	}

}
