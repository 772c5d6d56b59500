/*
 * Holds the views of a form with name, phone and code inputs, a gender radio group, a submit
 * button and a nested title binding. The constructor accepts labels, the hint, the footer and the
 * two individual radio buttons but keeps none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.NoCopyEditText;

public final class FormBinding {
    public final ConstraintLayout root;

    public final NoCopyEditText nameInput;

    public final NoCopyEditText phoneInput;

    public final NoCopyEditText codeInput;

    public final AppCompatButton submitButton;

    public final TitleBinding host;

    public final RadioGroup genderGroup;

    /**
     * Arguments are positional and do not follow the field order; phoneInput comes thirteenth,
     * after submitLabel, so callers must match this exact sequence.
     */
    public FormBinding(ConstraintLayout root, TextView nameLabel,
            NoCopyEditText nameInput, TextView phoneLabel,
            View footer, TextView codeLabel,
            NoCopyEditText codeInput, RadioButton pointWriteButton,
            RadioButton pointExchangeButton, AppCompatButton submitButton,
            TitleBinding host, TextView submitLabel,
            NoCopyEditText phoneInput, TextView hint,
            RadioGroup genderGroup) {
        this.root = root;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.host = host;
        this.genderGroup = genderGroup;
    }
}
