/*
 * Declares the signing-panel command and response enums and a class logger, plus a concurrent
 * string-keyed map of instances that starts empty.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.log.Logger;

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

	static final Logger logger = Logger
			.getLogger(SignPanel.class);
	private static Map<String, SignPanel> instances = new ConcurrentHashMap<>();


}
