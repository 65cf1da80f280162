/*
 * Builds a JSON body holding only the paginationInfo value given at construction.
 */
package unnamed;

public class PaginationBody extends JsonBuilderBase {
	public static final String PAG_INFO = "paginationInfo";

	public String paginationInfo;

	public PaginationBody (String paginationInfo) {
		this.paginationInfo = paginationInfo;
	}

	@Override
	public void buildJson() {
		putValue(PAG_INFO, paginationInfo);
	}
}
