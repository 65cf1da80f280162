/*
 * Plain record of one sensor sample: type, three nullable axis values and nullable timestamp.
 */
package unnamed;

public class SensorReading {

	public int sensorType;
	public Float x;
	public Float y;
	public Float z;
	public Long timeStamp;

	public SensorReading( int sensorType, Float x, Float y, Float z, Long timeStamp) {
		this.sensorType = sensorType;
		this.x = x;
		this.y = y;
		this.z = z;
		this.timeStamp = timeStamp;
	}
}
