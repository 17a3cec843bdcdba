/*
 * Lists the apps that can receive a share. getShareApps asks the PackageManager for every activity
 * that handles ACTION_SEND with any MIME type. getShareAppList then turns each match into an
 * AppInfo holding the package, activity class, label and icon.
 */
package com.evbetra.intelligence.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
	/**
	 * 获取分享的app列表
	 * @param context
	 * @param intent
	 * @return
	 */
	public static ArrayList<AppInfo> getShareAppList(Context context,
			Intent intent) {
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		PackageManager pManager = context.getPackageManager();
		List<ResolveInfo> resolveInfos = getShareApps(context);
		if (resolveInfos == null) {
			// Returns null, not an empty list, when the query gives null; an empty query result
			// yields an empty list.
			return null;
		}

		for (ResolveInfo resolveInfo : resolveInfos) {
			AppInfo appInfo = new AppInfo();
			appInfo.setPkgName(resolveInfo.activityInfo.packageName);
			appInfo.setLaunchClassName(resolveInfo.activityInfo.name);
			appInfo.setAppName(resolveInfo.loadLabel(pManager).toString());
			
			appInfo.setAppIcon(resolveInfo.loadIcon(pManager));
			apps.add(appInfo);
		}
		return apps;
	}

	public static List<ResolveInfo> getShareApps(Context context) {
		List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("*/*");
		mApps = context.getPackageManager().queryIntentActivities(intent, 0);
		return mApps;
	}

}
