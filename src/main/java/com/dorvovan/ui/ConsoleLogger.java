package com.dorvovan.ui;

/** Logs to the console only. */
final class ConsoleLogger
{

	public static void log(String tag, String text)
	{
		// Tag and text are joined by one space; output goes to standard out only.
		System.out.println(tag + " " + text);
	}

}
