/*
 * Reflection task that passes the view, the display metrics and two flag values to a static method
 * when a view is present. It parses the returned string into ViewSignalValues and copies the
 * selected fields into a new view signal message. The built message is then set on the task's
 * signal builder; with a null view nothing is written.
 */
package app.core;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends ReflectionTask {
    public final View view;

    public ViewMetricsTask(SignalEnvironment environment, ReflectionCache cache, int i, View view) {
        super(environment, "", "", cache, i, 57);
        this.view = view;
    }

    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        if (view != null) {
            AdFlag flag = AdFlags.VIEW_SIGNAL_FOURTH;
            client.ClientSettings clientSettings = client.ClientSettings.INSTANCE;
            // The same two flag values go into the reflected call and later decide which optional
            // fields are copied, so the method sees the settings that gate its output.
            Boolean b = (Boolean) clientSettings.flags.get(flag);
            Boolean b2 = (Boolean) clientSettings.flags.get(AdFlags.VIEW_SIGNAL_FIFTH);
            DisplayMetrics displayMetrics = environment.context.getResources().getDisplayMetrics();
            String str = (String) method.invoke(null, view, displayMetrics, b, b2);
            ViewSignalValues values = new ViewSignalValues(str);
            MessageBuilder signals = ViewSignalMessage.newBuilder();
            long first = values.first;
            // ensureMutable precedes each write through a builder's message, a pattern repeated
            // for every setter below.
            signals.ensureMutable();
            ViewSignalMessage.setFirst((ViewSignalMessage) signals.message, first);
            long second = values.second;
            signals.ensureMutable();
            ViewSignalMessage.setSecond((ViewSignalMessage) signals.message, second);
            long third = values.third;
            signals.ensureMutable();
            ViewSignalMessage.setThird((ViewSignalMessage) signals.message, third);
            // The first three values are always copied. The fifth is copied only when the fifth
            // flag is true, and the fourth only when the fourth flag is true.
            if (b2) {
                long fifth = values.fifth;
                signals.ensureMutable();
                ViewSignalMessage.setFifth((ViewSignalMessage) signals.message, fifth);
            }
            if (b) {
                long fourth = values.fourth;
                signals.ensureMutable();
                ViewSignalMessage.setFourth((ViewSignalMessage) signals.message, fourth);
            }
            MessageBuilder target = this.builder;
            ViewSignalMessage message = (ViewSignalMessage) signals.build();
            target.ensureMutable();
            SignalMessage.setViewSignals((SignalMessage) target.message, message);
        }
    }
}
