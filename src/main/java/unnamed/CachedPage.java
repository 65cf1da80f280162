package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Classe para armazenar um recorte renderizado (thumbnail ou tile) e suas informações
 */
public class CachedPage {
    public int page;               //A página do recorte
    public Bitmap renderedBitmap;  //O conteúdo em bitmap do recorte
    public RectF pageRelativeBounds;  //Limites relativos a página
    public boolean thumbnail;      //Se o recorte é uma miniatura ou um tile
    public int cacheOrder;         //Ordem do recorte no cache

    public CachedPage(int page, Bitmap renderedBitmap, RectF pageRelativeBounds, boolean thumbnail, int cacheOrder) {
        this.page = page;
        this.renderedBitmap = renderedBitmap;
        this.pageRelativeBounds = pageRelativeBounds;
        this.thumbnail = thumbnail;
        this.cacheOrder = cacheOrder;
    }

    /**
     * Two entries match on page and exact bounds alone. Bitmap, thumbnail flag and cacheOrder are
     * ignored, so a thumbnail and a tile covering the same area compare equal. Bounds are compared
     * with float ==, with no tolerance, and both bounds must be non-null.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CachedPage &&
                ((CachedPage) other).page == page &&
                ((CachedPage) other).pageRelativeBounds.left == pageRelativeBounds.left &&
                ((CachedPage) other).pageRelativeBounds.right == pageRelativeBounds.right &&
                ((CachedPage) other).pageRelativeBounds.top == pageRelativeBounds.top &&
                ((CachedPage) other).pageRelativeBounds.bottom == pageRelativeBounds.bottom;
    }
}
