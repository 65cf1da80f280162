/*
 * Applies a text style to a TextView. ResourceStyler does this by passing a stored style resource
 * id to setTextAppearance with the view's own context.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public interface TextStyler {
    void apply(@NonNull TextView textView);

    static class ResourceStyler implements TextStyler {

        @StyleRes
        public int styleRes;

        public ResourceStyler(@StyleRes int styleRes) {
            this.styleRes = styleRes;
        }

        @Override
        public void apply(@NonNull TextView textView) {
            textView.setTextAppearance(textView.getContext(), styleRes);
        }
    }
}
