/*
 * Builds a static table of named keyboard input-type flags when the class loads, then resolves a
 * name to its integer flag. The static initializer registers each name and flag through
 * OptionRegistry.addOption with the shared list. getInputType then scans that list. Class loading
 * guarantees the table is filled before the first lookup.
 */
package app.collage;

import options.OptionRegistry;

import java.util.ArrayList;

public final class InputTypes {
    /**
     * Public and mutable; the lookup walks it in order and stops at the first name match, so entry
     * order decides which duplicate wins.
     */
    public static ArrayList<InputType> inputTypes;

    static {
        InputTypes.inputTypes = new ArrayList<InputType>();
        // Each registration passes this list to OptionRegistry so the entry lands in the table
        // that getInputType scans.
        OptionRegistry.addOption("date", 20, InputTypes.inputTypes);
        OptionRegistry.addOption("datetime", 4, InputTypes.inputTypes);
        OptionRegistry.addOption("none", 0, InputTypes.inputTypes);
        OptionRegistry.addOption("number", 2, InputTypes.inputTypes);
        OptionRegistry.addOption("numberDecimal", 8194, InputTypes.inputTypes);
        OptionRegistry.addOption("numberPassword", 18, InputTypes.inputTypes);
        OptionRegistry.addOption("numberSigned", 4098, InputTypes.inputTypes);
        OptionRegistry.addOption("phone", 3, InputTypes.inputTypes);
        OptionRegistry.addOption("text", 1, InputTypes.inputTypes);
        OptionRegistry.addOption("textAutoComplete", 65536, InputTypes.inputTypes);
        OptionRegistry.addOption("textAutoCorrect", 32768, InputTypes.inputTypes);
        OptionRegistry.addOption("textCapCharacters", 4096, InputTypes.inputTypes);
        OptionRegistry.addOption("textCapSentences", 16384, InputTypes.inputTypes);
        OptionRegistry.addOption("textCapWords", 8192, InputTypes.inputTypes);
        OptionRegistry.addOption("textEmailAddress", 33, InputTypes.inputTypes);
        OptionRegistry.addOption("textEmailSubject", 49, InputTypes.inputTypes);
        OptionRegistry.addOption("textFilter", 177, InputTypes.inputTypes);
        OptionRegistry.addOption("textLongMessage", 81, InputTypes.inputTypes);
        OptionRegistry.addOption("textMultiLine", 131072, InputTypes.inputTypes);
        OptionRegistry.addOption("textNoSuggestions", 524288, InputTypes.inputTypes);
        OptionRegistry.addOption("textPassword", 129, InputTypes.inputTypes);
        OptionRegistry.addOption("textPersonName", 97, InputTypes.inputTypes);
        OptionRegistry.addOption("textPhonetic", 193, InputTypes.inputTypes);
        OptionRegistry.addOption("textPostalAddress", 113, InputTypes.inputTypes);
        OptionRegistry.addOption("textShortMessage", 65, InputTypes.inputTypes);
        OptionRegistry.addOption("textUri", 17, InputTypes.inputTypes);
        OptionRegistry.addOption("textVisiblePassword", 145, InputTypes.inputTypes);
        OptionRegistry.addOption("textWebEditText", 161, InputTypes.inputTypes);
        OptionRegistry.addOption("textWebEmailAddress", 209, InputTypes.inputTypes);
        OptionRegistry.addOption("textWebPassword", 225, InputTypes.inputTypes);
        OptionRegistry.addOption("time", 36, InputTypes.inputTypes);
    }

    /**
     * Compares names ignoring case and returns the first match's flag, so "NUMBER" gives 2. A name
     * with no match gives 1, taken from the fresh "text" default. A null name also gives 1,
     * because equalsIgnoreCase(null) is false.
     */
    public static int getInputType(String type){
        // A new default is built on each call, so callers never receive or change a shared
        // fallback entry.
        InputType inputType = new InputType("text",1);
        for (InputType mInputType : inputTypes){
            if(mInputType.name.equalsIgnoreCase(type))
            {
                inputType = mInputType;
                break;
            }
        }
        return inputType.flag;
    }

    /**
     * Plain pair of a name and its flag. Both fields are public and can be reassigned after
     * registration.
     */
    public static final class InputType {
        public String name;
        public int flag;

        public InputType(String name, int flag) {
            this.name = name;
            this.flag = flag;
        }
    }
}
