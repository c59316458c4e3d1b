package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.log.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignPanel
{
	public enum SignCmd
	{
		CHECKSIGNED, LANGUAGE, DATAFORMAT, DEJBIGDATAFMT, CALLBRATE, STORAGE, SETPENTHICK
	}

	public enum ESP_RES_CMD
	{
		START, HANDSHAKE, NUMS
	}

	static final a_2 logger = a_2
			.d(SignPanel.class);
	/**
	 * A concurrent map: it rejects null keys and values and needs no outer locking.
	 */
	private static Map<String, SignPanel> instances = new ConcurrentHashMap<>();


}
