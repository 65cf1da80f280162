package unnamed;

/**
 * One entry of a marker search's type list: {"geoMarkerType": {"shortDesc": name}}, the same path
 * GeoMarkerUtils reads a marker type's name from.
 */
public class GeoMarkerTypeBuilder extends JsonBuilderBase {
    public final String shortDesc;

    public GeoMarkerTypeBuilder(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public void buildJson() {
        putValue(GeoMarkerUtils.GEO_MARKER_TYPE_NAME_PATH, shortDesc);
    }
}
