/*
 * Request builder whose buildJson puts the products array under the single key "products".
 */
package unnamed;

public class ProductsRequest2 extends JsonBuilderBase {
    public JsonArray products;

    public ProductsRequest2(JsonArray products) {
        this.products = products;
    }

    @Override
    public void buildJson() {
        putValue("products", products);
    }
}
