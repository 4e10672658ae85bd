// Stand-in for the Domob offer-wall SDK's report signing: the signing secret belongs to the ad
// network, so nothing is signed and the random and verify code are null.
package cn.domob.data;

class OfferPrefs {

	static SignedParams sign(String appId, String deviceId, String tr) {
		return new SignedParams();
	}

	static class SignedParams {

		String getRandom() {
			return null;
		}

		String getVerifyCode() {
			return null;
		}
	}
}
