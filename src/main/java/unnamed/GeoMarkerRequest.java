/*
 * Builds the geo marker search request. The constructor fixes the search point, the radius range,
 * the page and the marker type filters, and buildJson writes them into the builder's JSON. The
 * four generic values are kept as strings but tagged with a "java.lang.Integer" type attribute at
 * their slash-separated paths. Page size is not a parameter: it comes from the "markersPageSize"
 * message and is "30" when that message is absent.
 */
package unnamed;

import java.util.ArrayList;

public class GeoMarkerRequest extends JsonBuilderBase {
    public static final String GENERIC_KEY_TYPE_ATT = "type";
    public static final String INTEGER_TYPE = "java.lang.Integer";

    /**
     * Each generic value has a dotted path, which putValue uses, and a slash path, which
     * addAttribute uses for the same field.
     */
    public static final String START_RADIUS_PATH = "generic.startRadius";
    public static final String START_RADIUS_ATT_PATH = "/generic/startRadius";
    public static final String END_RADIUS_PATH = "generic.endRadius";
    public static final String END_RADIUS_ATT_PATH = "/generic/endRadius";
    public static final String PAGE_NUMBER_PATH = "generic.pageNumber";
    public static final String PAGE_NUMBER_ATT_PATH = "/generic/pageNumber";
    public static final String PAGE_SIZE_PATH = "generic.pageSize";
    public static final String PAGE_SIZE_ATT_PATH = "/generic/pageSize";

    public String startRadius;
    public String endRadius;
    public String pageNumber;
    public String pageSize;
    public GeoPoint geoPoint;
    public JsonArray geoMarkerTypes;

    public GeoMarkerRequest(ArrayList<String> geoMarkerFilters, String latitude, String longitude, String startRadius, String endRadius, String pageNumber) {
        this.geoPoint = new GeoPoint(latitude, longitude);
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.pageNumber = pageNumber;
        this.pageSize = MessageBundleUtils.getStringOrDefault("markersPageSize", "30");
        this.geoMarkerTypes = new JsonArray();

        // Each filter gets its own GeoMarkerTypeBuilder, and that builder's JSON is appended, so
        // the array keeps the filters in order. An empty list gives an empty array.
        for (String rangeMarkerFilter : geoMarkerFilters) {
            JsonBuilderBase geoMarkerTypeBuilder = new GeoMarkerTypeBuilder(rangeMarkerFilter);
            geoMarkerTypeBuilder.buildJson();
            this.geoMarkerTypes.put(geoMarkerTypeBuilder.json);
        }
    }

    @Override
    public void buildJson() {
        mergeFrom("geoPoint", geoPoint);
        putValue("geoMarkerTypes", geoMarkerTypes);

        putValue(START_RADIUS_PATH, startRadius);
        putValue(END_RADIUS_PATH, endRadius);
        putValue(PAGE_NUMBER_PATH, pageNumber);
        putValue(PAGE_SIZE_PATH, pageSize);

        addAttribute(PAGE_NUMBER_ATT_PATH, new XmlNode.Attribute2(GENERIC_KEY_TYPE_ATT, INTEGER_TYPE));
        addAttribute(PAGE_SIZE_ATT_PATH, new XmlNode.Attribute2(GENERIC_KEY_TYPE_ATT, INTEGER_TYPE));
        addAttribute(START_RADIUS_ATT_PATH, new XmlNode.Attribute2(GENERIC_KEY_TYPE_ATT, INTEGER_TYPE));
        addAttribute(END_RADIUS_ATT_PATH, new XmlNode.Attribute2(GENERIC_KEY_TYPE_ATT, INTEGER_TYPE));
    }
}
