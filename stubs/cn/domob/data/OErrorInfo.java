// Stand-in for the Domob offer-wall SDK's error info: it holds the text it is made from, which
// its toString gives back.
package cn.domob.data;

public class OErrorInfo {
	private final String message;

	private OErrorInfo(String message) {
		this.message = message;
	}

	public static OErrorInfo getInstance(String message) {
		return new OErrorInfo(message);
	}

	@Override
	public String toString() {
		return message;
	}
}
