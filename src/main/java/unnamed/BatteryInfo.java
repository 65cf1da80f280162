/*
 * Plain holder of battery readings in public fields; the constructor presets level, plug state and
 * voltage to shared default values.
 */
package unnamed;

public class BatteryInfo {

    public String mBatteryHealth;
    public int mBatteryLevel;
    public String mBatteryStatus;
    public String mBatteryTechnology;
    public double mVoltage;
    public int mBatteryExtraPlugged;

    /**
     * The string fields are left null until a caller fills them.
     */
    public BatteryInfo() {
        mBatteryLevel = DefaultValues.DEFAULT_INT_VALUE;
        mBatteryExtraPlugged = DefaultValues.DEFAULT_INT_VALUE;
        mVoltage = DefaultValues.DEFAULT_DOUBLE_VALUE;
    }


}
