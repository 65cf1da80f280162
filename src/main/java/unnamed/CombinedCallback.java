/*
 * Joins FilterCallback and ContentItem into one type, adding no members.
 */
package unnamed;

public interface CombinedCallback extends FilterCallback, ContentItem {
	
}
