/*
 * Pairs a positions float array with a colors int array, both kept by reference.
 */
package unnamed;

public class MeshData {
    public final float[] positions;
    public final int[] colors;

    public MeshData(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
