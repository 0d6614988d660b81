/*
 * Static helpers that read app and device details: the app name from string resources, the version
 * name from the package manager, the kernel version and total memory from /proc files, plus a
 * helper that opens a URL. The version, kernel and memory readers return the fallbacks "?",
 * "Unavailable" or -1 on the errors they catch instead of throwing.
 */
package com.midavel.ag.extras;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 定义多个用于获取APP信息的实用方法 */
public final class AppInfo {

	/** 获取当前App的defined app_name（空格替换为下划线）
	 * 
	 * @param context Activity
	 * @return app_name
	 */
	public static final String getAppName(Context context) {
		final int stringId = getResourceId(context, "app_name", "string");
		// Spaces become underscores, so "My Game" gives "My_Game".
		return context.getString(stringId).replaceAll(" ", "_");
	}

	/** 获取当前App的versionName
	 * 
	 * @param context Activity
	 * @return versionName
	 */
	public static final String getVersionName(Context context) {
		// Stays "?" if the package manager cannot find this package.
		String rtn = "?";
		try {
			String packName = context.getPackageName();
			rtn = context.getPackageManager().getPackageInfo(packName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return rtn;
	}

	/** 获取当前系统的内核版本<br>
	 * 版本信息是通过读取/proc/version这个文件来获取的。 Retrieves kernel version from /proc/version. Helper function which encapsulates all the file retrieving and string formatting for you.
	 * 
	 * @return 内核版本号
	 */
	public static final String getKernelVersion() {
		try {
			// Only the first line is read; the reader is closed even if reading fails.
			final BufferedReader reader = new BufferedReader(new FileReader("/proc/version"), 256);
			final String line;
			try {
				line = reader.readLine();
			} finally {
				reader.close();
			}
			// Regex to parse out kernel version from /proc/version
			final Pattern PROC_VERSION_REGEX =
				Pattern.compile("\\w+\\s+\\w+\\s+([^\\s]+)\\s+\\(([^\\s@]+(?:@[^\\s.]+)?)[^)]*\\)\\s+\\([^)]+\\)\\s+([^\\s]+)\\s+(?:PREEMPT\\s+)?(.+)");
			final String result;
			final Matcher m = PROC_VERSION_REGEX.matcher(line);
			if (!m.matches()) {
				Log.e("devstudio", "Regex did not match on /proc/version: " + line);
				result = "Unavailable";
			} else if (m.groupCount() < 4) {
				Log.e("devstudio", "Regex match on /proc/version only returned " + m.groupCount() + " groups");
				result = "Unavailable";
			} else {
				// Result has three lines: version, then builder and build token joined by a space,
				// then the remainder.
				result = (new StringBuilder(m.group(1))).append("\n").append(m.group(2)).append(" ").append(m.group(3)).append("\n").append(m.group(4)).toString();
			}
			return result;
		} catch (IOException e) {
			Log.e("devstudio", "IO Exception when getting kernel version for Device Info screen", e);
			return "Unavailable";
		}
	}

	/**
	 * Looks up an id by name and type within this app's own package; Resources.getIdentifier
	 * returns 0 when nothing matches.
	 */
	public static final int getResourceId(Context context, String varname, String type) {
		String pkgName = context.getPackageName();
		Resources res = context.getResources();
		return res.getIdentifier(varname, type, pkgName);
	}

	/**
	 * Scans /proc/meminfo for the MemTotal line and returns its number, so "MemTotal:  1024000 kB"
	 * yields 1024000, in kB as the kernel reports it. Any error, including reaching the end of the
	 * file, is caught and gives -1.
	 */
	public static final int getMemTotal() {
		try {
			BufferedReader rd = new BufferedReader(new FileReader("/proc/meminfo"), 1024);
			try {
				String line = rd.readLine().trim();
				while (!line.startsWith("MemTotal")) {
					line = rd.readLine().trim();
				}
				if (line.startsWith("MemTotal")) {
					return Integer.parseInt(line.split(":")[1].trim().split(" ")[0].trim());
				}
			} finally {
				if (rd != null) {
					rd.close();
				}
			}
		} catch (Throwable th) {
			System.err.println("Throwable when getting mem info");
			th.printStackTrace(System.err);
		}
		return -1;
	}

	/**
	 * Opens the URL with ACTION_VIEW; if no activity can handle it, nothing happens.
	 */
	public static final void openUrl(Activity activity, String url) {
		final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
		viewIntent.setData(Uri.parse(url));
		try {
			activity.startActivity(viewIntent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
