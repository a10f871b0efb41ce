package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCounterWatcher implements TextWatcher {

    public final int maxLength; // Maximum length of text
    public final TextView counterView; // View to display character counter

    public CharCounterWatcher(int maxLength,TextView counterView) {
        this.maxLength = maxLength;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int len) {
        // Update character counter with current length and maximum length
        String cs=s+"";
        int currentLength = cs.length();
        String currentLength_str = (cs.length() < 10) ? "0" + currentLength : currentLength + "";
        String maxLength_str = (maxLength < 10) ? "0" + maxLength : maxLength + "";
        counterView.setText(currentLength_str + "/" + maxLength_str);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing
    }
}
