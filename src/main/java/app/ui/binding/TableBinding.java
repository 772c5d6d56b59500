/*
 * Holds a root ConstraintLayout with a button and a FixedTableView.
 */
package app.ui.binding;

import android.fast.ui.table.FixedTableView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TableBinding {
    public final ConstraintLayout root;

    public final AppCompatButton button;

    public final FixedTableView table;

    /**
     * button is taken from backButton and table from ledgerTable; the title view is accepted but
     * not kept.
     */
    public TableBinding(ConstraintLayout root, AppCompatButton backButton,
            FixedTableView ledgerTable, TextView title) {
        this.root = root;
        this.button = backButton;
        this.table = ledgerTable;
    }
}
