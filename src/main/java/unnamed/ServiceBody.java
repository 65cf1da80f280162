package unnamed;

/**
 * Body of the fund ticket requests: the listed row (a fund movement or a fund application) sent
 * back as the service gave it, under its own root ("fundMov" or "fundApplication").
 */
public class ServiceBody extends JsonBuilderBase {

    public final String rootPath;
    public final JsonObject row;

    public ServiceBody(FundMovement fundMovement) {
        this.rootPath = "fundMov";
        this.row = fundMovement.json;
    }

    public ServiceBody(FundApplication fundApplication) {
        this.rootPath = "fundApplication";
        this.row = fundApplication.json;
    }

    @Override
    public void buildJson() {
        putValue(rootPath, row);
    }
}
