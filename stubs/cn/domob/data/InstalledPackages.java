// Stand-in for the Domob offer-wall SDK's installed-package list: the package names the
// PackageManager reports.
package cn.domob.data;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

class InstalledPackages {

	static List<String> getPackages(Context context) {
		List<String> packages = new ArrayList<String>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			packages.add(info.packageName);
		}
		return packages;
	}
}
