/*
 * Writes the segment name into its JSON under the dotted key segment.name.
 */
package unnamed;

public class SegmentEvent extends JsonBuilderBase {
	public String name;
	
	public SegmentEvent(String name) {
		this.name = name;
	}
	
	@Override
	public void buildJson() {
		this.putValue("segment.name", this.name);
	}
}
