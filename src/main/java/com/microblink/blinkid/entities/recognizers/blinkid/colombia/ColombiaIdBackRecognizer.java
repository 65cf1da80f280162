/*
 * Wraps a native recognizer context, held as a long handle, in a Java object whose every operation
 * is a call to a static native method. Each recognizer creates its Result from the result handle
 * derived from its own handle, so reading the Result reads that recognizer's native output.
 * setEnabled and onResult push full document image settings into native code, and the Result
 * returns that image or null. Copying goes through nativeCopy and unparceling through
 * nativeConstruct, so neither reuses the caller's handle.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.colombia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.Entity;
import com.microblink.blinkid.entities.recognizers.Recognizer;
import com.microblink.blinkid.image.Image;
import com.microblink.blinkid.image.ImageBuilder;

import unnamed.ExtensionFactors;
import unnamed.FullDocumentImageExtensionOptions;
import unnamed.FullDocumentImageOptionsListener;
import unnamed.FullDocumentImageSource;
import unnamed.NativeLibraryLoader;

@Deprecated
public final class ColombiaIdBackRecognizer extends Recognizer<ColombiaIdBackRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions {
   public static final Parcelable.Creator<ColombiaIdBackRecognizer> CREATOR;

   static {
      // Runs before CREATOR is assigned, so any native call made from the creator or a constructor
      // finds the library already loaded; otherwise the call would fail with UnsatisfiedLinkError.
      NativeLibraryLoader.ensureLoaded();
      CREATOR = new Parcelable.Creator<ColombiaIdBackRecognizer>() {
         @Override
         public ColombiaIdBackRecognizer createFromParcel(Parcel parcel) {
            // Unparceling needs its own native context, allocated here, before the superclass
            // constructor reads the parcel.
            long nativeConstruct = ColombiaIdBackRecognizer.nativeConstruct();
            return new ColombiaIdBackRecognizer(parcel, nativeConstruct);
         }

         @Override
         public ColombiaIdBackRecognizer[] newArray(int arraySize) {
            return new ColombiaIdBackRecognizer[arraySize];
         }
      };
   }

   /**
    * Allocates a new native context; the other constructors take a handle from the caller.
    */
   public ColombiaIdBackRecognizer() {
      this(nativeConstruct());
   }

   public ColombiaIdBackRecognizer(long nativeContext) {
      // The Result's handle is obtained from this recognizer's handle, so the Result and the
      // recognizer refer to one native context rather than two separate allocations.
      super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
   }

   public ColombiaIdBackRecognizer(Parcel parcel, long nativeContext) {
      // Same as the handle-only constructor, plus the parcel for the superclass.
      super(nativeContext, new ColombiaIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
   }

   public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] extensionFactors);

   public static native long nativeConstruct();

   public static native void nativeConsumeResult(long context, long consumeContext);

   public static native long nativeCopy(long context);

   public static native void nativeDeserialize(long context, byte[] bytes);

   public static native void nativeDestruct(long context);

   public static native byte[] nativeSerialize(long context);

   public static native void returnFullDocumentImageNativeSet(long context, boolean returnImage);

   @Override
   @NonNull
   public ColombiaIdBackRecognizer clone() {
      // The copy is built from nativeCopy's handle through the handle-only constructor, so it also
      // gets its own matching Result.
      long nativeCopy = nativeCopy(this.nativeContext);
      return new ColombiaIdBackRecognizer(nativeCopy);
   }

   @Override
   @NonNull
   public Entity copyEntity() {
      // Reuses clone, so both copy methods return an independent wrapper.
      return this.clone();
   }

   @Override
   public void consumeResult(@NonNull Entity consumeResultFrom) {
      // Passing the same instance returns at once; any other class, even another Colombian
      // recognizer, gets IllegalArgumentException.
      if (this != consumeResultFrom) {
         if (consumeResultFrom instanceof ColombiaIdBackRecognizer) {
            // The native call takes the other recognizer's Result handle as its source.
            nativeConsumeResult(this.nativeContext, consumeResultFrom.result.nativeContext);
         } else {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdBackRecognizer");
         }
      }
   }

   @Override
   public final void destruct(long nativeContext) {
      // Destroys the context passed in, which need not be nativeContext.
      nativeDestruct(nativeContext);
   }

   @Override
   public final void deserialize(@NonNull byte[] bytes) {
      // Deserializes into the handle this object already owns, without allocating.
      nativeDeserialize(this.nativeContext, bytes);
   }

   @Override
   @Nullable
   public final byte[] serialize() {
      // Nullable, so a missing byte array must be handled by the caller.
      return nativeSerialize(this.nativeContext);
   }

   @Override
   @NonNull
   public Recognizer copyRecognizer() {
      return this.clone();
   }

   @Override
   public void onResult(@NonNull ExtensionFactors extensionFactors) {
      // Converts the factors to a float array, the only form the native setter accepts.
      fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
   }

   @Override
   public void setEnabled(boolean isEnabled) {
      // Passes the flag directly to the native setting that controls whether a full document image
      // is returned.
      returnFullDocumentImageNativeSet(this.nativeContext, isEnabled);
   }

   public static final class Result extends Recognizer.Result implements FullDocumentImageSource {
      public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
         @Override
         public Result createFromParcel(Parcel in) {
            // The order is required: the native context must exist and be wrapped before
            // readFromParcel is called on the new Result.
            long nativeContext = Result.nativeConstruct();
            Result result = new Result(nativeContext);
            result.readFromParcel(in);
            return result;
         }

         @Override
         public Result[] newArray(int size) {
            return new Result[size];
         }
      };

      public Result(long nativeContext) {
         super(nativeContext);
      }

      public static native long fullDocumentImageNativeGet(long context);

      public static native long nativeConstruct();

      public static native long nativeCopy(long context);

      public static native void nativeDeserialize(long context, byte[] bytes);

      public static native void nativeDestruct(long context);

      public static native byte[] nativeSerialize(long context);

      @Override
      @NonNull
      public Result clone() {
         // Wraps the handle returned by nativeCopy, not this.nativeContext.
         long nativeCopy = nativeCopy(this.nativeContext);
         return new Result(nativeCopy);
      }

      @Override
      @NonNull
      public Entity.Result copyResult() {
         return this.clone();
      }

      @Override
      public final void destruct(long nativeContext) {
         // Destroys whichever handle it is given, not necessarily this.nativeContext.
         nativeDestruct(nativeContext);
      }

      @Override
      public final void deserialize(@NonNull byte[] bytes) {
         nativeDeserialize(this.nativeContext, bytes);
      }

      @Override
      @Nullable
      public Image getFullDocumentImage() {
         // Returns null for a zero handle; any other value is built into an Image linked to this
         // Result.
         long imageRef = fullDocumentImageNativeGet(this.nativeContext);
         return imageRef != 0L?ImageBuilder.buildImageFromNativeContext(imageRef, true, this):null;
      }

      @Override
      @NonNull
      public String toString() {
         // A constant label, not derived from the native result.
         return "Colombian ID back side";
      }

      @Override
      @Nullable
      public final byte[] serialize() {
         // Can return null, matching the recognizer's serialize.
         return nativeSerialize(this.nativeContext);
      }
   }
}
