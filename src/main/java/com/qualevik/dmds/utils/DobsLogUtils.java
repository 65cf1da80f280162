/*
 * Wraps Android `Log` behind a global on/off switch and splits long messages into fixed-size
 * pieces before they reach logcat. Each level (verbose, debug, error, warn) is an `ILogger` that
 * forwards to the matching `Log` method. The public `log...` methods pass their text with that
 * logger to `log`, which drops everything while disabled and otherwise emits one or more chunks.
 * Overloads without a tag use `TAG`.
 */
package com.qualevik.dmds.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DobsLogUtils
{
	public static String TAG = "DOBS_LOG";
	/**
	 * Starts false, so every call is silently dropped until `setEnabled(true)` is called.
	 */
	public static boolean enabled = false;
	
	public static VerboseLogger verboseLogger = new VerboseLogger();
	public static DebugLogger debugLogger = new DebugLogger();
	public static ErrorLogger errorLogger = new ErrorLogger();
	public static WarnLogger warnLogger = new WarnLogger();
	
	/**
	 * Chunk size in characters; it is public and non-final, so changing it affects all later
	 * splits.
	 */
	public static int MAX_LOG_MSG_LENGTH = 4000;
	
	/**
	 * Lets `log` stay level-agnostic; the nested implementations have private constructors, so
	 * outside code uses the static instances or supplies its own `ILogger`.
	 */
	public interface ILogger
	{
		public int log(String tag, String msg);
	}
	
	public static class VerboseLogger implements ILogger
	{
		private VerboseLogger() {}
		
		public int log(String tag, String msg)
		{
			return Log.v(tag, msg);
		}
	}
	
	public static class DebugLogger implements ILogger
	{
		private DebugLogger() {}
		
		public int log(String tag, String msg)
		{
			return Log.d(tag, msg);
		}
	}
	
	public static class ErrorLogger implements ILogger
	{
		private ErrorLogger() {}
		
		public int log(String tag, String msg)
		{
			return Log.e(tag, msg);
		}
	}
	
	public static class WarnLogger implements ILogger
	{
		private WarnLogger() {}
		
		public int log(String tag, String msg)
		{
			return Log.w(tag, msg);
		}
	}
	
	/**
	 * Null messages are dropped, and a message of up to `MAX_LOG_MSG_LENGTH` characters (including
	 * empty) is logged in one call. For a length of 9500 the chunks are [0,4000), [4000,8000),
	 * then `end` becomes 12000, is clamped to 9500, and [8000,9500) is logged.
	 */
	public static void log(String tag, String msg, ILogger logger)
	{
		if (DobsLogUtils.isEnabled() && msg != null)
		{
			int msgLength = msg.length();
			int start = 0;
			int end = MAX_LOG_MSG_LENGTH;
			boolean done = false;
			
			if (msgLength <= end)
			{
				logger.log(tag, msg);
				return;
			}
			
			// Messages longer than MAX_LOG_MSG_LENGTH are logged in chunks
			do
			{
				logger.log(tag, msg.substring(start, end));
				
				// The loop stops only after the chunk ending exactly at `msgLength` has been
				// logged.
				if(end == msgLength)
				{
					done = true;
				}
				else
				{
					start += MAX_LOG_MSG_LENGTH;
					end += MAX_LOG_MSG_LENGTH;
					if(end > msgLength)
					{
						end = msgLength;
					}
				}
			}
			while(!done);
		}
	}
	
	public static void logVerbose(String tag, String msg)
	{
		log(tag, msg, verboseLogger);
	}
	
	public static void logVerbose(String msg)
	{
		logVerbose(TAG, msg);
	}
	
	public static void logDebug(String tag, String msg)
	{
		log(tag, msg, debugLogger);
	}
	
	public static void logDebug(String msg)
	{
		logDebug(TAG, msg);
	}
	
	public static void logError(String tag, String msg)
	{
		log(tag, msg, errorLogger);
	}
	
	public static void logError(String msg)
	{
		logError(TAG, msg);
	}
	
	public static void logWarn(String tag, String msg)
	{
		log(tag, msg, warnLogger);
	}
	
	public static void logWarn(String msg)
	{
		logWarn(TAG, msg);
	}
	
	public static void setEnabled(boolean enable)
	{
		enabled = enable;
	}
	
	public static boolean isEnabled()
	{
		return enabled;
	}
	
	/**
	 * Prints the trace into an in-memory buffer and returns it as one string, ready for
	 * `logError`; a null `t` throws on `printStackTrace`.
	 */
	public static String getStackTrace(Throwable t)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		t.printStackTrace(pw);
		
		return sw.getBuffer().toString();
	}
}
