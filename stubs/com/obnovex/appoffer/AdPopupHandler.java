// Stand-in for the Adwo offer-wall SDK's detail popup handler: a plain Handler that acts on no
// message.
package com.obnovex.appoffer;

import android.os.Handler;

class AdPopupHandler extends Handler {
}
