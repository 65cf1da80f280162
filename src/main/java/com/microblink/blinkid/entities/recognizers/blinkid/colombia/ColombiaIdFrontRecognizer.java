/*
 * Bridges a Java recognizer to native state held in a long handle, forwarding each operation to a
 * static native method. It manages two optional images: the full document image, toggled by
 * setEnabled and shaped by onResult, and a signature image, toggled by setSignatureEnabled. Both
 * are read back through the nested Result, whose handle is derived from the recognizer's handle
 * when the recognizer is built. Cloning uses nativeCopy and unparceling uses nativeConstruct, so a
 * new wrapper always receives a handle from those calls rather than the original's.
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
import unnamed.SignatureImageProvider;
import unnamed.SignatureOptionsSetter;

@Deprecated
public final class ColombiaIdFrontRecognizer extends Recognizer<ColombiaIdFrontRecognizer.Result> implements FullDocumentImageOptionsListener, FullDocumentImageExtensionOptions, SignatureOptionsSetter {
   public static final Parcelable.Creator<ColombiaIdFrontRecognizer> CREATOR;

   static {
      // Loads the native library during class initialization, ahead of CREATOR and every
      // constructor, because any native method called before its library is linked throws
      // UnsatisfiedLinkError.
      NativeLibraryLoader.ensureLoaded();
      CREATOR = new Parcelable.Creator<ColombiaIdFrontRecognizer>() {
         @Override
         public ColombiaIdFrontRecognizer createFromParcel(Parcel parcel) {
            // Unparceling allocates a new native context first, then the superclass constructor
            // receives it together with the parcel.
            long nativeConstruct = ColombiaIdFrontRecognizer.nativeConstruct();
            return new ColombiaIdFrontRecognizer(parcel, nativeConstruct);
         }

         @Override
         public ColombiaIdFrontRecognizer[] newArray(int arraySize) {
            return new ColombiaIdFrontRecognizer[arraySize];
         }
      };
   }

   /**
    * The only constructor that allocates native state itself.
    */
   public ColombiaIdFrontRecognizer() {
      this(nativeConstruct());
   }

   public ColombiaIdFrontRecognizer(long nativeContext) {
      // The Result is derived from the recognizer's handle instead of being constructed
      // separately, so both image getters read the output of this recognizer's context.
      super(nativeContext, new ColombiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
   }

   public ColombiaIdFrontRecognizer(Parcel parcel, long nativeContext) {
      // Pairs the Result the same way, and forwards the parcel to the superclass.
      super(nativeContext, new ColombiaIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
   }

   public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] extensionFactors);

   public static native long nativeConstruct();

   public static native void nativeConsumeResult(long context, long consumeContext);

   public static native long nativeCopy(long context);

   public static native void nativeDeserialize(long context, byte[] bytes);

   public static native void nativeDestruct(long context);

   public static native byte[] nativeSerialize(long context);

   public static native void returnFullDocumentImageNativeSet(long context, boolean returnImage);

   public static native void returnSignatureImageNativeSet(long context, boolean returnImage);

   @Override
   @NonNull
   public ColombiaIdFrontRecognizer clone() {
      // The clone and its Result are both built from the handle nativeCopy returns.
      long nativeCopy = nativeCopy(this.nativeContext);
      return new ColombiaIdFrontRecognizer(nativeCopy);
   }

   @Override
   @NonNull
   public Entity copyEntity() {
      // Goes through clone, keeping a single copy path.
      return this.clone();
   }

   @Override
   public void consumeResult(@NonNull Entity consumeResultFrom) {
      // Self-consumption is skipped; a source of any other class throws IllegalArgumentException,
      // for example a ColombiaIdBackRecognizer.
      if (this != consumeResultFrom) {
         if (consumeResultFrom instanceof ColombiaIdFrontRecognizer) {
            // Hands the native side the source's Result handle, not its recognizer handle.
            nativeConsumeResult(this.nativeContext, consumeResultFrom.result.nativeContext);
         } else {
            throw new IllegalArgumentException("Parameter type has to be ColombiaIdFrontRecognizer");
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
      // Writes the bytes into the context this object already holds.
      nativeDeserialize(this.nativeContext, bytes);
   }

   @Override
   @Nullable
   public final byte[] serialize() {
      // Nullable; callers must check for a missing array.
      return nativeSerialize(this.nativeContext);
   }

   @Override
   @NonNull
   public Recognizer copyRecognizer() {
      return this.clone();
   }

   @Override
   public void onResult(@NonNull ExtensionFactors extensionFactors) {
      // Flattened with toArray because the native setter takes a float array.
      fullDocumentImageExtensionFactorsNativeSet(this.nativeContext, extensionFactors.toArray());
   }

   @Override
   public void setEnabled(boolean isEnabled) {
      // Affects only the full document image setting; the signature image has its own setter.
      returnFullDocumentImageNativeSet(this.nativeContext, isEnabled);
   }

   @Override
   public void setSignatureEnabled(boolean returnSignature) {
      // Independent of setEnabled: each image flag is set through its own native call.
      returnSignatureImageNativeSet(this.nativeContext, returnSignature);
   }

   /**
    * Serves both image getters from the same native context.
    */
   public static final class Result extends Recognizer.Result implements FullDocumentImageSource, SignatureImageProvider {
      public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
         @Override
         public Result createFromParcel(Parcel in) {
            long nativeContext = Result.nativeConstruct();
            // The new Result must exist around its native context before readFromParcel can be
            // called on it.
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

      public static native long signatureImageNativeGet(long context);

      @Override
      @NonNull
      public Result clone() {
         // Uses nativeCopy's handle, so the copy is not bound to this.nativeContext.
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
         // Destroys the handle passed in, which need not be this.nativeContext.
         nativeDestruct(nativeContext);
      }

      @Override
      public final void deserialize(@NonNull byte[] bytes) {
         nativeDeserialize(this.nativeContext, bytes);
      }

      @Override
      @Nullable
      public Image getFullDocumentImage() {
         long imageRef = fullDocumentImageNativeGet(this.nativeContext);
         // A zero handle yields null; a nonzero one becomes an Image linked to this Result.
         return imageRef != 0L?ImageBuilder.buildImageFromNativeContext(imageRef, true, this):null;
      }

      @Override
      @Nullable
      public Image getImage() {
         // Returns the signature image, checked for zero the same way as the full document image.
         long imageRef = signatureImageNativeGet(this.nativeContext);
         return imageRef != 0L?ImageBuilder.buildImageFromNativeContext(imageRef, true, this):null;
      }

      @Override
      @NonNull
      public String toString() {
         // A constant label, unrelated to the recognized contents.
         return "Colombian ID front side";
      }

      @Override
      @Nullable
      public final byte[] serialize() {
         // Nullable, like the recognizer's serialize.
         return nativeSerialize(this.nativeContext);
      }
   }
}
