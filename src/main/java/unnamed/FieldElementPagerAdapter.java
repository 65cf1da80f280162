/*
 * Pager adapter with one page per field-by-field element; each page's title is the element's
 * string resource, looked up once. Each page object is the View itself, which both
 * isViewFromObject and destroyItem rely on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.microblink.blinkid.entities.parsers.config.fieldbyfield.FieldByFieldElement;

public class FieldElementPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * The array passed in is kept as is, so getCount follows its length.
     */
    public FieldByFieldElement[] elements;

    public FieldElementPagerAdapter(Context context, FieldByFieldElement[] elements) {
        this.elements = elements;
        this.context = context;
    }

    @Override
    public int getCount() {
        return elements.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        FieldByFieldElement element = elements[position];
        // resolve and cache the element's title string
        if (element.llIIIlllll == null) {
            // Stores the resolved string back on the element, so later calls and other adapters
            // sharing the element skip the lookup.
            element.llIIIlllll = context.getString(element.llIIlIlIIl);
        }
        return element.llIIIlllll;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page is a new, empty plain View.
        return new View(context);
    }
}
