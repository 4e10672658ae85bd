// Stand-in for the Domob video wall's cached video record; VideoCache never finds one.
package cn.domob.core.cache;

public class CachedVideo {

	public String getLocalPath() {
		return null;
	}
}
