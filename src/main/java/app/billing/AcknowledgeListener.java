package app.billing;

import billing.AcknowledgeResponseListener;

public final class AcknowledgeListener implements AcknowledgeResponseListener {

    @Override
    public final void onAcknowledgeResponse() {
        return;
    }
}
