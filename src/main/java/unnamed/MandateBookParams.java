/*
 * Carries an extraction mandate book and a total-element count held as a string. buildJson merges
 * the book under "extractionMandateBook" and puts the count under the single dotted key
 * "generic.totalElements".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

public class MandateBookParams extends JsonBuilderBase{
	public ExtractionMandateBook extractionMandateBook;
	public String totalElements;

	public MandateBookParams(ExtractionMandateBook extractionMandateBook, String totalElements) {
		this.extractionMandateBook = extractionMandateBook;
		this.totalElements = totalElements;
	}

    @Override
    public void buildJson() {
        mergeFrom("extractionMandateBook", extractionMandateBook);
        putValue("generic.totalElements", totalElements);
    }
}
