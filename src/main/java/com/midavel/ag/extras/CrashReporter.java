/*
 * Uncaught-exception handler that turns a crash into a prefilled email: the body holds device
 * model, OS release, kernel version, build display string and the stack trace, and the subject
 * holds app name, version and BaseActivity.source. install must run before any crash, since it
 * stores the context and the previous default handler that uncaughtException relies on.
 */
package com.midavel.ag.extras;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.midavel.ag.BaseActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	public static final String TAG = CrashReporter.class.getName();
	private static final Uri SUPPORT_URI = Uri.parse("mailto:support@devstudio.example");

	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Installs this as the default uncaught exception handler, unless one is already installed.
	 */
	public final void install(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// If a CrashReporter is already the default it stays in place, though this instance still
		// records it as its fallback.
		if (!(this.defaultHandler instanceof CrashReporter)) {
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		exception.printStackTrace(pw);
		pw.flush();
		final String stackTrace = sw.toString();

		// SENDTO with a mailto data URI limits the matching activities to email clients.
		final Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
		intent.setData(SUPPORT_URI);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, String.format("Error Report for %s from %s",
				String.format("%s_%s", AppInfo.getAppName(context), AppInfo.getVersionName(context)), BaseActivity.source));
		final String letter = "Sorry for the crash just now.\n"
				+ "Please send us this email for fixing the problem.\n\n"
				+ String.format("Device: %s\nFirmware: %s\nKernel: %s\nBuild: %s\n\n", Build.MODEL,
						Build.VERSION.RELEASE, AppInfo.getKernelVersion(), Build.DISPLAY)
				+ stackTrace;
		intent.putExtra(android.content.Intent.EXTRA_TEXT, letter);

		try {
			// If an email activity starts, the process exits at once with status 0; only when none
			// is found does control reach the previous handler.
			context.startActivity(intent);
			System.exit(0);
		} catch (ActivityNotFoundException e) {
		}
		// Pass to default exception handler
		this.defaultHandler.uncaughtException(thread, exception);
	}

}
