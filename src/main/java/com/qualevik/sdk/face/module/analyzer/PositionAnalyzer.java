package com.qualevik.sdk.face.module.analyzer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.qualevik.sdk.face.CameraTools;
import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.license.License;
import com.qualevik.sdk.face.module.Analyzer;

import java.util.List;

public class PositionAnalyzer extends Analyzer implements SensorEventListener {

    public final Bundle result = new Bundle();
    public final Context context;
    public final boolean portrait;
    public SensorManager sensorManager;
    public float []accelerometerValues;
    public float []magneticValues;
    public float []orientationValues; //for Samsung devices
    public Sensor orientationSensor;
    public int orientationSensorType;

    /**
     * Static, so one instance that finds no usable sensors makes isSupported false for every
     * instance.
     */
    public static boolean sensorsAvailable = true;

    /**
     * Public constructor for the position analysis driven by device sensors
     * @param context Context
     * @param rotation rotation used to determine the device orientation
     */
    public PositionAnalyzer(Context context, int rotation) {
        this.context = context;
        int orientation = CameraTools.getDeviceOrientation(rotation);
        portrait = orientation == 0 || orientation == 180;
        registerSensors();
    }

    private void registerSensors() {
        // Registration runs at most once per manager. stop() nulls the manager, so a later analyze
        // call registers again.
        if (sensorManager != null) {
            return;
        }

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        
        if (sensorManager == null) {
            sensorsAvailable = false;
            return;
        }

        Sensor accelerometerSensor;
        Sensor magneticSensor;
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (accelerometerSensor == null || magneticSensor == null) {
            //Fall back to a Samsung orientation sensor
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
            for (Sensor sensor : sensors) {
                String vendor = sensor.getVendor();
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    String name = sensor.getName();
                    if (name != null && name.toLowerCase().contains("orientation")) {
                        orientationSensorType = sensor.getType();
                        orientationSensor = sensorManager.getDefaultSensor(orientationSensorType);
                        if (orientationSensor != null) {
                            break;
                        }
                    }
                }
            }
            // This is set false when no orientation sensor is found, even if one of the two
            // standard sensors exists.
            sensorsAvailable = orientationSensor != null;
        }
        if (accelerometerSensor != null) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Not used
     */
    @Override
    public Bundle analyze(YUV yuv, Bundle faceInfo) {
        return null;
    }

    /**
     * Short call for running the analysis.
     * Return the position bundle.
     *
     * @param bmp  Bitmap to be analyzed
     * @return position bundle
     */
    @Override
    public Bundle analyze(Bitmap bmp) {
        registerSensors();
        // Returns the live bundle the sensor callback fills. It is empty until the first usable
        // reading arrives.
        return result;
    }

    /**
     * Call for running the position analysis.
     *
     * @param yuv       YUV frame to be analyzed
     * @param faceInfo  optional bundle containing the face info
     * @param callback  optional callback receiving the position analysis result
     */
    public void analyze(YUV yuv, Bundle faceInfo, AnalyzerCallback callback) {
        registerSensors();
        if (callback != null) {
            callback.onAnalysisComplete(getName(), result, yuv);
        }
    }

    /**
     * <p>
     * Reports whether the sensors needed by this module are available.
     * </p>
     *
     * @return boolean true, the module is supported. Otherwise, false
     */
    @Override
    public boolean isSupported(License license) {
        return sensorsAvailable;
    }

    /**
     * Accuracy changed callback
     * @param sensor
     * @param accuracy
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Sensor changed callback - use the data to calculate Euler rotation angles
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float []values = event.values;
        switch(event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copies keep each stored reading separate from the event's own array.
                accelerometerValues = values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = values.clone();
                break;
            default:
                // Types other than the three expected ones leave the result untouched.
                if (event.sensor.getType() == orientationSensorType){
                    orientationValues = values.clone();
                } else {
                    return;
                }
                break;
        }

        // The Samsung fallback is used only while either standard reading is missing. Azimuth and
        // roll are always 0 there.
        if (accelerometerValues == null || magneticValues == null) {
            if (orientationValues != null) {
                float pitch = 0;
                //will approximate the pitch based on the Samsung values
                if (orientationValues[0] == 0) {
                    pitch = 75;
                } else {
                    pitch = 0;
                }
                result.putFloat("result.sensor.azimuth", 0);
                result.putFloat("result.sensor.pitch", pitch);
                result.putFloat("result.sensor.roll", 0);
            }
            return;
        }
        float[] inR = new float[9];
        float[] I = new float[9];

        // When no rotation matrix can be built, the bundle is cleared so callers never see stale
        // angles.
        boolean res = SensorManager.getRotationMatrix(inR, I, accelerometerValues, magneticValues);
        if (res == false) {
            result.clear();
            return;
        }

        float[] orientationValues = new float[3];
        SensorManager.getOrientation(inR, orientationValues);

        // 57.29577951308232 is 180/π, converting radians to degrees; for example, 1.5708 rad gives
        // about 90°.
        float azimuth=(float)(orientationValues[0] * 57.29577951308232);
        float pitch=(float)(orientationValues[1] * 57.29577951308232);
        float roll=(float)(orientationValues[2] * 57.29577951308232);
        // Signs are dropped, so tilting either way by the same angle reports the same pitch or
        // roll.
        pitch = Math.abs(pitch);
        roll = Math.abs(roll);

        result.putFloat("result.sensor.azimuth", azimuth);
        // In portrait the device axes are turned relative to the face, so pitch and roll are
        // swapped before storing.
        if (portrait) {
            result.putFloat("result.sensor.pitch", roll);
            result.putFloat("result.sensor.roll", pitch);
        } else {
            result.putFloat("result.sensor.pitch", pitch);
            result.putFloat("result.sensor.roll", roll);
        }

        //Also fill the raw accelerometer values
        if (accelerometerValues.length > 2) {
            result.putFloat("result.sensor.acc.x", accelerometerValues[0]);
            result.putFloat("result.sensor.acc.y", accelerometerValues[1]);
            result.putFloat("result.sensor.acc.z", accelerometerValues[2]);
        }
    }

    @Override
    public String getName() {
        return "position";
    }

    /**
     * Stops listening to the sensors
     */
    @Override
    public synchronized void stop() {
        super.stop();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            // Nulling the manager lets registerSensors register again after stopping.
            sensorManager = null;
        }
    }

}
