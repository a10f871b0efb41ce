// Stand-in for Firebase Analytics' connector registrar: its component factory builds the connector
// from the container's Context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new Connector(container.get(Context.class));
    }

    public static final class Connector {
        public final Context context;

        public Connector(Context context) { this.context = context; }
    }
}
