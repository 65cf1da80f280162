/*
 * Declares the static native entry points into the smma library. Most methods take a native object
 * address as a long, paired with the Java proxy object that owns it, and act on that native
 * object. Methods returning long hand back native addresses that callers wrap in proxies. The
 * delete_ methods release native objects. The upcast methods convert an address to the address of
 * the base type. The last group takes no object and covers library-wide calls: the version string,
 * the temp directory, the asset manager and converting enum values to names.
 */
package com.veldenia.smma;

import android.content.res.AssetManager;

import unnamed.FaceLivenessChallengeStateHolder;
import unnamed.FaceRecognizerState;
import unnamed.ImageContainer;
import unnamed.ImageDescriptor;
import unnamed.MultiAuthenticator;
import unnamed.MultiRecognizer;
import unnamed.NativeImage;
import unnamed.NativeTofContainer;
import unnamed.SmmaVoiceRecognizerState;

public class smmaJNI {
  /**
   * The __SWIG_n suffixes keep overloaded native names unique: _0 takes no arguments, _1 takes
   * five values.
   */
  public final static native long new_ImageDescriptor__SWIG_0();
  public final static native int ImageDescriptor_getCols(long jarg1, ImageDescriptor jarg1_);
  public final static native int ImageDescriptor_getRows(long jarg1, ImageDescriptor jarg1_);
  public final static native long new_ImageDescriptor__SWIG_1(int jarg1, int jarg2, int jarg3, boolean jarg4, int jarg5);
  /**
   * Releases the native object at the given address; the address must not be used afterwards.
   */
  public final static native void delete_ImageDescriptor(long jarg1);
  /**
   * SmartPtrUpcast works on smart-pointer handles, while SWIGUpcast further down works on plain
   * object addresses.
   */
  public final static native long ImageDescriptor_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Returns the container's contents as a Java byte array; the proxy parameter is typed
   * ImageContainer.
   */
  public final static native byte[] DataContainer_getData(long jarg1, ImageContainer jarg1_);
  public final static native void delete_DataContainer(long jarg1);
  /**
   * The proxy parameter is typed NativeImage; the result is the address of an image descriptor.
   */
  public final static native long ImageContainer_getImageDescriptor(long jarg1, NativeImage jarg1_);
  public final static native void delete_ImageContainer(long jarg1);
  public final static native long ImageContainer_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_TOFContainer(long jarg1);
  public final static native long new_DataDescriptor__SWIG_0();
  public final static native void delete_DataDescriptor(long jarg1);
  /**
   * Returns the address of the preview held by a TOF container.
   */
  public final static native long TOFContainer_getPreview(long jarg1, NativeTofContainer jarg1_);
  public final static native void delete_Recognizer(long jarg1);
  public final static native void delete_RecognizerState(long jarg1);
  public final static native void delete_FaceRecognizerState(long jarg1);
  /**
   * These getters return integer status codes as the native side defines them.
   */
  public final static native int FaceRecognizerState_getFaceStatus(long jarg1, FaceRecognizerState jarg1_);
  public final static native int FaceRecognizerState_getLightStatus(long jarg1, FaceRecognizerState jarg1_);
  /**
   * Returns the address of the liveness challenge state owned by the face state.
   */
  public final static native long FaceRecognizerState_getFaceLivenessChallengeState(long jarg1, FaceRecognizerState jarg1_);
  public final static native int FaceRecognizerState_getLivenessResult(long jarg1, FaceRecognizerState jarg1_);
  public final static native void FaceRecognizerState_setUseEyesOpen(long jarg1, FaceRecognizerState jarg1_, boolean jarg2);
  public final static native void FaceRecognizerState_setEyesOpenSecurityLevel(long jarg1, FaceRecognizerState jarg1_, int jarg2);
  /**
   * Takes two int arguments after the object.
   */
  public final static native void FaceRecognizerState_setLivenessType__SWIG_0(long jarg1, FaceRecognizerState jarg1_, int jarg2, int jarg3);
  public final static native long FaceRecognizerState_SWIGUpcast(long jarg1);
  public final static native void delete_FaceLivenessChallengeState(long jarg1);
  /**
   * The count is passed as a long.
   */
  public final static native void FaceLivenessChallengeState_setNumberChallengeTargets(long jarg1, FaceLivenessChallengeStateHolder jarg1_, long jarg2);
  public final static native void delete_MultiRecognizer(long jarg1);
  /**
   * Attaches a pair of strings as metadata to the recognizer.
   */
  public final static native void MultiRecognizer_addMetadata(long jarg1, MultiRecognizer jarg1_, String jarg2, String jarg3);
  public final static native void MultiRecognizer_setLogPath(long jarg1, MultiRecognizer jarg1_, String jarg2);
  public final static native void MultiRecognizer_setAuthStatePath(long jarg1, MultiRecognizer jarg1_, String jarg2);
  public final static native void MultiRecognizer_start(long jarg1, MultiRecognizer jarg1_);
  public final static native boolean MultiRecognizer_isStarted(long jarg1, MultiRecognizer jarg1_);
  /**
   * Takes an int, the address of an image container and that container's proxy.
   */
  public final static native void MultiRecognizer_processData(long jarg1, MultiRecognizer jarg1_, int jarg2, long jarg3, ImageContainer jarg4);
  public final static native void MultiRecognizer_setUseHardwareAcceleration__SWIG_1(long jarg1, MultiRecognizer jarg1_, boolean jarg2);
  /**
   * Return the addresses of the voice and face sub-states of the recognizer.
   */
  public final static native long MultiRecognizer_getVoiceRecognizerState(long jarg1, MultiRecognizer jarg1_);
  public final static native long MultiRecognizer_getFaceRecognizerState(long jarg1, MultiRecognizer jarg1_);
  public final static native long MultiRecognizer_SWIGUpcast(long jarg1);
  public final static native void delete_VoiceRecognizerState(long jarg1);
  public final static native void VoiceRecognizerState_setQualityCheckLevel(long jarg1, SmmaVoiceRecognizerState jarg1_, int jarg2);
  public final static native long VoiceRecognizerState_SWIGUpcast(long jarg1);
  /**
   * Returns the address of a newly created authenticator, which delete_MultiAuthenticator
   * releases.
   */
  public final static native long new_MultiAuthenticator();
  public final static native void delete_MultiAuthenticator(long jarg1);
  /**
   * Takes an array of strings and a byte array.
   */
  public final static native void MultiAuthenticator_load__SWIG_1(long jarg1, MultiAuthenticator jarg1_, String[] jarg2, byte[] jarg3);
  public final static native void MultiAuthenticator_setSecurityLevel__SWIG_0(long jarg1, MultiAuthenticator jarg1_, int jarg2);
  public final static native void MultiAuthenticator_setCombinationMethod(long jarg1, MultiAuthenticator jarg1_, int jarg2);
  public final static native void MultiAuthenticator_stop(long jarg1, MultiAuthenticator jarg1_);
  public final static native long MultiAuthenticator_SWIGUpcast(long jarg1);
  /**
   * Takes an address, raw bytes and an image descriptor with its proxy, and returns the address of
   * a new image container.
   */
  public final static native long makeImageContainer__SWIG_1(long jarg1, byte[] jarg2, long jarg3, ImageDescriptor jarg3_);
  /**
   * Takes two addresses and two ints, and returns an address.
   */
  public final static native long ImageUtils_makeCenterGradientImage__SWIG_1(long jarg1, long jarg2, int jarg3, int jarg4);
  public final static native String getSmmaVersion();
  /**
   * Sets the directory the native code uses for temporary files.
   */
  public final static native void overrideTempDir(String jarg1);
  /**
   * Passes the Android AssetManager to native code.
   */
  public final static native void saveAssetManager(AssetManager jarg1);
  /**
   * These converters turn integer enum values into readable names, for example for logging.
   */
  public final static native String livenessTypeToString(int jarg1);
  public final static native String securityLevelToString(int jarg1);
  public final static native String modeToString(int jarg1);
  public final static native String combinationMethodToString(int jarg1);
}
