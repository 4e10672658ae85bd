// Stand-in for the Domob video wall's host, which VideoWallController only keeps.
package cn.domob.data;

public interface AdHost {
}
