package options;

import java.util.ArrayList;

import app.collage.InputTypes;

/** Registers one input-type name with its EditText input type flags. */
public final class OptionRegistry {
    public static void addOption(String name, int flag, ArrayList<InputTypes.InputType> list) {
        list.add(new InputTypes.InputType(name, flag));
    }
}
