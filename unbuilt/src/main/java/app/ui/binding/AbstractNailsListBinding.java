/*
 * Holds the nails list screen's two view references, a RecyclerView and a TextView, in final
 * fields. The constructor sets them after passing the root view to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractNailsListBinding extends g_2 {

    public static final int DEFAULT_VALUE;
    public final RecyclerView nailsList;
    public final TextView noSavedNailsText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractNailsListBinding(View view, RecyclerView recyclerView, TextView textView) {
        super(view);
        this.nailsList = recyclerView;
        this.noSavedNailsText = textView;
    }

}
