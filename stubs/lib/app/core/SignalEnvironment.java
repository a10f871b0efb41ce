// Stand-in for the ads SDK's signal environment: the context and the signal message being built.
package app.core;

import android.content.Context;

public final class SignalEnvironment {
    public final Context context;
    public final MessageBuilder builder = new MessageBuilder(null);

    public SignalEnvironment(Context context) { this.context = context; }
}
